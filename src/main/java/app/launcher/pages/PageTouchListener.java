/*
 * Gesture listener tied to a PageFragment: a long press shows the launcher's home overlay, and a
 * swipe up only reads the fragment's context and the launcher's shared handler.
 */
package app.launcher.pages;

import android.content.Context;
import android.os.Handler;

import com.alvaria.latestlauncher.Launcher;

import app.icons.GestureTouchListener;

public class PageTouchListener extends GestureTouchListener {

    public final PageFragment pageFragment;

    public PageTouchListener(PageFragment pageFragment, Context context) {
        super(context);
        this.pageFragment = pageFragment;
    }

    @Override
    public void onSwipeUp() {
        Context context = pageFragment.context;
        Handler handler = Launcher.handler;

    }

    @Override
    public void onLongPressed() {
        // Static call, so the page fragment isn't consulted.
        Launcher.showHomeOverlay();
    }

}
