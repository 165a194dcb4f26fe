/*
 * Forwards the click to the fragment's onBackPressed, so this arrow and any other caller of that
 * method share one exit path.
 */
package app.hiddenapps;

import android.view.View;

public class ResetCancelListener implements View.OnClickListener {
    // Top-bar back arrow
    public final HiddenAppsFragment fragment;
    public ResetCancelListener(HiddenAppsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed();
    }
}
