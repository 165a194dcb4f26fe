/*
 * Empties owner.searchInput, then requests focus on it so the field stays the active input after
 * clearing.
 */
package app.allapps;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    // Clear text in search view
    public final AllAppsController owner;
    public CancelClickListener(AllAppsController owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.searchInput.setText("");
        owner.searchInput.requestFocus();
    }
}
