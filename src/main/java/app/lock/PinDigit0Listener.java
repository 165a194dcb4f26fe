/*
 * On tap, hands "0" to LockFragment.enterDigit, then plays the image_click animation on the tapped
 * key and vibrates; the digit goes in before any feedback runs.
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

public class PinDigit0Listener implements View.OnClickListener {
    public final LockFragment lockFragment;

    public PinDigit0Listener(LockFragment lockFragment) {
        this.lockFragment = lockFragment;
    }

    @Override
    public void onClick(View v) {
        LockFragment.enterDigit(lockFragment, "0");
        Animation rotation = AnimationUtils.loadAnimation(lockFragment.c, R.anim.image_click);
        v.startAnimation(rotation);
        LockFragment.vibrateKey(lockFragment, lockFragment.a);
    }
}
