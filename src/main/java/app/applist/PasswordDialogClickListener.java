/*
 * Hides the overlay shared through LockedAppsFragment.overlay, sets LauncherState.lockVerified to
 * true and then shows a new ResetPasswordFragment; the flag is set before that fragment is
 * created.
 */
package app.applist;

import android.content.Context;
import android.view.View;

import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.lock.LockedAppsFragment;
import app.lock.ResetPasswordFragment;

public class PasswordDialogClickListener implements View.OnClickListener {
    public final Context context;

    public PasswordDialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        LockedAppsFragment.overlay.setVisibility(View.GONE);
        LauncherState.lockVerified = true;
        LauncherUtils.showFragment(context, new ResetPasswordFragment());
    }
}
