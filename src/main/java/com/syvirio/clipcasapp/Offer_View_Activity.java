/*
 * Shows one offer from the title, price, details and image URL in its starting intent. BuyNow
 * forwards the price, title and image URL, but not the details, to Product_purchase_Activity.
 */
package com.syvirio.clipcasapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class Offer_View_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_view);
        getSupportActionBar().hide();

        TextView text_product_title = findViewById(R.id.text_product_title);
        TextView text_product_price = findViewById(R.id.text_product_price);
        TextView text_product_details = findViewById(R.id.text_product_details);
        ImageView offer_image = findViewById(R.id.offer_image);

        text_product_title.setText(getIntent().getStringExtra("title"));
        // The price appears after a taka sign and two spaces, so "120" shows as "৳  120"; a
        // missing extra shows as "null".
        text_product_price.setText("৳  " + getIntent().getStringExtra("price"));
        text_product_details.setText(getIntent().getStringExtra("details"));
        Glide.with(this).load(getIntent().getStringExtra("image_url")).into(offer_image);
    }

    public void BuyNow(View view) {
        // The extras are read again from the intent at tap time, not taken from the views.
        startActivity(new Intent(this, Product_purchase_Activity.class)
                .putExtra("price", getIntent().getStringExtra("price"))
                .putExtra("title", getIntent().getStringExtra("title"))
                .putExtra("image_url", getIntent().getStringExtra("image_url")));
    }

    public void BackPress(View view) {
        finish();
    }
}
