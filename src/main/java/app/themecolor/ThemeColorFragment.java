/*
 * Builds, entirely in code, a full-screen page where the user picks a launcher theme color from a
 * 7-by-5 grid of preset swatches, and applies the choice. The page palette comes from the
 * dark-theme preference, and all sizes derive from screen width through the static screenWidth and
 * unitSize. Applying runs through ApplyThemeTask: onPreExecute shows a progress popup in the
 * shared overlayLayout, doInBackground calls applyThemeColor to persist the color and possibly
 * regenerate the wallpaper, and onPostExecute swaps in a confirmation popup and pushes the color
 * into live launcher widgets, the app drawer and the keyboard. themeApplied records a finished
 * apply and is reported to the launcher when the page closes.
 */
package app.themecolor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.customkeyboard.ColorCodec;
import com.alvaria.latestlauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

import app.allapps.AllAppsController;
import app.allapps.AppListAdapter;
import app.allapps.SectionAdapter;
import icons.BadgeIcon;
import app.launcher.pages.BaseFragment;
import app.battery.BatteryView;
import app.battery.CalendarView;
import app.battery.QuickSettingsView;
import app.color.CropFileUtils;
import app.fonts.FontChangeListener;
import app.hiddenapps.BackgroundHelper;
import app.hiddenapps.ColorBuilder;
import app.hiddenapps.ColorHelper;
import app.hiddenapps.ViewSizer;
import app.icons.ColorRegistry;
import app.icons.LauncherUtils;
import app.icons.LauncherState;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.ui.ButtonWord;
import clock.Tickable;
import app.ui.IconTinter;
import text.TextLoader;
import weather.WeatherListener;
import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Theme color picker with preset colors.
 */
public class ThemeColorFragment extends BaseFragment {

    public Activity activity;
    public Launcher launcher;
    /**
     * Static, so every instance shares it; it is rewritten on each onCreateView from the current
     * display width in pixels.
     */
    public static int screenWidth;
    /**
     * Base spacing unit used for margins, padding and stroke widths: screenWidth / 60, e.g. 1080
     * px gives 18.
     */
    public static int unitSize;
    public Context context;
    public ResourceProvider stringProvider;
    public Preferences settings;
    /**
     * These four palette fields hold six-digit hex without the leading '#', which is prepended
     * wherever they are parsed or passed on.
     */
    public String primaryColor;
    public String textColor;
    public String iconColor;
    public String backgroundColor;
    public int textStyle;
    public Typeface typeface;
    public RelativeLayout overlayLayout;
    /**
     * Cancelled by onHomePressed when set.
     */
    public AmbilWarnaDialog progressDialog;
    /**
     * The position in this list is the swatch index: swatch at row r, column c reads entry r * 5 +
     * c.
     */
    public final List<String> colorChoices = new ArrayList<>();
    /**
     * Becomes true only in ApplyThemeTask.onPostExecute and is passed to launcher.setAdReady on
     * back or home.
     */
    public boolean themeApplied = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads context, launcher and display size first, because every size and color below depends
     * on them, then assembles the tree: root holds the main column, a hidden loading view and the
     * hidden overlay; the column holds header, content area and the scrolling swatch grid.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        this.activity = getActivity();
        // The hosting activity must be a Launcher, or this cast throws ClassCastException.
        this.launcher = (Launcher) this.activity;
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        // Integer division, so the unit is truncated, e.g. 1080 / 60 = 18 but 1000 / 60 = 16.
        unitSize = screenWidth / 60;

        this.settings = this.launcher.preferences;
        this.stringProvider = this.launcher.launcherHelper;
        this.typeface = this.settings.getTypeface();
        this.textStyle = this.settings.getFontSize();

        // Picks two fixed palettes: dark background with light text and icons, or the reverse.
        if (settings.isDarkTheme()) {
            this.primaryColor = "000000";
            this.textColor = "FFFFFF";
            this.iconColor = "D3D3D3";
            this.backgroundColor = "282828";
        } else {
            this.primaryColor = "FFFFFF";
            this.textColor = "000000";
            this.iconColor = "000000";
            this.backgroundColor = "E8E8E8";
        }


