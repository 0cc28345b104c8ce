/*
 * Runs a head-or-tail coin game: the player picks a stake, then a side, and picking the side
 * debits the stake through a server call. The play button then spins the coin. A single Runnable
 * is reposted on the main-thread Handler every 300 ms. It alternates the face image, counts 30
 * steps and then stops once a face counter equals a random value drawn at start, after which a 500
 * ms timer hands off to WinNotice. WinNotice compares the landed face with the chosen side, shows
 * a win or loss dialog, unlocks the pickers and clears the selection, and a win is credited on the
 * server only when the player taps collect. The balance label both gates stake choices and is
 * overwritten with the amount the server returns after each call.
 */
package com.syvirio.clipcasapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class Head_Tail_Activity extends AppCompatActivity {
    /**
     * Supplies the loading spinner shown during each server call; every response and error path of
     * both requests dismisses its progressDialog.
     */
    MessageDialouge messageDialouge = new MessageDialouge();
    TextView text_user_main_coin,
            text_auto_play_time, text_select_coin,text_select_division;
    TextView text_win_division, text_head_btn, text_tail_btn;
    LottieAnimationView lottieAnimationView;
    LinearLayout text_select_coin_1, text_select_coin_5, text_select_coin_10, text_select_coin_100, text_select_coin_1000;
    ImageView img_head_tail, btn_Head_Tails_Play;
    /**
     * Number of unconditional spin steps taken in the current round; the spin may only stop once
     * this reaches 30, and WinNotice resets it to 0.
     */
    int timeRun;
    Animation rotate_animation;
    Context context = this;
    Activity activity = this;

    Handler Gamehandler = new Handler();
    Runnable Gamerunnable;
    CountDownTimer winTimer;
    /**
     * Face counter that rises to 4 and wraps to 0; values 1 and 3 show head, 2 and 4 show tail,
     * and its value is compared with random_play to stop the spin.
     */
    int lit_index;
    Random Gamerandom = new Random();
    /**
     * Stop value in 0..3, drawn again on each play.
     */
    int random_play;
    /**
     * Face last drawn by the spin; it is the result compared with the bet, shown in the dialogs
     * and sent as win_item.
     */
    private String lit_item = "0";
    /**
     * Side the player bet on, set only after the server accepts the debit; "0" means no bet.
     */
    private String userSelected_item_name = "0";
    /**
     * Stake chosen by the player, as a numeric string; "0" means none, and picking a side is
     * refused while it holds "0".
     */
    private String userSelected_coin_name = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_tail);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        text_select_coin = findViewById(R.id.text_select_coin);
        text_select_division = findViewById(R.id.text_select_division);
        text_head_btn = findViewById(R.id.text_head_btn);
        text_tail_btn = findViewById(R.id.text_tail_btn);
        text_head_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSelected_item(view, "head");
            }
        });
        text_tail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSelected_item(view, "tail");
            }
        });

        text_select_coin_1 = findViewById(R.id.text_select_coin_1);
        text_select_coin_5 = findViewById(R.id.text_select_coin_5);
        text_select_coin_10 = findViewById(R.id.text_select_coin_10);
        text_select_coin_100 = findViewById(R.id.text_select_coin_100);
        text_select_coin_1000 = findViewById(R.id.text_select_coin_1000);

        text_user_main_coin = findViewById(R.id.text_user_main_coin);
        // The starting balance comes from the launching Intent; the coin pickers parse this text
        // as a number, so it must hold one.
        text_user_main_coin.setText(getIntent().getStringExtra("user_amount"));

        text_select_coin_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSelected_coin(view, "1");
            }
        });
        text_select_coin_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSelected_coin(view, "5");
            }
        });
        text_select_coin_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSelected_coin(view, "10");
            }
        });
        text_select_coin_1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSelected_coin(view, "1000");
            }
        });


        lottieAnimationView = findViewById(R.id.lottieAnimationView);

        // PlayGames only builds the spin Runnable; nothing moves until Start_Games posts it.
        PlayGames();
        rotate_animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_animation);
        img_head_tail = findViewById(R.id.img_head_tail);
        btn_Head_Tails_Play = findViewById(R.id.btn_Head_Tails_Play);
        btn_Head_Tails_Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Start_Games();
            }
        });
    }

    private void Start_Games() {
        // Disabling the button keeps a second tap from starting a second repost chain while a spin
        // is running; WinNotice turns it back on.
        btn_Head_Tails_Play.setEnabled(false);
        // post only queues the Runnable on the main looper, so random_play below is assigned
        // before the first step runs.
        Gamehandler.post(Gamerunnable);
        // nextInt(4) yields 0..3, the range lit_index can hold at the moment it is checked.
        random_play = Gamerandom.nextInt(4);
    }

    private void PlayGames() {

        Gamerunnable = new Runnable() {
            @Override
            public void run() {
                // after 30 spins, stop once the face counter reaches the randomly chosen stop value
                if (timeRun == 30) {
                    // Worked trace: lit_index rises once per step and wraps from 4 to 0, so after
                    // 30 steps it is 2; if random_play is 2 the spin stops at once, otherwise at
                    // most three more 300 ms steps follow. The check sees lit_index before this
                    // step's face update, so a stop at 0 or 2 leaves "tail" and a stop at 1 or 3
                    // leaves "head".
                    if (lit_index == random_play) {
                        // This branch posts nothing new, so removing pending callbacks ends the
                        // repost chain.
                        Gamehandler.removeCallbacks(Gamerunnable);
                        // With a 500 ms length and a 1000 ms interval, this timer only serves as a
                        // half-second pause before the result is announced.
                        winTimer = new CountDownTimer(500, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                cancel();
                                WinNotice();
                            }
                        }.start();
                    } else {
                        Gamehandler.postDelayed(Gamerunnable, 300);
                        lit_index++;
                    }
                } else {
                    Gamehandler.postDelayed(Gamerunnable, 300);
                    lit_index++;
                    timeRun++;
                }

                // The face update runs on every step, including the one that stops. At 4 it shows
                // tail and wraps the counter to 0, and 0 matches no branch, so the face then stays
                // as it was.
                if (lit_index == 1) {
                    img_head_tail.startAnimation(rotate_animation);
                    lit_item = "head";
                    img_head_tail.setImageDrawable(getDrawable(R.drawable.head));
                } else if (lit_index == 2) {
                    img_head_tail.startAnimation(rotate_animation);
                    lit_item = "tail";
                    img_head_tail.setImageDrawable(getDrawable(R.drawable.tail));
                } else if (lit_index == 3) {
                    img_head_tail.startAnimation(rotate_animation);
                    lit_item = "head";
                    img_head_tail.setImageDrawable(getDrawable(R.drawable.head));

                } else if (lit_index == 4) {
                    img_head_tail.startAnimation(rotate_animation);
                    lit_item = "tail";
                    img_head_tail.setImageDrawable(getDrawable(R.drawable.tail));
                    lit_index = 0;
                }

            }
        };
    }

    private void WinNotice() {
        Toast.makeText(getApplicationContext(), "win " + lit_item, Toast.LENGTH_SHORT).show();
        // Resetting both counters makes the next Start_Games begin a full 30-step spin from face
        // counter 0.
        lit_index = 0;
        timeRun = 0;
        btn_Head_Tails_Play.setEnabled(true);
        // Restores the side buttons' background, which a successful bet had turned black.
        Remove_All_Shadow();
        Enable_All_item();
        Enable_All_coin();
        // With no bet placed, the stored side is still "0" and matches neither face, so the loss
        // dialog is shown.
        if (lit_item.equals(userSelected_item_name)) {
            Show_Win_notice(userSelected_coin_name);
        } else {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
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
        // Clearing the selection means the next round needs a new stake and a new paid bet.
        userSelected_item_name = "0";
        userSelected_coin_name = "0";
        text_select_division.setText("Selected : null");
        text_select_coin.setText("Selected Coin : 0");

    }

    /**
     * Pays twice the stake: for Win_coin "10" the dialog shows 20 and add_win_coin_database
     * receives "20". The credit request is made only from the collect button's handler.
     */
    private void Show_Win_notice(String Win_coin) {
        lottieAnimationView.playAnimation();

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("YOU WIN");
        sweetAlertDialog.setContentText("You got " + (Integer.parseInt(Win_coin) * 2) + " coins");
        sweetAlertDialog.setConfirmButton("collect", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                add_win_coin_database(String.valueOf(Integer.parseInt(Win_coin) * 2));
            }
        });
        sweetAlertDialog.show();



    }

    /**
     * Reports a win with the payout in coin and the landed face in win_item. The reply must be
     * JSON with a boolean success and a user_amount string, which replaces the shown balance
     * whether or not success is true.
     */
    private void add_win_coin_database(String coin) {
        // The spinner goes up before the request is queued, and each listener path below takes it
        // down.
        messageDialouge.LoadingProgress(Head_Tail_Activity.this, false, "");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://casino-app.example/winshop/winshop/add_all_game_coin_database.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(getApplicationContext(), "coin successfully added", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "coin added error!", Toast.LENGTH_SHORT).show();
                    }
                    text_user_main_coin.setText(jsonObject.getString("user_amount"));
                    messageDialouge.progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    messageDialouge.progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "error!", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server failure the balance label keeps its old value.
                messageDialouge.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "error!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("android_api", "YOUR_API_TOKEN");
                map.put("android_id", CallBacks.get_userId(context));
                map.put("user_name", CallBacks.get_userName(context));
                map.put("country", CallBacks.get_Country(context));
                map.put("ip_address", CallBacks.get_IpAddress(context));
                map.put("user_win_amount", coin);
                map.put("game_name", "head_tail");
                map.put("win_item", lit_item);

                return map;

            }
        };
        // Requests go through the shared queue that CallBacks returns for the application context.
        RequestQueue requestQueue = CallBacks.get_RequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);


    }

    /**
     * Debits the stake for a side bet. Only on success does the tapped view turn black, both
     * picker groups lock and iten_name become the bet side. On a refusal the pickers stay open for
     * another try, though the label still shows the server's user_amount.
     */
    private void reduce_game_coin_databse(String coin, View view, String iten_name) {
        messageDialouge.LoadingProgress(Head_Tail_Activity.this, false, "");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://casino-app.example/winshop/winshop/reduce_game_coin_databse.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(getApplicationContext(), "Betting success", Toast.LENGTH_SHORT).show();
                        view.setBackgroundResource(R.drawable.black);
                        Disable_All_item();
                        Disable_All_Coin();
                        userSelected_item_name = iten_name;
                        text_select_division.setText("Selected : " + iten_name);
                    } else {
                        Toast.makeText(getApplicationContext(), "Betting Error!", Toast.LENGTH_SHORT).show();
                    }
                    text_user_main_coin.setText(jsonObject.getString("user_amount"));
                    messageDialouge.progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    messageDialouge.progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "error!", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                messageDialouge.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "error!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("android_api", "YOUR_API_TOKEN");
                map.put("android_id", CallBacks.get_userId(context));
                map.put("user_name", CallBacks.get_userName(context));
                map.put("country", CallBacks.get_Country(context));
                map.put("ip_address", CallBacks.get_IpAddress(context));
                map.put("user_bet_amount", coin);
                // This game_name marks the debit, while the win report sends head_tail.
                map.put("game_name", "bet_head_tail");

                return map;

            }
        };
        RequestQueue requestQueue = CallBacks.get_RequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Selects the 100-coin stake; it is the only coin button not given a listener in onCreate, and
     * its public single-View signature is the form a layout onClick attribute calls.
     */
    public void text_select_coin_100_direct_click(View view) {
        UserSelected_coin(view, "100");
    }

    private void Remove_All_Shadow() {
        text_tail_btn.setBackground(getDrawable(R.drawable.fruits_coin_bg));
        text_head_btn.setBackground(getDrawable(R.drawable.fruits_coin_bg));
    }


    /**
     * Locking both sides and all stakes keeps a paid bet from being changed before the round ends.
     */
    private void Disable_All_item() {
        text_tail_btn.setEnabled(false);
        text_head_btn.setEnabled(false);
    }

    private void Disable_All_Coin() {
        text_select_coin_1.setEnabled(false);
        text_select_coin_5.setEnabled(false);
        text_select_coin_10.setEnabled(false);
        text_select_coin_100.setEnabled(false);
        text_select_coin_1000.setEnabled(false);
    }

    /**
     * Enable_All_item and Enable_All_coin undo the locks set after a successful bet.
     */
    private void Enable_All_item() {
        text_tail_btn.setEnabled(true);
        text_head_btn.setEnabled(true);
    }

    private void Enable_All_coin() {
        text_select_coin_1.setEnabled(true);
        text_select_coin_5.setEnabled(true);
        text_select_coin_10.setEnabled(true);
        text_select_coin_100.setEnabled(true);
        text_select_coin_1000.setEnabled(true);
    }

    /**
     * A stake must be chosen first, and picking a side sends the debit request straight away with
     * the stored stake.
     */
    private void UserSelected_item(View view, String iten_name) {
        if (userSelected_coin_name.equals("0")) {
            Toast.makeText(getApplicationContext(), "Please select coin first", Toast.LENGTH_SHORT).show();
        } else {
            reduce_game_coin_databse(userSelected_coin_name, view, iten_name);
        }
    }

    private void UserSelected_coin(View view, String select_coin) {
        // Worked case: with a balance label of "50", stake "10" is accepted and "100" is refused.
        // Only the shown balance is checked here, and the server's debit decides whether the bet
        // goes through.
        if (Double.parseDouble(text_user_main_coin.getText().toString()) >= Double.parseDouble(select_coin)) {
            userSelected_coin_name = select_coin;
            text_select_coin.setText("Selected Coin : " + select_coin);
        } else {
            Toast.makeText(getApplicationContext(), "Not enough coins", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back just finishes the activity, which leads to onDestroy below.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the repost chain and the result timer keeps their callbacks from touching views
        // after the activity is gone.
        Gamehandler.removeCallbacks(Gamerunnable);
        if (winTimer != null) winTimer.cancel();
    }
}
