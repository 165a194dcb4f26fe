package app.ui;

import android.graphics.Color;
import android.widget.ImageView;

/**
 * Appends hex to the prefix builder, which changes it, and tints the image with the parsed color,
 * e.g. '#' plus 'FF0000'.
 */
public class IconTinter {
    public static void tint(StringBuilder prefix, String hex, ImageView imageView) {
        prefix.append(hex);
        imageView.setColorFilter(Color.parseColor(prefix.toString()));
    }
}
