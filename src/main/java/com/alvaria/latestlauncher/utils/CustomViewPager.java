/*
 * A ViewPager whose swiping can be switched off. When paging is disabled, both touch hooks return
 * false, so the pager neither intercepts nor handles gestures. An IllegalArgumentException raised
 * by ViewPager's own touch handling is printed and treated as unhandled.
 */
package com.alvaria.latestlauncher.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the superclass throws IllegalArgumentException, the event is reported as not consumed
        // instead of crashing.
        try {
            if (this.pagingEnabled) {
                return super.onTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (this.pagingEnabled) {
                return super.onInterceptTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Takes effect from the next touch event. A drag that is already under way is not cancelled.
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
