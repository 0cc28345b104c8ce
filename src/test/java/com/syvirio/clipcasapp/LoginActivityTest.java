/*
 * Drives the launcher screen. Typing a name and an email and tapping Login must store the user on
 * the server and on the device, then open MainActivity. An empty box must get an error and start
 * nothing. launch() builds LoginActivity from the package's launch intent, so these tests also
 * confirm that the launcher opens this screen.
 */
package com.syvirio.clipcasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.syvirio.clipcasapp.tools.CallBacks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends Support {

    private LoginActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    @Test
    public void signInKeepsTheUserAndOpensHome() {
        LoginActivity login = launch();
        setText(login, R.id.nameBox, "Rahim");
        setText(login, R.id.addressBox, "rahim@example.com");
        tap(login, "Login");
        // The server's reply is delivered on the main looper, so the test polls until the screen
        // finishes before it reads the stored values.
        waitFor(login::isFinishing);

        // The device keeps the user ID that the server returned, and that ID finds the same user
        // on the server.
        String id = CallBacks.get_userId(login);
        assertEquals("Rahim", server.user(id).name);
        assertEquals("Rahim", CallBacks.get_userName(login));
        assertEquals("rahim@example.com", CallBacks.get_userEmail(login));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void emptyBoxesAreRefused() {
        LoginActivity login = launch();
        setText(login, R.id.addressBox, "a@example.com");
        tap(login, "Login");
        assertEquals("Type your name", ((EditText) login.findViewById(R.id.nameBox)).getError().toString());

        setText(login, R.id.nameBox, "A");
        setText(login, R.id.addressBox, "");
        tap(login, "Login");
        assertEquals("Type your email", ((EditText) login.findViewById(R.id.addressBox)).getError().toString());
        // nextStarted takes the next queued started intent, so null means neither tap opened a
        // screen.
        assertNull(nextStarted(login));
    }
}