        // Called before any string is read below, so the labels built here come after the language
        // step.
        LauncherUtils.applyLanguage(this.activity, settings);

        // Preset color choices
        this.colorChoices.add("FF0000");
        this.colorChoices.add("FFCD02");
        this.colorChoices.add("0BD318");
        this.colorChoices.add("87CEFA");
        this.colorChoices.add("01FDD7");
        this.colorChoices.add("FF2D55");
        this.colorChoices.add("C86EDF");
        this.colorChoices.add("808000");
        this.colorChoices.add("E91E63");
        this.colorChoices.add("F0A30A");
        this.colorChoices.add("A04000");
        this.colorChoices.add("647687");
        this.colorChoices.add("EF4DB6");
        this.colorChoices.add("b3ffb3");
        this.colorChoices.add("6A00FF");
        this.colorChoices.add("A20025");
        this.colorChoices.add("FFFFFF");
        this.colorChoices.add("CCCCCC");
        this.colorChoices.add("76608A");
        this.colorChoices.add("87794E");
        this.colorChoices.add("D80073");
        this.colorChoices.add("6D8764");
        this.colorChoices.add("825A2C");
        this.colorChoices.add("4d79ff");
        this.colorChoices.add("ff6600");
        this.colorChoices.add("AA00FF");
        this.colorChoices.add("1BA1E2");
        this.colorChoices.add("026911");
        this.colorChoices.add("82305f");
        this.colorChoices.add("9e8c00");
        this.colorChoices.add("f5b66e");
        this.colorChoices.add("d3fc19");
        this.colorChoices.add("b0e69a");
        this.colorChoices.add("217f8a");
        // This makes thirty-five presets, exactly the 7 rows times 5 columns the grid loop reads
        // by index; a shorter list would make colorChoices.get throw IndexOutOfBoundsException.
        this.colorChoices.add("abe7eb");

        RelativeLayout rootLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(Color.parseColor("#" + primaryColor));
        // Setting any click listener makes the root clickable, so taps on empty areas are consumed
        // here and do not reach views behind the page.
        rootLayout.setOnClickListener(new LauncherUtils.NoOpClickListener());

        LinearLayout mainLayout = new LinearLayout(this.context);
        mainLayout.setLayoutParams(rootParams);
        mainLayout.setBackgroundColor(Color.parseColor("#" + primaryColor));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(mainLayout);

