/*
 * Shows the user's balance and walks them through a two-dialog withdrawal request. onCreate calls
 * LoadHomeData, which posts the user id and writes the returned amount into AmountText.
 * OpenRedeemBoxx opens the method dialog; its Next button hands the chosen method to AmounSelect,
 * whose submit button calls RedeemSentDB to post the request. The chosen method lives in the
 * MethodCheckdData field that the listeners share, and messageDialouge's progressDialog is opened
 * before each request and closed from that request's callbacks. The remaining public handlers open
 * history, savings or help, or close the screen.
 */
package com.syvirio.clipcasapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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

public class RedeemActivity extends AppCompatActivity {
    /**
     * Its progressDialog is only dismissed after LoadingProgress has been called on it, so each
     * request opens the dialog before it is queued.
     */
    MessageDialouge messageDialouge=new MessageDialouge();
    /**
     * "0" means no method chosen yet, and Next refuses to continue while it holds "0". The radio
     * clicks set it, and nothing shown resets it, so a choice survives closing and reopening the
     * method dialog.
     */
    private String MethodCheckdData="0";
    private String MethodAmount="0";
    private Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        CardView CashOutHelp=findViewById(R.id.CashOutHelp);
        // The card is hidden only when the "help" extra is exactly "false". A missing extra or any
        // other value leaves it visible, and the null test first keeps a missing extra from
        // throwing.
        if( getIntent().getStringExtra("help")!=null && getIntent().getStringExtra("help").equals("false")){
            CashOutHelp.setVisibility(View.GONE);
        }

        ActionBar actionBar=getSupportActionBar();
        actionBar.hide();


