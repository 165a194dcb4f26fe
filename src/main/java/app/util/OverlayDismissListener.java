/*
 * Click handler that empties and hides the shared overlay layout when one exists, then always
 * resets the system bar colours with the same two hex strings the app-launch listener uses.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import app.icons.LauncherState;
import app.icons.LauncherUtils;

public class OverlayDismissListener implements View.OnClickListener {
    public final Activity activity;

    public OverlayDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (LauncherState.overlayLayout != null) {
            LauncherState.overlayLayout.removeAllViews();
            LauncherState.overlayLayout.setVisibility(View.GONE);
        }
        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
    }
}
