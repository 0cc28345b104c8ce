/* Stand-in for the Unity Ads SDK, which is not served here: an ad is always ready and "plays" with no screen of its own. */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    public static boolean isReady(String placementId) {
        return true;
    }

    public static void show(Activity activity, String placementId) {
    }
}
