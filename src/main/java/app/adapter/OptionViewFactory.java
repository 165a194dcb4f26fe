/*
 * Builds one option button for a panel: a horizontal LinearLayout with a rounded background,
 * holding a black-tinted icon and a label. The button is centred across the panel by setting its x
 * position instead of using layout rules, so it works inside any parent.
 */
package app.adapter;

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

import app.icons.LauncherUtils;

public class OptionViewFactory {

    /**
     * panelWidth is used only for centring, and buttonHeight sets both the row height and the icon
     * size; the result is unattached and unpositioned vertically, so callers add it and set its y.
     */
    public static LinearLayout createOptionLayout(
            Context context,
            Typeface typeface,
            int padding,
            int panelWidth,
            int buttonWidth,
            int buttonHeight,
            int imageRes,
            String optionText,
            int fontSize) {

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Horizontal centring by hand: for a panel of 834 and a button of 668, x = 417 − 334 = 83.
        layout.setX((panelWidth / (float) 2) - (buttonWidth / (float) 2));
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundResource(R.drawable.rounded_corner);

        // Icon
        ImageView iconView = new ImageView(context);

        // The icon is square with a side of buttonHeight minus padding, for example 119 − 25 = 94,
        // so it fits inside the row with a margin on its left.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(buttonHeight - padding, buttonHeight - padding);

        iconParams.setMargins(padding, 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(imageRes);
        // The colour filter draws the icon in black, whatever colours the drawable has.
        iconView.setColorFilter(Color.BLACK);

        layout.addView(iconView);

        // Text
        TextView textView = new TextView(context);

        RelativeLayout.LayoutParams textParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);

        textParams.setMargins(padding, 0, 0, 0);
        textView.setLayoutParams(textParams);

        textView.setText(optionText);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        LauncherUtils.styleText(
                textView,
                14,
                fontSize,
                "000000",
                typeface,
                1
        );

        layout.addView(textView);

        return layout;
    }

}
