/*
 * Builds a single menu row: a horizontal CommandRow holding a white-tinted icon followed by a bold
 * label. The row is sized to the given item width and height and centered horizontally on a screen
 * of the given width. Callers supply the font, padding, icon resource, title text and a name that
 * is handed to the CommandRow.
 */
package app.bindapp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.latestlauncher.R;

import androidx.core.content.ContextCompat;

import app.icons.LauncherUtils;
import app.weather.widget.CommandRow;

public class TileViewFactory {

    public static LinearLayout buildListItem(Context context,
                                             Typeface font,
                                             int padding,
                                             int screenWidth,
                                             int itemWidth,
                                             int itemHeight,
                                             int iconRes,
                                             String title,
                                             String name,
                                             int textSize) {

        CommandRow container = new CommandRow(context, name);
        container.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The row is centered by setting its x position. For example, a 1080 px screen and an 800
        // px item give x = 540 - 400 = 140.
        container.setX(screenWidth / 2.0f - itemWidth / 2.0f);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setBackgroundColor(Color.TRANSPARENT);

        ImageView icon = new ImageView(context);
        // The icon is square and is smaller than the row height by the padding. A 120 px row with
        // 20 px padding gives a 100 px icon.
        int imgSize = itemHeight - padding;
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(imgSize, imgSize);
        imgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(imgParams);

        icon.setImageResource(iconRes);
        container.addView(icon);
        // The left padding sits inside the icon's fixed size, so it shrinks the drawn image
        // instead of widening the view.
        icon.setPadding(padding, 0, 0, 0);
        // The color filter tints the icon white whatever colors the image has.
        icon.setColorFilter(ContextCompat.getColor(context, R.color.white));

        TextView label = new TextView(context);
        label.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
        label.setText(title);
        label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The label's left padding matches the icon's, which puts the same gap before the text.
        label.setPadding(padding, 0, 0, 0);
        LauncherUtils.styleText(label, 14, textSize, "FFFFFF", font, Typeface.BOLD);
        container.addView(label);

        return container;
    }
}
