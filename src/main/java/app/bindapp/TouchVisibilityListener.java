/*
 * Touch handler that shows the owner's alphabet hint while a finger is down, hides it on release,
 * and forwards every event to the owner's gesture detector, which drives the section scroll.
 */
package app.bindapp;

import android.view.MotionEvent;
import android.view.View;

public class TouchVisibilityListener implements View.OnTouchListener{
    public final AllAppsFragment owner;
    public TouchVisibilityListener(AllAppsFragment owner) { this.owner = owner; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Compares the whole action value, and each branch leaves the hint alone when alphabetHint
        // is null.
        if(MotionEvent.ACTION_UP == event.getAction()) {
            if(owner.alphabetHint!=null) {
                owner.alphabetHint.setVisibility(View.INVISIBLE);
            }
        }
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(owner.alphabetHint!=null)
            {
                owner.alphabetHint.setVisibility(View.VISIBLE);
            }
        }
        if(MotionEvent.ACTION_POINTER_UP == event.getAction()) {
            if(owner.alphabetHint!=null) {
                owner.alphabetHint.setVisibility(View.INVISIBLE);
            }
        }
        owner.gestureDetector.onTouchEvent(event);
        // Consumes every event, so the view's own touch handling does not run.
        return true;
    }

}
