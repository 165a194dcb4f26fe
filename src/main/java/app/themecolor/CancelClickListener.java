/*
 * Click handler that clears and hides the fragment's overlay, passes the fragment's themeApplied
 * flag to the launcher's setAdReady, then pops every fragment from the launcher.
 */
package app.themecolor;

import android.view.View;
import android.widget.RelativeLayout;

import app.icons.LauncherUtils;

public class CancelClickListener implements View.OnClickListener {
    public final ThemeColorFragment fragment;

    public CancelClickListener(ThemeColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout overlay = fragment.overlayLayout;
        // The overlay may be null, so it is cleared and hidden only when present.
        if (overlay != null) {
            overlay.removeAllViews();
            fragment.overlayLayout.setVisibility(View.GONE);
        }
        fragment.launcher.setAdReady(fragment.themeApplied);
        LauncherUtils.popAllFragments(fragment.launcher);
    }
}
