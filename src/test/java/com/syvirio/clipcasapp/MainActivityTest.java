/*
 * Signs in a Gold user with a balance of 5000 and waits for home to show the balance from the
 * backend. It then taps each button and checks the intent that button starts. Each tap is paired
 * with exactly one nextStarted call, which takes the next queued intent, so every check reads the
 * intent from its own tap.
 */
package com.syvirio.clipcasapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.BackendServer;

import org.junit.Test;

public class MainActivityTest extends Support {

    @Test
    public void homeShowsTheUserAndOpensEverySection() {
        BackendServer.User user = signIn("Gold", 5000);
        MainActivity home = start(MainActivity.class);
        // The balance appears only after the server's reply is delivered, so the other texts are
        // read only after this wait.
        waitFor(() -> text(home, R.id.AmountText).equals("5000 BDT"));
        assertEquals(user.name, text(home, R.id.UserNameID));
        assertEquals("User ID : " + user.id, text(home, R.id.UserID));

        tap(home, "Premium work");
        Intent paid = nextStarted(home);
        assertEquals(Paid_Home_Activity.class.getName(), paid.getComponent().getClassName());
        // Premium work passes four extras that name the Gold membership's data, admin entry, short
        // name and course URL.
        assertEquals("task_data_gold", paid.getStringExtra("Membership_name"));
        assertEquals("admin_gold_membership", paid.getStringExtra("Admin"));
        assertEquals("Gold", paid.getStringExtra("Membership_Short"));
        assertEquals("https://api.example/course/gold", paid.getStringExtra("url"));

        String[][] sections = {{"Free work", "Free_Home_Activity"}, {"Shop", "HomeActivity"},
                {"Wallet", "Redeem_Reload_Transfer_Activity"}, {"Head or tail", "Head_Tail_Activity"},
                {"Division game", "City_Name_Game_Activity"}, {"Fruit game", "Fruts_Game_Activity"}};
        for (String[] section : sections) {
            tap(home, section[0]);
            Intent opened = nextStarted(home);
            assertEquals(section[0], "com.syvirio.clipcasapp." + section[1], opened.getComponent().getClassName());
            // Only the games and the wallet get the balance as a user_amount extra, so Free work
            // and Shop are checked for their target class alone.
            if (!section[0].endsWith("work") && !section[0].equals("Shop")) {
                assertEquals(section[0], "5000", opened.getStringExtra("user_amount"));
            }
        }

        // Each row holds a button label, the expected USDT extra and the expected QR_CODE extra.
        String[][] packages = {{"Basic 50 USDT", "50", "1"}, {"Silver 100 USDT", "100", "2"}, {"Diamond 250 USDT", "250", "3"}};
        for (String[] membership : packages) {
            tap(home, membership[0]);
            Intent payment = nextStarted(home);
            assertEquals(Payment_Sent_Activity.class.getName(), payment.getComponent().getClassName());
            assertEquals(membership[1], payment.getStringExtra("USDT"));
            assertEquals(membership[2], payment.getStringExtra("QR_CODE"));
        }
    }
}
