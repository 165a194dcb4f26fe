/*
 * Click handler that closes the current screen by popping the top fragment from the language
 * fragment's launcher.
 */
package app.language;

import android.view.View;

import app.icons.LauncherUtils;

public class BackClickListener implements View.OnClickListener {
    public final LanguageFragment fragment;

    public BackClickListener(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The launcher is read from the fragment on each click, not cached when the listener is
        // built.
        LauncherUtils.popTopFragment(fragment.launcher);
    }
}
