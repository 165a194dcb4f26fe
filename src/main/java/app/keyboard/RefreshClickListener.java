/*
 * Click handler that pops only the top fragment off the owner's launcher, unlike the cancel
 * handler, which pops all of them.
 */
package app.keyboard;

import android.view.View;

import app.icons.LauncherUtils;

public class RefreshClickListener implements View.OnClickListener {
    public final KeyboardSettingsFragment owner;

    public RefreshClickListener(KeyboardSettingsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        LauncherUtils.popTopFragment(owner.launcher);
    }
}
