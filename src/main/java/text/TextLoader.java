/*
 * Sets a TextView's text to the string resource looked up through the context.
 */
package text;

import android.content.Context;
import android.widget.TextView;

public class TextLoader {
    public static void loadText(Context context, int resId, TextView textView) {
        textView.setText(context.getString(resId));
    }
}
