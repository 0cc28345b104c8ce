/* Stand-in for the AppLovin SDK, which is not served here: types only, no ad is shown. */
package com.applovin.sdk;

public class AppLovinSdk {
}
