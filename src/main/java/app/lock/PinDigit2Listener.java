/*
 * On tap, hands "2" to LockFragment.enterDigit. Unlike the 0 key it vibrates before animating, and
 * it loads the image_click animation from resources again on each click.
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

public class PinDigit2Listener implements View.OnClickListener {
    public final LockFragment lockFragment;

    public PinDigit2Listener(LockFragment lockFragment) {
        this.lockFragment = lockFragment;
    }


    @Override
    public void onClick(View v) {
        LockFragment.enterDigit(lockFragment, "2");
        LockFragment.vibrateKey(lockFragment, lockFragment.a);
        Animation rotation = AnimationUtils.loadAnimation(lockFragment.c, R.anim.image_click);
        v.startAnimation(rotation);
    }
}
