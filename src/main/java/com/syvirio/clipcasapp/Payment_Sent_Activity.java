/*
 * Shows payment details for a membership purchase and collects a transaction ID. onCreate reads a
 * USDT amount, a QR selector and an address from the Intent, shows the address and both amounts,
 * and picks a QR drawable. The Copy handlers put text on the system clipboard. PaymentSubmitButtn
 * opens a form dialog whose submit button posts the chosen method, the USDT amount, the user name
 * and the typed transaction ID through the shared Volley queue from CallBacks. The USDT field set
 * in onCreate is read again when that request is built, so onCreate must have run before any
 * submit.
 */
package com.syvirio.clipcasapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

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

public class Payment_Sent_Activity extends AppCompatActivity {


    private TextView address_Text;
    private TextView BDT_Text;
    private TextView USDT_Text;
    private TextView UserNameID;
    private ImageView QR_CODE_Image;
    private String QR_CODE;
    private String USDT;
    /**
     * A whole-taka value derived from USDT. Because it is an int, fractional input fails at parse
     * time rather than being rounded.
     */
    private int BDT;
    private ProgressDialog progressDialog;
    private String address;


    MessageDialouge messageDialouge=new MessageDialouge();
    /**
     * Field initializers run after the superclass constructor, so this holds the activity itself.
     * The anonymous listeners and the Copy handlers use it wherever a Context is needed.
     */
    private Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_sent);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();


        address_Text = findViewById(R.id.address_Text);
        QR_CODE_Image = findViewById(R.id.QR_CODE_Image);
        USDT_Text = findViewById(R.id.USDT_Text);
        BDT_Text = findViewById(R.id.BDT_Text);
        UserNameID = findViewById(R.id.UserNameID);


        // The user name comes from CallBacks storage, not from the Intent, and the Copy and submit
        // paths read it the same way.
        UserNameID.setText(CallBacks.get_userName(this));
        USDT=getIntent().getStringExtra("USDT");
        QR_CODE=getIntent().getStringExtra("QR_CODE");
        address=getIntent().getStringExtra("address");

        address_Text.setText(address);



        // The amount is shown exactly as received; no format or range check is applied.
        USDT_Text.setText(USDT+" $");
        // Integer.parseInt throws NumberFormatException on null or on a non-integer such as "2.5",
        // which crashes onCreate, so the caller must pass a whole-number string. For example, "50"
        // gives 50 * 90 = 4500, shown as "4500 TK".
        BDT=Integer.parseInt(USDT)*90;
        BDT_Text.setText(BDT+" TK");

        // Requires a non-null "QR_CODE" extra, since equals is called on it. Any value other than
        // "1", "2" or "3" leaves QR_CODE_Image with the image it already had.
        if(QR_CODE.equals("1")){
            QR_CODE_Image.setImageDrawable(getDrawable(R.drawable.ic_silver_qr));
        }else if(QR_CODE.equals("2")){
            QR_CODE_Image.setImageDrawable(getDrawable(R.drawable.ic_silver_qr));
        }else if(QR_CODE.equals("3")){
            QR_CODE_Image.setImageDrawable(getDrawable(R.drawable.ic_gold_qr));
        }




    }

    public void CopyAddress(View view) {
        // Copies the address as displayed, using the same string as both the clip label and the
        // copied content.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(address_Text.getText().toString(),address_Text.getText().toString());
        clipboard.setPrimaryClip(clip);


        Toast.makeText(getApplicationContext(),"Copyed",Toast.LENGTH_SHORT).show();
    }

    public void CopyUserName(View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the stored user name twice, once as the clip label and once as the copied text.
        ClipData clip = ClipData.newPlainText(CallBacks.get_userName(context),CallBacks.get_userName(context));
        clipboard.setPrimaryClip(clip);


        Toast.makeText(getApplicationContext(),"Copyed",Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the submit form as a plain Dialog with setCancelable(false), so the back key does not
     * close it; the Cancle view dismisses it.
     */
    public void PaymentSubmitButtn(View view) {
        final Dialog builder1 = new Dialog(this);
        builder1.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.payment_submit, null);
        builder1.setContentView(dialogView);
        builder1.show();
        // getWindow() is used after show() here. The transparent background removes the default
        // dialog frame behind the inflated layout.
        builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView UserID=dialogView.findViewById(R.id.UserID);
        UserID.setText("User Name : "+CallBacks.get_userName(this));

        TextView Cancle=dialogView.findViewById(R.id.Cancle);
        Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder1.dismiss();

            }
        });

        // PaymentMethod also serves as storage: getParams later reads its text as "method_name",
        // so whatever the spinner last wrote there is what gets sent.
        TextView PaymentMethod=dialogView.findViewById(R.id.PaymentMethod);
        final Spinner SpinnerId=dialogView.findViewById(R.id.SpinnerId);
        ArrayAdapter<CharSequence> adapter=ArrayAdapter.createFromResource(this,R.array.payment_method,android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        SpinnerId.setAdapter(adapter);

        SpinnerId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
                // Only these four item strings change the label. Any other entry in
                // R.array.payment_method leaves the previous method text in place, and that text
                // is then submitted.
                if(SpinnerId.getSelectedItem().equals("Binance")){PaymentMethod.setText("Binance");}
                if(SpinnerId.getSelectedItem().equals("Rocket")){PaymentMethod.setText("Rocket");}
                if(SpinnerId.getSelectedItem().equals("Nagad")){PaymentMethod.setText("Nagad");}
                if(SpinnerId.getSelectedItem().equals("Bkash")){PaymentMethod.setText("Bkash");}
            }

            @Override
            public void onNothingSelected(AdapterView <?> parent) {

            }
        });
        //----------------------Submit-------------------

        TextView SubmitButton=dialogView.findViewById(R.id.SubmitButton);
        final EditText TransactionIdBox=dialogView.findViewById(R.id.TransactionIdBox);

        SubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check is an exact empty-string comparison, so whitespace-only input passes
                // and is sent as the transaction ID.
                if (TransactionIdBox.getText().toString().equals("")) {
                    TransactionIdBox.setError("Input Transaction ID");
                } else {

                    // Opened before the request is queued; every callback path below closes it
                    // again.
                    messageDialouge.LoadingProgress(context,false,"");

                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://earnings.example/winshop/winshop/payment_sent.php", new Response.Listener <String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                if(jsonObject.getBoolean("error")){
                                    // Each server branch closes the loading dialog itself. A
                                    // JSONException skips both branches; the catch closes it.
                                    messageDialouge.progressDialog.dismiss();
                                    new SweetAlertDialog(Payment_Sent_Activity.this,SweetAlertDialog.SUCCESS_TYPE).setTitleText("Nice job!")
                                            .setContentText("Transaction ID submitted")
                                            .setConfirmText("Ok!")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismissWithAnimation();
                                                    Payment_Sent_Activity.this.finish();
                                                }
                                            }).show();


                                }else {
                                    messageDialouge.progressDialog.dismiss();
                                    SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(Payment_Sent_Activity.this,SweetAlertDialog.ERROR_TYPE);
                                    sweetAlertDialog.setTitleText("Opps...");
                                    // The error text comes from the server's "message" field. If
                                    // that key is missing, getString throws and the catch shows
                                    // the generic toast.
                                    sweetAlertDialog.setContentText(jsonObject.getString("message"));
                                    sweetAlertDialog.show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                messageDialouge.progressDialog.dismiss();
                                Toast.makeText(Payment_Sent_Activity.this, "error", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            messageDialouge.progressDialog.dismiss();
                            Toast.makeText(Payment_Sent_Activity.this, "error", Toast.LENGTH_SHORT).show();
                        }
                    }) {
                        @Override
                        protected Map <String, String> getParams() throws AuthFailureError {
                            Map <String, String> map = new HashMap <>();
                            map.put("android_api", "API_KEY_PLACEHOLDER");
                            map.put("android_id", CallBacks.get_userName(Payment_Sent_Activity.this));
                            map.put("method_name", PaymentMethod.getText().toString());
                            // Sends the USDT string from the Intent, not the BDT figure computed
                            // in onCreate.
                            map.put("payment_amount",USDT);
                            map.put("transactio_id", TransactionIdBox.getText().toString());

                            return map;
                        }
                    };
                    // Queued asynchronously, and the form dialog stays open while the request
                    // runs. Each tap with a non-empty ID queues another request.
                    CallBacks.get_RequestQueue(Payment_Sent_Activity.this).add(stringRequest);
                }

            }
        });
    }

    public void BackPress(View view) {
        finish();
    }

    public void create_premium_CLIPSTONE_Tutorial(View view) {
        // Opens the in-app web screen, passing a fixed video address as its "url" extra.
        startActivity(new Intent(context,Web_Inside_App_Activity.class).putExtra("url","https://www.youtube.com/watch?v=CGyEd0aKWZE"));
    }

    public void Flowting(View view) {
        // Delegates to the same CallBacks helper that Paid_Home_Activity.JoinCommunity uses.
        CallBacks.open_telegram(context);
    }

    public void CopyRocket(View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // CopyRocket, CopyBkash and CopyNagad each copy one fixed string literal as both label and
        // text, and the literals in the three handlers are the same string.
        ClipData clip = ClipData.newPlainText("01700000000","01700000000");
        clipboard.setPrimaryClip(clip);


        Toast.makeText(getApplicationContext(),"Copyed",Toast.LENGTH_SHORT).show();
    }

    public void CopyBkash(View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("01700000000","01700000000");
        clipboard.setPrimaryClip(clip);


        Toast.makeText(getApplicationContext(),"Copyed",Toast.LENGTH_SHORT).show();
    }

    public void CopyNagad(View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("01700000000","01700000000");
        clipboard.setPrimaryClip(clip);


        Toast.makeText(getApplicationContext(),"Copyed",Toast.LENGTH_SHORT).show();
    }
}
