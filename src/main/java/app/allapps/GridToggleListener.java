/*
 * Stores GRID_TYPE as the drawer layout preference, then asks the owner to apply it; the write
 * happens before updateLayoutType is called.
 */
package app.allapps;

import android.view.View;

public class GridToggleListener implements View.OnClickListener {
    public final AllAppsController owner;
    public GridToggleListener(AllAppsController owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.prefs.setLayoutType("GRID_TYPE");
        owner.updateLayoutType();
    }
}
