/*
 * Gathers static helpers shared by the screens. It keeps the signed-in user's id, name and email
 * in a private preferences file, holds one app-wide Volley queue, reports the device's country and
 * first IPv4 address, and opens a fixed community link. Until set_user has stored a user, the user
 * getters return empty strings.
 */
package com.syvirio.clipcasapp.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

public class CallBacks {

    private static final String TELEGRAM_COMMUNITY = "https://t.me/clipcasapp";
    private static RequestQueue requestQueue;

    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void set_user(Context context, String userId, String userName, String userEmail) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next screen reads the new user straight away.
        user(context).edit()
                .putString("user_id", userId)
                .putString("user_name", userName)
                .putString("user_email", userEmail)
                .apply();
    }

    public static String get_userId(Context context) {
        return user(context).getString("user_id", "");
    }

    public static String get_userName(Context context) {
        return user(context).getString("user_name", "");
    }

    public static String get_userEmail(Context context) {
        return user(context).getString("user_email", "");
    }

    public static String get_Country(Context context) {
        // The context is not used; the country comes from the default locale and is named in that
        // locale's language.
        return Locale.getDefault().getDisplayCountry();
    }

    public static String get_IpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Returns the first non-loopback IPv4 address in enumeration order; if there
                    // is none, or a SocketException occurs, the result is an empty string.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The one request queue of the app, so that its dispatcher threads are started once. */
    public static synchronized RequestQueue get_RequestQueue(Context context) {
        // The application context is used, so the shared queue does not keep alive whichever
        // activity asked for it first.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }

    public static void open_telegram(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TELEGRAM_COMMUNITY)));
    }
}
