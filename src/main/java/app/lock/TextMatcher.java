/*
 * Compares a TextView's current text with a target string, ignoring case, so "A" matches "a".
 */
package app.lock;

import android.widget.TextView;

public final class TextMatcher {
    public static boolean matches(TextView view, String target) {
        String currentText = view.getText().toString();
        return currentText.equalsIgnoreCase(target);
    }
}
