package com.syvirio.clipcasapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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

public class HomeActivity extends AppCompatActivity {

    ArrayList<model> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getSupportActionBar().hide();

        GetOfferData();
    }

    private void GetOfferData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/winshop/winshop/offer_data_get.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject offer = jsonArray.getJSONObject(i);
                        arrayList.add(new model(offer.getString("id"), offer.getString("title"), offer.getString("price"),
                                offer.getString("image_url"), offer.getString("offer_details")));
                    }
                    RecyclerView recyclerView = findViewById(R.id.rv_leader);
                    recyclerView.setLayoutManager(new GridLayoutManager(HomeActivity.this, 2));
                    recyclerView.setAdapter(new HomeAdapter(HomeActivity.this, arrayList));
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
                params.put("android_id", CallBacks.get_userId(HomeActivity.this));
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
    }

    public void BackPress(View view) {
        finish();
    }

    public class model {
        String id, title, price, image_url, offer_details;

        public model(String id, String title, String price, String image_url, String offer_details) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.image_url = image_url;
            this.offer_details = offer_details;
        }

        public String getTitle() {
            return title;
        }
    }
}
