/*
 * Click handler that shows the VoiceFragment's overlay, reversing what HidePanelClickListener
 * does.
 */
package voice;

import android.view.View;

public class ShowPanelClickListener implements View.OnClickListener {

    public final VoiceFragment activity;

    public ShowPanelClickListener(VoiceFragment activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The overlay field is read at each click, so the current overlay is shown.
        activity.overlayLayout.setVisibility(View.VISIBLE);
    }
}
