/*
 * Click listener that passes its stored context, activity and Preferences object to
 * AppFolderPanel.saveFolder; the clicked view is ignored, so the action is the same whichever view
 * triggers it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.icons.Preferences;

public class ExternalLaunchClickListener implements View.OnClickListener {
    public final Context context;
    public final Activity activity;
    public final Preferences callback;

    public ExternalLaunchClickListener(Context context, Activity activity, Preferences callback) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
       AppFolderPanel.saveFolder(context, activity, callback);
    }
}
