// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which can't be had here: it never serves an ad.
package com.google.android.gms.ads.initialization;

/**
 * No getAdapterStatusMap(), unlike the SDK.
 */
public interface InitializationStatus {
}
