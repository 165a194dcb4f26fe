/*
 * Toggles on tap: with the drawer open it resets the search; otherwise it builds a new
 * SearchBarClickListener each time and forwards the click to it.
 */
package app.allapps;

import android.view.View;

import app.icons.LauncherState;

public class SearchClickListener implements View.OnClickListener {
    public final AllAppsController owner;
    public SearchClickListener(AllAppsController owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        if (LauncherState.allAppsOpen) {
            owner.resetSearch();
        } else {
            new SearchBarClickListener(owner).onClick(v);
        }
    }
}
