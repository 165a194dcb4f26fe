/*
 * Builds one horizontal CommandRow, rowWidth by rowHeight and centred horizontally in a container
 * containerWidth wide. The row holds a square icon tinted white, followed by a label styled
 * through LauncherUtils.styleText with the given typeface and size.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.latestlauncher.R;

import androidx.core.content.ContextCompat;
import app.icons.LauncherUtils;
import app.weather.widget.CommandRow;

public class IconRowFactory {

    public static LinearLayout createIconRow(Context context, Typeface typeface, int paddingLeft, int containerWidth, int rowWidth, int rowHeight, int iconResId, String text, String command, int textSizeDp) {
        // The command string goes to CommandRow; this method adds no click handling of its own.
        LinearLayout row = new CommandRow(context, command);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(rowWidth, rowHeight);
        row.setLayoutParams(rowParams);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Centring uses integer halves, so container 1080 and row 900 give x = 540 - 450 = 90, and
        // an odd width loses half a pixel in each half.
        row.setX((containerWidth / 2) - (rowWidth / 2));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.TRANSPARENT);

        ImageView icon = new ImageView(context);
        // Icon side is rowHeight minus paddingLeft, so 120 and 20 give 100, and the left padding
        // set below shrinks the drawn image further.
        int iconSize = rowHeight - paddingLeft;
        // LinearLayout keeps only the size and margins of these RelativeLayout params; the icon is
        // centred vertically by the row's CENTER_VERTICAL gravity.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconResId);
        row.addView(icon);
        icon.setPadding(paddingLeft, 0, 0, 0);
        icon.setColorFilter(ContextCompat.getColor(context, R.color.white));

        TextView label = new TextView(context);
        // With MATCH_PARENT width after the icon, the label takes the rest of the row's width.
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        label.setLayoutParams(labelParams);
        label.setText(text);
        label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        label.setPadding(paddingLeft, 0, 0, 0);
        LauncherUtils.styleText(label, 14, textSizeDp, "FFFFFF", typeface, 1);
        row.addView(label);

        return row;
    }
}
