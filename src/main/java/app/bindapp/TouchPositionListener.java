/*
 * Touch handler that stores each event's coordinates in the owner and then scrolls to the section
 * under them.
 */
package app.bindapp;

import android.view.MotionEvent;
import android.view.View;

public class TouchPositionListener implements View.OnTouchListener {
    public final AllAppsFragment owner;
    public TouchPositionListener(AllAppsFragment owner) { this.owner = owner; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.touchDownX = event.getX();
        owner.touchY = event.getY();
        AllAppsFragment.scrollToSection(owner);
        // Returning false does not consume the event.
        return false;
    }
}
