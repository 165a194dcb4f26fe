/*
 * Turns a keyboard number into a newly built Drawable, with one class for each number from 1 to
 * 30, each built with a true argument. Any other number, such as 0, a negative or 31, falls to the
 * default and gets the same class as number 1, so the result is never null. Nothing is cached:
 * each call makes a new instance.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.graphics.drawable.Drawable;

public class KeyboardFactory {
    /**
     * The numbering matches KeyboardFactoryUpdateThemeColor.updateKeyboard, so the same num picks
     * the same class in both; keep the two switches in step when adding a keyboard.
     */
    public static Drawable getKeyboard(int num){
        Drawable newDrawable;
        // Each case assigns once and then breaks; without a break, control would fall into the
        // next case and overwrite newDrawable with the next keyboard.
        switch(num){
            case 1:
                // Number 1 uses CustomKeyboardView2, the same class as the default branch.
                newDrawable = new CustomKeyboardView2(true);
                break;
            case 2:
                newDrawable = new CustomKeyboard2(true);
                break;
            case 3:
                newDrawable = new CustomKeyboard3(true);
                break;
            case 4:
                newDrawable = new CustomKeyboard4(true);
                break;
            case 5:
                newDrawable = new CustomKeyboard5(true);
                break;
            case 6:
                newDrawable = new CustomKeyboard6(true);
                break;
            case 7:
                newDrawable = new CustomKeyboard7(true);
                break;
            case 8:
                newDrawable = new CustomKeyboard8(true);
                break;
            case 9:
                newDrawable = new CustomKeyboard9(true);
                break;
            case 10:
                newDrawable = new CustomKeyboard10(true);
                break;
            case 11:
                newDrawable = new CustomKeyboard11(true);
                break;
            case 12:
                newDrawable = new CustomKeyboard12(true);
                break;
            case 13:
                newDrawable = new CustomKeyboard13(true);
                break;
            case 14:
                newDrawable = new CustomKeyboard14(true);
                break;
            case 15:
                newDrawable = new CustomKeyboard15(true);
                break;
            case 16:
                newDrawable = new CustomKeyboard16(true);
                break;
            case 17:
                newDrawable = new CustomKeyboard17(true);
                break;
            case 18:
                newDrawable = new CustomKeyboard18(true);
                break;
            case 19:
                newDrawable = new CustomKeyboard19(true);
                break;
            case 20:
                newDrawable = new CustomKeyboard20(true);
                break;
            case 21:
                newDrawable = new CustomKeyboard21(true);
                break;
            case 22:
                newDrawable = new CustomKeyboard22(true);
                break;
            case 23:
                newDrawable = new CustomKeyboard23(true);
                break;
            case 24:
                newDrawable = new CustomKeyboard24(true);
                break;
            case 25:
                newDrawable = new CustomKeyboard25(true);
                break;
            case 26:
                newDrawable = new CustomKeyboard26(true);
                break;
            case 27:
                newDrawable = new CustomKeyboard27(true);
                break;
            case 28:
                newDrawable = new CustomKeyboard28(true);
                break;
            case 29:
                newDrawable = new CustomKeyboard29(true);
                break;
            case 30:
                newDrawable = new CustomKeyboard30(true);
                break;
            // Fallback shared with case 1: num 0 or 31 gives the same keyboard class as num 1.
            default:
                newDrawable = new CustomKeyboardView2(true);
        }
        return newDrawable;
    }
}
