package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.drawable.ColorDrawable;

/** Keyboard theme 20: its art is missing from the first commit, so this is a blank placeholder in the theme colour. */
public class CustomKeyboard20 extends ColorDrawable {
    private static String themeColor = "00ff00";

    public CustomKeyboard20(boolean isLoadStaticData) {
        super(ColorCodec.parseColor(new StringBuilder("#40"), themeColor));
    }

    public static void setColor(String color) {
        themeColor = color;
    }
}
