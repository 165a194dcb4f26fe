/*
 * Appends hex to the builder, sets the paint's color from the builder's whole text, and returns a
 * new PolygonPath.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.Color;
import android.graphics.Paint;

import shapes.PolygonPath;

public final class ColorPainter {

    public static PolygonPath applyColor(StringBuilder stringBuilder, String hex, Paint paint) {
        stringBuilder.append(hex);
        paint.setColor(Color.parseColor(stringBuilder.toString()));
        return new PolygonPath();
    }
}
