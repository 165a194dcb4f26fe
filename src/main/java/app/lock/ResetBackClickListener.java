/*
 * Back-button handler for the password reset screen. A click pops the top fragment from the
 * launcher held by the reset fragment.
 */
package app.lock;

import android.view.View;

import app.icons.LauncherUtils;

public class ResetBackClickListener implements View.OnClickListener {
    public final ResetPasswordFragment fragment;

    public ResetBackClickListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LauncherUtils.popTopFragment(fragment.launcher);
    }
}
