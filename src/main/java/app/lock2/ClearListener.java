/*
 * Click handler for the clear key on the password setup screen. Each press resets one filled slot
 * to "_", working from digit 4 back to digit 1, so it acts like backspace. Vibration and the press
 * animation play on every press, even when there is nothing to clear.
 */
package app.lock2;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

import app.lock.TextMatcher;

public class ClearListener implements View.OnClickListener {
    public final PasswordSetupFragment fragment;

    public ClearListener(PasswordSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PasswordSetupFragment.vibrate2(fragment);
        v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));

        // The slots are checked from the last to the first, and each branch returns after one
        // reset. For example, with 1, 2, "_", "_" entered, one press clears only the second slot.
        if (!TextMatcher.matches(fragment.digit4View, "_")) {
            fragment.digit4View.setText("_");
            return;
        }
        if (!TextMatcher.matches(fragment.digit3View, "_")) {
            fragment.digit3View.setText("_");
            return;
        }
        if (!TextMatcher.matches(fragment.digit2View, "_")) {
            fragment.digit2View.setText("_");
            return;
        }
        // If all four slots already show "_", the press changes no text.
        if (!TextMatcher.matches(fragment.digit1View, "_")) {
            fragment.digit1View.setText("_");
        }
    }
}