        LoadHomeData();





    }

    /**
     * Fetches the balance for the current user id; every path closes the progress dialog, and both
     * bad JSON and network failure show a short "error" toast.
     */
    private void LoadHomeData(){
        messageDialouge.LoadingProgress(context,false,"");
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://api.example/app/extra_data_get.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // When the server reports an error the balance text is left as it was.
                    if (!jsonObject.getBoolean("error")){
                        TextView AmountText=findViewById(R.id.AmountText);
                        AmountText.setText(jsonObject.getString("android_amount"));
                    }

                    // Placed after the branch so the dialog closes whether or not "error" was set.
                    messageDialouge.progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    messageDialouge.progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),"error",Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                messageDialouge.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),"error",Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map=new HashMap<>();
                map.put("android_api","55555");
                map.put("android_id", CallBacks.get_userId(context));

                return map;
            }
        };

        CallBacks.get_RequestQueue(this).add(stringRequest);
    }



    /**
     * Builds the method-choice dialog. Because it is not cancelable, only Cancel, or Next with a
     * method chosen, can close it.
     */
    private void OpenRedeemMethodView() {
        final Dialog builder1 =new Dialog(this);
        builder1.setCancelable(false);
        View dialogView= getLayoutInflater().inflate(R.layout.redeem_method_select,null);
        builder1.setContentView(dialogView);
        builder1.show();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RadioButton Bkash_RadioButton,Rocket_RadioButton,Nagad_RadioButton;
        TextView NextButton,Cancle;
        Bkash_RadioButton=dialogView.findViewById(R.id.Bkash_RadioButton);
        Rocket_RadioButton=dialogView.findViewById(R.id.Rocket_RadioButton);
        Nagad_RadioButton=dialogView.findViewById(R.id.Nagad_RadioButton);

        NextButton=dialogView.findViewById(R.id.NextButton);
        Cancle=dialogView.findViewById(R.id.Cancle);
        Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder1.dismiss();
            }
        });

        NextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects Next until one of the three radio clicks has stored a method name.
                if(MethodCheckdData.equals("0")){
                    Toast.makeText(getApplicationContext(),"Select any one method",Toast.LENGTH_SHORT).show();
                }else{
                    // The amount dialog is opened with the stored method before this one is
                    // dismissed.
                    AmounSelect(MethodCheckdData);
                    builder1.dismiss();
                }

            }
        });
        // Each click checks its own button and clears the other two by hand, keeping exactly one
        // checked. It also records the lowercase name that later goes out as android_method.
        Bkash_RadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bkash_RadioButton.setChecked(true);
                Rocket_RadioButton.setChecked(false);
                Nagad_RadioButton.setChecked(false);
                MethodCheckdData="bkash";
            }
        });
        Rocket_RadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bkash_RadioButton.setChecked(false);
                Rocket_RadioButton.setChecked(true);
                Nagad_RadioButton.setChecked(false);
                MethodCheckdData="rocket";
            }
        });
        Nagad_RadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bkash_RadioButton.setChecked(false);
                Rocket_RadioButton.setChecked(false);
                Nagad_RadioButton.setChecked(true);
                MethodCheckdData="nagad";
            }
        });

    }

    /**
     * Builds the amount dialog for the given method. The spinner writes the chosen amount into
     * AmountSelectedText, and submit sends that text with the typed account number.
     */
    private void AmounSelect(String methodCheckdData) {


        final Dialog builder1 =new Dialog(this);
        builder1.setCancelable(false);
        View dialogView= getLayoutInflater().inflate(R.layout.redeem_amount_select,null);
        builder1.setContentView(dialogView);
        builder1.show();
        builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));




        // This view is the only place the amount is held. RedeemSentDB reads its text when Volley
        // builds the request, not when submit is pressed.
        TextView AmountSelectedText=dialogView.findViewById(R.id.AmountSelectedText);
        EditText numberBox=dialogView.findViewById(R.id.nameBox);
        TextView SubmitRedeemButton=dialogView.findViewById(R.id.SubmitRedeemButton);

        SubmitRedeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty box is rejected, so text made only of spaces passes through.
                if(numberBox.getText().toString().equals("")){
                    numberBox.setError("Empty Box");
                }else{
                    String number=numberBox.getText().toString();
                    RedeemSentDB(methodCheckdData,AmountSelectedText,number);
                }
            }
        });

        TextView MethodName=dialogView.findViewById(R.id.MethodName);
        MethodName.setText(methodCheckdData);

        TextView Cancle;
        Cancle=dialogView.findViewById(R.id.Cancle);
        // Returns to the method dialog. The radios there start unchecked, but MethodCheckdData
        // still holds the earlier choice, so Next goes straight on without a new selection.
        Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder1.dismiss();
                OpenRedeemMethodView();
            }
        });


        Spinner SpinnerId;
        SpinnerId=dialogView.findViewById(R.id.SpinnerId);

        // The spinner entries come from the redeem_amount_select string array, and each selection
        // is compared against the fixed strings below.
        ArrayAdapter<CharSequence> adapter=ArrayAdapter.createFromResource(this,R.array.redeem_amount_select, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        SpinnerId.setAdapter(adapter);
        SpinnerId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is copied to AmountSelectedText only if it equals one of the five
                // listed strings. For example, picking "1000" sets "1000", while an entry matching
                // none of them leaves the previous text in place.
                if(SpinnerId.getSelectedItem().equals("200")){
                    AmountSelectedText.setText("200");
                }
                if(SpinnerId.getSelectedItem().equals("500")){
                    AmountSelectedText.setText("500");
                }
                if(SpinnerId.getSelectedItem().equals("1000")){
                    AmountSelectedText.setText("1000");
                }
                if(SpinnerId.getSelectedItem().equals("2000")){
                    AmountSelectedText.setText("2000");
                }
                if(SpinnerId.getSelectedItem().equals("5000")){
                    AmountSelectedText.setText("5000");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Posts the withdrawal request with the user's id, name and email, the method, the account
     * number and the amount.
     */
    private void RedeemSentDB(String methodCheckdData, TextView methodAmount, String numberBox) {
        messageDialouge.LoadingProgress(context,false,"");
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://api.example/app/withdraw_data_store.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // Both branches show the server's "message" text. In the first branch the
                    // progress dialog stays open until Ok is pressed, which also finishes the
                    // activity. In the other branch it closes at once and the user stays on the
                    // amount dialog.
                    if (jsonObject.getBoolean("error")){


                        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(RedeemActivity.this,SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialog.setTitleText("Good Job")
                                .setContentText(jsonObject.getString("message"))
                                .setConfirmText("Ok")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        finish();
                                        messageDialouge.progressDialog.dismiss();

                                    }
                                })
                                .show();

                    }else{
                        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(RedeemActivity.this,SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitleText("Opps");
                        sweetAlertDialog.setContentText(jsonObject.getString("message"));

                        sweetAlertDialog.show();
                        messageDialouge.progressDialog.dismiss();
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                    messageDialouge.progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),"error",Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                messageDialouge.progressDialog.dismiss();
                // Unlike the other failure paths, this toast shows the VolleyError's own text.
                Toast.makeText(getApplicationContext(),error.toString(),Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map=new HashMap<>();
                map.put("android_id", CallBacks.get_userId(context));
                map.put("android_name", CallBacks.get_userName(context));
                map.put("android_email", CallBacks.get_userEmail(context));
                map.put("android_method",methodCheckdData);
                map.put("android_method_no",numberBox);
                // Read from the TextView at body-build time, so it reflects the spinner's last
                // matching selection.
                map.put("SelectAmount",methodAmount.getText().toString());
                map.put("android_api","55555");


                return map;
            }
        };

        CallBacks.get_RequestQueue(this).add(stringRequest);

    }


    /**
     * These public methods take a View, the form Android needs for a layout's onClick attribute.
     */
    public void OpenRedeemBoxx(View view) {
        OpenRedeemMethodView();
    }

    public void RedeemHistoryPageOpen(View view) {
        startActivity(new Intent(this,RedeemHistoryActivity.class));

    }






    public void BackPress(View view) {
        finish();
    }

    public void cashouthelp(View view) {
        CallBacks.open_telegram(context);
    }

    public void Saving_money(View view) {
        startActivity(new Intent(this,Saving_Activity.class));

    }
}
