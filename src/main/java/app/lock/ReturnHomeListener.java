/*
 * On tap, pops the top fragment through LauncherUtils.popTopFragment, using the fragment's l
 * field. Only after the pop does it vibrate and play the click animation on the tapped view.
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;

public class ReturnHomeListener implements View.OnClickListener {
        public final LockFragment lockFragment;

        public ReturnHomeListener(LockFragment lockFragment) {
            this.lockFragment = lockFragment;
        }

        @Override
        public void onClick(View v) {
            LauncherUtils.popTopFragment(lockFragment.l);
            LockFragment.vibrateKey(lockFragment, lockFragment.a);
            Animation rotation = AnimationUtils.loadAnimation(lockFragment.c, R.anim.image_click);
            v.startAnimation(rotation);
        }
    }
