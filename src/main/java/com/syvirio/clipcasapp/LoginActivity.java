/*
 * Signs a user in by name and email. LoginButton checks that both boxes are filled, then
 * Login_DataBase posts them to the login script behind a blocking progress dialog. A successful
 * answer stores the returned id, name and email through CallBacks.set_user, which the other
 * screens read back, and replaces this screen with MainActivity. A refused answer shows the
 * server's message and leaves the user here.
 */
package com.syvirio.clipcasapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

public class LoginActivity extends AppCompatActivity {

    private EditText nameBox, emailBox;
    MessageDialouge messageDialouge = new MessageDialouge();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();

        nameBox = findViewById(R.id.nameBox);
        emailBox = findViewById(R.id.addressBox);
    }

    public void LoginButton(View view) {
        // The name is checked first, so with both boxes empty only the name box shows an error;
        // spaces count as text, so a box holding only spaces passes.
        if (nameBox.getText().toString().equals("")) {
            nameBox.setError("Type your name");
        } else if (emailBox.getText().toString().equals("")) {
            emailBox.setError("Type your email");
        } else {
            Login_DataBase();
        }
    }

    private void Login_DataBase() {
        // Passing false means the back key cannot close the dialog; each listener below dismisses
        // it before doing anything else.
        messageDialouge.LoadingProgress(this, false, "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/winshop/winshop/login.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so a malformed answer, which only prints a
                        // stack trace, does not leave the dialog up.
                        messageDialouge.progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("success")) {
                                CallBacks.set_user(LoginActivity.this, jsonObject.getString("user_id"),
                                        jsonObject.getString("user_name"), jsonObject.getString("user_email"));
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                // finish removes the login screen from the back stack, so pressing
                                // back in MainActivity does not return here.
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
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
                // Volley calls getParams when it builds the body, so the boxes are read at that
                // moment, not at the tap.
                params.put("user_name", nameBox.getText().toString());
                params.put("user_email", emailBox.getText().toString());
                return params;
            }
        };
        CallBacks.get_RequestQueue(this).add(stringRequest);
    }
}
