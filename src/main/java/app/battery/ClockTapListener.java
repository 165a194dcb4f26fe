/*
 * Decides whether a touch on a ClockView is a tap that opens the alarm settings. The down event
 * stores the start point on the view and clears its longPressed and scrolled flags. The long-press
 * and swipe-up callbacks set those flags, and the up event combines them with the distance moved.
 * State is shared through the view's public fields, so a down must precede each up.
 */
package app.battery;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.icons.GestureTouchListener;
import app.icons.LauncherUtils;

import com.alvaria.latestlauncher.Launcher;

public class ClockTapListener extends GestureTouchListener {
    public final ClockView clockView;
    public final int width;
    public final int height;

    public ClockTapListener(final ClockView clockView, final Context context, final int width, final int height) {
        super(context);
        this.clockView = clockView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onTouchIntercept(final View v, final MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clockView.touchX = event.getX();
                clockView.touchY = event.getY();
                clockView.longPressed = false;
                clockView.scrolled = false;
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                float startX = clockView.touchX;
                float startY = clockView.touchY;
                // Any long press or upward swipe during the gesture rules out the tap.
                boolean clicked = !clockView.longPressed && !clockView.scrolled;
                float diffX = Math.abs(startX - x);
                float diffY = Math.abs(startY - y);
                // A drift above 200 pixels on either axis also rules it out; 180 across and 210
                // down fails on the vertical move.
                if (clicked && diffX > 200 || diffY > 200) {
                    clicked = false;
                }

                if (clicked) {
                    boolean validArea = clockView.touchX > 0 && clockView.touchX < width;
                    // Only the top three quarters of the view accept taps. With height 400 the
                    // start point needs 0 < y < 300, so touches in the bottom quarter do nothing.
                    validArea = validArea && clockView.touchY > 0 && clockView.touchY < height * 3 / 4f;
                    if (validArea) {
                        LauncherUtils.openAlarmSettings(clockView.context);
                    }
                }
                break;
        }
    }

    @Override
    public void onLongPressed() {
        clockView.longPressed = true;
        Launcher.showHomeOverlay();
    }

    @Override
    public void onSwipeUp() {
        clockView.scrolled = true;
        Handler handler = Launcher.handler;
    }
}
