/*
 * Handles a tap on the keypad's 7 key: it passes the digit "7" to the lock fragment, calls the
 * fragment's key-vibration helper, then animates the tapped view.
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

public class KeyPadDigit7Listener implements View.OnClickListener {

    public final LockFragment lockFragment;

    public KeyPadDigit7Listener(LockFragment lockFragment) {
        this.lockFragment = lockFragment;
    }

    @Override
    public void onClick(View v) {
        LockFragment.enterDigit(lockFragment,"7");
        LockFragment.vibrateKey(lockFragment, lockFragment.a);

        // handle animation
        Animation animation = AnimationUtils.loadAnimation(lockFragment.c, R.anim.image_click);
        // The animation is loaded again on every click and runs on whichever view was tapped.
        v.startAnimation(animation);
    }
}
