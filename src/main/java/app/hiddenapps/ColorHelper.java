/*
 * Sets the image view's drawable through the provider and returns a new builder holding prefix.
 * FontSizeFragment appends a color to that builder before tinting.
 */
package app.hiddenapps;

import android.widget.ImageView;

import app.icons.ResourceProvider;

public class ColorHelper {
    public static StringBuilder setIcon(ResourceProvider resources, int drawableId, ImageView imageView, String prefix) {
        imageView.setImageDrawable(resources.getDrawable(drawableId));
        return new StringBuilder(prefix);
    }
}
