/*
 * Handles a tap on the passcode keypad's "1" key by passing the digit to the fragment, vibrating,
 * and animating the tapped view.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

public class DigitOneListener implements View.OnClickListener {

    public final PasscodeFragment fragment;

    public DigitOneListener(PasscodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The digit is recorded through the fragment's static helper before any vibration or
        // animation runs.
        PasscodeFragment.onDigitEntered(fragment, "1");
        PasscodeFragment.vibrateOnKey(fragment);
        v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
    }
}