        RelativeLayout loadingView = LauncherUtils.createLoadingView(this.context, screenWidth, unitSize, this.context.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
        rootLayout.addView(loadingView);
        // Added to the root and hidden at once.
        loadingView.setVisibility(View.GONE);

        // Added after the main column, so when visible it draws over everything else;
        // setClickable(true) makes it swallow taps so the grid underneath cannot be used while a
        // popup is shown.
        this.overlayLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.overlayLayout.setLayoutParams(overlayParams);
        this.overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        this.overlayLayout.setClickable(true);
        rootLayout.addView(this.overlayLayout);
        this.overlayLayout.setVisibility(View.GONE);
        // Header
        int headerHeight = screenWidth / 8;
        LinearLayout headerLayout = new LinearLayout(this.context);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(screenWidth, headerHeight);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setBackgroundColor(Color.parseColor("#" + primaryColor));
        mainLayout.addView(headerLayout);

        int iconPadding = headerHeight / 4;
        ImageView backButton = new ImageView(this.context);
        ViewSizer.setSize(headerHeight, headerHeight, backButton);
        backButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // ColorHelper.setIcon returns a builder already holding "#", and the icon color is
        // appended to form the filter string passed to Color.parseColor.
        String backIconColor = ColorHelper.setIcon(this.stringProvider, R.drawable.ic_back, backButton, "#").append(this.iconColor).toString();
        backButton.setColorFilter(Color.parseColor(backIconColor));
        ButtonWord.add(backButton, R.string.back);
        headerLayout.addView(backButton);
        backButton.setOnClickListener(new BackClickListener(this));

        TextView headerTitle = new TextView(this.context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth - screenWidth / 12, headerHeight, 1.0f);
        // The right margin equals the back button's width, so the title's centered text sits in
        // the middle of the screen rather than of the space left of the button.
        titleParams.setMargins(0, 0, headerHeight, 0);
        headerTitle.setLayoutParams(titleParams);
        headerTitle.setText(this.stringProvider.getString(R.string.themeColor));
        LauncherUtils.styleText(headerTitle, 18, this.textStyle, this.textColor, this.typeface, 1);
        headerTitle.setGravity(Gravity.CENTER);
        headerLayout.addView(headerTitle);
        // Content
        RelativeLayout contentLayout = new RelativeLayout(this.context);
        // As with the back icon, the helper returns a "#"-prefixed builder to which the six-digit
        // background color is appended.
        String bgColor = ColorBuilder.build(-1, 1, contentLayout, "#").append(this.backgroundColor).toString();
        contentLayout.setBackgroundColor(Color.parseColor(bgColor));
        mainLayout.addView(contentLayout);

        ScrollView scrollView = new ScrollView(this.context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // The grid is four units narrower than the screen and shifted right by two units, leaving
        // equal two-unit gutters on both sides.
        int gridWidth = screenWidth - unitSize * 4;
        LinearLayout gridLayout = new LinearLayout(this.context);
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(gridWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        gridLayout.setLayoutParams(gridParams);
        gridLayout.setX(unitSize * 2);
        gridLayout.setY(unitSize);
        gridParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        gridLayout.setOrientation(LinearLayout.VERTICAL);
        gridLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(gridLayout);

        // For a 1080 px screen: gridWidth = 1080 - 72 = 1008, cellSize = 201 and swatchSize = 201
        // - 54 = 147, so each oval is centered in its cell with a 27 px border of space.
        int cellSize = gridWidth / 5;
        int swatchSize = cellSize - unitSize * 3;
        int colorIndex = 0;
        // Seven rows of five cells consume colorIndex 0 to 34, one per preset in list order.
        for (int row = 0; row < 7; row++) {
            LinearLayout rowLayout = new LinearLayout(this.context);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(gridWidth, cellSize));
            gridLayout.addView(rowLayout);
            rowLayout.setBackgroundColor(Color.TRANSPARENT);
            for (int col = 0; col < 5; col++) {
                RelativeLayout cellLayout = new RelativeLayout(this.context);
                cellLayout.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));
                cellLayout.setBackgroundColor(Color.TRANSPARENT);
                RelativeLayout swatch = new RelativeLayout(this.context);
                RelativeLayout.LayoutParams swatchParams = new RelativeLayout.LayoutParams(swatchSize, swatchSize);
                swatchParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                swatch.setLayoutParams(swatchParams);
                swatch.setBackgroundColor(Color.TRANSPARENT);
                cellLayout.addView(swatch);
                LauncherUtils.setOvalBackground(swatch, colorChoices.get(colorIndex), "000000", unitSize / 4);
                rowLayout.addView(cellLayout);
                // Each listener receives the swatch's own index into colorChoices; colorIndex is
                // only incremented after this line, so the value passed is that of the current
                // swatch.
                swatch.setOnClickListener(new SwatchClickListener(this, colorIndex));
                colorIndex++;
            }
        }

