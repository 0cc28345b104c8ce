/*
 * Binds a list of HomeActivity.model offers to cards that show a title, a price and an image
 * loaded with Glide. Tapping a card opens Offer_View_Activity with that offer's image URL, price,
 * title, details and id as Intent extras. The adapter keeps the list reference it is given, so its
 * count and bindings follow that list once the adapter is notified of changes.
 */
package com.syvirio.clipcasapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    ArrayList<HomeActivity.model> arrayList = new ArrayList<>();
    Context context;

    public HomeAdapter(Context context, ArrayList<HomeActivity.model> arrayList) {
        this.context = context;
        // Stores the caller's list itself, replacing the empty list made by the field initializer.
        this.arrayList = arrayList;
    }


    @NonNull
    @Override
    public HomeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_offer, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.MyViewHolder holder, int position) {


        holder.title_id.setText(arrayList.get(position).getTitle());
        // The price is shown after a taka sign and two spaces.
        holder.text_offer_price.setText("৳  "+arrayList.get(position).price);
        // Both callbacks return false, so Glide still goes on to update the target itself on
        // success or failure.
        Glide.with(context).load(arrayList.get(position).image_url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                return false;


            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


                return false;
            }
        }).into(holder.offer_image);

        // The listener captures position at bind time; rebinding the card replaces it with one for
        // the new position.
        holder.CardClickOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Offer_View_Activity.class);
                intent.putExtra("image_url", arrayList.get(position).image_url);
                intent.putExtra("price", arrayList.get(position).price);
                intent.putExtra("title", arrayList.get(position).title);
                intent.putExtra("details", arrayList.get(position).offer_details);
                intent.putExtra("product_id", arrayList.get(position).id);

                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title_id, text_offer_price;
        private ImageView offer_image;
        private ConstraintLayout CardClickOffer;
        ShimmerFrameLayout shimmerFrameLayout;

        /**
         * The ids must exist in item_home_offer, otherwise findViewById returns null and binding
         * fails.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            title_id = itemView.findViewById(R.id.text_product_title);
            text_offer_price = itemView.findViewById(R.id.text_product_price);
            offer_image = itemView.findViewById(R.id.img_product);
            CardClickOffer = itemView.findViewById(R.id.CardClickOffer);

        }
    }
}
