/*
 * Click handler that pops the top fragment from the launcher held by the wallpaper fragment, using
 * LauncherUtils.popTopFragment.
 */
package app.wallpaper;

import android.view.View;

import app.icons.LauncherUtils;

public class BackClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public BackClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.popTopFragment(fragment.launcher);
    }
}
