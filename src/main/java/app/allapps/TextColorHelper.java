/*
 * Appends a color code to the builder, parses the result and applies it as the text color.
 */
package app.allapps;

import android.graphics.Color;
import android.widget.TextView;

public final class TextColorHelper {

    public static void appendAndSetColor(StringBuilder builder, String colorCode, TextView title) {
        builder.append(colorCode);
        title.setTextColor(Color.parseColor(builder.toString()));
    }
}
