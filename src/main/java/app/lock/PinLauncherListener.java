/*
 * Click handler that closes the passcode screen the way PinHomeListener does, but also gives
 * feedback. It pops the launcher's top fragment first, then vibrates and animates the tapped view.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;

public class PinLauncherListener implements View.OnClickListener {
    public final PasscodeFragment fragment;

    public PinLauncherListener(PasscodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.popTopFragment(fragment.launcher);
        PasscodeFragment.vibrateOnKey(fragment);
        v.startAnimation(AnimationUtils.loadAnimation(fragment.context,R.anim.image_click));
    }
}
