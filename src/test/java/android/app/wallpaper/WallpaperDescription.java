package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager declares fields of this API-36 type, which the SDK 35
 * android-all jar lacks; without it WallpaperManager can't be loaded under Robolectric at SDK 35.
 */
public final class WallpaperDescription {
}
