/*
 * Handles the Mobile Ads initialization-complete callback by writing one debug log line with the
 * launcher's package name; the InitializationStatus it receives is never read.
 */
package actions;

import android.util.Log;

import com.alvaria.latestlauncher.Launcher;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdInitListener implements OnInitializationCompleteListener {
    public final Launcher launcher;

    public AdInitListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("Checkads", "Mobile ads initialized in " + launcher.getPackageName());
    }
}
