/*
 * Handles the clear key. It plays the click animation and vibrates, then resets to "_" the last of
 * p4, p3, p2, p1 whose text is not already "_".
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

public class PinClearListener implements View.OnClickListener {
    public final LockFragment lockFragment;

    public PinClearListener(LockFragment lockFragment) {
        this.lockFragment = lockFragment;
    }

    @Override
    public void onClick(View v) {
        Animation rotation = AnimationUtils.loadAnimation(lockFragment.c, R.anim.image_click);
        v.startAnimation(rotation);
        LockFragment.vibrateKey(lockFragment, lockFragment.a);
        // Clears the last entered digit, starting from the fourth field
        if (TextMatcher.matches(lockFragment.p4, "_")) {
            if (TextMatcher.matches(lockFragment.p3, "_")) {
                if (TextMatcher.matches(lockFragment.p2, "_")) {
                    if (!TextMatcher.matches(lockFragment.p1, "_"))
                        lockFragment.p1.setText("_");
                } else {
                    lockFragment.p2.setText("_");
                }
            } else {
                lockFragment.p3.setText("_");
            }
        } else {
            lockFragment.p4.setText("_");
        }
    }
}
