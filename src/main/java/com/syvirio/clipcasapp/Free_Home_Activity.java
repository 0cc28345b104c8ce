/*
 * Drives a home screen that loads the user's amount from the server and routes taps to other
 * screens. On creation, and again on each refresh tap, DataGetFromDataBase shows a loading dialog,
 * POSTs the stored user id and writes the returned amount into a TextView. A refusal from the
 * server shows a dialog whose only button closes this activity. The remaining public methods take
 * a View so they can act as click handlers: they open other activities, some with intent extras,
 * or show a static text dialog.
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.syvirio.clipcasapp.tools.CallBacks;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Free_Home_Activity extends AppCompatActivity {
    /**
     * Shared between DataGetFromDataBase and its callbacks: the loading dialog opened before each
     * request is dismissed through this instance's progressDialog.
     */
    MessageDialouge messageDialouge = new MessageDialouge();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_home);
        //actionbar
        ActionBar actionBar = getSupportActionBar();
        //hide actionbar
        actionBar.hide();

        // Loading starts as soon as the layout is set, so the amount is requested on every
        // creation, including recreation after a configuration change.
        DataGetFromDataBase();
    }

    /**
     * Each call opens a new loading dialog and queues its own request, so repeated refresh taps
     * send repeated requests.
     */
    private void DataGetFromDataBase() {
        messageDialouge.LoadingProgress(this, false, "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/winshop/winshop/free_home_data_get.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("success")) {
                                TextView AmountText = findViewById(R.id.AmountText);
                                // The server value is shown as-is with a currency suffix: an
                                // android_amount of "120" displays as "120 BDT".
                                AmountText.setText(jsonObject.getString("android_amount") + " BDT");

                            } else {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Free_Home_Activity.this, SweetAlertDialog.ERROR_TYPE);
                                sweetAlertDialog.setTitleText("Opps");
                                // Not cancelable, so back or an outside tap cannot dismiss it; the
                                // OK button, which finishes the activity, is the only way out.
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.setContentText(jsonObject.getString("message"));
                                sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        finish();
                                    }
                                });
                                sweetAlertDialog.show();
                            }

                            // Runs after either branch, closing the loading dialog once the amount
                            // is written or the error dialog is up.
                            messageDialouge.progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            messageDialouge.progressDialog.dismiss();
                            // A reply that is not valid JSON, or lacks "success", leaves the
                            // screen open with its previous amount and shows only a toast.
                            Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        //Dismissing the progress dialog
                        messageDialouge.progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("android_api", "55555");
                // The stored user id is the only identifying value sent; the server decides the
                // amount from it.
                params.put("android_id", CallBacks.get_userId(Free_Home_Activity.this));
                return params;
            }
        };

        RequestQueue requestQueue = CallBacks.get_RequestQueue(this);
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }


    public void LeaderBoard(View view) {
        startActivity(new Intent(this, TopLevelActivity.class));
    }

    /**
     * The three string extras tell Free_Work_Activity which membership data, admin entry and short
     * label to use for the free tier.
     */
    public void FreeWorkOpen(View view) {
        startActivity(new Intent(this, Free_Work_Activity.class)
                .putExtra("Membership_name", "task_data_free")
                .putExtra("Admin", "admin_free_membership")
                .putExtra("Membership_Short", "Free"));
    }

    /**
     * Builds a fixed, multi-language text from concatenated literals; nothing in it comes from the
     * server or user data.
     */
    public void Instructions(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("1. Watch video"+"\n"+"ভিডিও দেখে ইনকাম করুন।"+"\n"+
                "2. Mathe Games"+"\n"+ "মেথ করে ইনকাম করুন।"+"\n\n"+
                "*(Terms and conditions)*"+"\n"+
                "We would like to inform you that due to the misdeeds of apps like Ring ID, we are not able to use the payment gateway of Bangladesh for our apps today! So instead we are forced to use Binace payment gateway for our apps! So you can use this method with confidence."+"\n\n"+
                "Notice•••••"
                + "\n" + "Each user can cancel their premium membership within 15 days of joining !!" + "\n" + "Note: (If there is any loss to the company and those who purchase the premium membership before the loss, they will get 50% refund. The remaining 50% is the cost of the company.)" + "\n\n"
                + "∆∆°°°DEMO CASH'S™°°°" + " " + "Some questions and answers........ " + "\n" + "© 50% will be deducted for what ??" + "\n" + "=(Different courses+Developer+ Support + App Expenses: + Ad Network + Developer + Team Member + Others ..)" + "\n" + "© The remaining 50% will be deducted for what??" + "\n" + "= To create an ID (which is refundable)" + "\n" +
                "© How credible is it ??" + "\n" + "=100% trustworthy because we make money from many places (sponsor + ad network + various offers)! You will be paid through this." + "\n" +
                "©How do I cancel a membership ??" + "\n" + "= (Online help) There will be a message..I want to cancel the membership!" + "\n" + "(Note: Payment method and number must be given)" + "\n" + "Then within 7 to 10 working days 50% of your scheduled package will be sent." + "\n\n"
                + "\uD83C\uDFC5\uD83C\uDF96\uFE0FInvestment \uD83C\uDF96\uFE0F\uD83C\uDFC5 : -"
                +"\n\n"+ "© Package 1 "
                +"\n"+ "কাজ 100 টি, প্রতি এডে 1 টাকা।"
                +"\n"+ "Basic"
                +"\n"+ "Investment: 50$=5000tk"
                +"\n"+ "Daily income = 100 টাকা"
                +"\n"+ "Monthly Income 3000 টাকা"
                +"\n"
                +"\n"+ "© Package 2"
                +"\n"+ "কাজ 100টি, প্রতি এডে 2 টাকা।"
                +"\n"+ "Silver"
                +"\n"+ "Investment: 100$=10000tk"
                +"\n"+ "Daily income = 200টাকা"
                +"\n"+ "Monthly Income 6000টাকা"
                +"\n"
                +"\n"+ "© Package 3"
                +"\n"+ "কাজ 100 টি, প্রতি এডে 3 টাকা।"
                +"\n"+ "Royal"
                +"\n"+ "Investment: 150$=15000tk"
                +"\n"+ "Daily income 300টাকা"
                +"\n"+ "Monthly Income 9000টাকা"
                +"\n"
                +"\n"+ "© Package 4"
                +"\n"+ "কাজ 100 টি, প্রতি এডে 4 টাকা।"
                +"\n"+ "Gold"
                +"\n"+ "Investment: 200$=20000tk"
                +"\n"+ "Daily income 400 টাকা"
                +"\n"+ "Monthly Income 12000 টাকা"
                +"\n"
                +"\n"+ "© Package 5 "
                +"\n"+ "Diamon"
                +"\n"+ "কাজ 100 টি, প্রতি এডে 6 টাকা।"
                +"\n"+ "Investment: 250$=25000tk"
                +"\n"+ "Daily income 600টাকা"
                +"\n"+ "Monthly Income 18000টাকা"
                +"\n"
                +"\n"+ "©® Refar Bonus :" + " " + "\n" + "Basic 500tk" + "\n" + "Silver 1000tk" + "\n" + "Royal 1500tk" + "\n" + "Gold 2000tk" + "\n" + "Diamon 2500tk" + "\n"
                +"\n"+ "Thanks all from DEMO CASH.");
        // Cancelable, unlike the error dialog above, so back or an outside tap also closes it.
        builder.setCancelable(true);
        builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // cancel() dismisses the dialog; no other action follows the Ok button.
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void earning_history_Open(View view) {
        startActivity(new Intent(this, TaskHistoryActivity.class));
    }

    public void BackPress(View view) {
        finish();
    }

    public void openredeempage(View view) {
        // The "help" extra is passed as the string "false", not a boolean, so the receiver must
        // read it as a string.
        startActivity(new Intent(this, RedeemActivity.class).putExtra("help","false"));
    }

    /**
     * Rotation accumulates per tap as a visual cue: starting from 0, three taps turn the view to
     * 66 degrees. Each tap also starts a fresh load.
     */
    public void RefreshButton(View view) {
        view.setRotation(view.getRotation() + 22);
        DataGetFromDataBase();
    }
}
