/*
 * Click handler that clears and hides the fragment's overlay if it has one. It then passes the
 * fragment's wallpaperApplying value to the launcher's setAdReady and pops all fragments.
 */
package app.wallpaper;

import android.view.View;
import android.widget.RelativeLayout;

import app.icons.LauncherUtils;

public class OkClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public OkClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout overlay = fragment.overlay;
        // The overlay can be null, so it is checked before use.
        if (overlay != null) {
            overlay.removeAllViews();
            overlay.setVisibility(View.GONE);
        }
        fragment.launcher.setAdReady(fragment.wallpaperApplying);
        LauncherUtils.popAllFragments(fragment.launcher);
    }
}
