package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.drawable.ColorDrawable;

/** Keyboard theme 19: its art is missing from the first commit, so this stand-in is one plain colour: the theme colour turned round by its number. */
public class CustomKeyboard19 extends ColorDrawable {
    private static String themeColor = "00ff00";

    public CustomKeyboard19(boolean isLoadStaticData) {
        super(ColorCodec.placeholderColor(themeColor, 19));
    }

    /**
     * Shared by every instance; a keyboard already built keeps the colour it read when
     * constructed.
     */
    public static void setColor(String color) {
        themeColor = color;
    }
}
