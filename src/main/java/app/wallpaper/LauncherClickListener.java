package app.wallpaper;

import android.view.View;

import app.icons.LauncherUtils;

public class LauncherClickListener implements View.OnClickListener {
    public final WallpaperFragment2 host;

    public LauncherClickListener(WallpaperFragment2 host) {
        // No null check is made here, so a null host fails only later, when a click reads its
        // launcher field.
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so every view sharing this listener acts the same.
        LauncherUtils.popTopFragment(this.host.launcher);
    }
}
