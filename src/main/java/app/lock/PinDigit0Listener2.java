/*
 * Click handler for the passcode screen's zero key: it passes "0" to the fragment's shared
 * digit-entry routine, then plays the click animation and the key vibration.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

public class PinDigit0Listener2 implements View.OnClickListener {
    public final PasscodeFragment fragment;

    public PinDigit0Listener2(PasscodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Digit handling lives in the static PasscodeFragment method, which gets this listener's
        // fragment as an argument; this key adds only the "0" value.
        PasscodeFragment.onDigitEntered(fragment, "0");
        v.startAnimation(AnimationUtils.loadAnimation(fragment.context,R.anim.image_click));
        PasscodeFragment.vibrateOnKey(fragment);
    }
}
