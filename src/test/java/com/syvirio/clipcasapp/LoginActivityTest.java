package com.syvirio.clipcasapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void launcherRefusesAnEmptyName() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syvirio.clipcasapp");
        LoginActivity activity = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ((EditText) activity.findViewById(R.id.addressBox)).setText("a@example.com");
        activity.LoginButton(null);
        assertEquals("Type your name", ((EditText) activity.findViewById(R.id.nameBox)).getError().toString());
    }
}
