/*
 * Turns taps on the quick-settings panel into launches of system settings screens, and marks
 * swipe-up and long-press gestures so they are not also treated as taps. ACTION_DOWN records the
 * touch point and clears the pressed and active flags on the shared QuickSettingsView; onSwipeUp
 * and onLongPressed set those flags; ACTION_UP then launches a screen only if neither flag is set
 * and the finger stayed near its start. Rows one to four open Wi-Fi, Bluetooth, airplane-mode and
 * network-operator settings, in the same order QuickSettingsRefresher fills the panel's lines.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.latestlauncher.Launcher;

import app.util.AppItem;
import app.icons.GestureTouchListener;
import app.icons.LauncherUtils;

import java.util.Comparator;

public class QuickSettingsTouchListener extends GestureTouchListener {

    public final QuickSettingsView quickSettingsView;
    /**
     * Width fixed at construction; taps count only left of 80% of it, e.g. 500 gives x < 400.
     */
    public final int viewWidth;

    public QuickSettingsTouchListener(QuickSettingsView quickSettingsView, Context context, int viewWidth) {
        super(context);
        this.quickSettingsView=quickSettingsView;
        this.viewWidth=viewWidth;
    }

    @Override
    public void onTouchIntercept(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // offsetY stores the down X and offsetX the down Y; every hit test below reads
                // them that way.
                quickSettingsView.offsetY = event.getX();
                quickSettingsView.offsetX = event.getY();
                // Reset here so flags left by the previous gesture cannot block this gesture's
                // tap.
                quickSettingsView.pressed = false;
                quickSettingsView.active = false;
                break;
            case MotionEvent.ACTION_UP:
                float touchUpX = event.getX();
                float touchUpY = event.getY();
                // A tap needs no swipe-up or long press since ACTION_DOWN and at most 200 px of
                // movement on each axis; the hit tests then use the down point, not the up point.
                boolean isTap = !quickSettingsView.pressed
                        && !quickSettingsView.active
                        && (Math.abs(quickSettingsView.offsetY - touchUpX) <= 200
                        && Math.abs(quickSettingsView.offsetX - touchUpY) <= 200);
                if (isTap) {
                    // Row n is hit when the down Y lies strictly inside n*rowHeight ± 2*unit; with
                    // rowHeight 100 and unit 10, row 1 spans 80 to 120 exclusive. The four row
                    // checks are independent, so when bands overlap (rowHeight ≤ 4*unit) one tap
                    // can open two screens.
                    if (quickSettingsView.offsetY > quickSettingsView.padding &&
                            quickSettingsView.offsetY < viewWidth*80/100){
                        if (quickSettingsView.offsetX > quickSettingsView.rowHeight-(quickSettingsView.unit*2) &&
                                quickSettingsView.offsetX < quickSettingsView.rowHeight+(quickSettingsView.unit*2)) {
                            Context context = quickSettingsView.context;
                            Comparator<AppItem> comparator = LauncherUtils.appNameComparator;
                            try {
                                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context
                                // that is not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // A null from resolveActivity means no installed activity handles
                                // the action, so the launch is skipped instead of throwing
                                // ActivityNotFoundException; any other exception is swallowed.
                                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                    context.startActivity(intent);
                                }
                            } catch (Exception e) {}
                        }
                    }
                    if (quickSettingsView.offsetY > quickSettingsView.padding &&
                            quickSettingsView.offsetY < viewWidth*80/100){
                        if (quickSettingsView.offsetX > (2*quickSettingsView.rowHeight)-(quickSettingsView.unit*2) &&
                                quickSettingsView.offsetX < (2*quickSettingsView.rowHeight)+(quickSettingsView.unit*2)) {
                            Context context = quickSettingsView.context;
                            Comparator<AppItem> comparator = LauncherUtils.appNameComparator;
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                    context.startActivity(intent);
                                }
                            } catch (Exception e) {}
                        }
                    }
                    if (quickSettingsView.offsetY > quickSettingsView.padding &&
                            quickSettingsView.offsetY < viewWidth*80/100){
                        if (quickSettingsView.offsetX > (3*quickSettingsView.rowHeight)-(quickSettingsView.unit*2) &&
                                quickSettingsView.offsetX < (3*quickSettingsView.rowHeight)+(quickSettingsView.unit*2)) {
                            Context context = quickSettingsView.context;
                            Comparator<AppItem> comparator = LauncherUtils.appNameComparator;
                            try {
                                Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                    context.startActivity(intent);
                                }
                            } catch (Exception e) {}
                        }
                    }
                    if (quickSettingsView.offsetY > quickSettingsView.padding &&
                            quickSettingsView.offsetY < viewWidth*80/100){
                        if (quickSettingsView.offsetX > (4*quickSettingsView.rowHeight)-(quickSettingsView.unit*2) &&
                                quickSettingsView.offsetX < (4*quickSettingsView.rowHeight)+(quickSettingsView.unit*2)) {
                            Context context = quickSettingsView.context;
                            Comparator<AppItem> comparator = LauncherUtils.appNameComparator;
                            try {
                                // Row four opens network-operator settings, matching the
                                // mobile-data line.
                                Intent intent = new Intent("android.settings.NETWORK_OPERATOR_SETTINGS");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                    context.startActivity(intent);
                                }
                            } catch (Exception e) {}
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void onSwipeUp() {
        // Marks the gesture as a swipe so its ACTION_UP skips tap handling until the next
        // ACTION_DOWN.
        quickSettingsView.active = true;
        Handler handler = Launcher.handler;
    }

    @Override
    public void onLongPressed() {
        // Set before the overlay is shown so the lift that ends the long press is not also read as
        // a tap.
        quickSettingsView.pressed = true;
        Launcher.showHomeOverlay();

    }
}
