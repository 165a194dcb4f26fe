/*
 * Each constructor call finds the tagged KeyboardView in the activity's content view, or adds one
 * hidden at the bottom. It then sets a new layout and a key listener that edits whichever EditText
 * has focus. Because the view is shared, a later instance replaces the layout and listener set by
 * earlier ones. registerEditText blocks the system soft keyboard on a field and ties this view to
 * the field's focus and clicks.
 */
package com.alvaria.latestlauncher.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.icons.Preferences;

// The launcher's own keyboard for its search boxes: one KeyboardView at the bottom of the activity, shared by all instances
public class CustomKeyboard {
    public static final String TAG = "CustomKeyboard";
    public final Activity activity;
    public final KeyboardView keyboardView;

    public CustomKeyboard(Activity activity, Context context, int layoutRes) {
        this.activity = activity;
        ViewGroup root = activity.findViewById(android.R.id.content);
        // Looking up by tag lets a second instance reuse the view rather than add another.
        KeyboardView view = root.findViewWithTag(TAG);
        if (view == null) {
            view = new KeyboardView(context, null);
            view.setTag(TAG);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            view.setPreviewEnabled(false);
            view.setVisibility(View.GONE);
            root.addView(view);
        }
        view.setKeyboard(new Keyboard(context, layoutRes));
        view.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                View focus = CustomKeyboard.this.activity.getWindow().getCurrentFocus();
                // Keys do nothing unless an EditText holds focus, and the check also fails when
                // nothing is focused.
                if (!(focus instanceof EditText)) {
                    return;
                }
                Editable editable = ((EditText) focus).getText();
                // getSelectionStart gives -1 when there is no cursor, hence the clamp to 0. Text
                // goes in at the selection start, and a selected range is not replaced.
                int start = Math.max(((EditText) focus).getSelectionStart(), 0);
                if (primaryCode == Keyboard.KEYCODE_CANCEL || primaryCode == Keyboard.KEYCODE_DONE) {
                    hideCustomKeyboard();
                } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    // Removes the character before the cursor, or nothing at position 0.
                    if (start > 0) editable.delete(start - 1, start);
                } else {
                    // Any other code becomes one character; for example, 97 inserts a.
                    editable.insert(start, Character.toString((char) primaryCode));
                }
            }

            @Override public void onPress(int primaryCode) { }
            @Override public void onRelease(int primaryCode) { }
            @Override public void onText(CharSequence text) { }
            @Override public void swipeLeft() { }
            @Override public void swipeRight() { }
            @Override public void swipeDown() { }
            @Override public void swipeUp() { }
        });
        this.keyboardView = view;
    }

    public void registerEditText(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) showCustomKeyboard(v);
                else hideCustomKeyboard();
            }
        });
        // Clicking a field that already has focus fires no focus change, so this reopens the
        // keyboard after it was hidden.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomKeyboard(v);
            }
        });
    }

    public void showCustomKeyboard(View v) {
        // The background is looked up each time the keyboard opens, so a changed keyboard number
        // shows on the next opening.
        keyboardView.setBackground(KeyboardFactory.getKeyboard(Preferences.instance.getKeyboardNumber()));
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        if (v != null) {
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void hideCustomKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    public boolean isCustomKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }
}
