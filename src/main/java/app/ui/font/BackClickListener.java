/*
 * Handles a view click by passing the held font settings fragment's launcher to
 * LauncherUtils.popTopFragment.
 */
package app.ui.font;

import android.view.View;

import app.icons.LauncherUtils;

public class BackClickListener implements View.OnClickListener {
    public final FontSettingFragment fragment;

    public BackClickListener(FontSettingFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        // The launcher is read at click time, so its current value is used.
        LauncherUtils.popTopFragment(fragment.launcher);
    }
}
