/*
 * Fetches the user's task history through ListRequest and binds the JSON array straight to a
 * nested adapter, with no model class in between. Each row shows its one-based place in the array,
 * the task name, the amount in TK and the date.
 */
package com.syvirio.clipcasapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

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
        ListRequest.load(this, "task_history", rows -> {
            RecyclerView recyclerView = findViewById(R.id.rv_leader);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The array from the callback is used as it is, so rows appear in the server's order.
            recyclerView.setAdapter(new TaskHistoryAdapter(rows));
        });
    }

    public void BackPress(View view) {
        finish();
    }

    /**
     * The class is static, so it holds no reference to the activity and reads only from the array
     * it was given.
     */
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
            // The number comes from the position, not from the data: position 0 shows "#1" and
            // position 9 shows "#10".
            holder.numb.setText("#" + (position + 1));
            JSONObject task = tasks.optJSONObject(position);
            // optString gives an empty string for a missing key, so a row without an amount shows
            // " TK" instead of failing.
            holder.titleid.setText(task.optString("task_name"));
            holder.AmountText.setText(task.optString("amount") + " TK");
            holder.date.setText(task.optString("date"));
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
