/*
 * Feeds every touch event to owner.gestureDetector and returns true, consuming the whole gesture
 * so its later events keep arriving here.
 */
package app.allapps;

import android.view.MotionEvent;
import android.view.View;

public class RootTouchListener implements View.OnTouchListener {
    public final AllAppsController owner;
    public RootTouchListener(AllAppsController owner) { this.owner = owner; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.gestureDetector.onTouchEvent(event);
        return true;
    }
}
