/*
 * Click handler that switches the hidden-apps screen to a picker over all apps. It copies the
 * current theme color into the fragment's shared grid style, then builds a fresh AppListAdapter
 * over the fragment's app list and screen width and attaches it to the selection list. Finally it
 * shows that list and hides the hidden-apps list, the empty view and the add button.
 */
package app.hiddenapps;

import android.content.Context;
import android.view.View;

import app.adapter.AppListAdapter;

public class BackButtonListener implements View.OnClickListener {
    // "+": show the checkbox list of all apps to pick the hidden ones
    public final HiddenAppsFragment fragment;
    public final Context context;
    public BackButtonListener(HiddenAppsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        fragment.gridStyle.colorHex = fragment.prefs.getThemeColor();
        fragment.listAdapter = new AppListAdapter(context, fragment.activity, fragment.appList, fragment.screenWidth, fragment.gridStyle);
        fragment.selectedAppsList.setAdapter(fragment.listAdapter);
        fragment.selectedAppsList.setVisibility(View.VISIBLE);
        fragment.hiddenAppsList.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.GONE);
        fragment.addButton.setVisibility(View.GONE);
    }
}
