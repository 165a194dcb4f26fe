/*
 * Gives the view new LinearLayout params of the given size and returns a new builder seeded with
 * prefix, ready for a color.
 */
package app.hiddenapps;

import android.view.View;

public class ColorBuilder {
    public static StringBuilder build(int width, int height, View view, String prefix) {
        ViewSizer.setSize(width, height, view);
        return new StringBuilder(prefix);
    }
}
