/*
 * Validates a target user id and an amount typed on screen, then POSTs a coin transfer to the
 * server and reports the outcome in a dialog. Send_Req_Button is the entry point: only when every
 * field check passes does it call Transfer_Coin_DataBase, which shows a loading dialog and queues
 * a Volley request. The Volley callbacks share the messageDialouge field with the request method,
 * because the loading dialog opened before sending is dismissed from whichever callback runs. A
 * successful transfer leads to MainActivity and closes this screen, while a refused one leaves the
 * user here to retry.
 */
package com.syvirio.clipcasapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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

public class Balance_Transfer_Activity extends AppCompatActivity {

    /**
     * Both fields point at this same activity: context is used for dialogs and the CallBacks
     * lookups, activity only to obtain the request queue.
     */
    private Activity activity = this;
    private Context context = this;
    private EditText editText, editText_Amount;
    /**
     * One instance for the activity's life, so the progressDialog that LoadingProgress opens is
     * the same one the response callbacks later dismiss.
     */
    MessageDialouge messageDialouge = new MessageDialouge();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_transfer);
        // ActionBar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        editText = findViewById(R.id.editText);
        editText_Amount = findViewById(R.id.editText_Amount);
    }

    /**
     * Checks run in order and the first failure marks its field and stops, so at most one error
     * shows per tap. Comparisons are exact string matches: a blank id is rejected, but a single
     * space passes. If the stored id is "1024" and "1024" is typed, the second check fires, which
     * keeps users from sending to themselves.
     */
    public void Send_Req_Button(View view) {
        if (editText.getText().toString().equals("")) {
            editText.setError("Type User Id");
        } else if (editText.getText().toString().equals(CallBacks.get_userId(context))) {
            editText.setError("Type Others User Id");
        } else if (editText_Amount.getText().toString().equals("")) {
            editText_Amount.setError("Type Amount");
        } else {
            Transfer_Coin_DataBase();
        }
    }

    /**
     * Opens a non-cancelable loading dialog first, then sends asynchronously; the listeners below
     * close that dialog on success, refusal, malformed JSON or network failure.
     */
    private void Transfer_Coin_DataBase() {
        messageDialouge.LoadingProgress(this, false, "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/winshop/winshop/transfer_coin.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException when "success" is missing or not a
                            // boolean, which drops into the catch block rather than either dialog.
                            if (jsonObject.getBoolean("success")) {
                                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("Good job!")
                                        .setContentText(jsonObject.getString("message"))
                                        .setConfirmText("Go")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                                // MainActivity is started before finish() so the
                                                // user lands on the main screen instead of the
                                                // screen that opened this one.
                                                startActivity(new Intent(context, MainActivity.class));
                                                finish();
                                            }
                                        })
                                        .show();
                            } else {
                                new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText("Opps!")
                                        .setContentText(jsonObject.getString("message"))
                                        .setConfirmText("Ok")
                                        .show();
                            }
                            // Reached after either alert is shown, so the loading dialog closes in
                            // both server outcomes.
                            messageDialouge.progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            messageDialouge.progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "error_code :e", Toast.LENGTH_SHORT).show();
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
                params.put("user_ID", CallBacks.get_userId(context));
                params.put("user_name", CallBacks.get_userName(context));
                params.put("sender_id", editText.getText().toString());
                params.put("send_amount", editText_Amount.getText().toString());
                return params;
            }
        };
        //Getting the app's Request Queue
        RequestQueue requestQueue = CallBacks.get_RequestQueue(activity);

        //Adding request to the queue
        requestQueue.add(stringRequest);
    }
}
