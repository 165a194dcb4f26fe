package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.Paint;

public final class PaintFactory {

    // Applies the style to the given paint and returns a fresh paint with the given flags
    public static Paint createPaint(Paint paint, Paint.Style style, int antiAliasFlag) {
        paint.setStyle(style);
        return new Paint(antiAliasFlag);
    }
}
