/*
 * Builds, entirely in code, a full-screen page that lists the selectable interface languages and
 * switches the app's locale when one is tapped. onCreateView reads the theme, font and screen
 * width from the hosting launcher activity, fills the languages list, and lays out a header row
 * with a back icon and title, a one-pixel divider and a ListView. The list's click handler stores
 * the chosen label and code in preferences, makes the new Locale the default and updates the
 * resource configuration. It then closes every open fragment and reloads the text of the launcher
 * labels and home-screen widgets registered on the launcher.
 */
package app.language;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.customkeyboard.ColorCodec;

import app.battery.BatteryView;
import app.battery.CalendarView;
import app.battery.ClockView;
import app.battery.QuickSettingsRefresher;
import app.battery.QuickSettingsView;

import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.ColorRegistry;
import app.icons.AllAppsPage;
import app.icons.Preferences;
import app.icons.ResourceProvider;

import app.fonts.FontChangeListener;
import calendar.TextSink;
import toggles.LabelSink;
import weather.WeatherListener;
import battery.IconSink;
import clock.Tickable;

import app.launcher.pages.BaseFragment;

import app.hiddenapps.BackgroundHelper;
import app.hiddenapps.ColorBuilder;
import app.hiddenapps.ColorHelper;
import app.hiddenapps.ViewSizer;

import app.strings.StringLookup;
import text.TextLoader;
import util.ToastHelper;

import app.allapps.AllAppsController;
import app.util.AppItem;

