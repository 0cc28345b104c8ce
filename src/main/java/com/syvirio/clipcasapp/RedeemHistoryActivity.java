package com.syvirio.clipcasapp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.syvirio.clipcasapp.tools.CallBacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemHistoryActivity extends AppCompatActivity {

    ArrayList<model> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_history);
        getSupportActionBar().hide();

        GetRedeemHistory();
    }

    private void GetRedeemHistory() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/winshop/winshop/redeem_history.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject redeem = jsonArray.getJSONObject(i);
                        arrayList.add(new model(redeem.getString("method"), redeem.getString("date"),
                                redeem.getString("status"), redeem.getString("amount")));
                    }
                    TextView NoRedeemDataFound = findViewById(R.id.NoRedeemDataFound);
                    NoRedeemDataFound.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                    RecyclerView recyclerView = findViewById(R.id.rv_leader);
                    recyclerView.setLayoutManager(new LinearLayoutManager(RedeemHistoryActivity.this));
                    recyclerView.setAdapter(new RedeemHistoryAdapter(RedeemHistoryActivity.this, arrayList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("android_api", "55555");
                params.put("android_id", CallBacks.get_userId(RedeemHistoryActivity.this));
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
    }

    public void BackPress(View view) {
        finish();
    }

    public class model {
        String method, date, status, amount;

        public model(String method, String date, String status, String amount) {
            this.method = method;
            this.date = date;
            this.status = status;
            this.amount = amount;
        }

        public String getMethod() {
            return method;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }
    }
}
