// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which can't be had here: it never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back before returning; the SDK does so asynchronously.
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {});
        }
    }
}
