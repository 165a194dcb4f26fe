/*
 * Tracks one touch sequence on a BatteryView through its baseX, baseY, isHighlighted and isActive
 * fields: a down resets them, onLongPressed and onSwipeUp set the flags, and the up event decides
 * whether the gesture counts as a tap.
 */
package app.battery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.icons.GestureTouchListener;

import com.alvaria.latestlauncher.Launcher;

/** Battery widget touch: tap opens the battery usage settings, long press the home overlay. */
public class PaintFactory extends GestureTouchListener {
    public final BatteryView batteryView;
    public final int width;
    public final int height;

    public PaintFactory(final BatteryView batteryView, final Context context, final int width, final int height, final Context appContext) {
        super(context);
        this.batteryView = batteryView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onTouchIntercept(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                batteryView.baseX = event.getX();
                batteryView.baseY = event.getY();
                batteryView.isHighlighted = false;
                batteryView.isActive = false;
                break;
            case MotionEvent.ACTION_UP:
                // A tap needs neither flag set and at most 200 px of travel on each axis, so a
                // down at (50, 40) and up at (120, 40) qualifies; the down point must also lie
                // strictly inside width by height.
                boolean clicked = !batteryView.isHighlighted && !batteryView.isActive
                        && Math.abs(batteryView.baseX - event.getX()) <= 200 && Math.abs(batteryView.baseY - event.getY()) <= 200;
                if (clicked && batteryView.baseX > 0 && batteryView.baseX < width && batteryView.baseY > 0 && batteryView.baseY < height) {
                    try {
                        // NEW_TASK lets the start work from a non-activity context; a missing
                        // settings screen only yields a printed stack trace.
                        batteryView.context.startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onLongPressed() {
        // Marks the gesture so the following up event is not treated as a tap.
        batteryView.isHighlighted = true;
        Launcher.showHomeOverlay();
    }

    @Override
    public void onSwipeUp() {
        batteryView.isActive = true;
    }
}
