/* Stand-in for the AppLovin SDK, which is not served here: types only, no ad is shown. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public interface AppLovinInterstitialAdDialog {
    void showAndRender(AppLovinAd ad);
}
