/*
 * Click handler that asks LauncherUtils to pop the top fragment of the VoiceFragment's launcher.
 */
package voice;

import android.view.View;

import app.icons.LauncherUtils;

public class LauncherClickListener implements View.OnClickListener {

    public final VoiceFragment activity;
    public LauncherClickListener(VoiceFragment activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // The launcher is read from the fragment when clicked, not when constructed.
        LauncherUtils.popTopFragment(activity.launcher);

    }
}
