/*
 * ViewPager that can ignore touch swipes and uses reflection to swap its internal scroller for a
 * DurationScroller. The swap lets callers stretch or shorten page-change animations through
 * setScrollDurationFactor.
 */
package app.melsanex;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class PagingViewPager extends ViewPager {

    /**
     * Holds the swapped-in scroller; it stays null if the constructor's reflection throws, because
     * that exception is swallowed.
     */
    public DurationScroller scroller = null;

    public boolean pagingEnabled = true;

    public PagingViewPager(Context context) {
        super(context);

        // Swap in a scroller whose scroll duration can be scaled
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            // sInterpolator is a static field, so it is read with get(null), and reusing it keeps
            // the pager's own easing curve.
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);

            scroller = new DurationScroller(getContext(), (Interpolator) sInterpolator.get(null));
            // Writing the private field makes the pager run its page scrolls through the
            // DurationScroller.
            mScroller.set(this, scroller);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // When paging is off, both this method and onTouchEvent return false, so a swipe neither
        // starts a drag nor is consumed and falls through to the views around the pager.
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (this.pagingEnabled) {
            return super.onTouchEvent(ev);
        }

        return false;
    }

    public void setPagingEnabled(boolean b) {
        this.pagingEnabled = b;
    }

    /**
     * Takes effect from the next scroll on, because DurationScroller reads the factor each time a
     * scroll starts.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        scroller.durationFactor = scrollFactor;
    }
}
