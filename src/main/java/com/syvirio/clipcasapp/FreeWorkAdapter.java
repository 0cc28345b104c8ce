/*
 * Turns a list of Free_Work_Activity.model rows into RecyclerView cards, each showing a title and
 * an image that Glide loads from the row's image URL. Tapping a card opens Web_Inside_App_Activity
 * on the row's website URL, so the list and the in-app browser are joined only through the "url"
 * extra.
 */
package com.syvirio.clipcasapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FreeWorkAdapter extends RecyclerView.Adapter<FreeWorkAdapter.MyViewHolder> {
    Context context;
    ArrayList<Free_Work_Activity.model> arrayList;

    public FreeWorkAdapter(Context context, ArrayList<Free_Work_Activity.model> arrayList) {
        this.context = context;
        // The caller's list itself is kept, not a copy, so later changes to it reach the adapter,
        // which redraws them only once it is told of the change.
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_offer, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The click listener below captures this row, so a recycled holder opens the URL of the
        // row it was last bound to.
        Free_Work_Activity.model product = arrayList.get(position);
        holder.product_title.setText(product.getTitle());
        Glide.with(context).load(product.getImage_url()).into(holder.offer_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, Web_Inside_App_Activity.class).putExtra("url", product.getWebsite_url()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView product_title;
        ImageView offer_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            product_title = itemView.findViewById(R.id.product_title);
            offer_image = itemView.findViewById(R.id.offer_image);
        }
    }
}
