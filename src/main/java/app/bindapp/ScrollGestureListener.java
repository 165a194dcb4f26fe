/*
 * Gesture callbacks that move the owner's stored touch point along with a scroll and jump the list
 * to the matching section.
 */
package app.bindapp;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final AllAppsFragment owner;
    public ScrollGestureListener(AllAppsFragment owner) { this.owner = owner; }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX/Y are the previous minus the current position, so subtracting follows the
        // finger: touchY 300 and a 20-pixel drag down (distanceY -20) give 320.
        owner.touchDownX -= distanceX;
        owner.touchY -= distanceY;
        if(owner.touchDownX >=0 && owner.touchY >=0) {
            AllAppsFragment.scrollToSection(owner);
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
