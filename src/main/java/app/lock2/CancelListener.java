/*
 * Click handler for a cancel control on the password setup screen. It calls
 * LauncherUtils.popTopFragment twice on the fragment's launcher, then gives the same vibration and
 * press animation as the keypad keys.
 */
package app.lock2;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;

public class CancelListener implements View.OnClickListener {
    public final PasswordSetupFragment fragment;

    public CancelListener(PasswordSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The call is made twice on purpose, so two pops run before any feedback plays.
        LauncherUtils.popTopFragment(fragment.launcher);
        LauncherUtils.popTopFragment(fragment.launcher);
        PasswordSetupFragment.vibrate2(fragment);
        v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
    }
}
