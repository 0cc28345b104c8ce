/*
 * Opens the "url" extra in a full-screen WebView with JavaScript turned on; setting a plain
 * WebViewClient keeps followed links inside this WebView instead of handing them to another app.
 */
package com.syvirio.clipcasapp;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class Web_Inside_App_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_inside_app);
        getSupportActionBar().hide();

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
