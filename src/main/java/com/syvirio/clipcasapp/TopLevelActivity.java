package com.syvirio.clipcasapp;

import android.os.Bundle;
import android.view.View;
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

public class TopLevelActivity extends AppCompatActivity {

    ArrayList<model> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_level);
        getSupportActionBar().hide();

        GetLeaderBoardData();
    }

    private void GetLeaderBoardData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/winshop/winshop/leaderboard.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject user = jsonArray.getJSONObject(i);
                        arrayList.add(new model(user.getString("user_id"), user.getString("user_name"), user.getString("user_amount")));
                    }
                    RecyclerView recyclerView = findViewById(R.id.rv_leader);
                    recyclerView.setLayoutManager(new LinearLayoutManager(TopLevelActivity.this));
                    recyclerView.setAdapter(new RecyclerView_leaderBorad(TopLevelActivity.this, arrayList));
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
                params.put("android_id", CallBacks.get_userId(TopLevelActivity.this));
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
    }

    public void BackPress(View view) {
        finish();
    }

    public class model {
        String user_id, user_name, user_amount;

        public model(String user_id, String user_name, String user_amount) {
            this.user_id = user_id;
            this.user_name = user_name;
            this.user_amount = user_amount;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
