/*
 * Sets the text size to minVal times componentSize over screenHeight; for example, 40, 500 and
 * 1000 give 20.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.text.TextPaint;

public final class TextSizer {

    public static void setScaledTextSize(float minVal, float componentSize, float screenHeight, TextPaint textPaint) {
        textPaint.setTextSize(minVal * componentSize / screenHeight);
    }
}
