/*
 * Small view helper: it attaches an image to a RelativeLayout and hands back a new TextView for
 * the caller to configure and add.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ViewUtils {


    public static TextView addViewAndCreateText(RelativeLayout root, ImageView imageView, Context context) {

        root.addView(imageView);

        // The returned TextView is not attached to root; the caller adds it after setting its
        // layout.
        return new TextView(context);
    }
}
