/*
 * Loads the leaderboard through ListRequest and lists its users, in the order the server returns
 * them, with RecyclerView_leaderBorad. Each row becomes a model holding the user's id, name and
 * amount as text.
 */
package com.syvirio.clipcasapp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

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
        ListRequest.load(this, "leaderboard", rows -> {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject user = rows.getJSONObject(i);
                // All three keys must be present: getString throws on a missing one, which ends
                // the callback before the list gets its adapter, with earlier rows already added.
                arrayList.add(new model(user.getString("user_id"), user.getString("user_name"), user.getString("user_amount")));
            }
            RecyclerView recyclerView = findViewById(R.id.rv_leader);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new RecyclerView_leaderBorad(this, arrayList));
        });
    }

    public void BackPress(View view) {
        finish();
    }

    public class model {
        /**
         * Only the id has a getter here; the name and amount are package-visible fields.
         */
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