        // The action button is 60 percent of the screen wide; its X offset of 20 percent minus two
        // units undoes the grid's two-unit shift so the button sits centered on the screen.
        int actionHeight = screenWidth / 7;
        RelativeLayout actionLayout = new RelativeLayout(this.context);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(screenWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
        actionParams.setMargins(unitSize / 2, unitSize * 2, unitSize / 2, unitSize);
        actionLayout.setLayoutParams(actionParams);
        actionLayout.setX(screenWidth * 20 / 100.0f - unitSize * 2);
        actionLayout.setBackgroundColor(Color.TRANSPARENT);
        // Outlined in the text color on a fully transparent fill.
        LauncherUtils.setRoundedGroupBackground(actionLayout, "00000000", this.textColor, unitSize / 4, 5);
        TextView actionText = new TextView(this.context);
        RelativeLayout.LayoutParams actionTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actionHeight);
        actionTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        actionText.setLayoutParams(actionTextParams);
        String actionString = this.stringProvider.getString(R.string.more) + " " + this.stringProvider.getString(R.string.themeColor);
        actionText.setText(actionString);
        actionText.setGravity(Gravity.CENTER);
        actionText.setPadding(10, 10, 10, 10);
        LauncherUtils.styleText(actionText, 16, this.textStyle, this.textColor, this.typeface, 0);
        actionLayout.addView(actionText);
        // The listener is attached to the label, not to the outlined container, so only taps on
        // the text trigger it.
        actionText.setOnClickListener(new MoreClickListener(this));
        // Added inside the scrolling grid after the last row, so it scrolls with the swatches.
        gridLayout.addView(actionLayout);

