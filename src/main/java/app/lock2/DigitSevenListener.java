/*
 * Keypad key for the digit 7. A press passes "7" to PasswordSetupFragment.enterDigit first, then
 * plays vibration and the press animation.
 */
package app.lock2;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

public class DigitSevenListener implements View.OnClickListener {
    public final PasswordSetupFragment fragment;

    public DigitSevenListener(PasswordSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The digit is handed over as a one-character string. The slot it fills is chosen by
        // enterDigit, not by this listener.
        PasswordSetupFragment.enterDigit(fragment, "7");
        PasswordSetupFragment.vibrate2(fragment);
        v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
    }
}
