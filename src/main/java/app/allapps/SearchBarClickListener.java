/*
 * Turns the all-apps header into a search box when the search bar is tapped, as long as search is
 * not already open. It hides the settings, letter index and label views, shows the recents and the
 * input, and adds a TextWatcher that rebuilds the app list on every change. The new list holds
 * apps whose labels contain the query, ignoring case. When a preference flag says the recents
 * changed, it reloads them, then clears and focuses the input and turns the search icon into a
 * back button. State is shared through the owner AllAppsController's fields and the static
 * LauncherState, whose allAppsOpen flag is set last.
 */
package app.allapps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.utils.WrapContentGridLayoutManager;

import app.color.AppListLoader;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.ui.ButtonWord;
import app.util.AppItem;

import java.util.ArrayList;
import java.util.List;

public class SearchBarClickListener implements View.OnClickListener {
    public final AllAppsController owner;
    public SearchBarClickListener(AllAppsController owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        // allAppsOpen is set true at the end of this method, so further taps return here and add
        // no second watcher until something else clears the flag.
        if (LauncherState.allAppsOpen) {
            return;
        }
        owner.settingsBgLayout.setVisibility(View.GONE);
        owner.letterIndexLayout.setVisibility(View.GONE);
        owner.searchLabel.setVisibility(View.GONE);
        owner.recentAppsLayoutAdapter.setVisibility(View.VISIBLE);
        owner.searchInput.setVisibility(View.VISIBLE);

        // Text query to filter the installed apps
        owner.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Not used */ }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null becomes empty, and the rest is trimmed and lower-cased, so "  Cam " becomes
                // "cam" and matches a label "Camera" through the lower-cased contains below.
                String query = s == null ? "" : s.toString().trim().toLowerCase();
                owner.cancelIcon.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
                List<AppItem> found = new ArrayList<>();
                // An empty query or a null app list leaves found empty, so the list shows no apps
                // rather than all of them.
                if (!query.isEmpty() && LauncherState.appInfos != null) {
                    for (AppItem app : LauncherState.appInfos) {
                        if (app.label != null && app.label.toLowerCase().contains(query)) {
                            found.add(app);
                        }
                    }
                }
                String layoutType = owner.prefs.getLayoutType();
                // Four columns when the layout type is "GRID_TYPE", otherwise a single column.
                WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(owner.context, "GRID_TYPE".equals(layoutType) ? 4 : 1);
                owner.appsRecyclerView.setLayoutManager(manager);
                owner.appListAdapter = new AppListAdapter(owner.context, owner.activity, found, LauncherState.layoutConfig.screenWidth,
                        layoutType, owner.typeface, layoutType, owner.gridIconConfig, owner.prefs);
                owner.appsRecyclerView.setAdapter(owner.appListAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) { /* Not used */ }
        };
        owner.searchInput.addTextChangedListener(owner.searchWatcher);

        // The flag is cleared before reloading, so the next open skips the reload unless the flag
        // is set again.
        if (owner.prefs.getBoolean(R.string.pref_key__recents_changed, false)) {
            owner.prefs.setRecentsChanged(false);
            owner.appInfoList = AppListLoader.loadItems(owner.context, owner.prefs);
            owner.recentAppsAdapter.items = owner.appInfoList;
            owner.recentAppsAdapter.notifyDataSetChanged();
        }
        // The watcher is already attached, so this runs onTextChanged with an empty query: the
        // list empties and the cancel icon hides.
        owner.searchInput.setText("");
        owner.searchInput.requestFocus();
        // ButtonWord.add reads the drawable that is current at the time, so it must come after
        // setImageResource.
        owner.searchIcon.setImageResource(R.drawable.arrow_back);
        ButtonWord.add(owner.searchIcon, R.string.back);
        // Launch keyboard to allow query input
        if (!LauncherUtils.isNougatOrLater()) {
            InputMethodManager inputManager = (InputMethodManager) owner.activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
        LauncherState.allAppsOpen = true;
    }
}
