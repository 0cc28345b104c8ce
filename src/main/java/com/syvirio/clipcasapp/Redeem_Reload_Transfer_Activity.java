/*
 * Shows, in a fullscreen window with the action bar hidden, the balance passed in through the
 * "user_amount" extra. Its three click handlers each open one of the reload, withdraw and transfer
 * screens.
 */
package com.syvirio.clipcasapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Redeem_Reload_Transfer_Activity extends AppCompatActivity {

    TextView balance_view;
    private Context context = this;
    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redeem_reload_transfer);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        balance_view = findViewById(R.id.balance_view);

        // The balance is set once from the launching intent and never refreshed, so it shows the
        // value passed at launch even after returning from the screens opened below.
        balance_view.setText(getIntent().getStringExtra("user_amount"));



    }

    public void Open_reload_page(View view) {
        startActivity(new Intent(context,Point_Reload_Activity.class));

    }

    public void Open_withdraw_page(View view) {
        startActivity(new Intent(context,RedeemActivity.class));

    }

    public void Open_coinTransfer_page(View view) {

        startActivity(new Intent(context,Balance_Transfer_Activity.class));

    }
}
