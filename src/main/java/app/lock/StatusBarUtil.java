package app.lock;

import android.graphics.Color;
import android.view.Window;

public final class StatusBarUtil {
    // Appends the suffix and uses the resulting text as the status bar color
    public static void applyStatusBarColor(StringBuilder sb, String rot, Window w) {
        // sb is changed in place. The joined text must parse as a color, or parseColor throws.
        sb.append(rot);
        w.setStatusBarColor(Color.parseColor(sb.toString()));
    }
}
