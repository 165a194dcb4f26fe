/*
 * Handles a click by popping the top fragment off the owning fragment's launcher.
 */
package iconpack;

import android.view.View;

import app.icons.LauncherUtils;

public class BackButtonListener implements View.OnClickListener {
    public final IconPackFragment owner;

    public BackButtonListener(IconPackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; only the owner's launcher is used.
        LauncherUtils.popTopFragment(owner.launcher);
    }
}