import app.category.AppInfo;
import app.ui.ButtonWord;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LanguageFragment extends BaseFragment {

    /**
     * Shared by onCreateView and the click lambda; set in onCreateView, so it is unset until the
     * view is first built.
     */
    public Context context;
    public int screenWidth;
    public Preferences preferences;
    public ResourceProvider localizer;
    public Typeface typeface;

    public Launcher launcher;

    /**
     * Font size preference, passed to every styleText call so the title and rows scale together.
     */
    public int fontStyle;
    /**
     * Hex colours without the leading '#'; each use prepends "#" before parsing, so they must stay
     * six hex digits.
     */
    public String backgroundColor, textColor, iconColor, dividerColor;
    /**
     * One sixtieth of the screen width; row side padding is three of these.
     */
    public int paddingUnit;

    /**
     * List order is the on-screen order, and the click handler indexes it with the adapter
     * position, so the two always stay aligned.
     */
    public ArrayList<LanguageItem> languages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // Casting getActivity() assumes the fragment is attached to a Launcher; any other host
        // throws ClassCastException, and a detached fragment gives null and fails on the next
        // line.
        launcher = (Launcher) getActivity();
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // Integer division: on a 1080 px wide screen this is 18, giving 54 px of row side padding.
        paddingUnit = screenWidth / 60;
        this.preferences = launcher.preferences;
        this.localizer = launcher.launcherHelper;
        typeface = preferences.getTypeface();
        fontStyle = preferences.getFontSize();
        // The dark and light palettes set all four colours, so no colour field is left null before
        // layout.
        if (preferences.isDarkTheme()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
        }

        // Each call is handed this fragment, a display label, a code and the list; the click
        // handler later reads both label and code by position.
        AppCache.addLanguage(this, "\u0627\u0644\u0639\u0631\u0628\u064a\u0629(Arabic) ", "ar", languages);
        AppCache.addLanguage(this, "Az\u0259rbaycan (Azerbaijani)", "az", languages);
        AppCache.addLanguage(this, "\u7b80\u4f53\u4e2d\u6587 (Chinese simplified)", "zh-rCN", languages);
        AppCache.addLanguage(this, "\u4e2d\u570b\u50b3\u7d71\u7684 (Chinese traditional)", "zh-rTW", languages);
        AppCache.addLanguage(this, "Hrvatski (Croatian)", "hr", languages);
        AppCache.addLanguage(this, "\u010de\u0161tina (Czech)", "cs", languages);
        AppCache.addLanguage(this, "dansk (Danish)", "da", languages);
        AppCache.addLanguage(this, "English", "en", languages);
        AppCache.addLanguage(this, "Pilipino (Filipino)", "fil", languages);
        AppCache.addLanguage(this, "Vied\u00e4 loppuun (Finish)", "fi", languages);
        AppCache.addLanguage(this, "fran\u00e7ais (French)", "fr", languages);
        AppCache.addLanguage(this, "\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)", "ka", languages);
        AppCache.addLanguage(this, "Deutsche (German)", "de", languages);
        AppCache.addLanguage(this, "\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (Greek)", "el", languages);
        AppCache.addLanguage(this, "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea (Hebrew)", "iw", languages);
        AppCache.addLanguage(this, "\u0939\u093f\u0902\u0926\u0940 (Hindi)", "hi", languages);
        AppCache.addLanguage(this, "Magyar (Hungarian)", "hu", languages);
        AppCache.addLanguage(this, "bahasa Indonesia (Indonesian)", "in", languages);
        AppCache.addLanguage(this, "italiano (Italian)", "it", languages);
        AppCache.addLanguage(this, "\u65e5\u672c\u8a9e (Japanese)", "ja", languages);
        AppCache.addLanguage(this, "\ud55c\uad6d\uc5b4 (Korean)", "ko", languages);
        AppCache.addLanguage(this, "\u0ea5\u0eb2\u0ea7 (Lao)", "lo", languages);
        AppCache.addLanguage(this, "Latvietis (Latvian)", "lv", languages);
        AppCache.addLanguage(this, "Lietuvis (Lithuanian)", "lt", languages);
        AppCache.addLanguage(this, "\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438 (Macedonian)", "mk", languages);
        AppCache.addLanguage(this, "Melayu (Malay)", "ms", languages);
        AppCache.addLanguage(this, "norsk (Norwegian)", "no", languages);
        AppCache.addLanguage(this, "\u0641\u0627\u0631\u0633\u06cc(Persian)", "fa", languages);
        AppCache.addLanguage(this, "Polskie (Polish)", "pl", languages);
        AppCache.addLanguage(this, "portugu\u00eas (Portugues)", "pt", languages);
        AppCache.addLanguage(this, "Rom\u00e2n\u0103 (Romanian)", "ro", languages);
        AppCache.addLanguage(this, "\u0440\u0443\u0441\u0441\u043a\u0438\u0439 (Russian)", "ru", languages);
        AppCache.addLanguage(this, "\u0421\u0440\u043f\u0441\u043a\u0438 (Serbian)", "sr", languages);
        AppCache.addLanguage(this, "slovensk\u00fd (Slovak)", "sk", languages);
        AppCache.addLanguage(this, "svenska (Swedish)", "sv", languages);
        AppCache.addLanguage(this, "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd (Tamil)", "ta", languages);
        AppCache.addLanguage(this, "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41 (Telugu)", "te", languages);
        AppCache.addLanguage(this, "Espa\u00f1ol (Spanish)", "es", languages);
        AppCache.addLanguage(this, "\u0e44\u0e17\u0e22 (Thai)", "th", languages);
        AppCache.addLanguage(this, "T\u00fcrk (Turkish)", "tr", languages);
        AppCache.addLanguage(this, "\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439 (Ukrainian)", "uk", languages);
        // The last entry is built directly as a LanguageItem and appended to the same list.
        languages.add(new LanguageItem("Ti\u1ebfng Vi\u1ec7t (Vietnamese)", "vi"));



        RelativeLayout languageMainRelative = new RelativeLayout(context);
        BackgroundHelper.apply(ColorBuilder.build(-1, -1, languageMainRelative, "#"), backgroundColor, languageMainRelative);

        Comparator<AppItem> appComparator = LauncherUtils.appNameComparator;
        // Giving the root a click listener makes it clickable, so taps on empty areas are consumed
        // here rather than reaching views behind the page.
        languageMainRelative.setOnClickListener(new LauncherUtils.NoOpClickListener());

        LinearLayout languageMainLinear = new LinearLayout(context);
        languageMainLinear.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        languageMainLinear.setOrientation(LinearLayout.VERTICAL);
        languageMainLinear.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        languageMainRelative.addView(languageMainLinear);



        Context contextOfAppDrawer = this.context;
        int appDrawerWidth = this.screenWidth;
        // Header height is an eighth of the width: 1080 px gives a 135 px header, and the back
        // icon is a 135 px square with 135 / 4 = 33 px padding on every side.
        int appDrawerHeaderHeight = appDrawerWidth / 8;
        LinearLayout appDrawerLinearLayoutHeader = new LinearLayout(contextOfAppDrawer);
        appDrawerLinearLayoutHeader.setLayoutParams(new LinearLayout.LayoutParams(appDrawerWidth, appDrawerHeaderHeight));
        appDrawerLinearLayoutHeader.setOrientation(LinearLayout.HORIZONTAL);
        languageMainLinear.addView(appDrawerLinearLayoutHeader);
        int imagePadValue = appDrawerHeaderHeight / 4;


        ImageView imageView = new ImageView(contextOfAppDrawer);
        ViewSizer.setSize(appDrawerHeaderHeight, appDrawerHeaderHeight, imageView);
        int i2 = imagePadValue;
        imageView.setPadding(i2, i2, i2, i2);

        // setIcon returns a builder that already holds the "#" prefix; appending the icon colour
        // yields a string Color.parseColor accepts, which tints the back arrow.
        StringBuilder buildColor = ColorHelper.setIcon(localizer, R.drawable.ic_back, imageView, "#");
        buildColor.append(iconColor);
        imageView.setColorFilter(Color.parseColor(buildColor.toString()));
        ButtonWord.add(imageView, R.string.back);

        appDrawerLinearLayoutHeader.addView(imageView);
        imageView.setOnClickListener(new BackClickListener(this));


        TextView appDrawerAppName = new TextView(contextOfAppDrawer);
        // Weight 1 lets the title take the width left after the icon, and the right margin equal
        // to the icon's width keeps the centred text centred on the whole screen rather than on
        // the remaining space.
        LinearLayout.LayoutParams idsLayoutParams = new LinearLayout.LayoutParams(appDrawerWidth, appDrawerHeaderHeight, 1);
        idsLayoutParams.setMargins(0, 0, appDrawerHeaderHeight, 0);
        appDrawerAppName.setLayoutParams(idsLayoutParams);
        appDrawerAppName.setText(localizer.getString(R.string.language));
        LauncherUtils.styleText(appDrawerAppName, 18, fontStyle, textColor, typeface, Typeface.BOLD);
        appDrawerAppName.setGravity(Gravity.CENTER);
        appDrawerLinearLayoutHeader.addView(appDrawerAppName);




        RelativeLayout listViewSeperation = new RelativeLayout(context);
        int languageHeaderHeight = 1;
        // The builder from ColorBuilder starts with "#", so appending the divider hex gives a
        // parseable colour; the height argument of 1 matches the list divider height below.
        listViewSeperation.setBackgroundColor(Color.parseColor(ColorBuilder.build(-1, languageHeaderHeight, listViewSeperation, "#").append(dividerColor).toString()));
        languageMainLinear.addView(listViewSeperation);

        StringBuilder languageSeperator = new StringBuilder("#");
        // Row height is a sixth of the screen width, e.g. 1080 px gives 180 px rows; captured by
        // the adapter below.
        int listViewSeperator2 = this.screenWidth / 6;
        ColorDrawable dividerColorDrawable = new ColorDrawable(ColorCodec.parseColor(languageSeperator, dividerColor));
        ListView appsListView = new ListView(contextOfAppDrawer);
        appsListView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        languageMainLinear.addView(appsListView);
        appsListView.setDivider(dividerColorDrawable);
        // Reuses the value 1 so the divider between rows matches the divider under the header.
        appsListView.setDividerHeight(languageHeaderHeight);


        ArrayAdapter<LanguageItem> languageAdapter = new ArrayAdapter<LanguageItem>(this.context, R.layout.language_textview, this.languages) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {

                // super.getView inflates language_textview and recycles convertView; the cast
                // requires that layout's root to be a TextView.
                TextView languageTexView = (TextView) super.getView(position, view, parent);
                languageTexView.setLayoutParams(new LinearLayout.LayoutParams(-1, listViewSeperator2));
                languageTexView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // LanguageItem does not override toString, so the label is set explicitly to
                // replace the text ArrayAdapter would write.
                languageTexView.setText(languages.get(position).label);
                int paddinfValue = paddingUnit;
                int leftPadding = paddinfValue * 3;
                languageTexView.setPadding(leftPadding, 0, leftPadding, 0);
                // Rows use size 14 and normal weight, against 18 and bold for the title, both
                // scaled by the same font preference.
                LauncherUtils.styleText(languageTexView, 14, fontStyle, textColor, typeface, Typeface.NORMAL);
                return languageTexView;


            }
        };


        appsListView.setAdapter(languageAdapter);


        // Runs on the UI thread; position indexes the languages list directly.
        appsListView.setOnItemClickListener((parent, view, position, id) -> {
            // The changed flag, the label and the code are all written before applyLanguage is
            // given the preferences further down.
            preferences.putBoolean(R.string.pref_key__is_language_changed, true);
            preferences.putString(R.string.pref_key__language_name, languages.get(position).label);

            // ensure overlay is hidden
            if (LauncherState.overlayLayout != null) LauncherState.overlayLayout.setVisibility(View.GONE);

            Context context1 = context;
            String languageCode = languages.get(position).code;
            preferences.putString(R.string.pref_key__language_code, languageCode);
            // Other codes become a Locale built from the code string; the two Chinese codes carry
            // a region suffix and are replaced by the library's traditional and simplified Chinese
            // constants.
            Locale locale = new Locale(languageCode);
            if (languageCode.equals("zh-rTW")) {
                locale = Locale.TRADITIONAL_CHINESE;
            }
            if (languageCode.equals("zh-rCN")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            }
            // Both the process default and the resource configuration are changed, so later string
            // lookups through these resources use the new language.
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            context1.getResources().updateConfiguration(configuration, context1.getResources().getDisplayMetrics());
            ToastHelper.show(this.localizer, R.string.languageset, context, 0);
            // All fragments, this one included, are popped before the refresh, so the rest of the
            // handler works through the launcher reference held in lh rather than the fragment's
            // views.
            LauncherUtils.popAllFragments(launcher);

            Launcher lh = launcher;
            LauncherUtils.applyLanguage(lh.activity, lh.preferences);
            // refresh the launcher's own labels
            if (lh.themeColorText != null) {
                TextLoader.loadText(lh.context, R.string.themeColor, lh.themeColorText);
                lh.themeColorText.invalidate();
            }
            if (lh.wallpaperText != null) {
                TextLoader.loadText(lh.context, R.string.wallpaper, lh.wallpaperText);
                lh.wallpaperText.invalidate();
            }
            if (lh.settingsText != null) {
                TextLoader.loadText(lh.context, R.string.settings, lh.settingsText);
                lh.settingsText.invalidate();
            }

            // Throws NullPointerException, stopping the widget refresh, if the pager controller
            // has not been set.
            Objects.requireNonNull(Launcher.pagerController);
            Objects.requireNonNull(Launcher.pagerController);
            ColorRegistry widgetRefresher = Launcher.widgetRefresher;
            // Each widget slot is optional; a null slot is skipped. The casts assume the concrete
            // view types, so a different implementation in a slot would throw ClassCastException.
            if (widgetRefresher.tickable != null) {
                ClockView clockView = (ClockView) widgetRefresher.tickable;
                // Recomputing the time before invalidating lets the clock reformat its text for
                // the new locale.
                clockView.updateTime();
                clockView.invalidate();
            }
            TextSink textSink = widgetRefresher.textSink;
            if (textSink != null) {
                CalendarView calendarView = (CalendarView) textSink;
                calendarView.sunLabel = StringLookup.getString(calendarView.context, R.string.sun);
                // Every weekday label is reloaded and then ellipsized to three cell paddings; with
                // a cell padding of 10 px, a name wider than 30 px is cut and ends in an ellipsis.
                calendarView.sunLabel = (String) TextUtils.ellipsize(calendarView.sunLabel, calendarView.dayPaint, calendarView.cellPadding * 3, TextUtils.TruncateAt.END);
                calendarView.monLabel = StringLookup.getString(calendarView.context, R.string.mon);
                calendarView.monLabel = (String) TextUtils.ellipsize(calendarView.monLabel, calendarView.dayPaint, calendarView.cellPadding * 3, TextUtils.TruncateAt.END);
                calendarView.tueLabel = StringLookup.getString(calendarView.context, R.string.tue);
                calendarView.tueLabel = (String) TextUtils.ellipsize(calendarView.tueLabel, calendarView.dayPaint, calendarView.cellPadding * 3, TextUtils.TruncateAt.END);
                calendarView.wedLabel = StringLookup.getString(calendarView.context, R.string.wed);
                calendarView.wedLabel = (String) TextUtils.ellipsize(calendarView.wedLabel, calendarView.dayPaint, calendarView.cellPadding * 3, TextUtils.TruncateAt.END);
                calendarView.thuLabel = StringLookup.getString(calendarView.context, R.string.thu);
                calendarView.thuLabel = (String) TextUtils.ellipsize(calendarView.thuLabel, calendarView.dayPaint, calendarView.cellPadding * 3, TextUtils.TruncateAt.END);
                calendarView.friLabel = StringLookup.getString(calendarView.context, R.string.fri);
                calendarView.friLabel = (String) TextUtils.ellipsize(calendarView.friLabel, calendarView.dayPaint, calendarView.cellPadding * 3, TextUtils.TruncateAt.END);
                calendarView.satLabel = StringLookup.getString(calendarView.context, R.string.sat);
                calendarView.satLabel = (String) TextUtils.ellipsize(calendarView.satLabel, calendarView.dayPaint, calendarView.cellPadding * 3, TextUtils.TruncateAt.END);
                // The MMMM pattern asks for the full month name rather than a number or short
                // form.
                calendarView.monthName = LauncherUtils.formatCurrentDate("MMMM");
                calendarView.invalidate();
            }
            IconSink batteryView = widgetRefresher.iconSink;
            if (batteryView != null) {
                BatteryView batteryViewInner = (BatteryView) batteryView;
                batteryViewInner.batteryText = batteryViewInner.context.getResources().getString(R.string.battery);
                // The battery title may take half the widget width, while the charge status text
                // below may take the full width.
                batteryViewInner.batteryText = (String) TextUtils.ellipsize(batteryViewInner.batteryText, batteryViewInner.textPaint, batteryViewInner.width / 2, TextUtils.TruncateAt.END);
                batteryViewInner.chargingText = batteryViewInner.context.getResources().getString(R.string.charging);
                batteryViewInner.disChargingText = batteryViewInner.context.getResources().getString(R.string.disCharging);
                // The status string is chosen from the current charging state, so both variants
                // are reloaded first and only the matching one is shown.
                if (LauncherUtils.isCharging(batteryViewInner.context)) {
                    batteryViewInner.percentText = batteryViewInner.chargingText;
                } else {
                    batteryViewInner.percentText = batteryViewInner.disChargingText;
                }
                batteryViewInner.percentText = (String) TextUtils.ellipsize(batteryViewInner.percentText, batteryViewInner.textPaint, batteryViewInner.width, TextUtils.TruncateAt.END);
                batteryViewInner.invalidate();
            }
            List<WeatherListener> list = widgetRefresher.weatherListeners;
            if (list != null) {
                for (WeatherListener listener : list) {
                    // Weather widgets refresh through their own listener method rather than by
                    // direct field updates.
                    listener.updateForecast();
                }
            }
            LabelSink labelSink = widgetRefresher.labelSink;
            if (labelSink != null) {
                QuickSettingsView quickSettingsDisplay = (QuickSettingsView) labelSink;
                // Only the stored label strings are replaced here; the view is redrawn later by
                // the posted refresher.
                quickSettingsDisplay.wifiText = quickSettingsDisplay.context.getResources().getString(R.string.wifi);
                quickSettingsDisplay.bluetoothText = quickSettingsDisplay.context.getResources().getString(R.string.bluetooth);
                quickSettingsDisplay.flightModeText = quickSettingsDisplay.context.getResources().getString(R.string.flightMode);
                quickSettingsDisplay.dataText = quickSettingsDisplay.context.getResources().getString(R.string.data);
                quickSettingsDisplay.onText = quickSettingsDisplay.context.getResources().getString(R.string.on);
                quickSettingsDisplay.offText = quickSettingsDisplay.context.getResources().getString(R.string.off);
                // A Handler created without a looper binds to the current thread's looper, here
                // the UI thread, so the refresher runs there 350 ms later.
                Handler handler = new Handler();
                QuickSettingsRefresher volumeBrightnessBatteryTimer = new QuickSettingsRefresher(quickSettingsDisplay);
                List<AppInfo> list2 = LauncherState.homeItems;
                handler.postDelayed(volumeBrightnessBatteryTimer, 350);
            }
            List<FontChangeListener> list3 = widgetRefresher.fontListeners;
            if (list3 != null) {
                for (FontChangeListener listener : list3) {
                    // Each registered font listener is reset, letting text-bearing widgets rebuild
                    // with the new strings.
                    listener.onReset();
                }
            }
            AllAppsPage allAppsPage = widgetRefresher.allAppsPage;
            if (allAppsPage != null) {
                AllAppsController allAppsController = (AllAppsController) allAppsPage;
                // The all-apps page keeps its own search and recent-apps labels, so they are
                // reloaded separately from the launcher's labels.
                TextLoader.loadText(allAppsController.context, R.string.search, allAppsController.searchLabel);
                allAppsController.searchLabel.invalidate();
                TextLoader.loadText(allAppsController.context, R.string.recent_apps, allAppsController.recentTitle);
                allAppsController.recentTitle.invalidate();
            }
            // Set after every refresh step so the stored flag marks the language switch as done.
            lh.preferences.setLanguageUpdated(true);
            lh.maybeShowAd();
        });
        return languageMainRelative;
    }


    @Override
    public boolean onBackPressed() {
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    @Override
    public boolean onHomePressed() {
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    /**
     * Non-static inner class, so each item keeps a reference to its fragment; label is both shown
     * and saved, code selects the Locale.
     */
    public class LanguageItem {
        public String label, code;

        public LanguageItem(String label, String code) {
            this.label = label;
            this.code = code;
        }
    }
}
