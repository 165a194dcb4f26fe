/*
 * Click handler that opens the settings fragment through LauncherUtils, using the context given at
 * construction, whichever view was clicked.
 */
package launcher.home;

import android.content.Context;
import android.view.View;

import app.icons.LauncherUtils;

public class MoreClickListener implements View.OnClickListener {
    public final HomeScreenBuilder builder;
    public final Context context;

    public MoreClickListener(HomeScreenBuilder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.showSettingsFragment(context);
    }
}
