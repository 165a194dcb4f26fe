/*
 * Click handler that keeps a KeyboardListFragment and, on each click, passes that fragment's
 * launcher to LauncherUtils.popTopFragment.
 */
package app.keyboard;

import android.view.View;

import app.icons.LauncherUtils;

public class BackClickListener implements View.OnClickListener {

    public final KeyboardListFragment fragment;

    public BackClickListener(KeyboardListFragment keyboardListFragment) {
        this.fragment = keyboardListFragment;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.popTopFragment(fragment.launcher);
    }
}
