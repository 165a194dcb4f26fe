package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.Color;

public final class ColorCodec {

    public static int parseColor(StringBuilder stringBuilder, String colorString) {
        stringBuilder.append(colorString);
        return Color.parseColor(stringBuilder.toString());
    }
}
