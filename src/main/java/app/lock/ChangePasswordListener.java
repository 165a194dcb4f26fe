/*
 * On tap, calls setLockSettingsOpened(true) and then shows a ResetPasswordFragment through
 * LauncherUtils.showFragment; each click builds a new fragment instance rather than reusing one.
 */
package app.lock;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.icons.LauncherUtils;

public class ChangePasswordListener implements View.OnClickListener {
        public final LockFragment lockFragment;

        public ChangePasswordListener(LockFragment lockFragment) {
            this.lockFragment = lockFragment;
        }

        @Override
        public void onClick(View v) {
            lockFragment.p.setLockSettingsOpened(true);
            Fragment fragment = new ResetPasswordFragment();
            LauncherUtils.showFragment(lockFragment.c, fragment);
        }
    }
