/*
 * Click handler that closes the owner fragment's search by calling its hideSearch.
 */
package app.bindapp;

import android.view.View;

public class ClickDelegateListener implements View.OnClickListener{
    public final AllAppsFragment owner;
    public ClickDelegateListener(AllAppsFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.hideSearch();
    }
}
