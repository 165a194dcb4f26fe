/*
 * Sets view's background from prefix plus hex through BackgroundHelper, which changes prefix, then
 * adds child to parent.
 */
package app.hiddenapps;

import android.view.View;
import android.view.ViewGroup;

public class LayoutStyler {
    public static void styleAndAdd(StringBuilder prefix, String hex, View view, ViewGroup parent, View child) {
        BackgroundHelper.apply(prefix, hex, view);
        parent.addView(child);
    }
}
