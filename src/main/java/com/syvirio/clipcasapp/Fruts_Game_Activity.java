/*
 * Runs a round-based betting game over eight items. A 40-second countdown is the betting window:
 * the player picks a coin denomination, then taps an item, and each bet is confirmed by a POST
 * that deducts the coins on the server. When the countdown ends, Gamerunnable moves a highlight
 * around the eight overlays every 100 ms and stops on a random item after at least 88 steps.
 * WinNotice then checks the stopped item against the bet slots, pays through Show_Win_notice and
 * add_win_coin_database, clears every slot and restarts the countdown. bet_count, the parallel
 * coin and item slot fields, lit_index and timeRun are shared by these callbacks, all on the main
 * thread.
 */
package com.syvirio.clipcasapp;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.syvirio.clipcasapp.tools.CallBacks;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Fruts_Game_Activity extends AppCompatActivity {
    /**
     * messageDialouge supplies the loading dialog shown during both server requests, and its
     * progressDialog is dismissed on every response path. context is passed to dialogs and to the
     * CallBacks lookups inside getParams, where a plain this would refer to the anonymous request
     * instead of the activity.
     */
    MessageDialouge messageDialouge = new MessageDialouge(); Context context = this; Activity activity = this;
    LinearLayout img_tomato_1,img_balloon_2,img_doll_3,img_airplane_4,img_car_5,img_apple_6,img_guava_7,img_carrots_8;
    /**
     * The shadow overlays sit over the eight items and are what the player taps to bet. The
     * runnable repaints their backgrounds to move the highlight, and a confirmed bet paints the
     * chosen one black and disables it.
     */
    LinearLayout shadow_img_tomato_1,shadow_img_balloon_2,shadow_img_doll_3,shadow_img_airplane_4,shadow_img_car_5,shadow_img_apple_6,shadow_img_guava_7,shadow_img_carrots_8;
    ImageView start;
    /**
     * Each denomination button passes its amount as a string to UserSelected_coin. All five are
     * disabled after the eighth bet and re-enabled in WinNotice.
     */
    LinearLayout text_select_coin_1,text_select_coin_5,text_select_coin_10,text_select_coin_100,text_select_coin_1000;
    TextView text_auto_play_time,text_user_main_coin,text_select_coin;
    TextView text_select_division,text_win_division;

    // game time
    int timeRun;
    // game coin
    private String userSelected_coin_name="0";
    /**
     * Coin slots _1 to _7 pair by index with userSelected_item_name_1 to _7, and the unsuffixed
     * field is slot 0. Slot n is filled while bet_count equals n, and "0" marks an empty slot
     * throughout.
     */
    private String userSelected_coin_name_1="0";
    private String userSelected_coin_name_2="0";
    private String userSelected_coin_name_3="0";
    private String userSelected_coin_name_4="0";
    private String userSelected_coin_name_5="0";
    private String userSelected_coin_name_6="0";
    private String userSelected_coin_name_7="0";
    // index of the lit item
    int lit_index;
    /**
     * random_play is the lit_index value, 0 to 7, at which the spin stops once timeRun reaches 88.
     * Start_Games draws it fresh for every spin.
     */
    int random_play;
    // start countDown
    CountDownTimer countDownTimer;

    // game runnable
    Handler Gamehandler = new Handler();
    /**
     * Gamerunnable is built once in PlayGames and reposted every 100 ms until it stops itself.
     * onDestroy removes it from Gamehandler.
     */
    Runnable Gamerunnable;
    /**
     * winTimer stays null until the first spin stops, which is why onDestroy checks it before
     * cancelling.
     */
    CountDownTimer winTimer;
    Random Gamerandom = new Random();
    // game sound
    MediaPlayer mp ;
    LottieAnimationView lottieAnimationView;
    /**
     * lit_item holds the name of the most recently highlighted item. WinNotice compares it with
     * the item slots by string equality, so these names must match exactly the ones the tap
     * listeners pass.
     */
    private  String lit_item = "0";
    /**
     * bet_count counts the server-confirmed bets of this round as a string from "0" to "8". It
     * chooses which coin slot and item slot the next selection and bet use, and only a successful
     * bet response advances it.
     */
    private  String bet_count = "0";
    private  String userSelected_item_name = "0";
    private  String userSelected_item_name_1 = "0";
    private  String userSelected_item_name_2 = "0";
    private  String userSelected_item_name_3 = "0";
    private  String userSelected_item_name_4 = "0";
    private  String userSelected_item_name_5 = "0";
    private  String userSelected_item_name_6 = "0";
    private  String userSelected_item_name_7 = "0";
    /**
     * final_coin holds the last computed payout. The collect button reads this field at the moment
     * it is tapped.
     */
    int final_coin=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruts_game);
        // getSupportActionBar() is called without a null check, so the activity theme must provide
        // an action bar.
        getSupportActionBar().hide();
        // fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        // start sound oncreate
        mp = MediaPlayer.create(this,R.raw.count_sound);


        // count down timer
        text_auto_play_time = findViewById(R.id.text_auto_play_time);
        // The same timer object is restarted by WinNotice for each later round, so every betting
        // window lasts 40 seconds with one tick per second.
        countDownTimer =new CountDownTimer(40000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 39,400 ms left shows 39.
                long  sec = millisUntilFinished/1000;

                text_auto_play_time.setText(String.valueOf(sec));
                // count down sound
                mp.start();

            }

            @Override
            public void onFinish() {
                // Start_Games disables the item overlays, so no bet can be placed while the
                // highlight moves.
                cancel();
                Start_Games();
                // "GO" replaces the last shown number and stays until the next countdown starts
                // ticking.
                text_auto_play_time.setText("GO");
            }
        }.start();




        // text selected
        text_select_coin = findViewById(R.id.text_select_coin);
        text_select_division = findViewById(R.id.text_select_division);
        //img id
        img_tomato_1 = findViewById(R.id.img_tomato_1);
        img_balloon_2 = findViewById(R.id.img_balloon_2);
        img_doll_3 = findViewById(R.id.img_doll_3);
        img_airplane_4 = findViewById(R.id.img_airplane_4);
        img_car_5 = findViewById(R.id.img_car_5);
        img_apple_6 = findViewById(R.id.img_apple_6);
        img_guava_7 = findViewById(R.id.img_guava_7);
        img_carrots_8 = findViewById(R.id.img_carrots_8);

        // shadow image
        shadow_img_tomato_1 =findViewById(R.id.shadow_imag_tomatto_1);
        shadow_img_balloon_2 =findViewById(R.id.shadow_imag_bellon_2);
        shadow_img_doll_3 =findViewById(R.id.shadow_imag_doll_3);
        shadow_img_airplane_4 =findViewById(R.id.shadow_imag_airplane_4);
        shadow_img_car_5 =findViewById(R.id.shadow_imag_car_5);
        shadow_img_apple_6 =findViewById(R.id.shadow_imag_apple_6);
        shadow_img_guava_7 =findViewById(R.id.shadow_imag_guava_7);
        shadow_img_carrots_8 =findViewById(R.id.shadow_imag_carrots_8);

        // play game
        PlayGames();


        // shadow image button

        shadow_img_tomato_1.setOnClickListener(new View.OnClickListener() {
            // Each overlay listener passes the exact name the runnable assigns to lit_item for
            // that same view, so a bet can be matched to the stopped item.
            @Override
            public void onClick(View v) {
                // check selected coin are activated or not
                UserSelected_item(v,"tomato");
            }
        });
        shadow_img_balloon_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check selected coin are activated or not
                UserSelected_item(v,"balloon");
            }
        });
        shadow_img_doll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check selected coin are activated or not
                UserSelected_item(v,"doll");
            }
        });
        shadow_img_airplane_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check selected coin are activated or not
                UserSelected_item(v,"airplane");
            }
        });
        shadow_img_car_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check selected coin are activated or not
                UserSelected_item(v,"car");
            }
        });

        shadow_img_apple_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check selected coin are activated or not
                UserSelected_item(v,"apple");
            }
        });
        // The guava overlay is bet on as "orange", the same string the runnable sets when it
        // lights this view at lit_index 2.
        shadow_img_guava_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check selected coin are activated or not
                UserSelected_item(v,"orange");
            }
        });

        shadow_img_carrots_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check selected coin are activated or not
                UserSelected_item(v,"carrots");
            }
        });


        // coin button
        text_select_coin_1 = findViewById(R.id.text_select_coin_1);
        text_select_coin_5 = findViewById(R.id.text_select_coin_5);
        text_select_coin_10 = findViewById(R.id.text_select_coin_10);
        text_select_coin_100 = findViewById(R.id.text_select_coin_100);
        text_select_coin_1000 = findViewById(R.id.text_select_coin_1000);


        // user main coin
        text_user_main_coin = findViewById(R.id.text_user_main_coin);
        // The starting balance comes from the launching intent's "user_amount" extra. Afterwards
        // only server responses change it, and UserSelected_coin parses this label's text as a
        // number.
        text_user_main_coin.setText(getIntent().getStringExtra("user_amount"));

        // Coin buttons only record a denomination for the current slot. No coins move until an
        // item is tapped.
        text_select_coin_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check user has enough coins
                UserSelected_coin(v,"1");
            }
        });
        text_select_coin_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check user has enough coins
                UserSelected_coin(v,"5");
            }
        });
        text_select_coin_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check user has enough coins
                UserSelected_coin(v,"10");
            }
        });
        text_select_coin_100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check user has enough coins
                UserSelected_coin(v,"100");
            }
        });
        text_select_coin_1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check user has enough coins
                UserSelected_coin(v,"1000");
            }
        });


    }

    private void Start_Games(){
        // Item taps stay disabled for the whole spin, and WinNotice re-enables them.
        Disable_All_item();
        // post queues the runnable on the main looper, and this method itself runs on the main
        // thread. The runnable therefore cannot run before random_play below is assigned.
        Gamehandler.post(Gamerunnable);
        // nextInt(8) yields 0 to 7, the only values lit_index can hold when the stop test runs.
        // For example, 0 stops on tomato, 1 on carrots and 7 on balloon.
        random_play = Gamerandom.nextInt(8);
    }
    /**
     * This method only builds Gamerunnable and stores it in the field. onCreate calls it before
     * the countdown can finish, so the runnable exists when Start_Games posts it. Each run either
     * reschedules itself or ends the spin, then highlights the item for the current lit_index.
     */
    private void PlayGames(){

            Gamerunnable = new Runnable() {
                @Override
                public void run() {
                    // For the first 88 runs, about 8.8 seconds, timeRun and lit_index both
                    // advance. After that, timeRun is held at 88 while lit_index keeps cycling
                    // through 0 to 7 at the test. It therefore equals random_play within eight
                    // runs.
                    if (timeRun==88){

                        // A match stops without advancing lit_index, so the highlight block below
                        // repaints the item that the previous run already lit. With lit_index 0 no
                        // branch matches, and lit_item keeps "tomato" from the run that reset it.
                        // Example: random_play 3 stops on apple.
                        if (lit_index==random_play){
                            // Ensures that no queued step moves the highlight after the stop.
                            Gamehandler.removeCallbacks(Gamerunnable);
                            // A 500 ms duration with a 1000 ms interval turns this timer into a
                            // half-second pause before the result, and onTick has nothing to do.
                            winTimer = new CountDownTimer(500,1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }
                                @Override
                                public void onFinish() {
                                    cancel();
                                    // WinNotice resets the round and restarts the countdown, and
                                    // then the Lottie animation plays once over the result.
                                    WinNotice();
                                    lottieAnimationView.playAnimation();
                                }
                            }.start();
                            // sound cancel
                            mp.pause();

                        }else {
                            Gamehandler.postDelayed(Gamerunnable,100);
                            // Here lit_index advances while timeRun stays at 88, so this branch
                            // repeats until the match.
                            lit_index = lit_index+1;
                        }

                    }else {
                        Gamehandler.postDelayed(Gamerunnable,100);
                        lit_index = lit_index+1;
                        timeRun = timeRun+1;
                    }
                    // highlight the current item
                    if (lit_index==1){

                        // Steps 1 to 8 light carrots, orange, apple, car, airplane, doll, balloon
                        // and tomato in that order. Each branch paints its own overlay o_black and
                        // the other seven black, so exactly one overlay differs at a time.
                        lit_item="carrots";

                        shadow_img_carrots_8.setBackgroundResource(R.drawable.o_black);
                        shadow_img_guava_7.setBackgroundResource(R.drawable.black);
                        shadow_img_apple_6.setBackgroundResource(R.drawable.black);
                        shadow_img_car_5.setBackgroundResource(R.drawable.black);
                        shadow_img_airplane_4.setBackgroundResource(R.drawable.black);
                        shadow_img_doll_3.setBackgroundResource(R.drawable.black);
                        shadow_img_balloon_2.setBackgroundResource(R.drawable.black);
                        shadow_img_tomato_1.setBackgroundResource(R.drawable.black);

                    }else if (lit_index==2){

                        lit_item="orange";

                        shadow_img_carrots_8.setBackgroundResource(R.drawable.black);
                        shadow_img_guava_7.setBackgroundResource(R.drawable.o_black);
                        shadow_img_apple_6.setBackgroundResource(R.drawable.black);
                        shadow_img_car_5.setBackgroundResource(R.drawable.black);
                        shadow_img_airplane_4.setBackgroundResource(R.drawable.black);
                        shadow_img_doll_3.setBackgroundResource(R.drawable.black);
                        shadow_img_balloon_2.setBackgroundResource(R.drawable.black);
                        shadow_img_tomato_1.setBackgroundResource(R.drawable.black);

                    }else if (lit_index==3){

                        lit_item="apple";

                        shadow_img_carrots_8.setBackgroundResource(R.drawable.black);
                        shadow_img_guava_7.setBackgroundResource(R.drawable.black);
                        shadow_img_apple_6.setBackgroundResource(R.drawable.o_black);
                        shadow_img_car_5.setBackgroundResource(R.drawable.black);
                        shadow_img_airplane_4.setBackgroundResource(R.drawable.black);
                        shadow_img_doll_3.setBackgroundResource(R.drawable.black);
                        shadow_img_balloon_2.setBackgroundResource(R.drawable.black);
                        shadow_img_tomato_1.setBackgroundResource(R.drawable.black);

                    }else if (lit_index==4){

                        lit_item="car";

                        shadow_img_carrots_8.setBackgroundResource(R.drawable.black);
                        shadow_img_guava_7.setBackgroundResource(R.drawable.black);
                        shadow_img_apple_6.setBackgroundResource(R.drawable.black);
                        shadow_img_car_5.setBackgroundResource(R.drawable.o_black);
                        shadow_img_airplane_4.setBackgroundResource(R.drawable.black);
                        shadow_img_doll_3.setBackgroundResource(R.drawable.black);
                        shadow_img_balloon_2.setBackgroundResource(R.drawable.black);
                        shadow_img_tomato_1.setBackgroundResource(R.drawable.black);

                    }else if (lit_index==5){

                        lit_item="airplane";

                        shadow_img_carrots_8.setBackgroundResource(R.drawable.black);
                        shadow_img_guava_7.setBackgroundResource(R.drawable.black);
                        shadow_img_apple_6.setBackgroundResource(R.drawable.black);
                        shadow_img_car_5.setBackgroundResource(R.drawable.black);
                        shadow_img_airplane_4.setBackgroundResource(R.drawable.o_black);
                        shadow_img_doll_3.setBackgroundResource(R.drawable.black);
                        shadow_img_balloon_2.setBackgroundResource(R.drawable.black);
                        shadow_img_tomato_1.setBackgroundResource(R.drawable.black);

                    }else if (lit_index==6){

                        lit_item="doll";

                        shadow_img_carrots_8.setBackgroundResource(R.drawable.black);
                        shadow_img_guava_7.setBackgroundResource(R.drawable.black);
                        shadow_img_apple_6.setBackgroundResource(R.drawable.black);
                        shadow_img_car_5.setBackgroundResource(R.drawable.black);
                        shadow_img_airplane_4.setBackgroundResource(R.drawable.black);
                        shadow_img_doll_3.setBackgroundResource(R.drawable.o_black);
                        shadow_img_balloon_2.setBackgroundResource(R.drawable.black);
                        shadow_img_tomato_1.setBackgroundResource(R.drawable.black);

                    }else if (lit_index==7){

                        lit_item="balloon";

                        shadow_img_carrots_8.setBackgroundResource(R.drawable.black);
                        shadow_img_guava_7.setBackgroundResource(R.drawable.black);
                        shadow_img_apple_6.setBackgroundResource(R.drawable.black);
                        shadow_img_car_5.setBackgroundResource(R.drawable.black);
                        shadow_img_airplane_4.setBackgroundResource(R.drawable.black);
                        shadow_img_doll_3.setBackgroundResource(R.drawable.black);
                        shadow_img_balloon_2.setBackgroundResource(R.drawable.o_black);
                        shadow_img_tomato_1.setBackgroundResource(R.drawable.black);

                    }else if (lit_index==8){

                        lit_item="tomato";

                        shadow_img_carrots_8.setBackgroundResource(R.drawable.black);
                        shadow_img_guava_7.setBackgroundResource(R.drawable.black);
                        shadow_img_apple_6.setBackgroundResource(R.drawable.black);
                        shadow_img_car_5.setBackgroundResource(R.drawable.black);
                        shadow_img_airplane_4.setBackgroundResource(R.drawable.black);
                        shadow_img_doll_3.setBackgroundResource(R.drawable.black);
                        shadow_img_balloon_2.setBackgroundResource(R.drawable.black);
                        shadow_img_tomato_1.setBackgroundResource(R.drawable.o_black);
                        // Resetting to 0 right after tomato makes the next run advance to 1 and
                        // wrap back to carrots. It also means lit_index is never 8 when the stop
                        // test runs.
                        lit_index=0;

                    }
                }
            };


    }
    /**
     * Ends a round: it shows the result, pays or reports a loss, clears every bet slot and opens
     * the next betting window. It runs only from winTimer after a spin stops.
     */
    private void WinNotice(){
        // The toast names the stopped item whether or not the player placed a bet.
        Toast.makeText(getApplicationContext(), "win "+lit_item, Toast.LENGTH_SHORT).show();
        // Clearing both counters lets the next Start_Games begin a full 88-step spin starting from
        // carrots.
        lit_index=0;
        timeRun=0;
        // Restarting the countdown opens the next betting window at once. Remove_All_Shadow and
        // the two enable calls undo the black bet marks and the disabled state left by betting and
        // by the spin.
        countDownTimer.start();
        Remove_All_Shadow();
        Enable_All_item();
        Enable_All_coin();
        // Slots are checked in bet order and the first match pays. Each item overlay is disabled
        // once bet on, so an item appears in at most one slot per round and at most one payout
        // dialog is shown.
        if (lit_item.equals(userSelected_item_name)){
            //show win notice
            Show_Win_notice(userSelected_coin_name,userSelected_item_name);

        }else if (lit_item.equals(userSelected_item_name_1)){
            Show_Win_notice(userSelected_coin_name_1,userSelected_item_name_1);
        }
        else if (lit_item.equals(userSelected_item_name_2)){
            Show_Win_notice(userSelected_coin_name_2,userSelected_item_name_2);
        }
        else if (lit_item.equals(userSelected_item_name_3)){
            Show_Win_notice(userSelected_coin_name_3,userSelected_item_name_3);
        }
        else if (lit_item.equals(userSelected_item_name_4)){
            Show_Win_notice(userSelected_coin_name_4,userSelected_item_name_4);
        }
        else if (lit_item.equals(userSelected_item_name_5)){
            Show_Win_notice(userSelected_coin_name_5,userSelected_item_name_5);
        }
        else if (lit_item.equals(userSelected_item_name_6)){
            Show_Win_notice(userSelected_coin_name_6,userSelected_item_name_6);
        }
        else if (lit_item.equals(userSelected_item_name_7)){
            Show_Win_notice(userSelected_coin_name_7,userSelected_item_name_7);
        }
        else if (!userSelected_item_name.equals("0")){
            // The loss dialog appears only if slot 0 holds a bet. If no bet was placed, the round
            // ends with the toast alone.
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(lit_item);
            sweetAlertDialog.setContentText("OPPS!!You did not win. Please try again");
            sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
            sweetAlertDialog.show();
        }

        // reset selections for the next round
        userSelected_item_name="0";
        // Every slot goes back to "0", so the next round's coin and item checks treat all of them
        // as empty.
        userSelected_item_name_1="0";
        userSelected_item_name_2="0";
        userSelected_item_name_3="0";
        userSelected_item_name_4="0";
        userSelected_item_name_5="0";
        userSelected_item_name_6="0";
        userSelected_item_name_7="0";

        userSelected_coin_name="0";
        userSelected_coin_name_1="0";
        userSelected_coin_name_2="0";
        userSelected_coin_name_3="0";
        userSelected_coin_name_4="0";
        userSelected_coin_name_5="0";
        userSelected_coin_name_6="0";
        userSelected_coin_name_7="0";
        // The first bet of the next round replaces this label text rather than appending to it.
        text_select_division.setText("Selected Fruts : null");
        text_select_coin.setText("Selected Coin : 0");
        // bet_count returns to "0", so the next round's first coin and bet use slot 0.
        bet_count="0";

    }
    /**
     * The payout is the bet denomination times a per-item multiplier: 5 for tomato, apple, orange
     * and carrots; 10 for balloon; 15 for doll; 25 for airplane; 45 for car. For example, 100 on
     * car gives 4500 and 10 on tomato gives 50. Win_coin must parse as an integer, which holds for
     * the five denominations the coin buttons supply.
     */
    private void Show_Win_notice(String Win_coin, String item_name){
        if (item_name.equals("tomato")){
            final_coin = Integer.parseInt(Win_coin)*5;
        }
        if (item_name.equals("balloon")){
            final_coin = Integer.parseInt(Win_coin)*10;
        }
        if (item_name.equals("doll")){
            final_coin = Integer.parseInt(Win_coin)*15;
        }
        if (item_name.equals("airplane")){
            final_coin = Integer.parseInt(Win_coin)*25;
        }
        if (item_name.equals("car")){
            final_coin = Integer.parseInt(Win_coin)*45;
        }
        if (item_name.equals("apple")){
            final_coin = Integer.parseInt(Win_coin)*5;
        }
        if (item_name.equals("orange")){
            final_coin = Integer.parseInt(Win_coin)*5;
        }
        if (item_name.equals("carrots")){
            final_coin = Integer.parseInt(Win_coin)*5;
        }
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context,SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("YOU WIN");
        sweetAlertDialog.setContentText("You got "+String.valueOf(final_coin)+" coins");
        // The win request is sent only from this button's handler, so coins are credited only when
        // the player taps collect.
        sweetAlertDialog.setConfirmButton("collect", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // final_coin is read at tap time, not when the dialog was built.
                add_win_coin_database(String.valueOf(final_coin), item_name);
            }
        });
        sweetAlertDialog.show();
    }
    /**
     * Posts the won amount and item to the server. The JSON reply carries a success flag and the
     * new balance, and that balance replaces the displayed one.
     */
    private void add_win_coin_database(String coin, String item_name){

        // The loading dialog shown here is dismissed on each path below: a parsed response, a
        // malformed response and a network error.
        messageDialouge.LoadingProgress(this,false,"");
        // start loading
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://games.example/winshop/winshop/add_all_game_coin_database.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean and getString throw JSONException when a key is missing
                            // or cannot be converted. The catch then closes the loading dialog
                            // without touching the balance.
                            boolean success = jsonObject.getBoolean("success");
                            // The balance below is refreshed whether success is true or false, so
                            // the label follows the server's user_amount after each parsed reply.
                            if (success) {
                                Toast.makeText(getApplicationContext(), "coin successfully added", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getApplicationContext(), "coin added error!", Toast.LENGTH_SHORT).show();

                            }
                            // user game coin
                            text_user_main_coin.setText(jsonObject.getString("user_amount"));
                            // end loading
                            messageDialouge.progressDialog.dismiss();

                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or lacks either key, ends here with
                            // the balance label unchanged.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "error! e", Toast.LENGTH_SHORT).show();
                            // end loading
                            messageDialouge.progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error the balance label is left unchanged and no
                        // retry is made.
                        Toast.makeText(getApplicationContext(), "error!", Toast.LENGTH_SHORT).show();
                        // end loading
                        messageDialouge.progressDialog.dismiss();
                    }
                }) {
            // Volley sends these entries form-encoded in the POST body. The user fields come from
            // CallBacks, and game_name "fruts" with win_item identifies which game and item
            // produced the win.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("android_api", "YOUR_ANDROID_API_KEY");
                params.put("android_id", CallBacks.get_userId(context));
                params.put("user_name", CallBacks.get_userName(context));
                params.put("country", CallBacks.get_Country(context));
                params.put("ip_address", CallBacks.get_IpAddress(context));
                params.put("user_win_amount", coin);
                params.put("game_name", "fruts");
                params.put("win_item",item_name);

                return params;
            }
        };
        // Requests go through the queue that CallBacks returns. Volley delivers both listeners on
        // the main thread, so they can update views and the shared fields directly.
        RequestQueue requestQueue = CallBacks.get_RequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    /**
     * Deducts a bet on the server and records it only on success: the tapped overlay is painted
     * black and disabled, the item goes into the slot numbered by bet_count, and bet_count
     * advances. UserSelected_coin has already filled the coin slot, so a failed bet leaves
     * bet_count and that coin choice in place for another try.
     */
    private void reduce_game_coin_databse(String coin, View view, String iten_name){

        messageDialouge.LoadingProgress(this,false,"");
        // start loading
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://games.example/winshop/winshop/reduce_game_coin_databse.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean("success");
                            // bet_count is read when the reply arrives, not when the item was
                            // tapped.
                            if (success) {
                                // The first bet replaces the division label, and later bets append
                                // ", item". For example, bets on car and then doll show "Selected
                                // Division : car , doll".
                                if (bet_count.equals("0")){
                                    Toast.makeText(getApplicationContext(), "Betting success", Toast.LENGTH_SHORT).show();
                                    view.setBackgroundResource(R.drawable.black);
                                    view.setEnabled(false);
                                    userSelected_item_name = iten_name;
                                    text_select_division.setText( "Selected Division : "+iten_name);
                                    bet_count="1";
                                }else if (bet_count.equals("1")){
                                    bet_count="2";
                                    Toast.makeText(getApplicationContext(), "Betting_2 success", Toast.LENGTH_SHORT).show();
                                    view.setBackgroundResource(R.drawable.black);
                                    view.setEnabled(false);
                                    userSelected_item_name_1 = iten_name;
                                    text_select_division.setText( text_select_division.getText()
                                            .toString()  +" , "+iten_name);
                                }else if (bet_count.equals("2")){
                                    bet_count="3";

                                    Toast.makeText(getApplicationContext(), "Betting_3 success", Toast.LENGTH_SHORT).show();
                                    view.setBackgroundResource(R.drawable.black);
                                    view.setEnabled(false);
                                    userSelected_item_name_2 = iten_name;
                                    text_select_division.setText( text_select_division.getText()
                                            .toString()  +" , "+iten_name);
                                }else if (bet_count.equals("3")){
                                    bet_count="4";
                                    Toast.makeText(getApplicationContext(), "Betting_4 success", Toast.LENGTH_SHORT).show();
                                    view.setBackgroundResource(R.drawable.black);
                                    view.setEnabled(false);
                                    userSelected_item_name_3 = iten_name;
                                    text_select_division.setText( text_select_division.getText()
                                            .toString()  +" , "+iten_name);
                                }else if (bet_count.equals("4")){
                                    bet_count="5";
                                    Toast.makeText(getApplicationContext(), "Betting_5 success", Toast.LENGTH_SHORT).show();
                                    view.setBackgroundResource(R.drawable.black);
                                    view.setEnabled(false);
                                    userSelected_item_name_4 = iten_name;
                                    text_select_division.setText( text_select_division.getText()
                                            .toString()  +" , "+iten_name);
                                }else if (bet_count.equals("5")){
                                    bet_count="6";
                                    Toast.makeText(getApplicationContext(), "Betting_6 success", Toast.LENGTH_SHORT).show();
                                    view.setBackgroundResource(R.drawable.black);
                                    view.setEnabled(false);
                                    userSelected_item_name_5 = iten_name;
                                    text_select_division.setText( text_select_division.getText()
                                            .toString()  +" , "+iten_name);
                                }else if (bet_count.equals("6")){
                                    bet_count="7";
                                    Toast.makeText(getApplicationContext(), "Betting_7 success", Toast.LENGTH_SHORT).show();
                                    view.setBackgroundResource(R.drawable.black);
                                    view.setEnabled(false);
                                    userSelected_item_name_6 = iten_name;
                                    text_select_division.setText( text_select_division.getText()
                                            .toString()  +" , "+iten_name);
                                }else if (bet_count.equals("7")){
                                    // The eighth bet fills the last slot. With no slot left, every
                                    // item and coin button is disabled until WinNotice re-enables
                                    // them.
                                    bet_count="8";
                                    Toast.makeText(getApplicationContext(), "Betting_8 success", Toast.LENGTH_SHORT).show();
                                    view.setBackgroundResource(R.drawable.black);
                                    view.setEnabled(false);
                                    Disable_All_item();
                                    Disable_All_Coin();
                                    userSelected_item_name_7 = iten_name;
                                    text_select_division.setText( text_select_division.getText()
                                            .toString()  +" , "+iten_name);
                                }
                            }else {
                                // A refused bet changes no slot and leaves the overlay enabled,
                                // though the balance below is still refreshed from the reply.
                                Toast.makeText(getApplicationContext(), "Betting Error!", Toast.LENGTH_SHORT).show();

                            }
                            // user game coin
                            text_user_main_coin.setText(jsonObject.getString("user_amount"));
                            // end loading
                            messageDialouge.progressDialog.dismiss();

                        } catch (JSONException e) {
                            // A malformed reply records no bet, so bet_count stays where it was.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "error!", Toast.LENGTH_SHORT).show();
                            // end loading
                            messageDialouge.progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error no slot is filled and the overlay stays tappable.
                        Toast.makeText(getApplicationContext(), "error!", Toast.LENGTH_SHORT).show();
                        // end loading
                        messageDialouge.progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // user_bet_amount is the slot's denomination string. game_name "bet_fruts"
                // distinguishes this deduction from the win credit, which sends "fruts".
                params.put("android_api", "YOUR_ANDROID_API_KEY");
                params.put("android_id", CallBacks.get_userId(context));
                params.put("user_name", CallBacks.get_userName(context));
                params.put("country", CallBacks.get_Country(context));
                params.put("ip_address", CallBacks.get_IpAddress(context));

                params.put("user_bet_amount", coin);
                params.put("game_name", "bet_fruts");


                return params;
            }
        };
        RequestQueue requestQueue = CallBacks.get_RequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    /**
     * Sets every overlay to o_black, the background the runnable gives the lit item. This clears
     * the black bet marks before the next round.
     */
    private void Remove_All_Shadow(){
        shadow_img_carrots_8.setBackgroundResource(R.drawable.o_black);
        shadow_img_guava_7.setBackgroundResource(R.drawable.o_black);
        shadow_img_apple_6.setBackgroundResource(R.drawable.o_black);
        shadow_img_car_5.setBackgroundResource(R.drawable.o_black);
        shadow_img_airplane_4.setBackgroundResource(R.drawable.o_black);
        shadow_img_doll_3.setBackgroundResource(R.drawable.o_black);
        shadow_img_balloon_2.setBackgroundResource(R.drawable.o_black);
        shadow_img_tomato_1.setBackgroundResource(R.drawable.o_black);
    }
    // disable push btn
    private void Disable_All_item(){
        // Disables taps on all eight overlays. It is called at spin start and after the eighth
        // bet.
        shadow_img_carrots_8.setEnabled(false);
        shadow_img_guava_7.setEnabled(false);
        shadow_img_apple_6.setEnabled(false);
        shadow_img_car_5.setEnabled(false);
        shadow_img_airplane_4.setEnabled(false);
        shadow_img_doll_3.setEnabled(false);
        shadow_img_balloon_2.setEnabled(false);
        shadow_img_tomato_1.setEnabled(false);
    }
    /**
     * Called only after the eighth bet. The spin itself leaves the coin buttons enabled, so a coin
     * can still be chosen during a spin.
     */
    private void Disable_All_Coin(){
        text_select_coin_1.setEnabled(false);
        text_select_coin_5.setEnabled(false);
        text_select_coin_10.setEnabled(false);
        text_select_coin_100.setEnabled(false);
        text_select_coin_1000.setEnabled(false);
    }
    // enable push btn
    private void Enable_All_item(){
        // Called only from WinNotice, restoring taps disabled by the spin and by individual bets.
        shadow_img_carrots_8.setEnabled(true);
        shadow_img_guava_7.setEnabled(true);
        shadow_img_apple_6.setEnabled(true);
        shadow_img_car_5.setEnabled(true);
        shadow_img_airplane_4.setEnabled(true);
        shadow_img_doll_3.setEnabled(true);
        shadow_img_balloon_2.setEnabled(true);
        shadow_img_tomato_1.setEnabled(true);
    }
    /**
     * Also called only from WinNotice, undoing Disable_All_Coin after a round with eight bets.
     */
    private void Enable_All_coin(){
        text_select_coin_1.setEnabled(true);
        text_select_coin_5.setEnabled(true);
        text_select_coin_10.setEnabled(true);
        text_select_coin_100.setEnabled(true);
        text_select_coin_1000.setEnabled(true);
    }
    /**
     * Uses the coin slot numbered by bet_count. If that slot is still "0", no denomination was
     * chosen for this bet, so nothing is sent. With bet_count at "8" no branch matches and the tap
     * does nothing, though the overlays are disabled by then.
     */
    private void UserSelected_item(View  push_button, String iten_name){

        if (bet_count.equals("0")){
            if (userSelected_coin_name.equals("0")){

                Toast.makeText(getApplicationContext(), "Please select coin first", Toast.LENGTH_SHORT).show();
            }else {
                //reduce coin from database
                reduce_game_coin_databse(userSelected_coin_name, push_button,iten_name);
            }
        }

        else if (bet_count.equals("1")){
            if (userSelected_coin_name_1.equals("0")){

                Toast.makeText(getApplicationContext(), "Please select coin first", Toast.LENGTH_SHORT).show();
            }else {
                //reduce coin from database
                reduce_game_coin_databse(userSelected_coin_name_1, push_button,iten_name);
            }
        }else if (bet_count.equals("2")){
            if (userSelected_coin_name_2.equals("0")){

                Toast.makeText(getApplicationContext(), "Please select coin first", Toast.LENGTH_SHORT).show();
            }else {
                //reduce coin from database
                reduce_game_coin_databse(userSelected_coin_name_2, push_button,iten_name);
            }
        }else if (bet_count.equals("3")){
            if (userSelected_coin_name_3.equals("0")){

                Toast.makeText(getApplicationContext(), "Please select coin first", Toast.LENGTH_SHORT).show();
            }else {
                //reduce coin from database
                reduce_game_coin_databse(userSelected_coin_name_3, push_button,iten_name);
            }
        }
        else if (bet_count.equals("4")){
            if (userSelected_coin_name_4.equals("0")){

                Toast.makeText(getApplicationContext(), "Please select coin first", Toast.LENGTH_SHORT).show();
            }else {
                //reduce coin from database
                reduce_game_coin_databse(userSelected_coin_name_4, push_button,iten_name);
            }
        }
        else if (bet_count.equals("5")){
            if (userSelected_coin_name_5.equals("0")){

                Toast.makeText(getApplicationContext(), "Please select coin first", Toast.LENGTH_SHORT).show();
            }else {
                //reduce coin from database
                reduce_game_coin_databse(userSelected_coin_name_5, push_button,iten_name);
            }
        }
        else if (bet_count.equals("6")){
            if (userSelected_coin_name_6.equals("0")){

                Toast.makeText(getApplicationContext(), "Please select coin first", Toast.LENGTH_SHORT).show();
            }else {
                //reduce coin from database
                reduce_game_coin_databse(userSelected_coin_name_6, push_button,iten_name);
            }
        } else if (bet_count.equals("7")){
            if (userSelected_coin_name_7.equals("0")){

                Toast.makeText(getApplicationContext(), "Please select coin first", Toast.LENGTH_SHORT).show();
            }else {
                //reduce coin from database
                reduce_game_coin_databse(userSelected_coin_name_7, push_button,iten_name);
            }
        }



    }
    // check user has enough coins for the selected coin
    private void UserSelected_coin(View view, String select_coin){

        // Compares the displayed balance with this single denomination only, and requires the
        // label text to parse as a number. Example: a balance of 50 allows 1, 5 or 10 but shows
        // "Not enough coins" for 100 or 1000.
        if (Double.parseDouble(text_user_main_coin.getText().toString())>=Double.parseDouble(select_coin)){
            //select button one by one
            if (bet_count.equals("0")){

                // The choice goes into the slot for the next bet, and choosing again before
                // betting replaces that slot's value. Slot 0 replaces the coin label, and later
                // slots append ", coin".
                userSelected_coin_name=select_coin;
                text_select_coin.setText( "Selected Coin : "+select_coin);
            }else if (bet_count.equals("1")){

                userSelected_coin_name_1=select_coin;
                text_select_coin.setText( text_select_coin.getText()
                        .toString()  +" , "+select_coin);
            }else if (bet_count.equals("2")){

                userSelected_coin_name_2=select_coin;
                text_select_coin.setText( text_select_coin.getText()
                        .toString()  +" , "+select_coin);
            }else if (bet_count.equals("3")){

                userSelected_coin_name_3=select_coin;
                text_select_coin.setText( text_select_coin.getText()
                        .toString()  +" , "+select_coin);
            }else if (bet_count.equals("4")){

                userSelected_coin_name_4=select_coin;
                text_select_coin.setText( text_select_coin.getText()
                        .toString()  +" , "+select_coin);
            }else if (bet_count.equals("5")){

                userSelected_coin_name_5=select_coin;
                text_select_coin.setText( text_select_coin.getText()
                        .toString()  +" , "+select_coin);
            }else if (bet_count.equals("6")){

                userSelected_coin_name_6=select_coin;
                text_select_coin.setText( text_select_coin.getText()
                        .toString()  +" , "+select_coin);
            }else if (bet_count.equals("7")){

                userSelected_coin_name_7=select_coin;
                text_select_coin.setText( text_select_coin.getText()
                        .toString()  +" , "+select_coin);
            }

        }else {
            // A rejected choice leaves the slot as it was, so an earlier valid choice for the same
            // bet still counts.
            Toast.makeText(getApplicationContext(), "Not enough coins", Toast.LENGTH_SHORT).show();
        }

    }




    /**
     * Cancels the countdown so its ticks stop touching views and playing sound, then closes the
     * activity. The full cleanup runs in onDestroy.
     */
    @Override
    public void onBackPressed() {
        countDownTimer.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // Removing the runnable and cancelling both timers stops callbacks that would otherwise
        // keep firing after the activity is gone. mp is released last because the countdown ticks
        // and the spin stop both use it.
        Gamehandler.removeCallbacks(Gamerunnable);
        if (winTimer != null) winTimer.cancel();
        mp.release();
    }
}
