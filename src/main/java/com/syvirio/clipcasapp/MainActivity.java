/*
 * Acts as the hub after sign-in: it shows the stored name and id, and on every resume it fetches
 * the balance and the membership fields again behind a progress dialog. The fetched values are
 * kept in fields and passed on as intent extras, by the methods that take a View, to the wallet,
 * the three games and the paid-work screen. Each value is only as fresh as the last successful
 * fetch: user_amount starts at "0" and the membership fields at null.
 */
package com.syvirio.clipcasapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public class MainActivity extends AppCompatActivity {

    private static final String USDT_ADDRESS = "TClipCasUsdtTrc20Address000000000";
    private TextView AmountText;
    /**
     * user_amount holds the balance as text and is never parsed here; the game and wallet screens
     * receive it unchanged.
     */
    private String Membership_name, Admin, Membership_Short, URL, user_amount = "0";
    MessageDialouge messageDialouge = new MessageDialouge();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        TextView UserNameID = findViewById(R.id.UserNameID);
        UserNameID.setText(CallBacks.get_userName(this));
        TextView UserID = findViewById(R.id.UserID);
        UserID.setText("User ID : " + CallBacks.get_userId(this));
        AmountText = findViewById(R.id.AmountText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the balance each time a screen
        // started from here finishes and this one comes back.
        DataGetFromDataBase();
    }

    private void DataGetFromDataBase() {
        messageDialouge.LoadingProgress(this, false, "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/winshop/winshop/extra_data_get.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        messageDialouge.progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The flag is named error, so the fields change only when it is false;
                            // when it is true, or when parsing fails, the previous values stay and
                            // the old amount remains on screen.
                            if (!jsonObject.getBoolean("error")) {
                                user_amount = jsonObject.getString("android_amount");
                                // The balance is labelled in BDT: for example, "250" shows as "250
                                // BDT".
                                AmountText.setText(user_amount + " BDT");
                                Membership_name = jsonObject.getString("Membership_name");
                                Admin = jsonObject.getString("Admin");
                                Membership_Short = jsonObject.getString("Membership_Short");
                                URL = jsonObject.getString("url");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        messageDialouge.progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("android_api", "55555");
                params.put("android_id", CallBacks.get_userId(MainActivity.this));
                return params;
            }
        };
        CallBacks.get_RequestQueue(this).add(stringRequest);
    }

    public void FreeWorkOpen(View view) {
        startActivity(new Intent(this, Free_Home_Activity.class));
    }

    public void PremiumWorkOpen(View view) {
        // If this is pressed before the first fetch succeeds, all four extras are null.
        startActivity(new Intent(this, Paid_Home_Activity.class)
                .putExtra("Membership_name", Membership_name)
                .putExtra("Admin", Admin)
                .putExtra("Membership_Short", Membership_Short)
                .putExtra("url", URL));
    }

    public void WalletOpen(View view) {
        // The wallet gets the text balance from the last fetch, or "0" if no fetch has succeeded
        // yet.
        startActivity(new Intent(this, Redeem_Reload_Transfer_Activity.class).putExtra("user_amount", user_amount));
    }

    public void ShopOpen(View view) {
        startActivity(new Intent(this, HomeActivity.class));
    }

    public void HeadTailOpen(View view) {
        startActivity(new Intent(this, Head_Tail_Activity.class).putExtra("user_amount", user_amount));
    }

    public void DivisionGameOpen(View view) {
        startActivity(new Intent(this, City_Name_Game_Activity.class).putExtra("user_amount", user_amount));
    }

    public void FruitGameOpen(View view) {
        startActivity(new Intent(this, Fruts_Game_Activity.class).putExtra("user_amount", user_amount));
    }

    /**
     * Each package button carries its price in USDT as its tag: 50 and 100 show the silver QR
     * code, the higher packages the gold one.
     */
    public void BuyMembership(View view) {
        // Every button wired to this method must carry a tag, because toString is called on it.
        String USDT = view.getTag().toString();
        // Trace: tag "50" gives QR_CODE "1", "100" gives "2", and any other tag, such as "500",
        // gives "3"; the tag string itself is forwarded as USDT.
        String QR_CODE = USDT.equals("50") ? "1" : USDT.equals("100") ? "2" : "3";
        startActivity(new Intent(this, Payment_Sent_Activity.class)
                .putExtra("USDT", USDT)
                .putExtra("QR_CODE", QR_CODE)
                .putExtra("address", USDT_ADDRESS));
    }
}
