/*
 * Shows a paid member's home screen. onCreate reads the membership name, admin value, short
 * membership label and course URL from the launching Intent, shows the short label, then fetches
 * the user's amount from the server. The fetch posts an API value and the stored user id through
 * the shared Volley queue from CallBacks, and writes the returned amount into AmountText;
 * RefreshButton runs the same fetch again. The other click handlers open further screens,
 * forwarding the Intent values held in fields, or show a fixed text dialog, so onCreate must fill
 * those fields before any handler runs.
 */
package com.syvirio.clipcasapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.syvirio.clipcasapp.tools.CallBacks;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method taking a single View has the signature Android expects for a layout onClick
 * handler; no such method is called from inside this class.
 */
public class Paid_Home_Activity extends AppCompatActivity {

    TextView MembershipViewText;
    private String Membership_name;
    private String Admin;
    private String   Membership_Short;
    /**
     * Starts as "0", but onCreate overwrites it with the "url" extra, which is null when the
     * launching Intent lacks that key; CourseOpen forwards whatever value is held at that point.
     */
    private String URL="0";


    /**
     * One helper per activity; DataGetFromDataBase opens its loading dialog, and every response
     * path dismisses messageDialouge.progressDialog, so each LoadingProgress call is matched by
     * exactly one dismiss.
     */
    MessageDialouge messageDialouge=new MessageDialouge();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_home);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this line assumes
        // the activity's theme supplies one.
        actionBar.hide();

        // An extra that is missing comes back as null. Three of these values are only forwarded
        // later, while Membership_Short is shown at once in MembershipViewText.
        Membership_name=getIntent().getStringExtra("Membership_name");
        Admin=getIntent().getStringExtra("Admin");
        Membership_Short=getIntent().getStringExtra("Membership_Short");
        URL=getIntent().getStringExtra("url");

        MembershipViewText=findViewById(R.id.MembershipViewText);
        MembershipViewText.setText(Membership_Short);
        // Called after setContentView, because the success callback looks up AmountText in this
        // activity's content view.
        DataGetFromDataBase();

    }

    /**
     * Opens the loading dialog, builds a POST StringRequest and hands it to the shared queue.
     * Volley then calls onResponse or onErrorResponse on the main thread. Calling this again while
     * a request is still in flight calls LoadingProgress again and sends a second request.
     */
    private void DataGetFromDataBase() {
        // Declared final so the anonymous request subclass below can read it inside getParams.
        final String api="API_KEY_PLACEHOLDER";
        messageDialouge.LoadingProgress(this,false,"");
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://earnings.example/winshop/winshop/extra_data_get.php", new Response.Listener <String> () {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);

                    // Only a false "error" flag updates the amount, for example
                    // {"error":false,"android_amount":"120"} shows "120 BDT". A true flag leaves
                    // the previous text in place but still closes the dialog.
                    if (!jsonObject.getBoolean("error")) {

                        TextView AmountText=findViewById(R.id.AmountText);
                        AmountText.setText(jsonObject.getString("android_amount")+" BDT");
                    }

                    // Runs after the text is set. A missing "android_amount" key makes getString
                    // throw first, and the catch then dismisses the dialog instead.
                    messageDialouge.progressDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                    messageDialouge.progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley reports network failures, timeouts and HTTP error statuses here; the user
                // sees only the generic toast and keeps the old amount.
                messageDialouge.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();

            }
        }){
            @Override
            protected Map <String, String> getParams() throws AuthFailureError {
                Map <String, String> map  = new HashMap <>();
                map.put("android_api",api );
                map.put("android_id",CallBacks.get_userId(Paid_Home_Activity.this) );

                return map;
            }
        };

        // Enqueuing is asynchronous: this method returns before any callback runs.
        CallBacks.get_RequestQueue(Paid_Home_Activity.this).add(stringRequest);
    }

    public void Open_PaidWork_Page(View view) {

        // Forwards three of the four Intent values under the same keys; the "url" extra is not
        // passed on.
        startActivity(new Intent(Paid_Home_Activity.this,Paid_Work_Activity.class).putExtra("Membership_name",Membership_name).putExtra("Admin",Admin).putExtra("Membership_Short",Membership_Short));

    }

    public void OpenEarningHistoryPage(View view) {
        startActivity(new Intent(this, TaskHistoryActivity.class));
    }
    public void ReferSubmitGo(View view) {
        // Sends the label currently shown, which onCreate set from Membership_Short, under the key
        // "package".
        startActivity(new Intent(this, Submit_Refer_Activity.class).putExtra("package",MembershipViewText.getText().toString()));
    }

    public void CourseOpen(View view) {

        startActivity(new Intent(this,Web_Inside_App_Activity.class).putExtra("url",URL));
    }

    public void JoinCommunity(View view) {


        CallBacks.open_telegram(this);
    }

    /**
     * Builds a dialog with an empty title and a long fixed message. The Ok button cancels it, and
     * setCancelable(true) also lets the back key close it.
     */
    public void Instructions(View view) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("");
        builder1.setMessage(
                    "*(Terms and conditions)*\n" +
                    "We would like to inform you that due to the misdeeds of apps like Ring ID, we are not able to use the payment gateway of Bangladesh for our apps today! So instead we are forced to use Binace payment gateway for our apps! So you can use this method with confidence.\n" +
                    "\n" +
                    "Notice•••••\n" +
                    "Each user can cancel their premium membership within 15 days of joining !!\n" +
                    "Note: (If there is any loss to the company and those who purchase the premium membership before the loss, they will get 50% refund. The remaining 50% is the cost of the company.)\n\n" +


                "∆∆°°°ACME CASH'S™°°° Some questions and answers........ \n" +
                "© 50% will be deducted for what ??\n" +
                "=(Different courses+Developer+ Support + App Expenses: + Ad Network + Developer + Team Member + Others ..)\n" +
                "© The remaining 50% will be deducted for what??\n" +
                "= To create an ID (which is refundable)\n" +
                "© How credible is it ??\n" +
                "=100% trustworthy because we make money from many places (sponsor + ad network + various offers)! You will be paid through this.\n" +
                "©How do I cancel a membership ??\n" +
                "= (Online help) There will be a message..I want to cancel the membership!\n" +
                "(Note: Payment method and number must be given)\n" +
                "Then within 7 to 10 working days 50% of your scheduled package will be sent.\n\n" +
                "🏅🎖️Investment 🎖️🏅 : -\n" +
                "\n" +
                "© Package 1 \n" +
                    "কাজ 100 টি, প্রতি এডে 1 টাকা।\n" +
                    "Basic\n" +
                    "Investment: 50$=5000tk\n" +
                    "Daily income = 100 টাকা\n" +
                    "Monthly Income 3000 টাকা\n" +
                "\n" +
                "© Package 2\n" +
                    "কাজ 100টি, প্রতি এডে 2 টাকা।\n" +
                    "Silver\n" +
                    "Investment: 100$=10000tk\n" +
                    "Daily income = 200টাকা\n" +
                    "Monthly Income 6000টাকা\n" +
                "\n" +
                "© Package 3\n" +
                    "কাজ 100 টি, প্রতি এডে 3 টাকা।\n" +
                    "Royal\n" +
                    "Investment: 150$=15000tk\n" +
                    "Daily income 300টাকা\n" +
                    "Monthly Income 9000টাকা\n" +
                "\n" +
                "© Package 4\n" +
                    "কাজ 100 টি, প্রতি এডে 4 টাকা।\n" +
                    "Gold\n" +
                    "Investment: 200$=20000tk\n" +
                    "Daily income 400 টাকা\n" +
                    "Monthly Income 12000 টাকা\n" +
                "\n" +
                "© Package 5 \n" +
                    "Diamon\n" +
                    "কাজ 100 টি, প্রতি এডে 6 টাকা।\n" +
                    "Investment: 250$=25000tk\n" +
                    "Daily income 600টাকা\n" +
                    "Monthly Income 18000টাকা\n" +
                "\n" +
                "©® Refar Bonus : \n" +
                    "Basic 500tk\n" +
                    "Silver 1000tk\n" +
                    "Royal 1500tk\n" +
                    "Gold 2000tk\n" +
                    "Diamon 2500tk\n" +
                "\n" +
                "Thanks all from ACME CASH ONLINE LTD");
        builder1.setCancelable(true);

        builder1.setNegativeButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });

        AlertDialog alertDialog = builder1.create();
        alertDialog.show();
    }


    public void BackPress(View view) {
        finish();
    }

    public void OpenRedeemPAge(View view) {
        startActivity(new Intent(this,RedeemActivity.class));
    }

    public void RefreshButton(View view) {
        // Each tap turns the button a further 22 degrees, so three taps leave it at 66. The
        // rotation is not reset anywhere in this class.
        view.setRotation(view.getRotation() + 22f);
        DataGetFromDataBase();
    }
}
