/*
 * Click handler that clears and hides the owner's overlay, resets both system bar colors to white,
 * passes the owner's changed flag to the launcher and pops every fragment.
 */
package app.keyboard;

import android.view.View;

import app.icons.LauncherUtils;

public class CancelClickListener implements View.OnClickListener{
    public final KeyboardSettingsFragment owner;
    public CancelClickListener(KeyboardSettingsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        if (owner.overlay != null) {
            owner.overlay.removeAllViews();
            owner.overlay.setVisibility(View.GONE);
            // The bar colors are reset only when an overlay exists.
            LauncherUtils.setSystemBarColors(owner.activity, "FFFFFF", "FFFFFF");
        }
        owner.launcher.setAdReady(owner.changed);
        LauncherUtils.popAllFragments(owner.launcher);
    }
}
