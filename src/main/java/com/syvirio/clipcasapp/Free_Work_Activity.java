/*
 * Shows a screen of earning tasks. It loads a horizontal list of products from the server and
 * requests the user's task status, and that status response enables or disables five task buttons,
 * fills their "count/limit" labels and stores the reward amounts. The Watch and Survey buttons
 * play a rewarded ad and then open a congratulation dialog; its claim button posts the reward
 * through TaskAMountAddDataBase, which updates that task's label and button from the reply. The
 * three POST requests share a fixed api value and the user id from CallBacks. If the product or
 * status request fails at the network level, or the status reply cannot be parsed, the user is
 * sent to LoginActivity and this screen closes.
 */
package com.syvirio.clipcasapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.syvirio.clipcasapp.tools.CallBacks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Free_Work_Activity extends AppCompatActivity {

    private Context context;
    /**
     * Intent extras read in onCreate. Membership and Admin go with every status and reward
     * request, and Membership_Short goes with every reward request.
     */
    private String Membership, Admin,Membership_Short;
    /**
     * Five task buttons. The status reply sets their text and whether they are enabled, and the
     * click handlers change them while an ad loads.
     */
    private TextView WatchVideoLoadButton,SurveyLoadButton,SpinLoadButton,MegeLoadButton,ClipstoneLoadButton;
    /**
     * Reward amounts, kept as strings from the status reply. They are shown in the congratulation
     * dialog and passed on when a reward is claimed.
     */
    private String WatchAmount,SurveyAmount,SpinAmount,MegeRewardAmount,ClipstoneAmount;
    /**
     * Shared progress helper. LoadingProgress opens its progressDialog and the request callbacks
     * dismiss it, so LoadingProgress must run before any of those callbacks.
     */
    MessageDialouge messageDialouge=new MessageDialouge();
    /**
     * Set to true when the survey dialog opens and back to false after a correct answer.
     */
    boolean ApplovinAdload=false;
    AppLovinSdk appLovinSdk;
    AppLovinAd lovinAd;
    AppLovinInterstitialAdDialog appLovinInterstitialAdDialog;
    /**
     * Labels that show a task's "count/limit", written by the status reply and by the reward
     * reply.
     */
    TextView watchVideoLimitTextView,surveyLimitTextView,spinLimitTextView,megeLimitTextView,clipstoneLimitTextView;
    /**
     * Reset to 0 whenever a reward reply carries error true.
     */
    private int UnityPointAdd=0;

    /**
     * Product rows that GetProductData appends to before it hands the list to FreeWorkAdapter.
     */
    ArrayList<model> arraylist=new ArrayList<>();


    /**
     * Back closes this screen directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_work);


        context=this;
        ActionBar actionBar=getSupportActionBar();
        actionBar.hide();

        // The product request does not depend on the intent extras, so it can start before they
        // are read.
        GetProductData();

        // These extras must be read before PaidAllWorkDataGet, because their values become the
        // request parameters.
        Membership=getIntent().getStringExtra("Membership_name");
        Admin=getIntent().getStringExtra("Admin");
        Membership_Short=getIntent().getStringExtra("Membership_Short");

        ClipstoneLoadButton=findViewById(R.id.ClipstoneLoadButton);
        WatchVideoLoadButton=findViewById(R.id.WatchVideoLoadButton);
        SurveyLoadButton=findViewById(R.id.SurveyLoadButton);
        SpinLoadButton=findViewById(R.id.SpinLoadButton);
        MegeLoadButton=findViewById(R.id.MegeLoadButton);
        watchVideoLimitTextView=findViewById(R.id.watchVideoLimitTextView);
        surveyLimitTextView=findViewById(R.id.surveyLimitTextView);
        spinLimitTextView=findViewById(R.id.spinLimitTextView);
        megeLimitTextView=findViewById(R.id.megeLimitTextView);
        clipstoneLimitTextView=findViewById(R.id.clipstoneLimitTextView);




       // Opens a progress dialog that is dismissed only when the reply parses in full; any other
       // outcome leaves for LoginActivity.
       PaidAllWorkDataGet(Membership,Admin);

        ClipstoneLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Tries the Unity Ads rewarded placement first and falls back to loading an AdMob rewarded
        // ad.
        WatchVideoLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabling the button keeps repeat taps from starting a second load while one is
                // pending.
                WatchVideoLoadButton.setText("Loading..");
                WatchVideoLoadButton.setEnabled(false);
                // On the Unity path the reward dialog opens, the ad starts, and the button is
                // enabled again right away instead of waiting for the ad to end.
                if(UnityAds.isReady("Rewarded_Android")){
                    AdWatch_Success_Notice(WatchAmount,"Watch");
                    UnityAds.show((Activity) context,"Rewarded_Android");

                    WatchVideoLoadButton.setText("Watch Now");
                    WatchVideoLoadButton.setEnabled(true);

                }else{

                    // Each tap on the fallback path loads a new ad and shows it as soon as it
                    // loads.
                    AdRequest adRequest = new AdRequest.Builder().build();

                    RewardedAd.load(Free_Work_Activity.this, getString(R.string.ADMOB_REWARD_AD),
                            adRequest, new RewardedAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    Toast.makeText(getApplicationContext(), "AdsError",
                                            Toast.LENGTH_SHORT).show();
                                    // After a load failure the button reads "Try again" and is
                                    // enabled again, so the user can retry.
                                    WatchVideoLoadButton.setText("Try again");
                                    WatchVideoLoadButton.setEnabled(true);
                                }

                                @Override
                                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {

                                    // The reward dialog and the re-enabled button come only from
                                    // onUserEarnedReward.
                                    rewardedAd.show(Free_Work_Activity.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                                            AdWatch_Success_Notice(WatchAmount,"Watch");
                                            WatchVideoLoadButton.setText("Watch Now");
                                            WatchVideoLoadButton.setEnabled(true);

                                        }
                                    });

                                }
                            });
                }
                
            }
        });





        // Before the ads, the user must answer an addition question in a dialog.
        SurveyLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                SurveyLoadButton.setText("Loading..");
                SurveyLoadButton.setEnabled(false);
                ApplovinAdload=true;


                // The dialog cannot be cancelled, so it closes only through the Cancle button or a
                // correct answer.
                Dialog builder1 = new Dialog(context);
                builder1.setCancelable(false);
                View dialogView = getLayoutInflater().inflate(R.layout.view_games, null);
                builder1.setContentView(dialogView);
                builder1.show();
                builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The user must solve a simple addition before the ad is shown
                Random random=new Random();

                // nextInt(99) returns 0 to 98, so the sum ranges from 0 to 196. For example, 37
                // and 58 expect the answer 95.
                final int math11=random.nextInt(99);
                final int math22=random.nextInt(99);

                TextView math1=dialogView.findViewById(R.id.math1);
                TextView math2=dialogView.findViewById(R.id.math2);

                math1.setText(String.valueOf(math11));
                math2.setText(String.valueOf(math22));

                TextView Cancle=dialogView.findViewById(R.id.Cancle);

                // Cancelling restores the button so the survey can be started again.
                Cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder1.dismiss();
                        SurveyLoadButton.setText("Survey Now");
                        SurveyLoadButton.setEnabled(true);
                    }
                });

                final EditText mathAnsBox=dialogView.findViewById(R.id.mathAnsBox);
                TextView MathSubmitButton=dialogView.findViewById(R.id.MathSubmitButton);

                MathSubmitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty box shows a toast and keeps the dialog open.
                        if(mathAnsBox.getText().toString().equals("")){
                            Toast.makeText(getApplicationContext(), "Answer box is empty", Toast.LENGTH_SHORT).show();
                            
                        }else{
                            
                            // Compares the typed number with the sum. With 12 and 30, typing "42"
                            // passes; any other number shows "Wrong answer" and the dialog stays
                            // open.
                            if(math11+math22 == Integer.parseInt(mathAnsBox.getText().toString())){
                                builder1.dismiss();
                                // The interstitial is shown only when both the dialog and its ad
                                // object are present.
                                if(appLovinInterstitialAdDialog!=null && lovinAd!=null){
                                    appLovinInterstitialAdDialog.showAndRender(lovinAd);
                                }
                                ApplovinAdload=false;


                                // Like the Watch flow, the reward dialog opens before the Unity ad
                                // is shown.
                                if(UnityAds.isReady("Rewarded_Android")){
                                    AdWatch_Success_Notice(SurveyAmount,"Survey");
                                    UnityAds.show((Activity) context,"Rewarded_Android");
                                    SurveyLoadButton.setText("Play");
                                    SurveyLoadButton.setEnabled(true);


                                }else{
                                    Toast.makeText(getApplicationContext(), "AdsError",
                                            Toast.LENGTH_SHORT).show();
                                    // When no Unity ad is ready, the button reads "AdsError" but
                                    // stays enabled so the user can try again.
                                    SurveyLoadButton.setText("AdsError");
                                    SurveyLoadButton.setEnabled(true);

                                }

                            }else{
                                Toast.makeText(getApplicationContext(), "Wrong answer",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }
        });
        SpinLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        MegeLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Fetches the product list. The reply must be a JSON array of objects, each with id, title,
     * website_url and image_url, and the rows are bound to a horizontal RecyclerView.
     */
    private void GetProductData() {

        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://rewards-api.example/winshop/winshop/product_data_get.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {

                    // A reply that is not a JSON array throws here, so nothing is shown and the
                    // exception is only printed.
                    JSONArray productsJsonArray = new JSONArray(response);

                    for (int i = 0; i < productsJsonArray.length(); i++) {

                        JSONObject product = productsJsonArray.getJSONObject(i);


                        // getInt and getString throw when a key is missing. That skips the adapter
                        // setup below, although rows added before the failing item remain in
                        // arraylist.
                        int id = product.getInt("id");
                        String title = product.getString("title");
                        String website_url = product.getString("website_url");
                        String image_url = product.getString("image_url");


                        arraylist.add(new model(id, title, website_url,image_url));
                    }
                    // The adapter is attached only after the loop, so the list appears only when
                    // every item has parsed.
                    RecyclerView recyclerView = findViewById(R.id.rv_leader);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    FreeWorkAdapter customAdapter = new FreeWorkAdapter(Free_Work_Activity.this, arraylist);
                    recyclerView.setAdapter(customAdapter);




                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                // A network failure here also ends the screen and opens LoginActivity.
                startActivity(new Intent(context,LoginActivity.class));
                finish();
            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String, String> params=new HashMap<String, String>();
                // The same fixed android_api value is sent with every request in this screen.
                params.put("android_api","55555");
                params.put("android_id",CallBacks.get_userId(Free_Work_Activity.this));
                return params;
            }
        };
        CallBacks.get_RequestQueue(this).add(stringRequest);
    }


    /**
     * Posts a reward claim for one task. The task_* strings are key names that identify the task
     * to the server. In the JSON reply, error true writes "value/limit" to limitTextView, and
     * timer true puts the reply field named by code on loadButton and disables it. The two flags
     * are checked separately, so both updates can happen for one reply.
     */
    private void TaskAMountAddDataBase(final String amount, final String membership, final String admin, final String task_name, final String task_amount, final String task_limit,
                                       final String task_true_false, final String task_duration, final TextView limitTextView, final TextView loadButton, final String code,final String taskName_Short) {


        // The progress dialog is dismissed on each of the three outcomes below: success, parse
        // error and network error.
        messageDialouge.LoadingProgress(context,false,"");

        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://rewards-api.example/winshop/winshop/paid_all_amount_add.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject=new JSONObject(response);
                    messageDialouge.progressDialog.dismiss();
                    if (jsonObject.getBoolean("error")){

                        // For example, value "3" and limit "10" give the label "3/10".
                        limitTextView.setText(jsonObject.getString("value")+"/"+jsonObject.getString("limit"));
                        UnityPointAdd=0;
                    }
                    if (jsonObject.getBoolean("timer")){

                        // code holds a reply key such as "message_survey", so the button shows the
                        // server's text for that task.
                        loadButton.setText(jsonObject.getString(code));
                        loadButton.setEnabled(false);
                        loadButton.setClickable(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Dismissing here too keeps a malformed reply from leaving the progress dialog
                    // open.
                    messageDialouge.progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                messageDialouge.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();

            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String, String> params=new HashMap<String, String>();
                params.put("android_api","55555");
                // The user and device fields come from CallBacks on each call, because getParams
                // runs when Volley sends the request.
                params.put("android_id",CallBacks.get_userId(context));
                params.put("membership",membership);
                params.put("task_name",task_name);
                params.put("admin",admin);
                params.put("task_amount",task_amount);
                params.put("task_limit",task_limit);
                params.put("task_true_false",task_true_false);
                params.put("task_duration",task_duration);
                params.put("code",code);
                params.put("user_name",CallBacks.get_userName(context));
                params.put("country",CallBacks.get_Country(context));
                params.put("ip_address",CallBacks.get_IpAddress(context));
                params.put("Membership_Short",Membership_Short);
                params.put("task_name_short",taskName_Short);

                return params;
            }
        };
        // This request is queued with the application context, while the other two use the
        // activity.
        CallBacks.get_RequestQueue(getApplicationContext()).add(stringRequest);

    }



    /**
     * Fetches per-task status for the membership and admin values. For each task, a true error_*
     * flag enables its button, and a false one puts the message_* text on the button and disables
     * it. The method then fills the count/limit labels and stores the reward amounts.
     */
    private void PaidAllWorkDataGet(final String membership, final String admin) {

        messageDialouge.LoadingProgress(context,false,"");

        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://rewards-api.example/winshop/winshop/paid_all_work_data_get.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject=new JSONObject(response);

                    // The same pattern repeats for each of the five tasks: true means available,
                    // and false means show the server's message and lock the button.
                    if(jsonObject.getBoolean("error_clipstone")){
                        ClipstoneLoadButton.setEnabled(true);
                        ClipstoneLoadButton.setClickable(true);
                    }else{
                        ClipstoneLoadButton.setText(jsonObject.getString("message_clipstone"));
                        ClipstoneLoadButton.setEnabled(false);
                        ClipstoneLoadButton.setClickable(false);
                    }

                    if(jsonObject.getBoolean("error_mega_rewards")){
                        MegeLoadButton.setEnabled(true);
                        MegeLoadButton.setClickable(true);
                    }else{
                        MegeLoadButton.setText(jsonObject.getString("message_mega_rewards"));
                        MegeLoadButton.setEnabled(false);
                        MegeLoadButton.setClickable(false);
                    }

                    if(jsonObject.getBoolean("error_spin")){
                        SpinLoadButton.setEnabled(true);
                        SpinLoadButton.setClickable(true);
                    }else{
                        SpinLoadButton.setText(jsonObject.getString("message_spin"));
                        SpinLoadButton.setEnabled(false);
                        SpinLoadButton.setClickable(false);
                    }

                    if(jsonObject.getBoolean("error_survey")){
                        SurveyLoadButton.setEnabled(true);
                        SurveyLoadButton.setClickable(true);
                    }else{
                        SurveyLoadButton.setText(jsonObject.getString("message_survey"));
                        SurveyLoadButton.setEnabled(false);
                        SurveyLoadButton.setClickable(false);
                    }

                    if(jsonObject.getBoolean("error_watch_video")){
                        WatchVideoLoadButton.setEnabled(true);
                        WatchVideoLoadButton.setClickable(true);
                    }else{
                        WatchVideoLoadButton.setText(jsonObject.getString("message_watch_video"));
                        WatchVideoLoadButton.setEnabled(false);
                        WatchVideoLoadButton.setClickable(false);
                    }

                    // Each label reads count/limit; for example, a count of 2 and a limit of 5
                    // give "2/5".
                    watchVideoLimitTextView.setText(jsonObject.getString("android_watch_video_imp_count")+"/"+jsonObject.getString("android_watch_video_limit"));
                    surveyLimitTextView=findViewById(R.id.surveyLimitTextView);
                    surveyLimitTextView.setText(jsonObject.getString("android_survey_imp_count")+"/"+jsonObject.getString("android_survey_limit"));
                    spinLimitTextView=findViewById(R.id.spinLimitTextView);
                    spinLimitTextView.setText(jsonObject.getString("android_spin_imp_count")+"/"+jsonObject.getString("android_spin_limit"));
                    megeLimitTextView=findViewById(R.id.megeLimitTextView);
                    // The count and limit key names are spelled differently ("mega" and "mege")
                    // and have to match the server's reply exactly.
                    megeLimitTextView.setText(jsonObject.getString("android_mega_rewards_imp_count")+"/"+jsonObject.getString("android_mege_reward_limit"));
                    clipstoneLimitTextView=findViewById(R.id.clipstoneLimitTextView);
                    clipstoneLimitTextView.setText(jsonObject.getString("android_clipstone_imp_count")+"/"+jsonObject.getString("android_clipstone_video_limit"));

                    // These amounts are the values that later reward dialogs display and claims
                    // send.
                    ClipstoneAmount=jsonObject.getString("clipstone_video_amount");
                    MegeRewardAmount=jsonObject.getString("mege_reward_amount");
                    SpinAmount=jsonObject.getString("spin_amount");
                    SurveyAmount=jsonObject.getString("survey_amount");
                    WatchAmount=jsonObject.getString("watch_video_amount");
                    // The dismissal comes last, so a missing key in any earlier step skips it; the
                    // catch block then leaves for LoginActivity.
                    messageDialouge.progressDialog.dismiss();



                } catch (JSONException e) {
                    e.printStackTrace();
                    startActivity(new Intent(context,LoginActivity.class));
                    finish();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                startActivity(new Intent(context,LoginActivity.class));
                finish();
            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String, String> params=new HashMap<String, String>();
                params.put("android_api","55555");
                params.put("android_id",CallBacks.get_userId(context));
                params.put("membership",membership);
                params.put("admin",admin);

                return params;
            }
        };
        CallBacks.get_RequestQueue(this).add(stringRequest);



    }

    /**
     * Called from the layout. Each tap turns the icon another 22 degrees (three taps give 66) and
     * fetches the status again.
     */
    public void RefreshButton(View view) {

        view.setRotation(view.getRotation()+22);

        PaidAllWorkDataGet(Membership,Admin);

    }



    /**
     * Shows "You win <amount> TK". The claim button sends the reward for "Survey" or "Watch" with
     * that task's key names, label and button; any other gameName only closes the dialog.
     */
    private void AdWatch_Success_Notice(String amount,final String gameName) {

        final Dialog builder1 = new Dialog(context);
        builder1.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.congratulation, null);
        builder1.setContentView(dialogView);
        builder1.show();
        builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button ClimButton = dialogView.findViewById(R.id.Clim_Button_Id);
        TextView WinText = dialogView.findViewById(R.id.Win_Text_Id);
        WinText.setText("You win "+amount+" TK");


        ClimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder1.dismiss();

                if(gameName.equals("Survey")){
                    // The arguments are, in order: the amount, the membership and admin values,
                    // the count, amount and limit keys, the flag and duration keys, the label, the
                    // button, the reply key for the button text, and the short task name.
                    TaskAMountAddDataBase(SurveyAmount,Membership,Admin,"survey_imp_count","survey_amount","survey_limit",
                            "survey_limit","survey_duration",surveyLimitTextView,SurveyLoadButton,"message_survey","Survey");
                }else if(gameName.equals("Watch")){
                    TaskAMountAddDataBase(WatchAmount,Membership,Admin,"watch_video_imp_count","watch_video_amount","watch_video_limit",
                            "watch_video_limit","watch_video_duration",watchVideoLimitTextView,WatchVideoLoadButton,"message_watch_video","WatchVideo");
                }



            }
        });

    }

    /**
     * Called from the layout; closes the screen like the back key.
     */
    public void Backpress(View view) {
        finish();
    }


    /**
     * One product row built from the product reply and read by FreeWorkAdapter. It is an inner
     * class, so each instance is tied to this activity.
     */
    public class model{
        int id;
        String title,website_url,image_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWebsite_url() {
            return website_url;
        }

        public void setWebsite_url(String website_url) {
            this.website_url = website_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        /**
         * Takes all four values from one JSON item, in the order id, title, website_url,
         * image_url.
         */
        public model(int id, String title, String website_url,String image_url) {
            this.id = id;
            this.title = title;
            this.website_url = website_url;
            this.image_url = image_url;

        }
    }

}
