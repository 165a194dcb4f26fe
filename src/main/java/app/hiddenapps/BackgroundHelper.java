/*
 * Appends hex to the caller's prefix builder, so that builder is changed, then parses the result
 * as the view's background color.
 */
package app.hiddenapps;

import android.graphics.Color;
import android.view.View;

public class BackgroundHelper {
    public static void apply(StringBuilder prefix, String hex, View view) {
        prefix.append(hex);
        view.setBackgroundColor(Color.parseColor(prefix.toString()));
    }
}
