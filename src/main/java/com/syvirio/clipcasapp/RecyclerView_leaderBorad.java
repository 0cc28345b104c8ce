/*
 * Binds a list of leaderboard entries (TopLevelActivity.model) to rows inflated from item_leader,
 * one row per entry in list order. Each row shows the entry's amount, its name and a rank label
 * built from the row position. The adapter keeps the caller's list object itself rather than a
 * copy, so the row count and contents follow whatever that list holds when RecyclerView asks.
 */
package com.syvirio.clipcasapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RecyclerView_leaderBorad extends RecyclerView.Adapter<RecyclerView_leaderBorad.MyViewHolder>

{
    Context context;

    /**
     * The empty list here is replaced by the constructor argument, so a null argument would make
     * getItemCount throw.
     */
    ArrayList<TopLevelActivity.model> arrayList=new ArrayList<>();
    public RecyclerView_leaderBorad(Context context, ArrayList<TopLevelActivity.model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leader, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.firstUserAmounr.setText(arrayList.get(position).user_amount);
        holder.firstUserName.setText(arrayList.get(position).user_name);
        // Rank comes from the position, not from the data, so the list must already be sorted;
        // position 0 shows "#1" and position 4 shows "#5".
        holder.numb.setText("#"+String.valueOf(position+1));
        loadImage(arrayList.get(position).getUser_id(),holder.profileImage);

    }

    private void loadImage(String userid, CircleImageView imageView) {


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Each holder looks up its views once at creation, so binding only sets text on cached
         * references.
         */
        TextView firstUserName,firstUserAmounr,numb;
        CircleImageView profileImage;
        public MyViewHolder(View itemView) {
            super(itemView);
            profileImage =itemView.findViewById(R.id.profile_image);
            firstUserName =itemView.findViewById(R.id.firstUserName);
            firstUserAmounr =itemView.findViewById(R.id.firstUserAmounr);
            numb =itemView.findViewById(R.id.numb);
        }
    }


}
