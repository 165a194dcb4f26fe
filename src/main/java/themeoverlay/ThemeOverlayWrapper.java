/*
 * Returns a context that carries the materialThemeOverlay resolved from the given attributes and
 * default style, or the original context when no overlay is set or the context already wraps that
 * same overlay. When it does wrap, a theme set through either theme attribute is applied on top so
 * it overrides the overlay.
 */
package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.alvaria.latestlauncher.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayWrapper {

    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int themeId = 0;
        boolean wrapped = false;
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int materialThemeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        if (context instanceof ContextThemeWrapper) {
            ContextThemeWrapper wrapper = (ContextThemeWrapper) context;
            // Matching on the resource id stops a context returned earlier from receiving the same
            // overlay twice.
            if (wrapper.getThemeResId() == materialThemeOverlayId) {
                wrapped = true;
            }
        }
        if (materialThemeOverlayId != 0 && !wrapped) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, materialThemeOverlayId);
            // theme attributes are read from the original context, then applied to the wrapper
            TypedArray tintTypedArray = context.obtainStyledAttributes(attrs, themeAttrs);
            themeId = tintTypedArray.getResourceId(0, 0);
            int styleId = tintTypedArray.getResourceId(1, 0);
            tintTypedArray.recycle();
            // android:theme takes precedence; the app theme attribute is used only when the first
            // is unset, and with neither set the overlay stands alone.
            if (themeId == 0) {
                themeId = styleId;
            }
            if (themeId != 0) {
                // Passing true forces the style's values to replace those already set by the
                // overlay.
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        }
        return context;
    }
}
