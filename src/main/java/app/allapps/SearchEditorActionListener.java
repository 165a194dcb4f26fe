/*
 * Consumes the keyboard's search action by returning true for IME_ACTION_SEARCH only, without
 * acting on it; every other action returns false and gets the default handling.
 */
package app.allapps;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    // Handle search options from keyboard
    public SearchEditorActionListener(AllAppsController owner) {}

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_SEARCH;
    }
}
