/*
 * LinearLayout that catches Back before the input method sees it. When a search activity has been
 * set through the static setter, the press goes to that activity's onBackPressed. The activity is
 * static, so it is shared by every instance.
 */
package com.alvaria.latestlauncher.appslistview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class AllAppsSearchLayout extends LinearLayout {
    public static Activity searchActivity;

    public AllAppsSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSearchActivity(Activity activity) {
        searchActivity = activity;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (searchActivity != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                searchActivity.onBackPressed();
            }
            // Both the down and up events are consumed, but onBackPressed runs only on up, so one
            // press triggers it once.
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
