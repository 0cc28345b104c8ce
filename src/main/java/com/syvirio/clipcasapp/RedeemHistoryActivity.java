/*
 * Loads the user's redeem requests through ListRequest and lists them one per row with
 * RedeemHistoryAdapter; each row carries method, date, status and amount as text. A notice view
 * becomes visible when the array is empty and is hidden otherwise.
 */
package com.syvirio.clipcasapp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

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
        ListRequest.load(this, "redeem_history", rows -> {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject redeem = rows.getJSONObject(i);
                // The constructor takes method, date, status and amount in that order, the same
                // order as the getters below. A row lacking any key throws and ends the callback
                // before the notice or the list is set.
                arrayList.add(new model(redeem.getString("method"), redeem.getString("date"),
                        redeem.getString("status"), redeem.getString("amount")));
            }
            TextView NoRedeemDataFound = findViewById(R.id.NoRedeemDataFound);
            // This is decided only after a successful parse; on a network error neither the notice
            // nor the list is touched, so the layout's own visibility stays.
            NoRedeemDataFound.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
            RecyclerView recyclerView = findViewById(R.id.rv_leader);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new RedeemHistoryAdapter(this, arrayList));
        });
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
