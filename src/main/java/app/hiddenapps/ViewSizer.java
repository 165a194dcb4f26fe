/*
 * Replaces the view's layout params with new LinearLayout params, dropping any earlier margins or
 * weight.
 */
package app.hiddenapps;

import android.view.View;
import android.widget.LinearLayout;

public class ViewSizer {
    public static void setSize(int width, int height, View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }
}
