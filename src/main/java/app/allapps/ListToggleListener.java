/*
 * Stores LIST_TYPE as the drawer layout preference, then asks the owner to apply it; the write
 * happens before updateLayoutType is called.
 */
package app.allapps;

import android.view.View;

public class ListToggleListener implements View.OnClickListener {
    public final AllAppsController owner;
    public ListToggleListener(AllAppsController owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.prefs.setLayoutType("LIST_TYPE");
        owner.updateLayoutType();
    }
}
