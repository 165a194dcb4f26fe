/*
 * On tap, hides the static overlay shared with LockedAppsFragment, which holds the menu that
 * OptionsMenuListener adds; the views stay in the overlay, only hidden.
 */
package app.lock;

import android.view.View;

public class DismissOverlayListener implements View.OnClickListener {
        public DismissOverlayListener(LockedAppsFragment horizontalAppsFragment){

        }

        @Override
        public void onClick(View view) {
            LockedAppsFragment.overlay.setVisibility(View.GONE);
        }
    }
