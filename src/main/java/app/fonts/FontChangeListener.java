/*
 * Callbacks reporting a new typeface and style, a color, or a reset.
 */
package app.fonts;

import android.graphics.Typeface;

public interface FontChangeListener {
    void onTypefaceChanged(String choice, int style, Typeface typeface);
    void onColorChanged(String color);
    void onReset();
}
