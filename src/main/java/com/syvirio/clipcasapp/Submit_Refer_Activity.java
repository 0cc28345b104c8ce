/*
 * Submits a refer code for the signed-in user, together with a package name from the starting
 * intent, and reports the server's verdict in a SweetAlert dialog. The submit button's listener
 * refuses an empty box. Otherwise the request runs behind a blocking progress dialog, which both
 * response paths dismiss before they report.
 */
package com.syvirio.clipcasapp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

/** The user names who referred them; the server credits that user the refer bonus of the package. */
public class Submit_Refer_Activity extends AppCompatActivity {

    private EditText ReferBox;
    MessageDialouge messageDialouge = new MessageDialouge();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_refer);
        getSupportActionBar().hide();

        ReferBox = findViewById(R.id.ReferBox);
        TextView ReferSubmitButton = findViewById(R.id.ReferSubmitButton);
        ReferSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty box is refused here; any other text, spaces included, goes to the
                // server to judge.
                if (ReferBox.getText().toString().equals("")) {
                    ReferBox.setError("Type refer code");
                } else {
                    ReferSubmitDataBase();
                }
            }
        });
    }

    private void ReferSubmitDataBase() {
        messageDialouge.LoadingProgress(this, false, "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/winshop/winshop/refer_submit.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first, so the verdict dialog is not covered and a malformed answer
                // does not leave the progress dialog up.
                messageDialouge.progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    // One dialog serves both outcomes: success picks the success icon and "Good
                    // job!", failure picks the error icon and "Opps!", and in either case the text
                    // is the server's message.
                    new SweetAlertDialog(Submit_Refer_Activity.this, success ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(success ? "Good job!" : "Opps!")
                            .setContentText(jsonObject.getString("message"))
                            .setConfirmText("Ok")
                            .show();
                } catch (JSONException e) {
                    // A malformed answer only prints a trace, so the user sees neither a dialog
                    // nor a toast.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                messageDialouge.progressDialog.dismiss();
                // A network failure shows only a generic toast; the box keeps its text, so the
                // user can submit again.
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("android_api", "55555");
                params.put("android_id", CallBacks.get_userId(Submit_Refer_Activity.this));
                params.put("refer_code", ReferBox.getText().toString());
                // The package value comes from the intent that opened this screen and is read when
                // Volley builds the body.
                params.put("package", getIntent().getStringExtra("package"));
                return params;
            }
        };
        CallBacks.get_RequestQueue(this).add(stringRequest);
    }

    public void BackPress(View view) {
        finish();
    }
}
