/*
 * Turns touches on a ClockFaceView into a tap that opens the alarm settings, while long presses
 * and upward swipes cancel that tap. The down event stores the start point on the view and clears
 * its shown and ready flags. The gesture callbacks set those flags, and the up event reads the
 * point and flags back from the same view to decide. Because the state lives on the view, each up
 * needs a preceding down for the flags to be fresh.
 */
package app.battery;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.icons.GestureTouchListener;
import app.icons.LauncherUtils;

import com.alvaria.latestlauncher.Launcher;

public class ClockFaceTapListener extends GestureTouchListener {
    public final ClockFaceView faceView;
    public final int width;
    public final int height;

    public ClockFaceTapListener(final ClockFaceView faceView, final Context context, final int width, final int height) {
        super(context);
        this.faceView = faceView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onTouchIntercept(final View v, final MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                faceView.touchX = event.getX();
                faceView.touchY = event.getY();
                faceView.shown = false;
                faceView.ready = false;
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                float startX = faceView.touchX;
                float startY = faceView.touchY;
                // A tap only counts if neither a long press nor a swipe up fired since the down
                // event.
                boolean clicked = !faceView.shown && !faceView.ready;
                float diffX = Math.abs(startX - x);
                float diffY = Math.abs(startY - y);
                // Moving more than 200 pixels on either axis cancels the tap; down at (100, 100)
                // and up at (150, 350) gives diffY 250, so nothing opens.
                if (clicked && diffX > 200 || diffY > 200) {
                    clicked = false;
                }

                if (clicked) {
                    // The start point must lie strictly inside the width and height given at
                    // construction, so a touch exactly at x = 0 is ignored.
                    boolean validArea = faceView.touchX > 0 && faceView.touchX < width;
                    validArea = validArea && faceView.touchY > 0 && faceView.touchY < height;
                    if (validArea) {
                        LauncherUtils.openAlarmSettings(faceView.context);
                    }
                }
                break;
        }
    }

    @Override
    public void onLongPressed() {
        faceView.shown = true;
        Launcher.showHomeOverlay();
    }

    @Override
    public void onSwipeUp() {
        faceView.ready = true;
        Handler handler = Launcher.handler;
    }
}
