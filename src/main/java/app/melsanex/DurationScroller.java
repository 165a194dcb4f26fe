/*
 * Scroller that multiplies the duration of every scroll it starts by durationFactor, so 2 doubles
 * a page animation and 0.5 halves it.
 */
package app.melsanex;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    public double durationFactor = 1;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates: 250 ms with factor 1.5 gives 375, and with factor 0.5 it gives 125.
        super.startScroll(startX, startY, dx, dy, (int)(duration * durationFactor));
    }
}
