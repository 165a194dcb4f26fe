/*
 * Shows a toast for the given duration, with text from the ResourceProvider's getString.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import app.icons.ResourceProvider;

public class ToastHelper {
    public static void show(ResourceProvider resources, int resId, Context context, int duration) {
        Toast.makeText(context, resources.getString(resId), duration).show();
    }
}
