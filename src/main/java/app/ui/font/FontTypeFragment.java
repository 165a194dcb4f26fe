/*
 * Builds the font-type page: a sample text area on top and, below it, a scrollable grid of font
 * tiles. Each tile is labelled in its own asset font, and a check mark shows on the font saved in
 * preferences. Tapping a tile stores that font's asset path, has the launcher apply the typeface
 * and restyles the sample text. It then rebuilds the grid at child index 1 of backgroundLayout so
 * the check mark follows the choice. That index holds only because the sample area is added first.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;

import app.launcher.pages.BaseFragment;

import app.hiddenapps.ColorHelper;

import java.util.ArrayList;
import java.util.List;

public class FontTypeFragment extends BaseFragment {

    public Preferences prefs;
    public ResourceProvider strings;
    public Launcher launcher;
    /**
     * Holds the sample area at child 0 and the font grid at child 1, the order the click handler
     * depends on.
     */
    public LinearLayout backgroundLayout;
    public Context context;
    /**
     * Kept as a field so tile clicks can restyle it in the newly chosen font.
     */
    public TextView sampleText;
    public String textColor,checkColor,accentColor;
    public Typeface typeface;
    public int fontSize;
    public int screenWidth, screenHeight, padding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.font_type, container, false);
        LauncherUtils.setNoOpClickListener(view);

        context = getActivity();
        // Both context and launcher come from the host activity, which must be a Launcher for this
        // cast to succeed.
        launcher = (Launcher) getActivity();

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        padding = (int) (screenWidth / 60.0);

        prefs = launcher.preferences;
        strings = launcher.launcherHelper;

        fontSize = prefs.getFontSize();
        typeface = prefs.getTypeface();

        String background_color;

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
        // Half the screen height minus a twelfth, the tab bar height in FontSettingFragment. For
        // example, 1920 px tall gives 960 - 160 = 800 px.
        sampleTextBackgroundGroup.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight / 2 - screenHeight / 12));
        sampleTextBackgroundGroup.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout textLayout = new LinearLayout(context);
        LinearLayout.LayoutParams textLayoutLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayout.setLayoutParams(textLayoutLayoutParams);
        sampleTextBackgroundGroup.addView(textLayout);
        sampleTextBackgroundGroup.setPadding(padding, padding, padding, padding);
        textLayout.setOrientation(LinearLayout.VERTICAL);

        sampleText = new TextView(context);
        sampleText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        textLayout.addView(sampleText);
        sampleText.setPadding(padding * 2, padding * 3, padding * 2, padding * 2);
        sampleText.setText(strings.getString(R.string.sample_text));
        // Adds 10 dp of extra spacing and scales line height to 0.8 of normal.
        sampleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
        sampleText.setGravity(Gravity.CENTER);
        LauncherUtils.styleText(sampleText, 22, fontSize, textColor, typeface, Typeface.NORMAL);
        sampleText.setMaxLines(Integer.MAX_VALUE);

        RelativeLayout line = new RelativeLayout(context);
        // A thin accent line, padding / 6 high (3 px at 18 px padding).
        RelativeLayout.LayoutParams pLine = new RelativeLayout.LayoutParams(screenWidth, padding / 6);
        line.setLayoutParams(pLine);
        // pLine is the same object the view holds, so this margin and the bottom rule added later
        // still apply when the parent lays the line out.
        pLine.setMargins(0, padding * 3, 0, 0);
        line.setBackgroundColor(Color.parseColor("#" + accentColor));
        sampleTextBackgroundGroup.addView(line);

        pLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The sample area becomes child 0 and the font list child 1, the index the click handler
        // replaces.
        backgroundLayout.addView(sampleTextBackgroundGroup);
        backgroundLayout.addView(createFontList());

        return view;
    }

    /**
     * Builds the grid fresh on each call from the fixed asset list and the currently saved font
     * name.
     */
    public final RelativeLayout createFontList() {
        RelativeLayout previewWidgetGroup = new RelativeLayout(context);
        // Half the screen height minus an eighth, e.g. 960 - 240 = 720 px on a 1920 px screen. The
        // inner ScrollView handles rows that do not fit.
        previewWidgetGroup.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2 - screenHeight / 8));
        previewWidgetGroup.setBackgroundColor(Color.TRANSPARENT);

        // Each entry is an asset path, used both as the saved preference value and as the value
        // compared with getFontName.
        List<String> fonts = new ArrayList<>();

        fonts.add("fonts/FjallaOne-Regular.ttf");
        fonts.add("fonts/Metropolis-Light.otf");
        fonts.add("fonts/Alata-Regular.ttf");
        fonts.add("fonts/DancingScript-VariableFont_wght.ttf");
        fonts.add("fonts/Norican-Regular.ttf");
        fonts.add("fonts/PathwayGothicOne-Regular.ttf");
        fonts.add("fonts/zy.ttf");
        fonts.add("fonts/digital.ttf");

        RelativeLayout fontGroup = new RelativeLayout(context);
        RelativeLayout.LayoutParams fontLayoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        fontGroup.setBackgroundColor(Color.TRANSPARENT);
        fontGroup.setLayoutParams(fontLayoutParams);
        previewWidgetGroup.addView(fontGroup);
        ScrollView fontScrollView = new ScrollView(context);
        fontScrollView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        fontScrollView.setPadding(0, 0, 0, 0);
        fontScrollView.setY(padding);
        fontScrollView.setBackgroundColor(Color.TRANSPARENT);
        fontGroup.addView(fontScrollView);

        LinearLayout fontLayout = new LinearLayout(context);
        fontLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        fontLayout.setOrientation(LinearLayout.VERTICAL);
        fontLayout.setBackgroundColor(Color.TRANSPARENT);
        fontScrollView.addView(fontLayout);

        int fontIconSize = screenWidth / 10;

        int fontNumber = 0;
        // Four rows of three give twelve slots for eight fonts: rows hold fonts 1-3, 4-6 and 7-8,
        // and the last row stays empty. fontNumber advances for every slot, so the size check
        // skips unused ones.
        for (int i = 0; i < 4; i++) {
            LinearLayout fontRow = new LinearLayout(context);
            // At 1080 px wide, each row is 1080 - 72 = 1008 px wide and 216 + 12 = 228 px high,
            // shifted right by 36 px.
            fontRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - padding * 4,
                    screenWidth / 5 + padding * 2 / 3));
            fontRow.setBackgroundColor(Color.TRANSPARENT);
            fontRow.setOrientation(LinearLayout.HORIZONTAL);
            fontLayout.addView(fontRow);
            fontRow.setX(2 * padding);
            for (int j = 0; j < 3; j++) {
                if (fontNumber < fonts.size()) {
                    RelativeLayout fontVisibilityGroup = new RelativeLayout(context);
                    // A cell is a third of the width less half a padding, e.g. 360 - 9 = 351 px.
                    // It holds a tile of screenWidth / 4 + 2 * padding, or 306 px.
                    fontVisibilityGroup.setLayoutParams(new RelativeLayout.LayoutParams((int) (screenWidth / (3.0)) - padding / 2, screenWidth / 6));
                    fontRow.addView(fontVisibilityGroup);
                    fontVisibilityGroup.setBackgroundColor(Color.TRANSPARENT);

                    RelativeLayout fontVisibility = new RelativeLayout(context);
                    fontVisibility.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 4 + 2 * padding, screenWidth / 6));
                    fontVisibilityGroup.addView(fontVisibility);

                    fontVisibility.setY(0);

                    LauncherUtils.setRoundedGroupBackground(fontVisibility, "00000000", textColor,
                            2, 5);
                    Typeface font;
                    // createFromAsset throws when the asset cannot be loaded. The tile then falls
                    // back to sans-serif so the grid still builds.
                    try {
                        font = Typeface.createFromAsset(context.getAssets(), fonts.get(fontNumber));
                    } catch (Exception e) {
                        font = Typeface.create("sans-serif", Typeface.NORMAL);
                    }
                    TextView fontSelection = new TextView(context);
                    RelativeLayout.LayoutParams fontSelectionLp = new RelativeLayout.LayoutParams((screenWidth / 4 + 2 * padding), screenWidth / 6 / 2);
                    fontSelectionLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    fontSelection.setLayoutParams(fontSelectionLp);
                    fontSelection.setY(padding);
                    // Labels are numbered from 1, e.g. the first slot shows the font string
                    // followed by 1.
                    fontSelection.setText(strings.getString(R.string.font) + " " + (fontNumber + 1));
                    fontSelection.setGravity(Gravity.CENTER);
                    fontVisibility.addView(fontSelection);
                    LauncherUtils.styleText(fontSelection, 15, prefs.getFontSize(), textColor, font, Typeface.NORMAL);

                    ImageView rightCheck = new ImageView(context);
                    // The check mark is half of fontIconSize, 54 px at 1080 px wide. It sits
                    // fontIconSize (108 px) from the top, below the 90 px label.
                    RelativeLayout.LayoutParams pRightCheck = new RelativeLayout.LayoutParams(fontIconSize / 2, fontIconSize / 2);
                    pRightCheck.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    pRightCheck.setMargins(0, fontIconSize, 0, 0);
                    rightCheck.setLayoutParams(pRightCheck);
                    rightCheck.setColorFilter(Color.parseColor(ColorHelper.setIcon(strings, R.drawable.right_check, rightCheck, "#").append(checkColor).toString()));
                    // INVISIBLE rather than GONE keeps the check mark's space, so every tile has
                    // the same layout.
                    if (fonts.get(fontNumber).equals(prefs.getFontName())) {
                        rightCheck.setVisibility(View.VISIBLE);
                    } else {
                        rightCheck.setVisibility(View.INVISIBLE);
                    }
                    fontVisibility.addView(rightCheck);

                    // Fixed copy of the slot index for the listener, since fontNumber keeps
                    // changing in the loop.
                    final int finalI = fontNumber;
                    fontVisibility.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            prefs.putString(R.string.pref_key__font_name, fonts.get(finalI));

                            // The typeface is read back from prefs after saving, so the sample
                            // shows what the stored preference now yields.
                            Typeface font = prefs.getTypeface();
                            int fontSize = prefs.getFontSize();

                            launcher.applyTypeface();
                            LauncherUtils.styleText(sampleText, 22, fontSize, textColor, font, Typeface.NORMAL);
                            sampleText.setMaxLines(Integer.MAX_VALUE);

                            // rebuild the font list so the check mark follows the selection
                            if (backgroundLayout.getChildAt(0) != null) {
                                // Replaces child 1, the current grid, with one built from the
                                // updated preference. Only child 0 is checked, so this depends on
                                // the grid sitting at index 1.
                                backgroundLayout.removeViewAt(0 + 1);
                                backgroundLayout.addView(createFontList(), 0 + 1);
                            }

                        }
                    });


                }
                fontNumber++;
            }
        }
        return previewWidgetGroup;
    }

}
