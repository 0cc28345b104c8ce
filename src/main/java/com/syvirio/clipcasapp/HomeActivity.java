/*
 * Fetches the shop's offers for the signed-in user through ListRequest and shows them in a
 * two-column grid with HomeAdapter. The list and its adapter are built only inside the response
 * callback, so the grid has no adapter until the server answers with a well-formed array.
 */
package com.syvirio.clipcasapp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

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
        ListRequest.load(this, "offer_data_get", rows -> {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject offer = rows.getJSONObject(i);
                // getString throws on any missing key; ListRequest then prints the error and the
                // loop stops, so the grid below is never set up, though rows added before stay in
                // the list.
                arrayList.add(new model(offer.getString("id"), offer.getString("title"), offer.getString("price"),
                        offer.getString("image_url"), offer.getString("offer_details")));
            }
            RecyclerView recyclerView = findViewById(R.id.rv_leader);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setAdapter(new HomeAdapter(this, arrayList));
        });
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
