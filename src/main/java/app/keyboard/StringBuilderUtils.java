/*
 * Appends a string resource and then the separator to a builder, so repeated calls leave a
 * trailing separator, e.g. two calls with ", " give "A, B, ".
 */
package app.keyboard;

import android.content.Context;

public final class StringBuilderUtils {
    public static void appendResourceText(
            Context context,
            int resourceId,
            StringBuilder out,
            String separator
    ) {
        out.append(context.getResources().getString(resourceId));
        out.append(separator);
    }
}
