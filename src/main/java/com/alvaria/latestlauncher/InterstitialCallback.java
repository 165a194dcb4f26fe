/*
 * When an interstitial ad is dismissed, this callback clears the launcher's interstitialAd field
 * and asks the launcher to load another.
 */
package com.alvaria.latestlauncher;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
    public final Launcher launcher;

    public InterstitialCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        launcher.interstitialAd = null;
        launcher.loadInterstitialAd();
    }
}
