/*
 * Static shortcut that returns the context's string for a resource id.
 */
package app.strings;

import android.content.Context;

public class StringLookup {
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
