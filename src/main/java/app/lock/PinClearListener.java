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
        Animation rotation = AnimationUtils.loadAnimation(lockFragment.context, R.anim.image_click);
        v.startAnimation(rotation);
        LockFragment.vibrateKey(lockFragment, lockFragment.activity);
        // Clears the last entered digit, starting from the fourth field
        if (TextMatcher.matches(lockFragment.pinView4, "_")) {
            if (TextMatcher.matches(lockFragment.pinView3, "_")) {
                if (TextMatcher.matches(lockFragment.pinView2, "_")) {
                    if (!TextMatcher.matches(lockFragment.pinView1, "_"))
                        lockFragment.pinView1.setText("_");
                } else {
                    lockFragment.pinView2.setText("_");
                }
            } else {
                lockFragment.pinView3.setText("_");
            }
        } else {
            lockFragment.pinView4.setText("_");
        }
    }
}
