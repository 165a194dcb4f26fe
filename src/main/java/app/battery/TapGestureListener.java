/*
 * Turns touch gestures on a WeatherView into actions: a long press shows the home overlay, a swipe
 * up is only recorded, and a short tap inside a middle band of the screen opens a WeatherFragment.
 * The panel's scaleX and scaleY fields and its animating and loaded flags hold the state of the
 * current gesture. ACTION_DOWN stores the start point and clears both flags, the long-press and
 * swipe callbacks may set them, and ACTION_UP reads them back to decide whether the touch was a
 * tap.
 */
package app.battery;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.latestlauncher.Launcher;

import app.icons.GestureTouchListener;
import app.icons.LauncherUtils;
import app.util.AppItem;
import app.weather.WeatherFragment;

import java.util.Comparator;

public class TapGestureListener extends GestureTouchListener {
    public final WeatherView panel;
    public final int screenHeight;
    public final int screenWidth;

    public TapGestureListener(WeatherView panel, Context context, final int screenHeight, final int screenWidth) {
        super(context);
        this.panel = panel;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
    }

    @Override
    public void onLongPressed() {
        // Setting this flag keeps the ACTION_UP handler from also treating the same touch as a
        // tap.
        panel.animating = true;
        Launcher.showHomeOverlay();
    }

    @Override
    public void onSwipeUp() {
        // The flag stops the ACTION_UP handler from treating the end of this swipe as a tap.
        panel.loaded = true;
        Handler h = Launcher.handler;

    }

    @Override
    public void onTouchIntercept(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is kept on the panel because ACTION_UP reads it as the start
                // point of the gesture.
                panel.scaleX = event.getX();
                panel.scaleY = event.getY();
                panel.animating = false;
                panel.loaded = false;
                break;
            case MotionEvent.ACTION_UP:
                float motionX = event.getX();
                float motionY = event.getY();
                float startX = panel.scaleX;
                float startY = panel.scaleY;
                boolean isAnimating = panel.animating;
                boolean isLoaded = panel.loaded;
                boolean isClick = false;
                // A touch counts as a tap only if no long press or swipe was flagged and the
                // finger moved at most 200 px on each axis. For example, down at (100,500) and up
                // at (250,620) moves 150 and 120, so it is a tap, while up at (350,500) moves 250
                // and is not.
                if (!isAnimating && !isLoaded && !(Math.abs(startX - motionX) > 200) && !(Math.abs(startY - motionY) > 200)) {
                    isClick = true;
                }
                float prevMoveValueX = startX;
                float prevMoveValueY = startY;
                // The tap must start with x strictly between 0 and screenWidth and y strictly
                // between 8% and 80% of screenHeight, using integer division. With screenHeight
                // 2000 the band is y from 161 to 1599.
                if (isClick && prevMoveValueX > 0 && prevMoveValueY > ((8 * screenHeight) / 100) && prevMoveValueX < screenWidth && prevMoveValueY < ((80 * screenHeight) / 100)) {
                   Comparator<AppItem> comparator = LauncherUtils.appNameComparator;
                   LauncherUtils.showFragment(panel.context,new WeatherFragment());
                }
                break;
        }
    }
}
