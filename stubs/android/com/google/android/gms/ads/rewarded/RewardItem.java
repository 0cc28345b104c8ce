/* Stand-in for the Google Mobile Ads SDK, which is not served here: an ad is ready at once and "plays" with no screen of its own. */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
