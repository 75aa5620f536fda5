// Stand-in for the ads SDK (com.google.android.gms:play-services-ads), which is not served here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * This does nothing here, while the SDK's initialize starts the ads library.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
