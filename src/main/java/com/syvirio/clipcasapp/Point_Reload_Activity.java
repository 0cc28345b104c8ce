/*
 * Lets the user pick a coin amount from ten tiles and a payment method from three radio buttons,
 * then submit a transaction ID to the server as a coin purchase. Tile and radio click handlers
 * write their choice into user_selected_coin and user_selected_account, which both start at "0",
 * meaning nothing is chosen yet. The submit button checks those two fields and the transaction ID
 * box in order, and it calls buyCoin_using_databse only when all three are filled. That method
 * posts the values through the Volley queue from CallBacks. It then shows a success dialog that
 * closes the screen, or an error dialog or toast.
 */
package com.syvirio.clipcasapp;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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

public class Point_Reload_Activity extends AppCompatActivity {
    /**
     * The ten selectable coin tiles; each tile's displayed text becomes the amount that is
     * submitted, so the text set in the layout is the value sent.
     */
    TextView text_coin_1,text_coin_2,text_coin_3,text_coin_4,text_coin_5,text_coin_6,text_coin_7,text_coin_8,text_coin_9,text_coin_10;
    /**
     * Payment method choices, kept mutually exclusive by hand in their click handlers.
     */
    RadioButton radio_bkash,radio_rocket,radio_nagad;
    TextView text_bkash_no_copy;

