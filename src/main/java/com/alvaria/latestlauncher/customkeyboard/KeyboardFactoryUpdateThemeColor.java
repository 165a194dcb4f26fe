/*
 * Passes a color code to the static setColor of the keyboard class that matches num, using the
 * same 1 to 30 numbering as KeyboardFactory. The call goes to the class itself, not to a Drawable
 * from the factory, so no instance is needed. Unlike the factory, there is no default branch, so a
 * num outside 1 to 30 does nothing and the color code is dropped.
 */
package com.alvaria.latestlauncher.customkeyboard;

public class KeyboardFactoryUpdateThemeColor {
    /**
     * colorCode is passed on exactly as given; this method neither parses nor checks it, so any
     * rule on its format belongs to each setColor.
     */
    public static void updateKeyboard(int num,String colorCode){
        // For example, num 7 sends the code to CustomKeyboard7, while num 0 or 31 matches no case
        // and returns without calling anything.
        switch(num){
            case 1:
                // Case 1 targets CustomKeyboardView2, the same class KeyboardFactory builds for
                // number 1.
                CustomKeyboardView2.setColor( colorCode );
                 break;
            case 2:
                CustomKeyboard2.setColor( colorCode );
                break;
            case 3:
                CustomKeyboard3.setColor( colorCode );
                break;
            case 4:
                CustomKeyboard4.setColor( colorCode );
                break;
            case 5:
                CustomKeyboard5.setColor( colorCode );
                break;
            case 6:
                CustomKeyboard6.setColor( colorCode );
                break;
            case 7:
                CustomKeyboard7.setColor( colorCode );
                break;
            case 8:
                CustomKeyboard8.setColor( colorCode );
                break;
            case 9:
                CustomKeyboard9.setColor( colorCode );
                break;
            case 10:
                CustomKeyboard10.setColor( colorCode );
                break;
            case 11:
                CustomKeyboard11.setColor( colorCode );
                break;
            case 12:
                CustomKeyboard12.setColor( colorCode );
                break;
            case 13:
                CustomKeyboard13.setColor( colorCode );
                break;
            case 14:
                CustomKeyboard14.setColor( colorCode );
                break;
            case 15:
                CustomKeyboard15.setColor( colorCode );
                break;
            case 16:
                CustomKeyboard16.setColor( colorCode );
                break;
            case 17:
                CustomKeyboard17.setColor( colorCode );
                break;
            case 18:
                CustomKeyboard18.setColor( colorCode );
                break;
            case 19:
                CustomKeyboard19.setColor( colorCode );
                break;
            case 20:
                CustomKeyboard20.setColor( colorCode );
                break;
            case 21:
                CustomKeyboard21.setColor( colorCode );
                break;
            case 22:
                CustomKeyboard22.setColor( colorCode );
                break;
            case 23:
                CustomKeyboard23.setColor( colorCode );
                break;
            case 24:
                CustomKeyboard24.setColor( colorCode );
                break;
            case 25:
                CustomKeyboard25.setColor( colorCode );
                break;
            case 26:
                CustomKeyboard26.setColor( colorCode );
                break;
            case 27:
                CustomKeyboard27.setColor( colorCode );
                break;
            case 28:
                CustomKeyboard28.setColor( colorCode );
                break;
            case 29:
                CustomKeyboard29.setColor( colorCode );
                break;
            case 30:
                CustomKeyboard30.setColor( colorCode );
                break;
        }
    }
}
