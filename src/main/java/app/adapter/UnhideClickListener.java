/*
 * Unhides one app when its option button is tapped. It deletes the package's rows from
 * TAB_HIDDEN_APPS, flags the launcher for a reload, notifies the grid adapter, and then replaces
 * the top fragment with a fresh HiddenAppsFragment. The activity must be a Launcher, because it is
 * cast to one for the fragment pop.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.alvaria.latestlauncher.Launcher;

import app.db.LauncherDatabase;
import app.hiddenapps.HiddenAppsFragment;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.util.AppItem;

import java.util.List;

public class UnhideClickListener implements View.OnClickListener {

    public final Context context;
    public final String packageName;
    public final GridAdapter adapter;
    public final Activity activity;

    public UnhideClickListener(String packageName, GridAdapter gridAdapter, Activity activity, Context context) {
        this.packageName = packageName;
        this.adapter = gridAdapter;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        LauncherDatabase launcherDatabase = LauncherDatabase.getInstance();

        Cursor newCursor;

        // A distinct query for the package's rows; after the loop, resultString is non-null only
        // when at least one row matched.
        newCursor = launcherDatabase.database.query(true, "TAB_HIDDEN_APPS",
                new String[]{"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY" }, "COL_HIDDEN_APPS_PACKG=?", new String[]{String.valueOf(packageName)}, null, null, null, null);

        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop below
        // does not run.
        newCursor.moveToFirst();

        String resultString = null;
        while (!newCursor.isAfterLast()) {
            resultString = newCursor.getString(0);
            newCursor.moveToNext();
        }

        if (resultString != null) {
            String query = "delete from TAB_HIDDEN_APPS where COL_HIDDEN_APPS_PACKG =?";
            // The delete removes every hidden-app row for this package, whatever its activity, and
            // uses a bound argument for the package name.
            launcherDatabase.database.execSQL(query, new Object[]{String.valueOf(packageName)});
        }
        newCursor.close();
        //To notify Database change
        List<AppItem> appInfos = LauncherState.appInfos;
        LauncherState.reloadRequired = true;

        adapter.notifyDataSetChanged();

        //To Refresh After Changing
        LauncherState.hiddenAppsUnlocked = true;
        // The top fragment is popped before the new one is shown, so the screen is replaced rather
        // than stacked.
        LauncherUtils.popTopFragment((Launcher) activity);
        LauncherUtils.showFragment(context, new HiddenAppsFragment());
    }
}
