// Stand-in for the ads SDK (com.google.android.gms:play-services-ads), which is not served here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** The real SDK connects to the ad service; the stand-in has nothing to set up. */
    public static void initialize(Context context, String applicationCode) {
    }
}
