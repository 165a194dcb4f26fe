/*
 * Turns scroll gestures on the drawer into section jumps by accumulating finger movement in
 * owner.touchX and owner.touchY.
 */
package app.allapps;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final AllAppsController owner;
    public GestureHandler(AllAppsController owner) { this.owner = owner; }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scroll distances are old minus new position, so subtracting them moves the stored point
        // with the finger; scrollToSection runs only while both coordinates are non-negative.
        owner.touchX -= distanceX;
        owner.touchY -= distanceY;
        if (owner.touchX >= 0 && owner.touchY >= 0) {
            AllAppsController.scrollToSection(owner);
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
