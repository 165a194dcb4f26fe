/*
 * Click handler that hides the overlay of the VoiceFragment it was built with.
 */
package voice;

import android.view.View;

public class HidePanelClickListener implements View.OnClickListener {
    public final VoiceFragment activity;

    public HidePanelClickListener(VoiceFragment activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // GONE also removes the overlay from layout, freeing its space.
        activity.overlayLayout.setVisibility(View.GONE);
    }
}
