/*
 * Keypad key for the digit 4. A press passes "4" to PasswordSetupFragment.enterDigit first, then
 * plays vibration and the press animation.
 */
package app.lock2;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

public class DigitFourListener implements View.OnClickListener {
    /**
     * Despite its name, this field holds the PasswordSetupFragment. It supplies both the digit
     * target and the context for the animation.
     */
    public final PasswordSetupFragment launcher;

    public DigitFourListener(PasswordSetupFragment launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        PasswordSetupFragment.enterDigit(launcher, "4");
        PasswordSetupFragment.vibrate2(launcher);
        v.startAnimation(AnimationUtils.loadAnimation(launcher.context, R.anim.image_click));
    }
}
