/*
 * Wraps a Context to fetch strings and drawables by resource id. FontSizeFragment uses it for the
 * sample text and, through ColorHelper, for the check icon.
 */
package app.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * ContextCompat picks the framework drawable call that suits the running API level.
     */
    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
