/*
 * Shows a paid-tasks screen with five reward tasks: retyping a number, watching a video, solving a
 * sum, spinning a wheel and scratching a card. Each task leads to a Unity rewarded ad and a
 * congratulation dialog. On creation it posts the membership and admin values from the launching
 * intent through PaidAllWorkDataGet. The reply enables or locks each task button, fills the
 * count/limit labels and caches the reward amounts. Starting a task disables the other buttons
 * until TaskRelease turns all five back on, and money is only requested from the server when the
 * user presses the claim button, which calls TaskAMountAddDataBase with that task's field names.
 */
package com.syvirio.clipcasapp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.anupkumarpanwar.scratchview.ScratchView;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.syvirio.clipcasapp.tools.CallBacks;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Paid_Work_Activity extends AppCompatActivity {
    /**
     * Kept as a field so the anonymous click, animation and network listeners can build dialogs
     * and start the progress helper with the activity itself rather than the application context.
     */
    private Context context=this;
    AppLovinInterstitialAdDialog appLovinInterstitialAdDialog;
    AppLovinSdk appLovinSdk;
    private TextView ClipstoneLoadButton, WatchVideoLoadButton, SurveyLoadButton, SpinLoadButton, MegeLoadButton,
            watchVideoLimitTextView, surveyLimitTextView, spinLimitTextView, megeLimitTextView, clipstoneLimitTextView;
    /**
     * Membership and Admin come from the intent and are resent in every request. The five amount
     * strings stay null until PaidAllWorkDataGet parses a reply, and they are the only source of
     * the "You win ... TK" texts.
     */
    private String Admin, Membership, SpinAmount, SurveyAmount, WatchAmount, ClipstoneAmount, MegeRewardAmount;
    private static final float FACTOR = 18f;
    private RewardedAd mRewardedAd_clipstone;
    /**
     * degree holds the end angle of the last spin. degree_old is its remainder modulo 360 and
     * becomes the start angle of the next spin, so the wheel carries on from the position where it
     * visibly stopped.
     */
    private int degree = 0, degree_old = 0;
    private Random r;
    /**
     * Read from the intent and only forwarded as a parameter of credit requests.
     */
    private  String Membership_Short;
    AppLovinAd lovinAd;
    private RewardedAd mRewardedAd;
    /**
     * Set by the spin dialog to record whether the rewarded placement was ready the last time the
     * user asked to load an ad.
     */
    private boolean AdmobRewardAdLoaded = false;
    private boolean ClipstoneFullAdView = false;
    /**
     * One shared helper serves every request on this screen. Its LoadingProgress call opens a
     * progress dialog, and each callback closes it through the helper's progressDialog field.
     */
    MessageDialouge messageDialouge=new MessageDialouge();
    boolean ApplovinAdload=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_work);

        ActionBar actionBar = getSupportActionBar();
        // Hide the action bar
        actionBar.hide();

        // All three extras are read once here. If the launcher omits one, the field stays null and
        // that null is what goes into the request parameters.
        Membership = getIntent().getStringExtra("Membership_name");
        Admin = getIntent().getStringExtra("Admin");
        Membership_Short = getIntent().getStringExtra("Membership_Short");

        ClipstoneLoadButton = findViewById(R.id.ClipstoneLoadButton);
        WatchVideoLoadButton = findViewById(R.id.WatchVideoLoadButton);
        SurveyLoadButton = findViewById(R.id.SurveyLoadButton);
        SpinLoadButton = findViewById(R.id.SpinLoadButton);
        MegeLoadButton = findViewById(R.id.MegeLoadButton);
        watchVideoLimitTextView = findViewById(R.id.watchVideoLimitTextView);
        surveyLimitTextView = findViewById(R.id.surveyLimitTextView);
        spinLimitTextView = findViewById(R.id.spinLimitTextView);
        megeLimitTextView = findViewById(R.id.megeLimitTextView);
        clipstoneLimitTextView = findViewById(R.id.clipstoneLimitTextView);

        // The fetch is queued before the listeners are attached, but its reply arrives
        // asynchronously. A quick tap can therefore reach a handler while the cached amounts are
        // still null, and Java string concatenation then shows "null" in the win text.
        PaidAllWorkDataGet(Membership, Admin);


        // Clipstone task: it locks the other four buttons and its own, then makes the user retype
        // a random number before an ad is offered.
        ClipstoneLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MegeLoadButton.setEnabled(false);
                WatchVideoLoadButton.setEnabled(false);
                SurveyLoadButton.setEnabled(false);
                SpinLoadButton.setEnabled(false);
                ClipstoneLoadButton.setText("Loading..");
                ClipstoneLoadButton.setEnabled(false);

                // Because the dialog is not cancelable, the back key and outside touches do not
                // close it. Only Cancel or a correct answer closes it, and both of those paths
                // call TaskRelease.
                Dialog builder1=new Dialog(context);
                builder1.setCancelable(false);
                View dialogView = getLayoutInflater().inflate(R.layout.view_captcha, null);
                builder1.setContentView(dialogView);
                builder1.show();
                builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // nextInt(999999) yields 0 to 999998, and the user must type the same integer. For
                // example, if 40712 is shown, "40712" or "040712" both parse to 40712 and match.
                int math11=new Random().nextInt(999999);
                TextView math1=dialogView.findViewById(R.id.math1);
                math1.setText(String.valueOf(math11));

                TextView Cancle=dialogView.findViewById(R.id.Cancle);
                Cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder1.dismiss();
                        TaskRelease(true);
                        ClipstoneLoadButton.setText("Go");
                    }
                });
                EditText mathAnsBox=dialogView.findViewById(R.id.mathAnsBox);
                TextView MathSubmitButton=dialogView.findViewById(R.id.MathSubmitButton);
                MathSubmitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty box only shows a toast and keeps the dialog open. Any other
                        // text is parsed as an integer and compared with the shown number, and a
                        // mismatch also leaves the dialog open.
                        if (mathAnsBox.getText().toString().equals("")){
                            Toast.makeText(getApplicationContext(),"Answer box is empty",Toast.LENGTH_SHORT).show();
                        }else if (math11==Integer.parseInt(mathAnsBox.getText().toString())){
                            builder1.dismiss();

                            // "Rewarded_Android" is the single Unity placement used by every task
                            // here. When it is not ready, no ad plays, no congratulation dialog
                            // opens and nothing is credited.
                            if (UnityAds.isReady("Rewarded_Android")){
                                // The congratulation dialog opens before the ad starts. Crediting
                                // does not depend on the ad finishing; it happens only when the
                                // dialog's claim button is pressed.
                                AdWatch_Success_Notice(ClipstoneAmount, "Clipstone");
                                UnityAds.show(Paid_Work_Activity.this, "Rewarded_Android");
                                ClipstoneLoadButton.setText("Go");
                                ClipstoneLoadButton.setEnabled(true);
                                TaskRelease(true);
                            }else {
                                Toast.makeText(getApplicationContext(), "AdsError", Toast.LENGTH_SHORT).show();
                                ClipstoneLoadButton.setText("Try again");
                                ClipstoneLoadButton.setEnabled(true);
                                TaskRelease(true);
                            }




                        }else {
                            Toast.makeText(getApplicationContext(),"Wrong answer",Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }
        });


        // Watch task: there is no puzzle, so ad readiness is checked on the same tap that locks
        // the other buttons.
        WatchVideoLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MegeLoadButton.setEnabled(false);
                ClipstoneLoadButton.setEnabled(false);
                SurveyLoadButton.setEnabled(false);
                SpinLoadButton.setEnabled(false);
                WatchVideoLoadButton.setText("Loading..");
                WatchVideoLoadButton.setEnabled(false);
                Toast.makeText(getApplicationContext(),"ad loading...",Toast.LENGTH_SHORT).show();


                if (UnityAds.isReady("Rewarded_Android")){
                    AdWatch_Success_Notice(WatchAmount, "Watch");
                    UnityAds.show(Paid_Work_Activity.this, "Rewarded_Android");
                    WatchVideoLoadButton.setText("Watch Now");
                    WatchVideoLoadButton.setEnabled(true);
                }else {
                    Toast.makeText(getApplicationContext(), "AdsError", Toast.LENGTH_SHORT).show();
                    WatchVideoLoadButton.setText("Try again");
                    WatchVideoLoadButton.setEnabled(true);
                    TaskRelease(true);
                }



                // Runs after either branch, so the button always ends up enabled with the "Watch
                // Now" label and all five task buttons released.
                WatchVideoLoadButton.setText("Watch Now");
                WatchVideoLoadButton.setEnabled(true);
                TaskRelease(true);
            }
        });



        // Survey task: the same locking pattern as Clipstone, but the user must add two numbers
        // instead of retyping one.
        SurveyLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MegeLoadButton.setEnabled(false);
                ClipstoneLoadButton.setEnabled(false);
                WatchVideoLoadButton.setEnabled(false);
                SpinLoadButton.setEnabled(false);

                SurveyLoadButton.setText("Loading..");
                SurveyLoadButton.setEnabled(false);

                Dialog builder1=new Dialog(context);
                builder1.setCancelable(false);
                View dialogView = getLayoutInflater().inflate(R.layout.view_games, null);
                builder1.setContentView(dialogView);
                builder1.show();
                builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Each operand comes from nextInt(99) and is 0 to 98, so a correct answer lies
                // between 0 and 196. For example, 45 and 37 require 82.
                Random r = new Random();
                int math11 = r.nextInt(99);
                int math22 = r.nextInt(99);

                TextView math1=dialogView.findViewById(R.id.math1);
                TextView math2=dialogView.findViewById(R.id.math2);
                math1.setText(String.valueOf(math11));
                math2.setText(String.valueOf(math22));


                TextView Cancle=dialogView.findViewById(R.id.Cancle);
                Cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder1.dismiss();
                        TaskRelease(true);
                        SurveyLoadButton.setText("Survey Now");
                    }
                });
                EditText mathAnsBox=dialogView.findViewById(R.id.mathAnsBox);
                TextView MathSubmitButton=dialogView.findViewById(R.id.MathSubmitButton);
                MathSubmitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mathAnsBox.getText().toString().equals("")){
                            Toast.makeText(getApplicationContext(),"Answer box is empty",Toast.LENGTH_SHORT).show();
                        }else if (math11+math22==Integer.parseInt(mathAnsBox.getText().toString())){
                            builder1.dismiss();
                            Toast.makeText(getApplicationContext(),"ad loading...",Toast.LENGTH_SHORT).show();
                            // The progress dialog covers the readiness check and is closed after
                            // both branches.
                            messageDialouge.LoadingProgress(context,false,"");

                            if (UnityAds.isReady("Rewarded_Android")){
                                AdWatch_Success_Notice(SurveyAmount, "Survey");
                                UnityAds.show(Paid_Work_Activity.this, "Rewarded_Android");
                                SurveyLoadButton.setText("Survey Now");
                                SurveyLoadButton.setEnabled(true);
                            }else {
                                Toast.makeText(getApplicationContext(), "Ads Error", Toast.LENGTH_SHORT).show();
                                SurveyLoadButton.setText("Try again");
                                SurveyLoadButton.setEnabled(true);
                                TaskRelease(true);
                                messageDialouge.progressDialog.dismiss();
                            }

                            // Runs on both paths, so the progress dialog closes and all task
                            // buttons are released whether or not an ad was shown.
                            messageDialouge.progressDialog.dismiss();
                            TaskRelease(true);
                        }else {
                            Toast.makeText(getApplicationContext(),"Wrong answer",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });


        SpinLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpinButtonClickMethod();
            }
        });

        // Mega task: unlike the other handlers, opening it does not lock any buttons. Skip closes
        // the scratch dialog and does nothing else.
        MegeLoadButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog builder1=new Dialog(context);
                builder1.setCancelable(false);
                View dialogView = getLayoutInflater().inflate(R.layout.view_scratch, null);
                builder1.setContentView(dialogView);
                builder1.show();
                builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ScratchView ScratchitemId=dialogView.findViewById(R.id.ScratchitemId);
                TextView WinTextId=dialogView.findViewById(R.id.WinTextId);
                TextView skip_button=dialogView.findViewById(R.id.skip_button);
                skip_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder1.dismiss();
                    }
                });

                // The prize behind the scratch layer is the cached mega amount, so its text
                // depends on PaidAllWorkDataGet having finished first.
                WinTextId.setText(MegeRewardAmount);

                // Only the reveal callback does any work; changes to the revealed percentage are
                // ignored.
                ScratchitemId.setRevealListener(new ScratchView.IRevealListener() {
                    @Override
                    public void onRevealed(ScratchView scratchView) {
                        // With a 1000 ms total and a 1000 ms interval, onFinish runs about one
                        // second after the reveal, which leaves the prize visible before the ad
                        // flow starts.
                        new CountDownTimer(1000,1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {

                                Toast.makeText(getApplicationContext(),"ad loading...",Toast.LENGTH_SHORT).show();
                                messageDialouge.LoadingProgress(context,false,"");

                                if (UnityAds.isReady("Rewarded_Android")){
                                    AdWatch_Success_Notice(MegeRewardAmount, "Mega");
                                    UnityAds.show(Paid_Work_Activity.this, "Rewarded_Android");
                                    MegeLoadButton.setText("Claim");
                                    MegeLoadButton.setEnabled(true);}else{

                                mRewardedAd=null;
                                TaskRelease(true);

                                Toast.makeText(getApplicationContext(), "AdsError", Toast.LENGTH_SHORT).show();
                                MegeLoadButton.setText("AdsError");
                                MegeLoadButton.setEnabled(true);
                                messageDialouge.progressDialog.dismiss();}

                                // Runs after either branch. The progress dialog closes, the button
                                // is set to an enabled "Claim" and all task buttons are released,
                                // which replaces the "AdsError" label from the failure branch
                                // straight away.
                                messageDialouge.progressDialog.dismiss();
                                MegeLoadButton.setText("Claim");
                                MegeLoadButton.setEnabled(true);
                                TaskRelease(true);}
                        }.start();
                    }

                    @Override
                    public void onRevealPercentChangedListener(ScratchView scratchView, float v) {

                    }
                });
            }
        }));

    }

    /**
     * Locks all five buttons, including Spin, and opens the wheel dialog. Its start card works as
     * a two-step state machine driven by its own label text.
     */
    private void SpinButtonClickMethod() {
        MegeLoadButton.setEnabled(false);
        ClipstoneLoadButton.setEnabled(false);
        WatchVideoLoadButton.setEnabled(false);
        SurveyLoadButton.setEnabled(false);
        SpinLoadButton.setEnabled(false);

        Dialog builder1=new Dialog(context);
        builder1.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.view_spin, null);
        builder1.setContentView(dialogView);
        builder1.show();
        builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        CardView StartSpinCardView =dialogView.findViewById(R.id.StartSpinCardView);
        ImageView SpinImage =dialogView.findViewById(R.id.SpinImage);
        TextView Cancle =dialogView.findViewById(R.id.Cancle);
        TextView PlaySpinText=dialogView.findViewById(R.id.PlaySpinText);

        // Cancel is the only exit before a spin. It closes the dialog and releases every task
        // button.
        Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder1.dismiss();
                TaskRelease(true);
            }
        });

        StartSpinCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the state. "Load Ad" or "Ad load faild!" means readiness must
                // be checked first, "Play Spin" starts the wheel, and any other text, such as
                // "Spinning..", makes a tap do nothing. The comparisons are exact strings, so
                // relabelling the card must keep these values in step.
                if (PlaySpinText.getText().toString().equals("Load Ad") || PlaySpinText.getText().toString().equals("Ad load faild!")){
                    PlaySpinText.setText("Ad loading..");

                    // Readiness is only checked here. The ad itself is shown later, from the claim
                    // button, and only if the placement is ready at that moment.
                    if (UnityAds.isReady("Rewarded_Android")){
                        AdmobRewardAdLoaded = true;
                        PlaySpinText.setText("Play Spin");
                    }else {
                        AdmobRewardAdLoaded = false;
                        PlaySpinText.setText("Ad load faild!");
                    }

                }else if (PlaySpinText.getText().toString().equals("Play Spin")){
                    r = new Random();
                    // Example: after a stop at 9220, degree_old = 9220 % 360 = 220, so the next
                    // rotation begins at 220 degrees, which is the angle the wheel already shows.
                    degree_old = degree % 360;

                    // Each entry is an end angle in degrees for the animation. There are 35
                    // entries with repeats, and "9220" appears 14 times, so it is the most likely
                    // stop. Going from 220 to 9220 turns the wheel 9000 degrees, which is 25 full
                    // turns. The entries "2" and "1" end near zero, so from 220 the wheel turns
                    // back slightly.
                    String[] sectors = {"2","1","9220","9100","9220","9100","9220","9300","9220","9100","9220",
                            "9600","9100","6000","9600","9220","6000","9220","9600","9220","9220","9600","6000","9220",
                            "9300","9220","9100","9220","9220","9300","9220","6000","9100","9300","9100"};

                    Random random = new Random();
                    // The index is uniform over 0 to 34. Only the end angle depends on it; the
                    // amount later shown comes from SpinAmount whatever the sector.
                    int randomIndex = random.nextInt(sectors.length);
                    String randomName = sectors[randomIndex];

                    degree=Integer.parseInt(randomName);

                    // Both pivots are 0.5 relative to the image itself, so the wheel turns about
                    // its own centre.
                    RotateAnimation rotate = new RotateAnimation(degree_old, degree,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5F);

                    // The rotation lasts 9.6 seconds and slows towards the end. setFillAfter keeps
                    // the image at the end angle instead of snapping back, which is what makes
                    // degree_old match what the user sees on the next spin.
                    rotate.setDuration(9600);
                    rotate.setFillAfter(true);
                    rotate.setInterpolator(new DecelerateInterpolator());
                    rotate.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Disabling the card for the whole animation stops a second tap from
                            // starting another rotation mid-spin.
                            StartSpinCardView.setEnabled(false);
                            PlaySpinText.setText("Spinning..");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The wheel dialog is closed and a congratulation dialog is built in
                            // its place. The local builder1 declared next shadows the outer one,
                            // so the claim listener below dismisses this new dialog.
                            builder1.dismiss();
                            Dialog builder1=new Dialog(context);
                            builder1.setCancelable(false);
                            View dialogView = getLayoutInflater().inflate(R.layout.congratulation, null);
                            builder1.setContentView(dialogView);
                            builder1.show();
                            builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            Button ClimButton=dialogView.findViewById(R.id.Clim_Button_Id);
                            TextView WinText=dialogView.findViewById(R.id.Win_Text_Id);
                            WinText.setText("You win "+SpinAmount+" TK");

                            ClimButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The ad plays only if the placement is ready, but the button
                                    // release and the credit request below run either way.
                                    if (UnityAds.isReady("Rewarded_Android")){
                                        UnityAds.show(Paid_Work_Activity.this, "Rewarded_Android");
                                    }

                                    TaskRelease(true);
                                    builder1.dismiss();
                                    // Spin credits directly from here rather than through
                                    // AdWatch_Success_Notice. Its task_limit and task_true_false
                                    // are both "spin_limit".
                                    TaskAMountAddDataBase(Membership, Admin, "spin_imp_count",
                                            "spin_amount", "spin_limit", "spin_limit",
                                            "spin_duration", spinLimitTextView, SpinLoadButton, "message_spin", "Spin");
                                }
                            });



                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    SpinImage.startAnimation(rotate);

                }
            }
        });

    }

    /**
     * Passing true re-enables all five task buttons and passing false leaves them unchanged. Every
     * call in this class passes true.
     */
    private void TaskRelease(boolean release){
        if (release){
            MegeLoadButton.setEnabled(true);
            ClipstoneLoadButton.setEnabled(true);
            WatchVideoLoadButton.setEnabled(true);
            SurveyLoadButton.setEnabled(true);
            SpinLoadButton.setEnabled(true);
        }
    }

    /**
     * Builds the shared congratulation dialog for amount. On claim it maps task_Name to that
     * task's server field names and label. A name other than Survey, Watch, Mega or Clipstone only
     * closes the dialog, without sending a request.
     */
    private void AdWatch_Success_Notice(String amount, String task_Name){
        Dialog builder1=new Dialog(context);
        builder1.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.congratulation, null);
        builder1.setContentView(dialogView);
        builder1.show();
        builder1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button ClimButton=dialogView.findViewById(R.id.Clim_Button_Id);
        TextView WinText=dialogView.findViewById(R.id.Win_Text_Id);
        WinText.setText("You win "+amount+" TK");

        ClimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder1.dismiss();

                if (task_Name.equals("Survey")){
                    TaskAMountAddDataBase(Membership, Admin, "survey_imp_count",
                            "survey_amount", "survey_limit", "survey_limit",
                            "survey_duration", surveyLimitTextView, SurveyLoadButton, "message_survey", "Survey");
                }else if (task_Name.equals("Watch")){
                    TaskAMountAddDataBase(Membership, Admin, "watch_video_imp_count",
                            "watch_video_amount", "watch_video_limit", "watch_video_limit",
                            "watch_video_duration", watchVideoLimitTextView, WatchVideoLoadButton, "message_watch_video", "WatchVideo");
            }else if (task_Name.equals("Mega")){
                    // The field names are sent exactly as written, including the mixed
                    // "mega_rewards" and "mege_reward" spellings, so they must match the server's
                    // names character for character.
                    TaskAMountAddDataBase(Membership, Admin, "mega_rewards_imp_count",
                            "mege_reward_amount", "mege_reward_limit", "mega_rewards_limit",
                            "mega_rewards_duration", megeLimitTextView, MegeLoadButton, "message_mege_rewards", "MegaReward");
            }else if (task_Name.equals("Clipstone")){
                    TaskAMountAddDataBase(Membership, Admin, "clipstone_imp_count",
                            "clipstone_video_amount", "clipstone_video_limit", "clipstone_limit",
                            "clipstone_duration", clipstoneLimitTextView, ClipstoneLoadButton, "message_clipstone", "ClipsTone");
            }
            }
        });
    }

    /**
     * Posts one credit request for a task. The string arguments are forwarded unchanged as
     * parameters, and limitTextView and loadButton receive the reply. code serves twice: as a
     * request parameter and as the reply key whose text locks the button, for example
     * "message_spin".
     */
    private void TaskAMountAddDataBase(String membership, String admin, String task_name,
                                       String task_amount,String task_limit, String task_true_false,
                                       String task_duration, TextView limitTextView, TextView loadButton, String code, String taskName_Short) {

        messageDialouge.LoadingProgress(context,false,"");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/api/paid_all_amount_add.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // The progress dialog is closed as soon as the reply parses as JSON.
                            // Malformed replies close it in the catch instead.
                            messageDialouge.progressDialog.dismiss();
                            // A true "error" flag refreshes the counter label as value/limit. For
                            // example, value 3 and limit 10 give "3/10".
                            if (jsonObject.getBoolean("error")){
                                limitTextView.setText(jsonObject.getString("value")+"/"+jsonObject.getString("limit"));
                            }
                        // A true "timer" flag locks this task's button, using the reply text
                        // stored under the key named by code. Both flags are checked on their own,
                        // so one reply can update the label and lock the button.
                        if (jsonObject.getBoolean("timer")){
                            loadButton.setText(jsonObject.getString(code));
                            loadButton.setEnabled(false);
                            loadButton.setClickable(false);
                        }
                            
                            
                        }catch (JSONException e) {
                         // A reply that is not JSON, or that lacks "error", "timer" or the code
                         // key, ends up here. Label and button updates made before the missing key
                         // remain in place.
                         e.printStackTrace();
                            messageDialouge.progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(),"error",Toast.LENGTH_SHORT).show();
                            }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure only closes the progress dialog and shows a toast. The
                // label and button stay as they were.
                messageDialouge.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),"error",Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the POST body. The user id, name, country, IP
                // address and request queue all come from CallBacks helpers.
                Map<String, String> map = new HashMap<>();
                map.put("android_api", "YOUR_ANDROID_API_KEY");
                map.put("android_id", CallBacks.get_userId(context));
                map.put("membership", membership);
                map.put("task_name", task_name);
                map.put("admin", admin);
                map.put("task_amount", task_amount);
                map.put("task_limit", task_limit);
                map.put("task_true_false", task_true_false);
                map.put("task_duration", task_duration);
                map.put("code", code);
                map.put("user_name", CallBacks.get_userName(context));
                map.put("country", CallBacks.get_Country(context));
                map.put("ip_address",CallBacks.get_IpAddress(context));
                map.put("Membership_Short", Membership_Short);
                map.put("task_name_short", taskName_Short);
                return map;
            }
        };
        RequestQueue requestQueue = CallBacks.get_RequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the state of every task in a single request and applies it to all five buttons, all
     * five labels and the five cached amounts, in that order.
     */
    private void PaidAllWorkDataGet(String membership, String admin) {

        messageDialouge.LoadingProgress(context,false,"");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/api/paid_all_work_data_get.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // For each task, a true "error_" flag enables the button and makes it
                            // clickable. A false one replaces the label with the matching
                            // "message_" text and disables both enabled and clickable, so the user
                            // cannot start that task.
                            if (jsonObject.getBoolean("error_clipstone")){
                                ClipstoneLoadButton.setEnabled(true);
                                ClipstoneLoadButton.setClickable(true);
                            }else {
                                ClipstoneLoadButton.setText(jsonObject.getString("message_clipstone"));
                                ClipstoneLoadButton. setEnabled(false);
                                ClipstoneLoadButton.setClickable(false);
                            }

                            if (jsonObject.getBoolean("error_mega_rewards")){
                                MegeLoadButton.setEnabled(true);
                                MegeLoadButton.setClickable(true);
                            }else {
                                MegeLoadButton.setText(jsonObject.getString("message_mega_rewards"));
                                MegeLoadButton. setEnabled(false);
                                MegeLoadButton.setClickable(false);
                            }

                            if (jsonObject.getBoolean("error_spin")){
                                SpinLoadButton.setEnabled(true);
                                SpinLoadButton.setClickable(true);
                            }else {
                                SpinLoadButton.setText(jsonObject.getString("message_spin"));
                                SpinLoadButton. setEnabled(false);
                                SpinLoadButton.setClickable(false);
                            }

                            if (jsonObject.getBoolean("error_survey")){
                                SurveyLoadButton.setEnabled(true);
                                SurveyLoadButton.setClickable(true);
                            }else {
                                SurveyLoadButton.setText(jsonObject.getString("message_survey"));
                                SurveyLoadButton. setEnabled(false);
                                SurveyLoadButton.setClickable(false);
                            }
                            if (jsonObject.getBoolean("error_watch_video")){
                                WatchVideoLoadButton.setEnabled(true);
                                WatchVideoLoadButton.setClickable(true);
                            }else {
                                WatchVideoLoadButton.setText(jsonObject.getString("message_watch_video"));
                                WatchVideoLoadButton. setEnabled(false);
                                WatchVideoLoadButton.setClickable(false);
                            }

                            // Each label shows imp_count/limit from "android_"-prefixed keys; for
                            // example, a count of 2 and a limit of 5 give "2/5". The mega limit
                            // key uses the "mege_reward" spelling while its count uses
                            // "mega_rewards".
                            watchVideoLimitTextView.setText(jsonObject.getString("android_watch_video_imp_count")+"/"+
                            jsonObject.getString("android_watch_video_limit"));
                            surveyLimitTextView=findViewById(R.id.surveyLimitTextView);
                            surveyLimitTextView.setText(jsonObject.getString("android_survey_imp_count")+"/"+
                            jsonObject.getString("android_survey_limit"));
                            spinLimitTextView=findViewById(R.id.spinLimitTextView);
                            spinLimitTextView.setText(jsonObject.getString("android_spin_imp_count")+"/"+
                            jsonObject.getString("android_spin_limit"));
                            megeLimitTextView=findViewById(R.id.megeLimitTextView);
                            megeLimitTextView.setText(jsonObject.getString("android_mega_rewards_imp_count")+"/"+
                            jsonObject.getString("android_mege_reward_limit"));
                            clipstoneLimitTextView=findViewById(R.id.clipstoneLimitTextView);
                            clipstoneLimitTextView.setText(jsonObject.getString("android_clipstone_imp_count")+"/"+
                            jsonObject.getString("android_clipstone_video_limit"));

                            // These amounts feed AdWatch_Success_Notice, the scratch card and the
                            // spin win text. If an earlier key is missing, the exception skips
                            // these lines and the previous values, or null on first load, remain.
                            ClipstoneAmount=jsonObject.getString("clipstone_video_amount");
                            MegeRewardAmount=jsonObject.getString("mege_reward_amount");
                            SpinAmount=jsonObject.getString("spin_amount");
                            SurveyAmount=jsonObject.getString("survey_amount");
                            WatchAmount=jsonObject.getString("watch_video_amount");

                            // The progress dialog closes here only when every key was read. Every
                            // other outcome closes it in the catch or in the error listener.
                            messageDialouge.progressDialog.dismiss();

                        }catch (JSONException e) {
                            e.printStackTrace();
                            messageDialouge.progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(),"error",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                messageDialouge.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),"error",Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Unlike the credit request, this one sends only the API key, device user id,
                // membership and admin.
                Map<String, String> map = new HashMap<>();
                map.put("android_api", "YOUR_ANDROID_API_KEY");
                map.put("android_id", CallBacks.get_userId(context));
                map.put("membership", membership);
                map.put("admin", admin);
                return map;

            }
        };

        RequestQueue requestQueue = CallBacks.get_RequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Adds 22 degrees to the tapped view's rotation on each tap as visible feedback. It then
     * repeats the fetch with the same membership and admin, so button states, labels and amounts
     * are rebuilt from the new reply.
     */
    public void RefreshButton(View view) {
        view.setRotation(view.getRotation()+22.0F);
        PaidAllWorkDataGet(Membership, Admin);

    }

    /**
     * Closes this screen and returns to whatever launched it.
     */
    public void BackPress(View view) {
        finish();
    }
}
