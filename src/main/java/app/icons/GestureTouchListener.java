/*
 * Turns touch events on a view into swipe-up, swipe-down and long-press callbacks that subclasses
 * override. onTouch passes each event to the onTouchIntercept hook, then to a GestureDetector
 * driven by the inner listener, which calls onSwipeUp, onSwipeDown or onLongPressed.
 */
package app.icons;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    /**
     * The hook sees every event; the method returns true only when the detector reports the event
     * as consumed.
     */
    public boolean onTouch(View v, MotionEvent event) {
        onTouchIntercept(v, event);
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        event.getAction();
        return false;
    }

    public void onTouchIntercept(View v, MotionEvent event) {}

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // A fling counts as vertical only when its vertical distance is larger. For
                // example, diffX 30 and diffY -150 at velocity 500 calls onSwipeUp, because screen
                // Y grows downward.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // horizontal swipes are consumed without a callback
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            onLongPressed();
            super.onLongPress(e);
        }
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onLongPressed() {
    }
}
