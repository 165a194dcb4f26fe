/*
 * Handles the back tap on the locked-apps screen. The fragment saves its locked apps first, and
 * then the top fragment is popped off that fragment's launcher.
 */
package app.lock;

import android.view.View;
import android.widget.RelativeLayout;

import app.icons.LauncherUtils;

public class BackButtonListener implements View.OnClickListener {

        public final LockedAppsFragment horizontalAppsFragment;
        public BackButtonListener(LockedAppsFragment horizontalAppsFragment){
            this.horizontalAppsFragment = horizontalAppsFragment;
        }

        @Override
        public void onClick(View view) {
            RelativeLayout overlay = LockedAppsFragment.overlay;
            // Saving runs before the pop, while this fragment is still on top.
            horizontalAppsFragment.saveLockedApps();
            LauncherUtils.popTopFragment(horizontalAppsFragment.launcher);
        }
    }
