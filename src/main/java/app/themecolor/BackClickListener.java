/*
 * Click handler that pops only the top fragment from the launcher reached through the
 * ThemeColorFragment it was built with.
 */
package app.themecolor;

import android.view.View;

import app.icons.LauncherUtils;

public class BackClickListener implements View.OnClickListener {
    public final ThemeColorFragment fragment;

    public BackClickListener(ThemeColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.popTopFragment(fragment.launcher);
    }
}
