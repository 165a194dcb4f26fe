/*
 * On tap, feeds "7" into PasscodeFragment.onDigitEntered rather than LockFragment, then vibrates
 * through vibrateOnKey and plays the image_click animation on the tapped key.
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

public class PinDigit7Listener implements View.OnClickListener {
    public final PasscodeFragment pinFragment;

    public PinDigit7Listener(PasscodeFragment pinFragment) {
        this.pinFragment = pinFragment;
    }

    @Override
    public void onClick(View v) {
        PasscodeFragment.onDigitEntered(pinFragment, "7");
        PasscodeFragment.vibrateOnKey(pinFragment);
        Animation rotation = AnimationUtils.loadAnimation(pinFragment.context, R.anim.image_click);
        v.startAnimation(rotation);
    }
}
