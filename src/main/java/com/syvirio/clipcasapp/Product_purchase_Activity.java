/*
 * Shows a product passed in through the intent extras price, title and image_url, collects a
 * delivery address in eight text boxes, and posts the order to the server. The confirm button
 * validates the boxes top to bottom and calls confirm_order_database only when none is empty. That
 * method sends the address, the product's price and title, and the user's id and name from
 * CallBacks through the Volley queue. It then shows a success dialog whose confirm button closes
 * the screen, or an error dialog or toast.
 */
package com.syvirio.clipcasapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvirio.clipcasapp.tools.CallBacks;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Product_purchase_Activity extends AppCompatActivity {

    private TextView text_product_price,text_product_title;
    private ImageView image_product;
    /**
     * Delivery address inputs, validated and sent in this order.
     */
    EditText box_name,box_phone,box_country,box_dividion,box_distric,box_police,box_union,box_house;
    Button confirm_order;

    MessageDialouge messageDialouge = new MessageDialouge();
    Context context = this;
    Activity activity = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_purchase);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        box_name = findViewById(R.id.box_name);
        box_phone = findViewById(R.id.box_phone);
        box_country = findViewById(R.id.box_country);
        box_dividion = findViewById(R.id.box_dividion);
        box_distric = findViewById(R.id.box_distric);
        box_police = findViewById(R.id.box_police);
        box_union = findViewById(R.id.box_union);
        box_house = findViewById(R.id.box_house);
        confirm_order = findViewById(R.id.confirm_order);
        confirm_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops at the first empty box and marks only that one, so a form with several
                // blanks shows one error per tap; text made only of spaces counts as filled.
                if (box_name.getText().toString().equals("")){
                    box_name.setError("Type Name");
                }else if (box_phone.getText().toString().equals("")){
                    box_phone.setError("Type Phone no");
                }else if (box_country.getText().toString().equals("")){
                    box_country.setError("Type Country name");
                }else if (box_dividion.getText().toString().equals("")){
                    box_dividion.setError("Type Division name");
                }else if (box_distric.getText().toString().equals("")){
                    box_distric.setError("Type Distric name");
                }else if (box_police.getText().toString().equals("")){
                    box_police.setError("Type Police startion name");
                }else if (box_union.getText().toString().equals("")){
                    box_union.setError("Type Union name");
                }else if (box_house.getText().toString().equals("")){
                    box_house.setError("Type House no");
                }
                else {
                    confirm_order_database();
                }
            }
        });



        image_product = findViewById(R.id.image_product);
        text_product_price = findViewById(R.id.text_product_price);
        text_product_title = findViewById(R.id.text_product_title);
        // A missing price extra makes getStringExtra return null, which string concatenation
        // renders as "Price : null ৳".
        text_product_price.setText("Price : " + getIntent().getStringExtra("price")+ " ৳");
        text_product_title.setText(getIntent().getStringExtra("title"));
        // Both listener methods return false, which lets Glide carry on with its normal handling:
        // it sets the loaded image on image_product or runs its usual failure handling.
        Glide.with(this)
                .load(getIntent().getStringExtra("image_url"))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(image_product);
    }

    /**
     * Posts the order and handles the JSON reply. LoadingProgress is called first because every
     * outcome path below dismisses messageDialouge.progressDialog.
     */
    private void confirm_order_database() {
        messageDialouge.LoadingProgress(context,false,"");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://app-server.example/winshop/winshop/product_confirm_order.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The reply's "success" flag decides the outcome, and the server's
                            // "message" text is shown in both cases.
                            if (jsonObject.getBoolean("success")) {

                                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("Nice job!")
                                        .setContentText(jsonObject.getString("message"))
                                        .setConfirmText("Ok!")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                                // Only confirming the success dialog finishes the
                                                // activity; on error the filled form stays so the
                                                // user can retry.
                                                finish();
                                            }
                                        })
                                        .show();
                            }else {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                                sweetAlertDialog.setTitleText("Opps...");
                                sweetAlertDialog.setContentText(jsonObject.getString("message"));
                                sweetAlertDialog.show();
                            }
                            // Dismissed after the result dialog is shown. If getString("message")
                            // throws first, the catch below does the dismissing instead.
                            messageDialouge.progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            messageDialouge.progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "error_e", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        messageDialouge.progressDialog.dismiss();
                        // Shows the VolleyError's toString, so the user sees the error class and
                        // its message rather than a fixed text.
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> paramsV = new HashMap<>();
                paramsV.put("android_api", "YOUR_API_KEY");
                paramsV.put("name", box_name.getText().toString());
                paramsV.put("phone", box_phone.getText().toString());
                paramsV.put("country", box_country.getText().toString());
                paramsV.put("dividion", box_dividion.getText().toString());
                paramsV.put("distric", box_distric.getText().toString());
                paramsV.put("police", box_police.getText().toString());
                paramsV.put("union", box_union.getText().toString());
                paramsV.put("house", box_house.getText().toString());
                paramsV.put("product_price", getIntent().getStringExtra("price"));
                paramsV.put("product_title", getIntent().getStringExtra("title"));
                // android_id comes from CallBacks.get_userId, while user_name comes from
                // CallBacks.get_userName.
                paramsV.put("android_id", CallBacks.get_userId(context));
                paramsV.put("user_name", CallBacks.get_userName(context));
                return paramsV;
            }
        };
        // Queued on the RequestQueue from CallBacks.get_RequestQueue; Volley runs the listeners on
        // the main thread, so they can show dialogs directly.
        CallBacks.get_RequestQueue(context).add(stringRequest);
    }



}
