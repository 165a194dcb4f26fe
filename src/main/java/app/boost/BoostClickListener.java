/*
 * Handles a click by passing the memory boost fragment's launcher to LauncherUtils.popTopFragment,
 * with the fragment supplied at construction.
 */
package app.boost;

import android.view.View;

import app.icons.LauncherUtils;

public class BoostClickListener implements View.OnClickListener {
    public final MemoryBoostFragment fragment;

    public BoostClickListener(MemoryBoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.popTopFragment(fragment.launcher);
    }
}
