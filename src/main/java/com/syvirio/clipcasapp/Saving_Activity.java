/*
 * Shows twelve saving tiers, fetches each tier's state from a server when the screen opens, and
 * lets the user buy a tier after a confirmation. onCreate sets the layout, binds every row and
 * label through ini_all_item, and then calls get_home_data. That request's response locks the rows
 * of tiers the server reports as taken, or pops a notice for tiers that carry a message. A tap on
 * a row goes through show_confirm_dialouge to saving_with_database, which posts that tier's two
 * keys and, after a successful save, calls get_home_data again to redraw the rows. Both requests
 * share the messageDialouge loading indicator and build their form parameters from the stored user
 * id and name.
 */
package com.syvirio.clipcasapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.syvirio.clipcasapp.tools.CallBacks;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each tier is wired by name suffix: a row, a coin label and a year label share a suffix such as
 * 25k, and the same suffix ends the server keys saving_25k, saving_time_25k, success_25k and
 * message_25k.
 */
public class Saving_Activity extends AppCompatActivity {

    /**
     * Aliases of this, because inside the anonymous listener and request classes below a bare this
     * would mean the inner object rather than the activity.
     */
    Context context = this;
    Activity activity = this;
    /**
     * One instance serves both requests: each request opens its loading indicator through
     * LoadingProgress before queuing, and its callbacks later dismiss progressDialog on the
     * success, JSON-error and network-error paths.
     */
    MessageDialouge messageDialouge = new MessageDialouge();

    /**
     * Clickable rows, one per tier (2k through 600k, twelve in all). get_home_data disables a row
     * when the server reports that tier as taken, which stops its click listener from firing.
     */
    LinearLayout
            linear_saving_coin_2k,
            linear_saving_coin_5k,
            linear_saving_coin_10k,
            linear_saving_coin_15k,
            linear_saving_coin_25k,
            linear_saving_coin_30k,
            linear_saving_coin_100k,
            linear_saving_coin_200k,
            linear_saving_coin_300k,
            linear_saving_coin_400k,
            linear_saving_coin_500k,
            linear_saving_coin_600k;

    /**
     * The coin and year labels for each tier. They keep their layout text unless the server's
     * response rewrites them with a message and the word "purchased".
     */
    TextView
            text_saving_coin_2k,
            text_saving_coin_5k,
            text_saving_coin_10k,
            text_saving_coin_15k,
            text_saving_coin_25k,
            text_saving_coin_30k,
            text_saving_coin_100k,
            text_saving_coin_200k,
            text_saving_coin_300k,
            text_saving_coin_400k,
            text_saving_coin_500k,
            text_saving_coin_600k,
            text_saving_year_2k,
            text_saving_year_5k,
            text_saving_year_10k,
            text_saving_year_15k,
            text_saving_year_25k,
            text_saving_year_30k,
            text_saving_year_100k,
            text_saving_year_200k,
            text_saving_year_300k,
            text_saving_year_400k,
            text_saving_year_500k,
            text_saving_year_600k;

