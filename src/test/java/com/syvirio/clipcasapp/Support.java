package com.syvirio.clipcasapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.syvirio.clipcasapp.tools.CallBacks;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the replacement backend once, signs in a fresh user and drives screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class Support {

    static BackendServer server;
    private static int users;

    @Before
    public void startBackend() throws Exception {
        if (server == null) server = BackendServer.start(443);
        // Robolectric plays no media unless it is told about it; the games' count sound is host data.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.count_sound),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Takes the backend down, as a lost connection does; the next test starts it again. */
    static void serverDown() {
        server.stop();
        server = null;
    }

    /** A new user of the membership with the balance, signed in on the device as LoginActivity does. */
    static BackendServer.User signIn(String membership, int balance) {
        users++;
        BackendServer.User user = server.addUser("Tester " + users, "tester" + users + "." + System.nanoTime() + "@example.com");
        user.membership = membership;
        user.balance = BigDecimal.valueOf(balance);
        CallBacks.set_user(RuntimeEnvironment.getApplication(), user.id, user.name, user.email);
        return user;
    }

    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return start(screen, intent);
    }

    /** Starts the screen that the caller asked for, with the caller's extras. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper, where Volley delivers the server's replies, until the condition holds. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no reply in time");
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void later(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the view that shows this label, as a user does (for buttons wired by android:onClick). */
    static void tap(Activity activity, String label) {
        click(labelled(activity.getWindow().getDecorView(), label));
    }

    private static View labelled(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row a list shows at the position, once the list has laid its rows out. */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_leader);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void setText(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the confirm button of the latest SweetAlertDialog. */
    static void confirm() {
        click(dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    static String balance(BackendServer.User user) {
        return user.balance.stripTrailingZeros().toPlainString();
    }
}
