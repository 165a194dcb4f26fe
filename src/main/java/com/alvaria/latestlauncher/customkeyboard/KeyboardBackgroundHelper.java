/*
 * Looks up a drawable resource through the activity's resources and sets it as the keyboard view's
 * background.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;

public final class KeyboardBackgroundHelper {

    public static void setKeyboardBackground(Activity activity, int drawableId, KeyboardView keyboardView) {
        keyboardView.setBackgroundDrawable(activity.getResources().getDrawable(drawableId));
    }
}
