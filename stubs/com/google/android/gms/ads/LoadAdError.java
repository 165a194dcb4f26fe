// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which can't be had here: it never serves an ad.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * No getCode(), unlike the SDK's LoadAdError.
     */
    public String getMessage() {
        return message;
    }
}