    /**
     * The order of calls matters here. The layout must be set before ini_all_item can find views,
     * and the views must be bound before get_home_data's response writes to them. The listeners
     * are attached after the request is queued, but Volley delivers the response on the main
     * thread only after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saving);
        getSupportActionBar().hide();

        ini_all_item();
        get_home_data();

        // Every listener below passes a fixed pair of keys for its tier. For example, the 2k row
        // sends "saving_2k" and "saving_time_2k", which saving_with_database forwards unchanged as
        // saving_coin and saving_time.
        linear_saving_coin_2k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_2k", "saving_time_2k");
            }
        });

        linear_saving_coin_5k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_5k", "saving_time_5k");
            }
        });

        linear_saving_coin_10k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_10k", "saving_time_10k");
            }
        });

        linear_saving_coin_15k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_15k", "saving_time_15k");
            }
        });

        linear_saving_coin_25k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_25k", "saving_time_25k");
            }
        });

        linear_saving_coin_30k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_30k", "saving_time_30k");
            }
        });

        linear_saving_coin_100k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_100k", "saving_time_100k");
            }
        });

        linear_saving_coin_200k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_200k", "saving_time_200k");
            }
        });

        linear_saving_coin_300k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_300k", "saving_time_300k");
            }
        });

        linear_saving_coin_400k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_400k", "saving_time_400k");
            }
        });

        linear_saving_coin_500k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_500k", "saving_time_500k");
            }
        });

        linear_saving_coin_600k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_confirm_dialouge("saving_600k", "saving_time_600k");
            }
        });

    }

    /**
     * Posts the user's id and name to the data endpoint and updates all twelve tiers from a single
     * JSON object. It runs once on open and again after every confirmed successful save.
     */
    private void get_home_data() {

        // Shown before queuing; every handled outcome below dismisses it, so the indicator stays
        // up until the server answers or the request fails.
        messageDialouge.LoadingProgress(this, false, "");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://savings-server.example/winshop/winshop/saving_data_get.php"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // A false success flag marks a plan as already purchased
                try {
                    // The response must hold success_Xk as a boolean and message_Xk as a string
                    // for all twelve tiers. If a key is missing or has the wrong type, getBoolean
                    // or getString throws JSONException partway through. Tiers already handled
                    // keep their changes, later tiers are left as they were, and the catch block
                    // dismisses the loading indicator.
                    JSONObject jsonObject = new JSONObject(response);
                    // When the flag is true, the message "0" means there is nothing to announce.
                    // Any other text opens a success dialog, so several tiers with messages open
                    // several dialogs, one after another.
                    if (jsonObject.getBoolean("success_2k")) {

                        if (!jsonObject.getString("message_2k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_2k"));
                        }

                    } else {

                        // Once disabled, the row ignores taps, and no code here enables it again.
                        // A row stays locked for the life of this activity, even across later
                        // refreshes. The server message replaces the coin label in red, and the
                        // year label reads "purchased".
                        linear_saving_coin_2k.setEnabled(false);
                        text_saving_coin_2k.setText(jsonObject.getString("message_2k"));
                        text_saving_coin_2k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_2k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_5k")) {

                        if (!jsonObject.getString("message_5k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_5k"));
                        }

                    } else {

                        linear_saving_coin_5k.setEnabled(false);
                        text_saving_coin_5k.setText(jsonObject.getString("message_5k"));
                        text_saving_coin_5k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_5k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_10k")) {

                        if (!jsonObject.getString("message_10k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_10k"));
                        }

                    } else {

                        linear_saving_coin_10k.setEnabled(false);
                        text_saving_coin_10k.setText(jsonObject.getString("message_10k"));
                        text_saving_coin_10k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_10k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_15k")) {

                        if (!jsonObject.getString("message_15k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_15k"));
                        }

                    } else {

                        linear_saving_coin_15k.setEnabled(false);
                        text_saving_coin_15k.setText(jsonObject.getString("message_15k"));
                        text_saving_coin_15k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_15k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_25k")) {

                        if (!jsonObject.getString("message_25k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_25k"));
                        }

                    } else {

                        linear_saving_coin_25k.setEnabled(false);
                        text_saving_coin_25k.setText(jsonObject.getString("message_25k"));
                        text_saving_coin_25k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_25k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_30k")) {

                        if (!jsonObject.getString("message_30k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_30k"));
                        }

                    } else {

                        linear_saving_coin_30k.setEnabled(false);
                        text_saving_coin_30k.setText(jsonObject.getString("message_30k"));
                        text_saving_coin_30k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_30k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_100k")) {

                        if (!jsonObject.getString("message_100k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_100k"));
                        }

                    } else {

                        linear_saving_coin_100k.setEnabled(false);
                        text_saving_coin_100k.setText(jsonObject.getString("message_100k"));
                        text_saving_coin_100k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_100k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_200k")) {

                        if (!jsonObject.getString("message_200k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_200k"));
                        }

                    } else {

                        linear_saving_coin_200k.setEnabled(false);
                        text_saving_coin_200k.setText(jsonObject.getString("message_200k"));
                        text_saving_coin_200k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_200k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_300k")) {

                        if (!jsonObject.getString("message_300k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_300k"));
                        }

                    } else {

                        linear_saving_coin_300k.setEnabled(false);
                        text_saving_coin_300k.setText(jsonObject.getString("message_300k"));
                        text_saving_coin_300k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_300k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_400k")) {

                        if (!jsonObject.getString("message_400k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_400k"));
                        }

                    } else {

                        linear_saving_coin_400k.setEnabled(false);
                        text_saving_coin_400k.setText(jsonObject.getString("message_400k"));
                        text_saving_coin_400k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_400k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_500k")) {

                        if (!jsonObject.getString("message_500k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_500k"));
                        }

                    } else {

                        linear_saving_coin_500k.setEnabled(false);
                        text_saving_coin_500k.setText(jsonObject.getString("message_500k"));
                        text_saving_coin_500k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_500k.setText("purchased");
                    }

                    if (jsonObject.getBoolean("success_600k")) {

                        if (!jsonObject.getString("message_600k").equals("0")) {

                            showWinNotiice(jsonObject.getString("message_600k"));
                        }

                    } else {

                        linear_saving_coin_600k.setEnabled(false);
                        text_saving_coin_600k.setText(jsonObject.getString("message_600k"));
                        text_saving_coin_600k.setTextColor(getResources().getColor(R.color.red));
                        text_saving_year_600k.setText("purchased");
                    }

                    // Reached only after all twelve tiers have been processed without a JSON
                    // error.
                    messageDialouge.progressDialog.dismiss();
                } catch (JSONException e) {
                    // A malformed body lands here: the stack trace is logged, the indicator is
                    // closed, and a short toast is shown instead of any tier update.
                    e.printStackTrace();
                    messageDialouge.progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "error_code :e", Toast.LENGTH_SHORT).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network or HTTP failures from Volley come here; no tier state changes, and the
                // rows keep whatever they showed before.
                messageDialouge.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();

            }
        }) {
            // Volley calls this when it builds the POST body, so the user id and name are read
            // from CallBacks at send time, not when the request object is created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();
                map.put("android_api", "YOUR_ANDROID_API_KEY");
                map.put("user_ID", CallBacks.get_userId(context));
                map.put("user_name", CallBacks.get_userName(context));


                return map;
            }
        };

        // The request runs in the background; the listeners above run later on the main thread,
        // after this method has returned.
        RequestQueue requestQueue = CallBacks.get_RequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Shows a success dialog with the server's text. Its OK button only closes the dialog with an
     * animation and triggers no further request.
     */
    private void showWinNotiice(String message_win_amount) {

        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Good job!")
                .setContentText(message_win_amount)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();

    }

    /**
     * Asks the user to confirm before any purchase request goes out. The two keys pass through
     * unchanged to saving_with_database.
     */
    private void show_confirm_dialouge(String saving_coin, String saving_time) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelable, so tapping outside or pressing back closes the dialog and sends nothing, the
        // same as pressing No.
        builder.setCancelable(true);
        builder.setTitle("Alert");
        builder.setMessage("Do you want to Saving here?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                saving_with_database(saving_coin, saving_time);
            }
        });


        // An empty handler: the dialog closes by default when the button is pressed, and nothing
        // is sent.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Posts the user fields plus the tier's saving_coin and saving_time keys. The server replies
     * with a success flag and a message, and this method shows that message in a success or error
     * dialog.
     */
    private void saving_with_database(String saving_coin, String saving_time) {

        messageDialouge.LoadingProgress(this, false, "");


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://savings-server.example/winshop/winshop/saving_database.php"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On true, a success dialog shows the server message, and pressing its OK
                    // button reloads the tier states. On false, an error dialog shows the message,
                    // and nothing is reloaded, so the row stays enabled and can be tried again.
                    if (jsonObject.getBoolean("success")) {

                        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Good job!")
                                .setContentText(jsonObject.getString("message"))
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();

                                        // The refresh runs only from this confirm button, and only
                                        // after the dialog is closed. It reopens the loading
                                        // indicator and disables the newly bought tier's row from
                                        // the fresh response.
                                        get_home_data();
                                    }
                                })
                                .show();


                    } else {

                        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Opps!")
                                .setContentText(jsonObject.getString("message"))
                                .setConfirmText("Ok")
                                .show();
                    }

                    // Closes the loading indicator right after the result dialog appears, without
                    // waiting for the user to press OK.
                    messageDialouge.progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    messageDialouge.progressDialog.dismiss();
                    // Same handling as in get_home_data: a body that is not the expected JSON
                    // shows a toast and leaves the tier rows as they are.
                    Toast.makeText(getApplicationContext(), "error_code :e", Toast.LENGTH_SHORT).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                messageDialouge.progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();

            }
        }) {
            // Same user fields as in get_home_data, plus the two tier keys captured from the
            // tapped row's listener.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();
                map.put("android_api", "YOUR_ANDROID_API_KEY");
                map.put("user_ID", CallBacks.get_userId(context));
                map.put("user_name", CallBacks.get_userName(context));
                // For example, after a tap on the 100k row these entries become
                // saving_coin=saving_100k and saving_time=saving_time_100k.
                map.put("saving_coin", saving_coin);
                map.put("saving_time", saving_time);


                return map;
            }
        };

        // Queued the same way as in get_home_data, so two quick confirmations can leave two save
        // requests in flight at once.
        RequestQueue requestQueue = CallBacks.get_RequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Binds all twelve rows and twenty-four labels by id. It must run after setContentView, and
     * before the click listeners are attached and before any response updates the views.
     */
    private void ini_all_item() {

        linear_saving_coin_2k = findViewById(R.id.linear_saving_coin_2k);
        linear_saving_coin_5k = findViewById(R.id.linear_saving_coin_5k);
        linear_saving_coin_10k = findViewById(R.id.linear_saving_coin_10k);
        linear_saving_coin_15k = findViewById(R.id.linear_saving_coin_15k);
        linear_saving_coin_25k = findViewById(R.id.linear_saving_coin_25k);
        linear_saving_coin_30k = findViewById(R.id.linear_saving_coin_30k);

        linear_saving_coin_100k = findViewById(R.id.linear_saving_coin_100k);
        linear_saving_coin_200k = findViewById(R.id.linear_saving_coin_200k);
        linear_saving_coin_300k = findViewById(R.id.linear_saving_coin_300k);
        linear_saving_coin_400k = findViewById(R.id.linear_saving_coin_400k);
        linear_saving_coin_500k = findViewById(R.id.linear_saving_coin_500k);
        linear_saving_coin_600k = findViewById(R.id.linear_saving_coin_600k);

        text_saving_coin_2k = findViewById(R.id.text_saving_coin_2k);
        text_saving_coin_5k = findViewById(R.id.text_saving_coin_5k);
        text_saving_coin_10k = findViewById(R.id.text_saving_coin_10k);
        text_saving_coin_15k = findViewById(R.id.text_saving_coin_15k);
        text_saving_coin_25k = findViewById(R.id.text_saving_coin_25k);
        text_saving_coin_30k = findViewById(R.id.text_saving_coin_30k);

        text_saving_coin_100k = findViewById(R.id.text_saving_coin_100k);
        text_saving_coin_200k = findViewById(R.id.text_saving_coin_200k);
        text_saving_coin_300k = findViewById(R.id.text_saving_coin_300k);
        text_saving_coin_400k = findViewById(R.id.text_saving_coin_400k);
        text_saving_coin_500k = findViewById(R.id.text_saving_coin_500k);
        text_saving_coin_600k = findViewById(R.id.text_saving_coin_600k);

        text_saving_year_2k = findViewById(R.id.text_saving_year_2k);
        text_saving_year_5k = findViewById(R.id.text_saving_year_5k);
        text_saving_year_10k = findViewById(R.id.text_saving_year_10k);
        text_saving_year_15k = findViewById(R.id.text_saving_year_15k);
        text_saving_year_25k = findViewById(R.id.text_saving_year_25k);
        text_saving_year_30k = findViewById(R.id.text_saving_year_30k);

        text_saving_year_100k = findViewById(R.id.text_saving_year_100k);
        text_saving_year_200k = findViewById(R.id.text_saving_year_200k);
        text_saving_year_300k = findViewById(R.id.text_saving_year_300k);
        text_saving_year_400k = findViewById(R.id.text_saving_year_400k);
        text_saving_year_500k = findViewById(R.id.text_saving_year_500k);
        text_saving_year_600k = findViewById(R.id.text_saving_year_600k);
    }

    /**
     * The public method with a single View parameter is the form Android needs for a method named
     * in a layout's android:onClick attribute. It closes this screen with finish().
     */
    public void backpresssss(View view) {
        finish();
    }
}
