/*
 * Binds redeem history entries (RedeemHistoryActivity.model) to rows inflated from
 * item_redeem_history. Each row shows the entry's method, date, status and amount, plus a 1-based
 * index taken from its position. The adapter stores the caller's list object and reads its size
 * and entries directly whenever RecyclerView asks.
 */
package com.syvirio.clipcasapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RedeemHistoryAdapter.MyViewHolder>

{
    Context context;

    /**
     * The constructor replaces this empty list, so a null argument would make getItemCount throw.
     */
    ArrayList<RedeemHistoryActivity.model> arrayList=new ArrayList<>();
    public RedeemHistoryAdapter(Context context, ArrayList<RedeemHistoryActivity.model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_redeem_history, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.Method_Name.setText(arrayList.get(position).getMethod());
        holder.date.setText(arrayList.get(position).getDate());
        holder.StatusInfo.setText(arrayList.get(position).getStatus());
        holder.RedeemAmountNo.setText(arrayList.get(position).getAmount());
        // The index follows display order, not any stored id; the first row reads "#1".
        holder.numb.setText("#"+String.valueOf(position+1));

    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Views are looked up once per holder and reused each time the holder is rebound.
         */
        TextView Method_Name,date,StatusInfo,RedeemAmountNo,numb;

        public MyViewHolder(View itemView) {
            super(itemView);
            Method_Name =itemView.findViewById(R.id.Method_Name);
            date =itemView.findViewById(R.id.date);
            StatusInfo =itemView.findViewById(R.id.StatusInfo);
            RedeemAmountNo =itemView.findViewById(R.id.RedeemAmountNo);
            numb =itemView.findViewById(R.id.numb);
        }
    }


}
