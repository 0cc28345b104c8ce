package com.syvirio.clipcasapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/** The user's credited tasks, newest first, as the server lists them. */
public class TaskHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_history);
        getSupportActionBar().hide();

        GetTaskHistory();
    }

    private void GetTaskHistory() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/winshop/winshop/task_history.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    RecyclerView recyclerView = findViewById(R.id.rv_leader);
                    recyclerView.setLayoutManager(new LinearLayoutManager(TaskHistoryActivity.this));
                    recyclerView.setAdapter(new TaskHistoryAdapter(new JSONArray(response)));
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
                params.put("android_id", CallBacks.get_userId(TaskHistoryActivity.this));
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
    }

    public void BackPress(View view) {
        finish();
    }

    static class TaskHistoryAdapter extends RecyclerView.Adapter<TaskHistoryAdapter.MyViewHolder> {
        private final JSONArray tasks;

        TaskHistoryAdapter(JSONArray tasks) {
            this.tasks = tasks;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.numb.setText("#" + (position + 1));
            holder.titleid.setText(tasks.optJSONObject(position).optString("task_name"));
            holder.AmountText.setText(tasks.optJSONObject(position).optString("amount") + " TK");
            holder.date.setText(tasks.optJSONObject(position).optString("date"));
        }

        @Override
        public int getItemCount() {
            return tasks.length();
        }

        static class MyViewHolder extends RecyclerView.ViewHolder {
            TextView numb, titleid, AmountText, date;

            MyViewHolder(View itemView) {
                super(itemView);
                numb = itemView.findViewById(R.id.numb);
                titleid = itemView.findViewById(R.id.titleid);
                AmountText = itemView.findViewById(R.id.AmountText);
                date = itemView.findViewById(R.id.date);
            }
        }
    }
}
