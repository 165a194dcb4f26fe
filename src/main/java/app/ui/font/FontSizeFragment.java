/*
 * Builds a font-size picker: a sample paragraph above a grid of six boxes, each previewing one
 * offset from SIZE_DELTAS. Colors follow the dark-theme preference, and the typeface and current
 * offset come from Preferences. Tapping a box stores its offset, asks the Launcher to reapply its
 * typeface, restyles the sample and rebuilds the grid in place so the check mark moves. The grid
 * must stay the second child of backgroundLayout, because the click handler replaces the view at
 * index 1.
 */
package app.ui.font;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.hiddenapps.ColorHelper;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.launcher.pages.BaseFragment;

public class FontSizeFragment extends BaseFragment {

    /**
     * Offsets are shown in order, three per row. The stored size is compared against these exact
     * values, so an unlisted value leaves every box unchecked.
     */
    public static final int[] SIZE_DELTAS = {-4, -2, 0, 2, 4, 6};

    public Preferences prefs;
    public ResourceProvider strings;
    public Launcher launcher;
    public LinearLayout backgroundLayout;
    public Context context;
    public TextView sampleText;
    public String textColor, checkColor, accentColor;
    public Typeface typeface;
    public int screenWidth, screenHeight, padding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.font_type, container, false);
        LauncherUtils.setNoOpClickListener(view);

        // The host activity must be a Launcher, or the cast below throws ClassCastException.
        context = getActivity();
        launcher = (Launcher) getActivity();

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // One sixtieth of the screen width, e.g. 18 px for 1080 px; it is the unit for every gap
        // below.
        padding = (int) (screenWidth / 60.0);

        prefs = launcher.preferences;
        strings = launcher.launcherHelper;

        // Cached for the sample and every box label; the click handler fetches a fresh typeface
        // only for the sample.
        typeface = prefs.getTypeface();

        String background_color;

        // Six-digit hex strings without '#'; each use below prepends '#' before parsing.
        if (prefs.isDarkTheme()) {
            background_color = "000000";
            textColor = "FFFFFF";
            checkColor = "D3D3D3";
            accentColor = "282828";
        } else {
            background_color = "FFFFFF";
            textColor = "000000";
            checkColor = "000000";
            accentColor = "E8E8E8";
        }

        backgroundLayout = view.findViewById(R.id.fontTypeBackground);
        backgroundLayout.setBackgroundColor(Color.parseColor("#" + background_color));

        RelativeLayout sampleTextBackgroundGroup = new RelativeLayout(context);
        // The sample area takes half the height minus a twelfth, e.g. 960 - 160 = 800 px for a
        // screen 1920 px tall.
        sampleTextBackgroundGroup.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight / 2 - screenHeight / 12));
        sampleTextBackgroundGroup.setPadding(padding, padding, padding, padding);

        sampleText = new TextView(context);
        sampleText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        sampleText.setPadding(padding * 2, padding * 3, padding * 2, padding * 2);
        sampleText.setText(strings.getString(R.string.sample_text));
        // Adds 10 dp of extra spacing between lines and multiplies line spacing by 0.8.
        sampleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
        sampleText.setGravity(Gravity.CENTER);
        // Uses base 22 with the stored offset; the click handler repeats this call with the new
        // offset.
        LauncherUtils.styleText(sampleText, 22, prefs.getFontSize(), textColor, typeface, Typeface.NORMAL);
        sampleText.setMaxLines(Integer.MAX_VALUE);
        sampleTextBackgroundGroup.addView(sampleText);

        RelativeLayout line = new RelativeLayout(context);
        // A full-width strip padding/6 tall (3 px at padding 18), pinned to the bottom of the
        // sample area as a divider.
        RelativeLayout.LayoutParams pLine = new RelativeLayout.LayoutParams(screenWidth, padding / 6);
        pLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        line.setLayoutParams(pLine);
        line.setBackgroundColor(Color.parseColor("#" + accentColor));
        sampleTextBackgroundGroup.addView(line);

        // Order matters: the sample group is child 0 and the size list is child 1, and the click
        // handler relies on that.
        backgroundLayout.addView(sampleTextBackgroundGroup);
        backgroundLayout.addView(createSizeList());

        return view;
    }

    /**
     * Rebuilt from scratch on each selection. It reads getFontSize every time, so the newly stored
     * offset decides which box shows the check.
     */
    public final LinearLayout createSizeList() {
        LinearLayout sizeLayout = new LinearLayout(context);
        sizeLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        sizeLayout.setOrientation(LinearLayout.VERTICAL);
        sizeLayout.setPadding(0, padding, 0, 0);

        // For a 1080 px width with padding 18: the check is 54 px, and each box is 270 + 36 = 306
        // px wide and 180 px tall.
        int checkSize = screenWidth / 20;
        int boxWidth = screenWidth / 4 + 2 * padding;
        int boxHeight = screenWidth / 6;
        int current = prefs.getFontSize();

        LinearLayout sizeRow = null;
        for (int i = 0; i < SIZE_DELTAS.length; i++) {
            // A new row starts at indexes 0 and 3, giving two rows of three. At 1080 px each row
            // is 1008 px wide and 216 px tall, shifted 36 px right.
            if (i % 3 == 0) {
                sizeRow = new LinearLayout(context);
                sizeRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - padding * 4, boxHeight + padding * 2));
                sizeRow.setOrientation(LinearLayout.HORIZONTAL);
                sizeRow.setX(2 * padding);
                sizeLayout.addView(sizeRow);
            }
            // Kept final so each box's click listener captures its own offset.
            final int delta = SIZE_DELTAS[i];

            RelativeLayout sizeBoxGroup = new RelativeLayout(context);
            // Each slot is a third of the width less half a padding (360 - 9 = 351 px), which
            // leaves room beside the 306 px box.
            sizeBoxGroup.setLayoutParams(new LinearLayout.LayoutParams((int) (screenWidth / 3.0) - padding / 2, boxHeight));
            sizeRow.addView(sizeBoxGroup);

            RelativeLayout sizeBox = new RelativeLayout(context);
            sizeBox.setLayoutParams(new RelativeLayout.LayoutParams(boxWidth, boxHeight));
            LauncherUtils.setRoundedGroupBackground(sizeBox, "00000000", textColor, 2, 5);
            sizeBoxGroup.addView(sizeBox);

            TextView sizeLabel = new TextView(context);
            RelativeLayout.LayoutParams pSizeLabel = new RelativeLayout.LayoutParams(boxWidth, boxHeight / 2);
            pSizeLabel.addRule(RelativeLayout.CENTER_HORIZONTAL);
            sizeLabel.setLayoutParams(pSizeLabel);
            sizeLabel.setY(padding);
            sizeLabel.setText("Aa");
            sizeLabel.setGravity(Gravity.CENTER);
            // Same helper as the sample but with base 15, so each "Aa" previews its own offset
            // rather than the stored one.
            LauncherUtils.styleText(sizeLabel, 15, delta, textColor, typeface, Typeface.NORMAL);
            sizeBox.addView(sizeLabel);

            ImageView rightCheck = new ImageView(context);
            RelativeLayout.LayoutParams pRightCheck = new RelativeLayout.LayoutParams(checkSize, checkSize);
            pRightCheck.addRule(RelativeLayout.CENTER_HORIZONTAL);
            pRightCheck.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rightCheck.setLayoutParams(pRightCheck);
            // ColorHelper sets the check drawable and returns a builder holding '#'. checkColor is
            // appended, e.g. "#D3D3D3" in dark theme, and the result is parsed as the tint.
            rightCheck.setColorFilter(Color.parseColor(ColorHelper.setIcon(strings, R.drawable.right_check, rightCheck, "#").append(checkColor).toString()));
            // INVISIBLE keeps every box laid out identically. With nothing stored, the default 0
            // checks the third box.
            rightCheck.setVisibility(delta == current ? View.VISIBLE : View.INVISIBLE);
            sizeBox.addView(rightCheck);

            sizeBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Written under the key getFontSize reads, so the rebuild below sees this
                    // offset.
                    prefs.putInt(R.string.pref_key__font_size, delta);
                    launcher.applyTypeface();
                    LauncherUtils.styleText(sampleText, 22, delta, textColor, prefs.getTypeface(), Typeface.NORMAL);
                    sampleText.setMaxLines(Integer.MAX_VALUE);

                    // rebuild the size list so the check mark follows the selection
                    backgroundLayout.removeViewAt(1);
                    // Inserting the fresh list at index 1 keeps it below the sample; the old list,
                    // including the tapped box, is dropped.
                    backgroundLayout.addView(createSizeList(), 1);
                }
            });
        }
        return sizeLayout;
    }
}
