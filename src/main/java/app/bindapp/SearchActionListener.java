/*
 * Editor-action handler that consumes only the keyboard's search action and does not keep its
 * owner argument.
 */
package app.bindapp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchActionListener implements TextView.OnEditorActionListener{
    // Handle search options from keyboard
    public SearchActionListener(AllAppsFragment owner) {}

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks the search action handled; returning false leaves every other
        // action to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            return true;
        }
        return false;
    }
}
