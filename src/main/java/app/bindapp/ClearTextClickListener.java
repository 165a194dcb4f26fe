/*
 * Click handler that empties the owner's search field and puts focus back in it so typing can
 * resume.
 */
package app.bindapp;

import android.view.View;

public class ClearTextClickListener implements View.OnClickListener {
    // Clear text in search view
    public final AllAppsFragment owner;
    public ClearTextClickListener(AllAppsFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.searchEditText.setText("");
        owner.searchEditText.requestFocus();
    }
}
