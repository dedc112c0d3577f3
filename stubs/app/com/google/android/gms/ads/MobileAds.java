// Stand-in for Google Mobile Ads' MobileAds: the SDK's entry point. This stand-in fetches no ads,
// so there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
