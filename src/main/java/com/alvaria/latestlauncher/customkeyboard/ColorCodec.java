package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.Color;

public final class ColorCodec {

    /**
     * Parses the builder's prefix, e.g. "#", followed by colorString; a malformed result throws
     * IllegalArgumentException.
     */
    public static int parseColor(StringBuilder stringBuilder, String colorString) {
        stringBuilder.append(colorString);
        return Color.parseColor(stringBuilder.toString());
    }

    /** A missing keyboard theme's stand-in colour: the theme colour turned round the colour wheel by the theme's number, so that no two look alike. */
    public static int placeholderColor(String themeColor, int theme) {
        float[] hsv = new float[3];
        Color.colorToHSV(parseColor(new StringBuilder("#"), themeColor), hsv);
        // Theme 3 adds 412.5, which wraps to 52.5 degrees.
        hsv[0] = (hsv[0] + theme * 137.5f) % 360;
        hsv[1] = Math.max(hsv[1], 0.6f);
        hsv[2] = Math.max(hsv[2], 0.6f);
        return Color.HSVToColor(0x40, hsv);
    }
}
