/*
 * Builds an icon-pack picker screen entirely in code: a header with a back button and title, a
 * preview panel of up to eight saved app items drawn with the current icon settings, and a
 * scrollable three-column grid of icon pack choices. The grid shows two built-in entries followed
 * by each theme IconThemeManager reports, and it checks the one matching the saved preference.
 * Tapping an entry runs LoadIconsTask, which saves the chosen key, refills the shared
 * LauncherState.iconCache off the UI thread, then rebuilds both panels. Back and home refresh the
 * launcher's icons before popping fragments.
 */
package iconpack;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.alvaria.latestlauncher.utils.MyApplication;

import app.adapter.ViewUtils;
import app.category.AppInfo;
import app.db.LauncherDatabase;
import app.hiddenapps.BackgroundHelper;
import app.hiddenapps.ColorBuilder;
import app.hiddenapps.ColorHelper;
import app.hiddenapps.ViewSizer;
import app.icons.IconConfig;
import app.icons.IconThemeManager;
import app.icons.IconThemeManager.IconPack;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.LauncherUtils.NoOpClickListener;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.melsanex.StrokeLineView;

import app.launcher.pages.BaseFragment;
import app.ui.ButtonWord;

import app.ui.IconTinter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IconPackFragment extends BaseFragment {
    /**
     * Holds the preview panel as child 0; LoadIconsTask swaps that child for a freshly built one
     * after icons reload.
     */
    public RelativeLayout previewContainer;
    /**
     * Holds the icon pack grid as its only child, which LoadIconsTask replaces so the checkmark
     * follows the new selection.
     */
    public RelativeLayout iconsContainer;
    public ResourceProvider stringResolver;
    /**
     * Saved app items loaded from LauncherDatabase; buildPreview shows at most the first eight,
     * and a null list leaves the preview rows empty.
     */
    public List<AppInfo> iconPacks;
    /**
     * The colour fields hold six hex digits without a leading "#", which is prepended wherever
     * they are parsed.
     */
    public String backgroundColor;
    public Typeface typeface;
    /**
     * Font size read from the settings, passed as iconConfig.textScale and to every
     * LauncherUtils.styleText call.
     */
    public int themeValue;
    public String iconColor;
    public String textColor;
    public String dividerColor;
    public int screenWidth;
    /**
     * Base spacing unit of one sixtieth of the screen width, e.g. 18 px on a 1080 px wide screen.
     */
    public int unit;
    public int screenHeight;
    public Context context;
    public Activity activity;
    public Launcher launcher;
    public IconConfig iconConfig;
    public Preferences settings;
    /**
     * Semi-transparent overlay shown while LoadIconsTask runs and hidden again in its
     * onPostExecute.
     */
    public RelativeLayout loadingView;
    public static final int defaultIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        launcher = (Launcher) activity;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // All sizes below are derived from the screen width, so the layout scales with the device
        // rather than using fixed dimensions.
        unit = screenWidth / 60;
        iconPacks = LauncherDatabase.getInstance().loadAppItems(context);
        settings = launcher.preferences;
        stringResolver = launcher.launcherHelper;
        typeface = settings.getTypeface();
        themeValue = settings.getFontSize();
        // Dark and light themes each choose four hex colours; all later views read these fields,
        // so they must be set before any view is built.
        if (settings.isDarkTheme()) {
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
        String savedIconPack = settings.getIconPack();
        settings.reloadIcons();
        // On a 1080 px wide screen the icon cell is 180 px wide and 198 px tall (110 percent of
        // the width).
        int iconSize = screenWidth / 6;
        int iconOffset = (iconSize * 110 / 100);
        // This configuration is used only by buildPreview, which hands it to
        // LauncherUtils.createAppView for each preview item.
        iconConfig = new IconConfig();
        iconConfig.iconWidth = iconSize;
        iconConfig.iconHeight = iconOffset;
        iconConfig.padding = unit;
        iconConfig.iconWidthPercent = 90;
        iconConfig.iconHeightPercent = 90;
        iconConfig.iconInnerPercent = 70;
        iconConfig.textScale = themeValue;
        iconConfig.typeface = typeface;
        iconConfig.fontName = savedIconPack;
        iconConfig.showLabel = true;
        iconConfig.offsetX = 0;
        iconConfig.offsetY = 0;
        iconConfig.labelOffset = 80;
        iconConfig.editMode = false;
        iconConfig.colorHex = textColor;
        RelativeLayout mainLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(layoutParams);
        // BackgroundHelper receives the "#" prefix and the colour digits separately and applies
        // the combined colour to the root layout.
        BackgroundHelper.apply(new StringBuilder().append("#"), backgroundColor, mainLayout);
        // Attaching a click listener makes the root clickable, so touches on empty areas are
        // consumed here instead of reaching views behind the fragment.
        mainLayout.setOnClickListener(new NoOpClickListener());
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.parseColor(new StringBuilder().append("#").append(backgroundColor).toString()));
        mainLayout.addView(rootLayout);
        IconPackFragment local = this;
        Context context = local.context;
        // Header height is one eighth of the width (135 px at 1080 px), and the back button is a
        // square of that size with a quarter of it (33 px) as padding on every side.
        int headerHeight = screenWidth / 8;
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setBackgroundColor(Color.parseColor(new StringBuilder().append("#").append(backgroundColor).toString()));
        rootLayout.addView(headerLayout);
        int backButtonHeight = headerHeight;
        int backPadding = backButtonHeight / 4;
        ImageView backButton = new ImageView(context);
        ViewSizer.setSize(backButtonHeight, backButtonHeight, backButton);
        backButton.setPadding(backPadding, backPadding, backPadding, backPadding);
        int backIconColor;
        {
            // setIcon returns a builder that iconColor is appended to, giving the hex string
            // parsed into the back button's tint.
            StringBuilder colorHex = ColorHelper.setIcon(stringResolver, R.drawable.ic_back, backButton, "#");
            colorHex.append(iconColor);
            backIconColor = Color.parseColor(colorHex.toString());
        }
        backButton.setColorFilter(backIconColor);
        ButtonWord.add(backButton, R.string.back);
        headerLayout.addView(backButton);
        backButton.setOnClickListener(new BackButtonListener(local));
        TextView titleText = new TextView(context);
        // The title takes the remaining weight, and its right margin equals the back button width,
        // so the text stays centred on the full screen width; gravity 17 is Gravity.CENTER.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(screenWidth, headerHeight, 1.0F);
        textParams.setMargins(0, 0, backButtonHeight, 0);
        titleText.setLayoutParams(textParams);
        titleText.setText(local.stringResolver.getString(R.string.icon_pack));
        LauncherUtils.styleText(titleText, 18, local.themeValue, local.textColor, local.typeface, 1);
        titleText.setGravity(17);
        headerLayout.addView(titleText);
        RelativeLayout dividerLine = new RelativeLayout(context);
        String hexPrefix = "#";
        // The builder returned by ColorBuilder is completed with dividerColor to give the divider
        // line its colour.
        StringBuilder colorHex = ColorBuilder.build(-1, 1, dividerLine, hexPrefix);
        colorHex.append(dividerColor);
        dividerLine.setBackgroundColor(Color.parseColor(colorHex.toString()));
        rootLayout.addView(dividerLine);
        previewContainer = new RelativeLayout(local.context);
        // The preview takes one third of the screen height and the grid below it takes the other
        // two thirds.
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(local.screenWidth, local.screenHeight / 3);
        previewContainer.setLayoutParams(previewParams);
        previewContainer.setBackgroundColor(Color.TRANSPARENT);
        previewContainer.addView(buildPreview(local.context));
        rootLayout.addView(previewContainer);
        iconsContainer = new RelativeLayout(local.context);
        RelativeLayout.LayoutParams iconsParams = new RelativeLayout.LayoutParams(local.screenWidth, ((local.screenHeight * 2) / 3));
        iconsContainer.setLayoutParams(iconsParams);
        iconsContainer.addView(buildIconPackList(local.context));
        iconsContainer.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(iconsContainer);
        // The overlay background uses "#BF" plus the colour digits, an ARGB string with alpha 0xBF
        // (about 75 percent opacity), so the screen stays faintly visible while it waits.
        loadingView = LauncherUtils.createLoadingView(local.context, local.screenWidth, local.unit, local.context.getResources().getString(R.string.please_wait), "#BF" + backgroundColor, "#" + textColor);
        mainLayout.addView(loadingView);
        // The overlay starts hidden and is shown only by LoadIconsTask.onPreExecute.
        loadingView.setVisibility(View.GONE);
        return mainLayout;
    }

    @Override
    public boolean onBackPressed() {
        // Icons are refreshed before the fragment is popped, so the launcher shows the pack chosen
        // here; returning true consumes the key.
        launcher.refreshIcons();
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    @Override
    public boolean onHomePressed() {
        // Home does the same refresh but pops every fragment, returning straight to the launcher.
        launcher.refreshIcons();
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    /**
     * Builds two parallel lists: packageNames holds the label shown under each icon, and
     * displayNames holds the key whose part before "##" is saved as the icon pack. Index i of one
     * matches index i of the other.
     */
    public final RelativeLayout buildIconPackList(Context context) {
        int textSize = 11;
        ArrayList<String> packageNames = new ArrayList<>();
        ArrayList<String> displayNames = new ArrayList<>();
        packageNames.add(stringResolver.getString(R.string.default_icon));
        // The first entry's key ends in "##" with nothing after it, so splitting it yields an
        // empty second part.
        displayNames.add("com.alvaria.latestlauncher" + "##" + "");
        packageNames.add(stringResolver.getString(R.string.system_icon));
        // For "SYSTEM##", split("##", 2) gives ["SYSTEM", ""], so the saved icon pack value
        // becomes "SYSTEM".
        displayNames.add("SYSTEM##");
        Iterator<Map.Entry<String, IconPack>> iterator = new IconThemeManager().getThemes(context, true).entrySet().iterator();
        PackageManager packageManager = context.getPackageManager();
        while (iterator.hasNext()) {
            Map.Entry<String, IconPack> entry = iterator.next();
            ApplicationInfo applicationInfo = null;
            try {
                // Only the package part of the theme key is used to look up the label; a package
                // that cannot be found gets the label "(unknown)" rather than being dropped.
                applicationInfo = packageManager.getApplicationInfo(entry.getKey().split("##")[0], 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            String label = applicationInfo != null ? String.valueOf(packageManager.getApplicationLabel(applicationInfo)) : "(unknown)";
            packageNames.add(label);
            displayNames.add(entry.getKey());
        }
        RelativeLayout mainLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.setLayoutParams(layoutParams);
        ScrollView scrollView = new ScrollView(context);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollParams);
        scrollView.setPadding(0, 0, 0, 0);
        scrollView.setY(unit * 2);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(scrollView);
        LinearLayout iconPackLayout = new LinearLayout(context);
        iconPackLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        iconPackLayout.setOrientation(LinearLayout.VERTICAL);
        iconPackLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(iconPackLayout);
        // With a 1080 px screen, icons are 108 px, each cell is 360 px wide and 216 + 36 = 252 px
        // tall, giving three cells per row.
        int iconSize = screenWidth / 10;
        int counter = 0;
        // counter advances through every cell of every row, so entry n lands in row n / 3, column
        // n % 3; the counter check below leaves cells past the last entry empty.
        for (int row = 0; row < packageNames.size() - 1; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            rowLayout.setBackgroundColor(Color.TRANSPARENT);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            iconPackLayout.addView(rowLayout);
            int itemWidth = screenWidth / 3;
            int itemHeight = (screenWidth / 5) + (unit * 2);
            for (int column = 0; column < 3; column++) {
                if (counter < displayNames.size()) {
                    // Keys have the form "<package>##<activity>"
                    final String fullName = displayNames.get(counter);
                    // The limit of 2 keeps a trailing empty part, so components[1] exists even for
                    // keys that end in "##".
                    String[] components = fullName.split("##", 2);
                    final String packageName = components[0];
                    String packageLabel = components[1];
                    RelativeLayout itemContainer = new RelativeLayout(context);
                    itemContainer.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
                    rowLayout.addView(itemContainer);
                    itemContainer.setBackgroundColor(Color.TRANSPARENT);
                    ImageView iconImage = new ImageView(context);
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    iconImage.setLayoutParams(iconParams);
                    iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    // Only the first cell, the built-in default entry, uses the app's own round
                    // launcher icon instead of a loaded one.
                    boolean defaultIconPack = column == 0 && row == 0;
                    if (defaultIconPack) {
                        iconImage.setImageResource(R.mipmap.ic_launcher_round);
                    } else {
                        HashMap<String, Drawable> cache = LauncherState.iconCache;
                        // The cache key puts the second key part before the first, matching the
                        // "class##package" keys LoadIconsTask stores; on a miss the icon is loaded
                        // directly with no PackageManager or ResolveInfo supplied.
                        Drawable iconDrawable = (cache == null || cache.get(packageLabel + "##" + packageName) == null)
                                ? LauncherUtils.loadAppIcon(context, packageLabel, packageName, null, null)
                                : LauncherState.iconCache.get(packageLabel + "##" + packageName);
                        iconImage.setImageDrawable(iconDrawable);
                    }
                    TextView nameLabel = ViewUtils.addViewAndCreateText(itemContainer, iconImage, context);
                    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(itemWidth, (iconSize * 70) / 100);
                    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The label sits just below the icon: a top margin of iconSize plus half a
                    // unit (117 px at 1080 px) and a height of 70 percent of the icon.
                    textParams.setMargins(0, iconSize + unit / 2, 0, 0);
                    nameLabel.setLayoutParams(textParams);
                    nameLabel.setText(packageNames.get(counter));
                    nameLabel.setGravity(17);
                    itemContainer.addView(nameLabel);
                    LauncherUtils.styleText(nameLabel, textSize, themeValue, textColor, typeface, 0);
                    ImageView checkmark = new ImageView(context);
                    RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(iconSize / 2, iconSize / 2);
                    checkParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The checkmark is half an icon in size and sits below the label, with a top
                    // margin of 108 + 54 + 9 = 171 px at 1080 px.
                    checkParams.setMargins(0, iconSize + (iconSize / 2) + (unit / 2), 0, 0);
                    checkmark.setLayoutParams(checkParams);
                    StringBuilder checkColorHex = ColorHelper.setIcon(stringResolver, R.drawable.right_check, checkmark, "#");
                    IconTinter.tint(checkColorHex, textColor, checkmark);
                    // INVISIBLE rather than GONE keeps every cell the same height whether or not
                    // it is selected.
                    if (packageName.equals(settings.getIconPack())) {
                        checkmark.setVisibility(View.VISIBLE);
                    } else {
                        checkmark.setVisibility(View.INVISIBLE);
                    }
                    itemContainer.addView(checkmark);
                    itemContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The task receives the package part of the key; its doInBackground
                            // ignores the empty parameter array.
                            new LoadIconsTask(packageName, null).execute(new String[0]);
                        }
                    });
                }
                counter++;
            }
        }
        // A size of two or less means only the built-in entries exist, so an explanation and a
        // link to search for icon packs are added below them.
        if (packageNames.size() <= 2) {
            TextView defaultText = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            defaultText.setLayoutParams(textParams);
            int padding = screenWidth / 15;
            defaultText.setPadding(padding, padding, padding, 0);
            defaultText.setText(stringResolver.getString(R.string.no_iconpack));
            // Ten dp are converted to pixels for the extra line spacing, combined with a 0.8 line
            // height multiplier; gravity 19 is left-aligned and vertically centred.
            float lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, context.getResources().getDisplayMetrics());
            defaultText.setLineSpacing(lineSpacing, 0.8F);
            defaultText.setTextColor(Color.parseColor("#" + textColor));
            defaultText.setBackgroundColor(Color.TRANSPARENT);
            defaultText.setEllipsize(TextUtils.TruncateAt.END);
            defaultText.setGravity(19);
            iconPackLayout.addView(defaultText);
            LauncherUtils.styleText(defaultText, textSize + 1, themeValue, textColor, typeface, 0);
            // Lifting the line limit lets the explanation wrap over as many lines as it needs
            // despite the END ellipsize setting.
            defaultText.setMaxLines(Integer.MAX_VALUE);
            TextView moreLabel = new TextView(context);
            // The link reuses the same layout params object as the explanation text above it.
            moreLabel.setLayoutParams(textParams);
            int morePadding = screenWidth / 15;
            moreLabel.setPadding(morePadding, screenWidth / 25, morePadding, 0);
            moreLabel.setText(stringResolver.getString(R.string.iconpack));
            moreLabel.setBackgroundColor(Color.TRANSPARENT);
            moreLabel.setEllipsize(TextUtils.TruncateAt.END);
            moreLabel.setMaxLines(1);
            moreLabel.setPaintFlags(moreLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            moreLabel.setGravity(19);
            iconPackLayout.addView(moreLabel);
            LauncherUtils.styleText(moreLabel, textSize + 1, themeValue, textColor, typeface, 1);
            moreLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL opens through a generic VIEW intent; if no app can handle it, the
                    // exception is logged and the tap does nothing.
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps");
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return mainLayout;
    }

    /**
     * Draws a framed mock home screen: a StrokeLineView panel three quarters of the width plus
     * three units wide, with up to two rows of four saved apps laid out near its bottom.
     */
    public final RelativeLayout buildPreview(Context context) {
        RelativeLayout mainLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(mainParams);
        mainLayout.setBackgroundColor(Color.TRANSPARENT);
        mainParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        StrokeLineView panel = new StrokeLineView(context, textColor, screenWidth);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams((screenWidth * 3 / 4) + (unit * 3), RelativeLayout.LayoutParams.MATCH_PARENT);
        panel.setLayoutParams(panelParams);
        panelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayout.addView(panel);
        panel.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout iconContainer = new LinearLayout(context);
        // The icon area is two units narrower than three quarters of the width, so it fits inside
        // the panel, and setY lifts it by 7 percent of the screen height.
        int containerWidth = (screenWidth * 3 / 4) - (unit * 2);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(containerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconContainer.setLayoutParams(containerParams);
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconContainer.setBackgroundColor(Color.TRANSPARENT);
        iconContainer.setOrientation(LinearLayout.VERTICAL);
        iconContainer.setY(-((screenHeight * 7) / 100.0F));
        mainLayout.addView(iconContainer);
        int appIndex = 0;
        int rowHeight = screenWidth / 6;
        // Each item is a quarter of the icon area minus half a unit, e.g. 810 / 4 - 9 = 193 px at
        // a 1080 px width, and each row is a sixth of the width tall.
        int itemWidth = (((screenWidth * 3) / 4) / 4) - (unit / 2);
        for (int row = 0; row < 2; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setBackgroundColor(Color.TRANSPARENT);
            for (int column = 0; column <= 3; column++) {
                // appIndex only advances when an item is added, so the preview shows the first
                // min(8, size) items in order and then leaves the remaining cells empty.
                if (iconPacks != null && appIndex < iconPacks.size()) {
                    RelativeLayout itemContainer = new RelativeLayout(context);
                    itemContainer.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));
                    itemContainer.setBackgroundColor(Color.TRANSPARENT);
                    // Each item is drawn with iconConfig, so it uses the icon pack and label
                    // settings captured in onCreateView.
                    RelativeLayout appView = LauncherUtils.createAppView(context, activity, iconPacks.get(appIndex), iconConfig, 1, settings);
                    itemContainer.addView(appView);
                    rowLayout.addView(itemContainer);
                    appIndex++;
                }
            }
            iconContainer.addView(rowLayout);
        }
        return mainLayout;
    }

    /**
     * Runs on the fragment's UI: onPreExecute and onPostExecute touch the views on the main
     * thread, and only doInBackground runs on a worker thread.
     */
    public class LoadIconsTask extends AsyncTask<String, String, String> {
        public String packageName;

        public LoadIconsTask(String packageName, BackButtonListener launcher) {
            this.packageName = packageName;
        }

        @Override
        public String doInBackground(String... params) {
            long startTime = System.currentTimeMillis();
            // The cache is static and created lazily here; buildIconPackList reads it later and
            // falls back to direct loading when it is absent.
            if (LauncherState.iconCache == null) {
                LauncherState.iconCache = new HashMap<>();
            }
            PackageManager pm = MyApplication.appContext.getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The MAIN action plus LAUNCHER category returns every activity that appears in an app
            // drawer, so each launchable app gets a cached icon.
            List<ResolveInfo> appList = pm.queryIntentActivities(mainIntent, 0);
            for (ResolveInfo resolveInfo : appList) {
                try {
                    String appPackage = resolveInfo.activityInfo.packageName;
                    String appClass = resolveInfo.activityInfo.name;
                    // Each icon is loaded after onPreExecute has switched the selected pack, so
                    // the cache is refilled for the new choice.
                    Drawable appIcon = LauncherUtils.loadAppIcon(MyApplication.appContext, appClass, appPackage, pm, resolveInfo);
                    // Keys are "class##package", e.g. "pkg.Main##pkg"; an entry whose icon fails
                    // to load is skipped, and the rest still load.
                    LauncherState.iconCache.put(appClass + "##" + appPackage, appIcon);
                } catch (Exception ignored) {
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // The preview is rebuilt at index 0 so it keeps its place if the container holds other
            // children.
            if (previewContainer != null && previewContainer.getChildAt(0) != null) {
                previewContainer.removeViewAt(0);
                previewContainer.addView(buildPreview(context), 0);
            }
            // The grid is rebuilt so the checkmark moves to the entry that was just saved.
            if (iconsContainer.getChildAt(0) != null) {
                iconsContainer.removeViewAt(0);
                iconsContainer.addView(buildIconPackList(context));
            }
            // The overlay is hidden last, after both panels have been replaced.
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            loadingView.setVisibility(View.VISIBLE);
            // Clearing the loaded flag and setting the static package name before doInBackground
            // starts means icon loading sees the new pack; the same value is also saved in the
            // preferences in a single assignment expression.
            IconThemeManager.IconPack.loaded = false;
            settings.setIconPack(IconThemeManager.IconPack.packageName = packageName);
        }
    }
}
