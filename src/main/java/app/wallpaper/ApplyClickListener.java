/*
 * Click handler that creates a new ApplyWallpaperTask as an inner-class instance of the given
 * fragment and executes it.
 */
package app.wallpaper;

import android.view.View;

public class ApplyClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public ApplyClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.new ApplyWallpaperTask().execute();
    }
}