    EditText editbox_submit_transationId;
    private ProgressDialog progressDialog;
    Context context = this;
    Button button_submit;
    /**
     * Its progressDialog field is dismissed by every outcome path of the purchase request.
     */
    MessageDialouge messageDialouge = new MessageDialouge();
    /**
     * Amount copied from the tapped tile's text; "0" means no tile was tapped, so a tile whose
     * text is exactly "0" would also read as no selection.
     */
    String user_selected_coin = "0";
    /**
     * Becomes "Bkash", "Nagad" or "Rocket" once a radio button is tapped; while it is "0" the
     * submit button refuses to send.
     */
    String user_selected_account = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_reload);
        getSupportActionBar().hide();

        // Views must be bound before the listeners below are attached, because until then every
        // view field is null.
        iniAll_Item();

        // Each tile passes itself and its current text, so the highlight and the stored amount
        // always come from the same tile.
        text_coin_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_userSelected_coin(view,text_coin_1.getText().toString());
            }
        });
        text_coin_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_userSelected_coin(view,text_coin_2.getText().toString());
            }
        });
        text_coin_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_userSelected_coin(view,text_coin_3.getText().toString());
            }
        });
        text_coin_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_userSelected_coin(view,text_coin_4.getText().toString());
            }
        });
        text_coin_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_userSelected_coin(view,text_coin_5.getText().toString());
            }
        });
        text_coin_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_userSelected_coin(view,text_coin_6.getText().toString());
            }
        });
        text_coin_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_userSelected_coin(view,text_coin_7.getText().toString());
            }
        });
        text_coin_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_userSelected_coin(view,text_coin_8.getText().toString());
            }
        });
        text_coin_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_userSelected_coin(view,text_coin_9.getText().toString());
            }
        });
        text_coin_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_userSelected_coin(view,text_coin_10.getText().toString());
            }
        });
        // Each radio handler checks its own button, unchecks the other two and records the method
        // name, so exactly one button stays checked and user_selected_account matches it.
        radio_bkash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_bkash.setChecked(true);
                radio_nagad.setChecked(false);
                radio_rocket.setChecked(false);
                user_selected_account = "Bkash";
            }
        });
        radio_nagad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_bkash.setChecked(false);
                radio_nagad.setChecked(true);
                radio_rocket.setChecked(false);
                user_selected_account = "Nagad";
            }
        });
        radio_rocket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radio_bkash.setChecked(false);
                radio_nagad.setChecked(false);
                radio_rocket.setChecked(true);
                user_selected_account = "Rocket";
            }
        });
        text_bkash_no_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the literal text "BkashNo", labelled "BkashNo", to the system clipboard
                // and confirms with a short toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("BkashNo", "BkashNo");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copyed", Toast.LENGTH_SHORT).show();
            }
        });
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first failure: coin, then account,
                // then transaction ID. Only the last check marks the field inline instead of
                // showing a toast, and an ID made only of spaces is not empty, so it passes.
                if (user_selected_coin.equals("0")){
                    Toast.makeText(getApplicationContext(), "please select coin", Toast.LENGTH_SHORT).show();
                }else if (user_selected_account.equals("0")){
                    Toast.makeText(getApplicationContext(), "please select account", Toast.LENGTH_SHORT).show();
                }else if (editbox_submit_transationId.getText().toString().equals("")){
                    editbox_submit_transationId.setError("Type Transaction ID");
                }else {
                    buyCoin_using_databse();
                }
            }
        });
    }
    /**
     * Posts the purchase form and reacts to the JSON reply. LoadingProgress is called first
     * because every path through both listeners dismisses messageDialouge.progressDialog.
     */
    private void buyCoin_using_databse() {
        messageDialouge.LoadingProgress(context,false,"");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://app-server.example/winshop/winshop/payment_sent_coin_buy.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A reply that is not JSON, or that lacks the "error" key, throws
                            // JSONException and lands in the catch below.
                            JSONObject jsonObject = new JSONObject(response);
                            // a true "error" flag is treated as a successful submission
                            if (jsonObject.getBoolean("error")) {

                                // The loading dialog is dismissed before the result dialog
                                // appears, so the two never stack.
                                messageDialouge.progressDialog.dismiss();
                                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("Nice job!")
                                        .setContentText("Transaction ID submitted")
                                        .setConfirmText("Ok!")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                                // Only confirming the success dialog closes the
                                                // activity; the error paths leave the form filled so
                                                // the user can correct it and resubmit.
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                            else {
                                messageDialouge.progressDialog.dismiss();
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                sweetAlertDialog.setTitleText("Opps...");
                                // Shows the server's own message. If that key is missing, the
                                // JSONException goes to the catch, which dismisses the dialog and
                                // shows a generic toast.
                                sweetAlertDialog.setContentText(jsonObject.getString("message"));
                                sweetAlertDialog.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            messageDialouge.progressDialog.dismiss();
                            Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Network failures and non-success HTTP statuses arrive here instead of
                        // onResponse.
                        messageDialouge.progressDialog.dismiss();
                        Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> paramsV = new HashMap<>();
                paramsV.put("android_api", "YOUR_API_KEY");
                // The android_id field carries the value returned by CallBacks.get_userName.
                paramsV.put("android_id", CallBacks.get_userName(context));
                paramsV.put("method_name", user_selected_account);
                // Sends the tile text unchanged as the amount; for example, tapping a tile showing
                // 100 posts payment_amount=100.
                paramsV.put("payment_amount", user_selected_coin);
                paramsV.put("transactio_id", editbox_submit_transationId.getText().toString());
                return paramsV;
            }

        };
        // Volley delivers responses on the main thread, so the listeners above can show dialogs
        // and toasts directly.
        CallBacks.get_RequestQueue(context).add(stringRequest);
    }
    /**
     * Resets all ten tiles to the normal background before highlighting the tapped one. Reversing
     * the order would wipe the new highlight, and skipping the reset would leave earlier picks
     * highlighted. The last tap's text replaces any earlier amount.
     */
    private void method_userSelected_coin(View view, String select_coin) {
        text_coin_1.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg));
        text_coin_2.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg));
        text_coin_3.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg));
        text_coin_4.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg));
        text_coin_5.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg));
        text_coin_6.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg));
        text_coin_7.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg));
        text_coin_8.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg));
        text_coin_9.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg));
        text_coin_10.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg));
        view.setBackground(getResources().getDrawable(R.drawable.reload_coin_bg_select));
        user_selected_coin = select_coin;
    }
    /**
     * Binds every view the listeners use; an id missing from activity_point_reload yields null,
     * and the matching setOnClickListener in onCreate would then throw.
     */
    private void iniAll_Item() {
        text_coin_1 = findViewById(R.id.text_coin_1);
        text_coin_2 = findViewById(R.id.text_coin_2);
        text_coin_3 = findViewById(R.id.text_coin_3);
        text_coin_4 = findViewById(R.id.text_coin_4);
        text_coin_5 = findViewById(R.id.text_coin_5);
        text_coin_6 = findViewById(R.id.text_coin_6);
        text_coin_7 = findViewById(R.id.text_coin_7);
        text_coin_8 = findViewById(R.id.text_coin_8);
        text_coin_9 = findViewById(R.id.text_coin_9);
        text_coin_10 = findViewById(R.id.text_coin_10);
        radio_bkash = findViewById(R.id.radio_bkash);
        radio_rocket = findViewById(R.id.radio_rocket);
        radio_nagad = findViewById(R.id.radio_nagad);
        text_bkash_no_copy = findViewById(R.id.text_bkash_no_copy);
        editbox_submit_transationId = findViewById(R.id.editbox_submit_transationId);
        button_submit = findViewById(R.id.button_submit);
    }

    /**
     * Closes the screen without sending anything, discarding any selection made so far.
     */
    public void BackButtonIDdd(View view) {
        finish();
    }
}
