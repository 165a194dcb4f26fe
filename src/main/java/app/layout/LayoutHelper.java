/*
 * Applies layout params, gravity and orientation to a LinearLayout in one call; the params replace
 * any set before.
 */
package app.layout;

import android.widget.LinearLayout;

public class LayoutHelper {
    public static void applyLayout(LinearLayout layout, LinearLayout.LayoutParams params, int gravity, int orientation) {
        layout.setLayoutParams(params);
        layout.setGravity(gravity);
        layout.setOrientation(orientation);
    }
}
