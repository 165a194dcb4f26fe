/*
 * Click handler that leaves the passcode screen by popping the top fragment of the fragment's
 * launcher, with no animation or vibration.
 */
package app.lock;

import android.view.View;

import app.icons.LauncherUtils;

public class PinHomeListener implements View.OnClickListener {
    public final PasscodeFragment fragment;

    public PinHomeListener(PasscodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.popTopFragment(fragment.launcher);
    }
}