        mainLayout.addView(scrollView);
        return rootLayout;
    }

    /**
     * Reports whether a color was applied before removing only this page; returning true marks the
     * back press as handled.
     */
    @Override
    public boolean onBackPressed() {
        launcher.setAdReady(themeApplied);
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    /**
     * Unlike back, this dismisses any open dialog and then pops every fragment rather than only
     * the top one.
     */
    @Override
    public boolean onHomePressed() {
        launcher.setAdReady(themeApplied);
        if (progressDialog != null) {
            progressDialog.getDialog().cancel();
        }
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    /**
     * Runs one apply for the color given at construction, using the fragment's overlay for its
     * progress and result popups.
     */
    public class ApplyThemeTask extends AsyncTask<Void, Void, Void> {
        public String color;

        public ApplyThemeTask(String color) {
            this.color = color;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The overlay is cleared first because the previous apply's result popup may still be
            // in it.
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.VISIBLE);
            RelativeLayout overlay1 = overlayLayout;

            // Sets both system bars to the same color string as the overlay so the dimming reaches
            // the screen edges.
            LauncherUtils.setSystemBarColors(ThemeColorFragment.this.activity, "D9000000", "D9000000");
            // For a 1080 px screen: popupWidth = 1080 - 27 * 4 = 972, circleSize = 486 and
            // popupHeight = 486 + 194 = 680; the popup is anchored to the bottom center.
            int popupWidth = screenWidth - screenWidth / 40 * 4;
            int circleSize = popupWidth / 2;
            int popupHeight = circleSize + popupWidth / 5;
            RelativeLayout popupLayout1 = new RelativeLayout(ThemeColorFragment.this.context);
            RelativeLayout.LayoutParams popupParams1 = new RelativeLayout.LayoutParams(popupWidth, popupHeight);
            popupParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            popupParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            popupLayout1.setLayoutParams(popupParams1);
            popupLayout1.setClickable(true);
            BackgroundHelper.apply(new StringBuilder().append("#"), ThemeColorFragment.this.primaryColor, popupLayout1);
            LauncherUtils.setRoundedGroupBackground(popupLayout1, ThemeColorFragment.this.primaryColor, "ffffff", unitSize / 5, 0);
            ProgressBar loadingSpinner = new ProgressBar(ThemeColorFragment.this.context);
            int spinnerSize = screenWidth / 6;
            RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(spinnerSize, spinnerSize);
            spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingSpinner.getIndeterminateDrawable().setColorFilter(ColorCodec.parseColor(new StringBuilder().append("#"), ThemeColorFragment.this.textColor), PorterDuff.Mode.MULTIPLY);
            loadingSpinner.setLayoutParams(spinnerParams);
            // Spinner and label are both centered, then pushed apart vertically: the spinner up by
            // a twelfth of the screen width, the label down by the same plus one unit, so they do
            // not overlap.
            loadingSpinner.setY(-screenWidth / 12.0f);
            popupLayout1.addView(loadingSpinner);
            TextView loadingText = new TextView(ThemeColorFragment.this.context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingText.setLayoutParams(textParams);
            TextLoader.loadText(ThemeColorFragment.this.context, R.string.applying_theme, loadingText);
            LauncherUtils.styleText(loadingText, 16, ThemeColorFragment.this.textStyle, ThemeColorFragment.this.textColor, ThemeColorFragment.this.typeface, 1);
            loadingText.setGravity(Gravity.CENTER);
            loadingText.setY(screenWidth / 12.0f + unitSize);
            popupLayout1.addView(loadingText);
            overlay1.addView(popupLayout1);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                applyThemeColor(ThemeColorFragment.this, this.color);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Replaces the progress popup with the result popup in the same overlay.
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.VISIBLE);
            RelativeLayout overlay = overlayLayout;
            String message = context.getResources().getString(R.string.theme_color_applied);
            themeApplied = true;

            LauncherUtils.setSystemBarColors(activity, "D9000000", "D9000000");
            // For a 1080 px screen: spacing = 27, popupWidth = 972, circleSize = 486, buttonGap =
            // 121, buttonWidth = 365.
            int spacing = screenWidth / 40;
            int popupWidth = screenWidth - spacing * 4;
            int circleSize = popupWidth / 2;
            int buttonGap = popupWidth / 8;
            int buttonWidth = circleSize - buttonGap;
            RelativeLayout popupLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(popupWidth, circleSize);
            popupParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            popupParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            popupLayout.setLayoutParams(popupParams);
            popupLayout.setClickable(true);
            BackgroundHelper.apply(new StringBuilder().append("#"), primaryColor, popupLayout);
            LauncherUtils.setRoundedGroupBackground(popupLayout, primaryColor, "ffffff", unitSize / 5, 0);
            TextView promptText1 = new TextView(context);
            RelativeLayout.LayoutParams promptParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            promptParams1.setMargins(spacing * 2, spacing * 4, spacing * 2, spacing);
            promptText1.setLayoutParams(promptParams1);
            promptText1.setText(message);
            promptText1.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(promptText1, 16, textStyle, textColor, typeface, 1);
            promptText1.setMaxLines(Integer.MAX_VALUE);
            popupLayout.addView(promptText1);

            TextView okButton1 = new TextView(context);
            RelativeLayout.LayoutParams buttonParams1 = new RelativeLayout.LayoutParams(buttonWidth, buttonGap);
            okButton1.setLayoutParams(buttonParams1);
            okButton1.setText(context.getResources().getString(R.string.ok));
            okButton1.setGravity(Gravity.CENTER);
            okButton1.setBackgroundResource(R.drawable.rounded_corner_green);
            // The OK button is placed by absolute offsets: x = circleSize - buttonWidth / 2
            // centers it, e.g. 486 - 182 = 304, and y = 365 - 81 = 284 from the popup top.
            okButton1.setY(buttonWidth - spacing * 3);
            okButton1.setX(circleSize - buttonWidth / 2);
            LauncherUtils.styleText(okButton1, 15, textStyle, "FFFFFF", typeface, 1);
            popupLayout.addView(okButton1);
            // Kept in a local so the keyboard update at the end reads preferences from the same
            // launcher instance.
            Launcher launcher1 = launcher;

            // The shared layout config receives the color first, since the app drawer code below
            // reads it back from there rather than from color.
            LauncherState.layoutConfig.themeColor = color;
            ColorRegistry refresher = Launcher.widgetRefresher;
            Tickable clock = refresher.tickable;
            // Each registered sink is optional and skipped when null; when present it must be the
            // cast type, otherwise ClassCastException is thrown and the rest of this method does
            // not run.
            if (refresher.iconSink != null) {
                BatteryView batteryView = (BatteryView) refresher.iconSink;
                batteryView.colorHex = color;
                batteryView.invalidate();
            }
            if (refresher.textSink != null) {
                CalendarView calendarView = (CalendarView) refresher.textSink;
                calendarView.colorHex = color;
                calendarView.invalidate();
            }
            if (refresher.weatherListeners != null) {
                for (WeatherListener listener : refresher.weatherListeners) {
                    listener.setColorHex(color);
                }
            }
            if (refresher.labelSink != null) {
                QuickSettingsView quickSettingsView = (QuickSettingsView) refresher.labelSink;
                quickSettingsView.label = color;
                quickSettingsView.invalidate();
            }
            if (refresher.fontListeners != null) {
                for (FontChangeListener fontListener : refresher.fontListeners) {
                    fontListener.onColorChanged(color);
                }
            }
            if (refresher.views != null) {
                for (BadgeIcon badge : refresher.views) {
                    badge.onColorChanged(color);
                }
            }
            // Only the app drawer's visible rows are redrawn here; the grid and list icon configs
            // are set first so both layouts carry the new color.
            if (refresher.allAppsPage != null) {
                AllAppsController controller = (AllAppsController) refresher.allAppsPage;
                controller.gridIconConfig.colorHex = LauncherState.layoutConfig.themeColor;
                controller.listIconConfig.colorHex = controller.gridIconConfig.colorHex;
                // When the list is empty both positions are RecyclerView.NO_POSITION (-1), so the
                // loop runs once with i = -1, finds no holder, and does nothing.
                int firstPosition = controller.layoutManager.findFirstVisibleItemPosition();
                int lastPosition = controller.layoutManager.findLastVisibleItemPosition();

                for (int i = firstPosition; i <= lastPosition; i++) {
                    // Rows can be section headers or other types; only section holders contain a
                    // nested app list.
                    if (controller.appsRecyclerView.findViewHolderForAdapterPosition(i) instanceof SectionAdapter.SectionViewHolder) {
                        SectionAdapter.SectionViewHolder sectionHolder = (SectionAdapter.SectionViewHolder) controller.appsRecyclerView.findViewHolderForAdapterPosition(i);
                        if (sectionHolder != null) {
                            int childCount = sectionHolder.listView.getChildCount();
                            // Adapter positions 0 up to the nested list's current child count are
                            // checked; a position without a bound holder yields null and is
                            // skipped.
                            for (int j = 0; j < childCount; j++) {
                                if (sectionHolder.listView.findViewHolderForAdapterPosition(j) instanceof AppListAdapter.AppViewHolder) {
                                    AppListAdapter.AppViewHolder appHolder = (AppListAdapter.AppViewHolder) sectionHolder.listView.findViewHolderForAdapterPosition(j);
                                    if (appHolder != null
                                            && appHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {
                                        appHolder.iconView.labelStyle.colorHex = LauncherState.layoutConfig.themeColor;
                                        appHolder.iconView.invalidate();
                                    }
                                }
                            }
                        }
                    }
                }

                LinearLayout searchBar = controller.searchViewBack;
                // Two hex digits are prepended to the six-digit theme color to form the search bar
                // fill, while the plain theme color is passed as the second color argument.
                String backgroundColor1 = "4D" + LauncherState.layoutConfig.themeColor;
                LauncherUtils.setRoundedGroupBackground(searchBar, backgroundColor1, LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.iconSize / 5, 50);
                IconTinter.tint(new StringBuilder().append("#66"), LauncherState.layoutConfig.themeColor, controller.settingsIcon);
                // The active layout's icon gets the plain "#" prefix and the inactive one the
                // "#66" prefix, like the settings icon; any layout type other than these two
                // leaves both icons untouched.
                if (controller.prefs.getLayoutType().equals("GRID_TYPE")) {
                    IconTinter.tint(new StringBuilder().append("#"), LauncherState.layoutConfig.themeColor, controller.gridIcon);
                    IconTinter.tint(new StringBuilder().append("#66"), LauncherState.layoutConfig.themeColor, controller.listIcon);
                } else if (controller.prefs.getLayoutType().equals("LIST_TYPE")) {
                    IconTinter.tint(new StringBuilder().append("#"), LauncherState.layoutConfig.themeColor, controller.listIcon);
                    IconTinter.tint(new StringBuilder().append("#66"), LauncherState.layoutConfig.themeColor, controller.gridIcon);
                }
            }
            // Also runs when the app drawer is absent, passing the keyboard number from
            // preferences together with the new color.
            KeyboardFactoryUpdateThemeColor.updateKeyboard(launcher1.preferences.getKeyboardNumber(), LauncherState.layoutConfig.themeColor);

            // The OK handler is attached only after all views have received the new color, and the
            // popup becomes visible when added to the overlay.
            okButton1.setOnClickListener(new CancelClickListener(ThemeColorFragment.this));
            overlay.addView(popupLayout);
        }
    }

    /**
     * Static and called from doInBackground, so it works only through the fields of the given
     * fragment: it stores the color under three preference keys and, when a wallpaper design is in
     * use, renders and saves a new wallpaper in that color.
     */
    public static void applyThemeColor(ThemeColorFragment fragment, String color) {
        fragment.settings.putString(R.string.pref_key__theme_color, color);
        fragment.settings.putString(R.string.pref_key__icon_shape_color, color);
        // -1 is written as the wallpaper color index and then also used as the "no design applied"
        // marker in the comparison below.
        int defaultIconIndex = -1;
        fragment.settings.setWallpaperColorIndex(defaultIconIndex);
        fragment.settings.putString(R.string.pref_key__wallpaper_color, color);
        // The applied wallpaper index is read after the color is stored, so the comparison sees
        // the current setting; when it is -1 no wallpaper is regenerated.
        int colorIndex = fragment.settings.getAppliedWallpaperIndex();
        if (defaultIconIndex != colorIndex) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (fragment.activity != null) {
                // getRealMetrics gives the full display size, including areas covered by system
                // bars.
                fragment.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            }
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int aspectRatio = width / height;
            // The wallpaper height is extended by the status bar height.
            int adjustedHeight = height + LauncherUtils.getStatusBarHeight(fragment.context);
            int adjustedWidth = width + (LauncherUtils.getStatusBarHeight(fragment.context) * aspectRatio);
            try {
                // Renders design colorIndex in the new color at the extended size, then saves it
                // as the wallpaper.
                View wallpaperView = CropFileUtils.createView(colorIndex, fragment.context, adjustedWidth, adjustedHeight, color, defaultIconIndex, false);
                RelativeLayout.LayoutParams wallpaperParams = new RelativeLayout.LayoutParams(adjustedWidth, adjustedHeight);
                wallpaperView.setLayoutParams(wallpaperParams);
                wallpaperView.setBackgroundColor(0);
                // If creating or saving the requested design throws, the same steps are repeated
                // with design 1; an exception in that retry is not caught here and reaches the
                // task's catch.
                LauncherUtils.saveWallpaperFromView(wallpaperView, fragment.context, adjustedWidth, adjustedHeight);
            } catch (Exception e) {
                // Fall back to the first wallpaper design
                View wallpaperView = CropFileUtils.createView(1, fragment.context, adjustedWidth, adjustedHeight, color, defaultIconIndex, false);
                RelativeLayout.LayoutParams wallpaperParams = new RelativeLayout.LayoutParams(adjustedWidth, adjustedHeight);
                wallpaperView.setLayoutParams(wallpaperParams);
                wallpaperView.setBackgroundColor(0);
                LauncherUtils.saveWallpaperFromView(wallpaperView, fragment.context, adjustedWidth, adjustedHeight);
            }
        }
    }
}
