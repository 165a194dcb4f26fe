/*
 * Builds and runs the all-apps screen: a search bar, grid and list toggles, a recent-apps grid, an
 * optional banner ad, and an alphabet index beside a sectioned app list. The constructor only
 * captures collaborators. initViews must run once before anything else, because it creates the
 * views and ends by calling updateLayoutType, which creates the layoutManager and sectionAdapter
 * that resetSearch, updateBadges and scrollToSection use. buildSections groups
 * LauncherState.appInfos by first letter into sectionList and rebuilds the index column from it.
 * reloadApps runs AppLoadTask, which queries installed launcher activities off the main thread,
 * replaces LauncherState.appInfos, prunes uninstalled apps from recent apps and home items, then
 * refreshes the list on the main thread.
 */
package app.allapps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.appslistview.AllAppsSearchLayout;
import com.alvaria.latestlauncher.customkeyboard.CustomKeyboard;
import com.alvaria.latestlauncher.utils.WrapContentGridLayoutManager;

import app.color.AppListLoader;
import app.color.BuilderAppender;
import app.db.LauncherDatabase;
import app.util.AppItem;
import app.icons.IconConfig;
import app.icons.IconThemeManager;
import app.icons.LauncherState;
import app.icons.LayoutConfig;
import app.icons.LauncherUtils;
import app.icons.AllAppsPage;
import app.icons.Preferences;
import app.ui.ButtonWord;
import app.ui.IconTinter;
import text.TextLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * All state is public, because the listener classes built in initViews receive this controller and
 * act on its fields directly.
 */
public class AllAppsController implements AllAppsPage {
    public final Activity activity;
    public final RelativeLayout rootLayout;
    public final Context context;

    public Preferences prefs;
    public LauncherDatabase appDataStore;

    public LinearLayout settingsBgLayout;
    public ImageView gridIcon, listIcon, settingsIcon, searchIcon, cancelIcon;
    public EditText searchInput;
    public TextView searchLabel;

    public LinearLayout letterIndexLayout;
    public RecyclerView appsRecyclerView;

    public CustomKeyboard keyboard;
    public TextWatcher searchWatcher;
    public RelativeLayout loadingLayout;

    public Typeface typeface;

    public TextView recentTitle;
    public RecyclerView recentApps;
    public WrapContentGridLayoutManager recentLayoutManager;
    public LinearLayout recentAppsLayoutAdapter;
    public AppGridAdapter recentAppsAdapter;

    public Set<String> sectionAlphabets;
    public List<HashMap<String, Object>> sectionList;
    public SectionAdapter sectionAdapter;
    public AppListAdapter appListAdapter;

    public final ArrayList<AppItem> appInfos = new ArrayList<>();
    /**
     * Recent-apps items loaded in initViews; the same list backs recentAppsAdapter, and
     * AppLoadTask checks it for an entry whose app is no longer installed.
     */
    public List<AppItem> appInfoList = new ArrayList<>();

    /**
     * Reused config objects that updateLayoutType refills in place on every call; the grid config
     * goes to the section adapter in both layouts, and the list config goes to the recent-apps
     * grid.
     */
    public final IconConfig gridIconConfig = new IconConfig();
    public final IconConfig listIconConfig = new IconConfig();

    public LinearLayout searchViewBack;
    public AdView mAdView;

    /**
     * touchY is written by the letter index touch listener in index-column coordinates and read by
     * scrollToSection.
     */
    public float touchX, touchY;
    public GestureDetector gestureDetector;

    /**
     * Replaced by updateLayoutType and resetSearch; scrollToSection and updateBadges dereference
     * it, so they need initViews to have run first.
     */
    public WrapContentGridLayoutManager layoutManager;

    /**
     * The activity must be a Launcher, since its preferences are read through a cast; any other
     * Activity makes this constructor throw ClassCastException.
     */
    public AllAppsController(final RelativeLayout rootLayout, final Context context, Activity activity) {
        this.rootLayout = rootLayout;
        this.context = context;
        this.activity = activity;
        this.typeface = LauncherState.layoutConfig.typeface;
        this.prefs = ((Launcher) activity).preferences;
        this.appDataStore = LauncherDatabase.getInstance();
    }

    public void initViews() {
        LayoutConfig config = LauncherState.layoutConfig;
        // The loading overlay is added on top of the root layout and stays hidden until
        // AppLoadTask.onPreExecute shows it.
        loadingLayout = LauncherUtils.createLoadingView(context, config.screenWidth, config.spacing, context.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        rootLayout.addView(loadingLayout);
        loadingLayout.setVisibility(View.GONE);

        LinearLayout allAppsSearchLayout = rootLayout.findViewById(R.id.allAppsSearchLay);
        // The bar height is an eighth of the screen width; for example, 1080 px gives 135 px. The
        // search and cancel icons are 90% of that, 121 px, with 90/300 of their width, 36 px, as
        // padding on each side.
        int settingHeight = LauncherState.layoutConfig.screenWidth / 8;
        allAppsSearchLayout.getLayoutParams().height = settingHeight;

        searchViewBack = rootLayout.findViewById(R.id.searchViewBack);
        // The search field takes five sixths of the width minus four spacing units, and a tenth of
        // the screen width as height; with width 1080 and spacing 10 that is 860 by 108.
        searchViewBack.getLayoutParams().width = (LauncherState.layoutConfig.screenWidth * 5) / 6 - LauncherState.layoutConfig.spacing * 4;
        searchViewBack.getLayoutParams().height = LauncherState.layoutConfig.screenWidth / 10;
        // The alpha digits 4D are put in front of the theme color string for a translucent fill,
        // and the plain theme color is used as the border.
        LauncherUtils.setRoundedGroupBackground(searchViewBack, "4D" + LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.spacing / 5, 50);

        searchIcon = rootLayout.findViewById(R.id.searchIv);
        int leftIconWidth = settingHeight * 90 / 100;
        searchIcon.getLayoutParams().width = leftIconWidth;
        searchIcon.getLayoutParams().height = leftIconWidth;
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        searchIcon.setPadding(90 * leftIconWidth / 300, 90 * leftIconWidth / 300, 90 * leftIconWidth / 300, 90 * leftIconWidth / 300);

        // The search field is built in code and starts hidden; search listeners show it, and
        // resetSearch hides it again.
        searchInput = new EditText(context);

        searchInput.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3.0f));
        searchInput.setVisibility(View.GONE);
        searchInput.setId(View.generateViewId());

        searchInput.setTypeface(typeface);
        searchInput.setY((5 * settingHeight) / 100);
        searchInput.setBackgroundResource(android.R.color.transparent);
        searchInput.setBackgroundColor(0);
        searchInput.setTextSize(14);

        searchViewBack.addView(searchInput);
        // The custom keyboard exists only on Nougat or later; elsewhere keyboard stays null, so
        // every use of it repeats this version check, as the scroll listener does.
        if (LauncherUtils.isNougatOrLater()) {
            keyboard = new CustomKeyboard(activity, context, R.xml.qwerty_layout);
            keyboard.registerEditText(searchInput);
        }

        // The cancel icon uses the same size and padding as the search icon, sits at the end of
        // the search bar, and stays hidden until search starts.
        cancelIcon = new ImageView(context);
        cancelIcon.setLayoutParams(new LinearLayout.LayoutParams(leftIconWidth, leftIconWidth, 0));
        cancelIcon.setPadding(90 * leftIconWidth / 300, 90 * leftIconWidth / 300, 90 * leftIconWidth / 300, 90 * leftIconWidth / 300);
        cancelIcon.setImageResource(R.drawable.cancel);
        ButtonWord.add(cancelIcon, R.string.cancel);
        cancelIcon.setVisibility(View.GONE);
        cancelIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        cancelIcon.setBackgroundColor(0);
        searchViewBack.addView(cancelIcon);

        settingsBgLayout = rootLayout.findViewById(R.id.settingBgLay);
        settingsBgLayout.getLayoutParams().width = LauncherState.layoutConfig.screenWidth / 4;

        int iconWidth = LauncherState.layoutConfig.screenWidth / 12;

        gridIcon = rootLayout.findViewById(R.id.grid_icon_iv);
        gridIcon.getLayoutParams().width = iconWidth;
        listIcon = rootLayout.findViewById(R.id.list_icon_iv);
        listIcon.getLayoutParams().width = iconWidth;
        settingsIcon = rootLayout.findViewById(R.id.setting_icon_iv);
        settingsIcon.getLayoutParams().width = iconWidth;

        // The settings icon gets the theme color at alpha 66, the same dimmed tint
        // updateLayoutType gives the inactive layout toggle.
        IconTinter.tint(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, settingsIcon);
        ButtonWord.add(gridIcon, R.string.grid);
        ButtonWord.add(listIcon, R.string.list);
        ButtonWord.add(settingsIcon, R.string.settings);

        settingsIcon.setOnClickListener(new SettingsClickListener(this));
        gridIcon.setOnClickListener(new GridToggleListener(this));
        listIcon.setOnClickListener(new ListToggleListener(this));

        searchLabel = rootLayout.findViewById(R.id.appsearchTV);
        searchLabel.setTypeface(typeface);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        AllAppsSearchLayout.setSearchActivity(activity);

        searchIcon.setOnClickListener(new SearchClickListener(this));
        searchViewBack.setOnClickListener(new SearchBarClickListener(this));
        cancelIcon.setOnClickListener(new CancelClickListener(this));

        letterIndexLayout = rootLayout.findViewById(R.id.sideIndex);

        appsRecyclerView = rootLayout.findViewById(R.id.app_list_recycler_view);
        // With no item animator, a newly installed adapter replaces the rows without change
        // animations.
        appsRecyclerView.setItemAnimator(null);

        // ===================== Recent Apps =======================
        recentAppsLayoutAdapter = rootLayout.findViewById(R.id.recentApps);
        recentAppsLayoutAdapter.setY(LauncherState.layoutConfig.spacing);
        recentAppsLayoutAdapter.setVisibility(View.GONE);
        recentTitle = rootLayout.findViewById(R.id.recentAppsTV);
        TextLoader.loadText(context, R.string.recent_apps, recentTitle);
        recentTitle.setTypeface(typeface);

        recentApps = new RecyclerView(context, null);
        recentApps.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        recentApps.setPadding(LauncherState.layoutConfig.spacing * 2, 0, LauncherState.layoutConfig.spacing * 2, 0);
        recentApps.setBackgroundColor(0);
        recentAppsLayoutAdapter.addView(recentApps);

        // Recent apps are shown in a fixed four-column vertical grid, independent of the main
        // list's layout type.
        recentLayoutManager = new WrapContentGridLayoutManager(context, 4);
        recentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recentApps.setLayoutManager(recentLayoutManager);

        appInfoList = AppListLoader.loadItems(context, prefs);

        // This grid receives listIconConfig, which is filled only when updateLayoutType runs at
        // the end of this method.
        recentAppsAdapter = new AppGridAdapter(context, activity, appInfoList, LauncherState.layoutConfig.screenWidth, LauncherState.layoutConfig.columns, LauncherState.layoutConfig.textSize, LauncherState.layoutConfig.textColorCode, listIconConfig, prefs);
        recentApps.setAdapter(recentAppsAdapter);

        gestureDetector = new GestureDetector(context, new GestureHandler(this));

        rootLayout.setOnTouchListener(new RootTouchListener(this));

        // ===================== Ads =======================
        if (prefs.isAdsEnabled()) {
            LinearLayout advLayoutBack = rootLayout.findViewById(R.id.advLayout);

            mAdView = new AdView(context);
            // The test-ads preference switches to the test unit id; both ids come from string
            // resources.
            if (prefs.isTestAdsEnabled()) {
                mAdView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads_test));
            } else {
                mAdView.setAdUnitId(context.getResources().getString(R.string.all_apps_banner_ads));
            }
            advLayoutBack.addView(mAdView);

            AdRequest.Builder adRequest_builder = new AdRequest.Builder();
            AdRequest adRequest = adRequest_builder.build();

            // An anchored adaptive banner size for the current orientation, computed from the
            // configured ad width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, LauncherState.layoutConfig.adWidth);
            mAdView.setAdSize(adSize);

            mAdView.loadAd(adRequest);
        }

        appsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                // 1: the user started dragging the list
                if (newState == 1) {
                    // The custom keyboard is hidden only where it was created, matching the
                    // version check in initViews.
                    if (LauncherUtils.isNougatOrLater())
                        keyboard.hideCustomKeyboard();

                    // toggleSoftInput flips the soft keyboard's state, so it is called only when
                    // LauncherState.keyboardOpen says the keyboard is showing; otherwise dragging
                    // the list would open it.
                    if (LauncherState.keyboardOpen) {
                        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null)
                            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                }
            }
        });

        // Runs after all views exist, since it builds the sections and creates layoutManager and
        // sectionAdapter from the list's measured width.
        updateLayoutType();
    }

    /**
     * Both steps read LauncherState.appInfos, so callers must update that list before calling
     * this.
     */
    public void onAppsChanged(String string) {
        buildSections(LauncherState.appInfos);
        updateLayoutType();
    }

    /**
     * Returns the screen to browsing: it shows settings and the index, hides recents and search,
     * closes any keyboard, and puts sectionAdapter back on a one-column list. sectionAdapter must
     * already exist, so initViews has to run first.
     */
    public void resetSearch() {
        settingsBgLayout.setVisibility(View.VISIBLE);
        letterIndexLayout.setVisibility(View.VISIBLE);

        recentAppsLayoutAdapter.setVisibility(View.GONE);
        // The watcher is detached before the text is cleared, so clearing does not trigger it.
        if (searchWatcher != null) {
            searchInput.removeTextChangedListener(searchWatcher);
        }

        if (searchInput.length() > 0)
            searchInput.getText().clear();

        if (searchInput.length() > 0)
            TextKeyListener.clear(searchInput.getText());

        searchInput.clearFocus();
        searchInput.setVisibility(View.GONE);

        searchLabel.setVisibility(View.VISIBLE);

        searchIcon.setImageResource(R.drawable.search);
        cancelIcon.setVisibility(View.GONE);
        // The keyboard is toggled only when it is known to be open, as toggleSoftInput would
        // otherwise show it.
        if (LauncherState.keyboardOpen) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

        // A fresh one-column manager replaces whatever the search view used, and setX(0) undoes
        // any horizontal offset the list was given.
        layoutManager = new WrapContentGridLayoutManager(context, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        appsRecyclerView.setLayoutManager(layoutManager);
        appsRecyclerView.setAdapter(sectionAdapter);
        appsRecyclerView.setX(0);
        LauncherState.allAppsOpen = false;
    }

    /**
     * Groups apps into sections keyed by the upper-cased first character of each label; a digit
     * becomes # and a null or empty label becomes a dot. Sections appear in the order their key is
     * first seen, so apps must arrive sorted with equal keys adjacent. An app whose key was
     * already seen goes into the most recently opened section. Example: 2048, Alarm, Atlas,
     * Browser gives # (first index 0), A (index 1, two apps) and B (index 3).
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void buildSections(List<AppItem> apps) {
        sectionAlphabets = new LinkedHashSet<>();
        sectionList = new LinkedList<>();
        // Matches exactly one ASCII digit, so only a first character that is a single digit is
        // folded into #.
        Pattern numericPattern = Pattern.compile("[0-9]");

        int sectionIndex = 0;
        List<AppItem> currentSectionList = null;
        int alphabetIndex = 0;

        if (apps != null && apps.size() > 0) {
            for (int i = 0; i < apps.size(); i++) {
                AppItem appDetail = apps.get(i);
                String firstCharacter;
                if (appDetail.label != null && !appDetail.label.isEmpty()) {
                    firstCharacter = appDetail.label.substring(0, 1).toUpperCase();
                } else {
                    firstCharacter = ".";
                }
                if (numericPattern.matcher(firstCharacter).matches()) {
                    firstCharacter = "#";
                }
                // Set.add returns true only for a new key, which is when a new section map is
                // opened; ALPHABET_SECTION_INDEX records the position of the section's first app
                // in apps. alphabetIndex equals the number of sections so far, so the insert is an
                // append.
                if (sectionAlphabets.add(firstCharacter)) {
                    currentSectionList = new ArrayList<>();
                    HashMap<String, Object> hashMap_ally = new HashMap<>();
                    hashMap_ally.put("ALPHABET_SECTION_INDEX", i);
                    hashMap_ally.put("SECTION_ALPHABET", firstCharacter);
                    hashMap_ally.put("SECTION_LIST", currentSectionList);
                    alphabetIndex = sectionIndex;
                    sectionList.add(alphabetIndex, hashMap_ally);
                    sectionIndex++;
                }
                if (currentSectionList != null)
                    currentSectionList.add(appDetail);
            }
        }
        // The index column is rebuilt from scratch, with one TextView per section, each with
        // layout weight 1; scrollToSection maps touches by assuming equal slots.
        letterIndexLayout.removeAllViews();
        for (int i = 0; i < sectionList.size(); i++) {
            TextView gridTextView = new TextView(context);
            gridTextView.setText(String.valueOf(sectionList.get(i).get("SECTION_ALPHABET")));
            gridTextView.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(gridTextView, 11, LauncherState.layoutConfig.textSize, LauncherState.layoutConfig.textColorCode, LauncherState.layoutConfig.typeface, 0);
            gridTextView.setClickable(false);
            gridTextView.setLayoutParams(new LinearLayout.LayoutParams(3 * LauncherState.layoutConfig.spacing, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            letterIndexLayout.addView(gridTextView);
            letterIndexLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // Touches on the index claim the gesture. On down, the parent is told not to intercept, so
        // the list does not take the drag; on up, that is released. Every event, moves included,
        // stores Y and scrolls to the matching section, and returning true keeps the event stream
        // coming here.
        letterIndexLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                }
                v.onTouchEvent(event);
                touchY = event.getY();
                scrollToSection(AllAppsController.this);
                return true;
            }
        });
    }

    /**
     * Refreshes badge counts on visible app icons only. It walks the visible section rows, then
     * each child of their inner lists, and looks up the package stored in the item tag in
     * LauncherState.badgeCounts, with a missing entry counting as 0. A zero count redraws only
     * icons still showing a badge, so unchanged icons are not invalidated. Needs layoutManager
     * from updateLayoutType.
     */
    public void updateBadges() {
        int start = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = start; i <= last; i++) {
            if (appsRecyclerView.findViewHolderForAdapterPosition(i) instanceof SectionAdapter.SectionViewHolder) {
                SectionAdapter.SectionViewHolder myHolder = (SectionAdapter.SectionViewHolder) appsRecyclerView.findViewHolderForAdapterPosition(i);
                if (myHolder != null) {
                    // Inner positions 0 to childCount-1 are tried; a position with no attached
                    // holder returns null and fails the instanceof check.
                    for (int j = 0; j < myHolder.listView.getChildCount(); j++) {
                        if (myHolder.listView.findViewHolderForAdapterPosition(j) instanceof AppListAdapter.AppViewHolder) {
                            AppListAdapter.AppViewHolder appHolder = (AppListAdapter.AppViewHolder) myHolder.listView.findViewHolderForAdapterPosition(j);
                            if (appHolder != null && appHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {
                                String packageName = (String) appHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME);
                                int count = 0;
                                if (LauncherState.badgeCounts != null && LauncherState.badgeCounts.get(packageName) != null) {
                                    count = LauncherState.badgeCounts.get(packageName);
                                }
                                if (count == 0) {
                                    if (appHolder.iconView.getIconBadgeCount() > 0) {
                                        appHolder.iconView.badgeCount = count;
                                        appHolder.iconView.invalidate();
                                    }
                                } else {
                                    appHolder.iconView.badgeCount = count;
                                    appHolder.iconView.invalidate();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a new AppLoadTask on each call; isRefresh forces the home-screen pruning pass even
     * when the icon pack is still valid.
     */
    public void reloadApps(boolean isRefresh) {
        List<app.category.AppInfo> items = LauncherState.homeItems;
        AppLoadTask appLoadTask = new AppLoadTask(isRefresh);
        appLoadTask.execute(new String[0]);
    }

    /**
     * Maps touchY to a section by dividing it by the height of one slot. For example, a 520 px
     * column with 26 sections gives 20 px slots, so touchY 95 selects section 4. Results outside 0
     * to size-1, such as a drag past either end, are ignored, and with no sections pos comes out 0
     * and fails the size check. The section number is scrolled to the top as an adapter position.
     */
    public static void scrollToSection(AllAppsController controller) {
        int pos = (int) (controller.touchY / ((double) controller.letterIndexLayout.getHeight() / (double) controller.sectionAlphabets.size()));
        if (pos >= 0 && pos < controller.sectionAlphabets.size()) {
            controller.layoutManager.scrollToPositionWithOffset(pos, 0);
        }
    }

    /**
     * Recomputes sections and icon sizing, then installs a new SectionAdapter for the layout type
     * saved in preferences, with layout suppressed while the adapter is swapped. A type other than
     * GRID_TYPE or LIST_TYPE leaves the previous manager and adapter in place.
     */
    public final void updateLayoutType() {
        buildSections(LauncherState.appInfos);
        appsRecyclerView.suppressLayout(true);
        // The cell width fits four columns with five gaps of 3/50 of the list width. For example,
        // 1000 px gives gaps of 60 and cells of (1000-300)/4 = 175, with height 160% of that, 280.
        // Before the list is measured, both come out 0.
        int grid_spacing = 3 * appsRecyclerView.getMeasuredWidth() / 50;
        int[] columns = {12};
        int width = (appsRecyclerView.getMeasuredWidth() - grid_spacing * 5) / 4;
        int height = (width * 160) / 100;

        gridIconConfig.iconWidth = width;
        gridIconConfig.iconHeight = height;
        gridIconConfig.padding = LauncherState.layoutConfig.spacing;
        gridIconConfig.iconWidthPercent = 90;
        gridIconConfig.iconHeightPercent = 90;
        gridIconConfig.iconInnerPercent = 70;
        gridIconConfig.textScale = LauncherState.layoutConfig.textSize;
        gridIconConfig.textColorCode = LauncherState.layoutConfig.textColorCode;
        gridIconConfig.typeface = LauncherState.layoutConfig.typeface;
        gridIconConfig.iconSize = LauncherState.layoutConfig.iconSize;
        gridIconConfig.showLabel = true;
        gridIconConfig.offsetX = 0;
        gridIconConfig.offsetY = 0;
        gridIconConfig.labelOffset = 0;
        gridIconConfig.rules = columns;
        gridIconConfig.showBadge = true;
        gridIconConfig.editMode = false;

        listIconConfig.iconWidth = width;
        listIconConfig.iconHeight = height;
        listIconConfig.padding = LauncherState.layoutConfig.spacing;
        listIconConfig.iconWidthPercent = 90;
        listIconConfig.iconHeightPercent = 90;
        listIconConfig.iconInnerPercent = 70;
        listIconConfig.textScale = LauncherState.layoutConfig.textSize;
        listIconConfig.textColorCode = LauncherState.layoutConfig.textColorCode;
        listIconConfig.typeface = LauncherState.layoutConfig.typeface;
        listIconConfig.iconSize = LauncherState.layoutConfig.iconSize;
        listIconConfig.showLabel = true;
        listIconConfig.offsetX = 0;
        listIconConfig.offsetY = 0;
        listIconConfig.labelOffset = 0;
        listIconConfig.rules = columns;
        listIconConfig.showBadge = true;
        listIconConfig.editMode = false;

        if (prefs.getLayoutType().equals("GRID_TYPE")) {
            layoutManager = new WrapContentGridLayoutManager(context, 1);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            appsRecyclerView.setLayoutManager(layoutManager);
            sectionAdapter = new SectionAdapter(context, activity, sectionList, LauncherState.layoutConfig.screenWidth, LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.typeface, "GRID_TYPE", gridIconConfig, LauncherState.layoutConfig.textColorCode, prefs);
            appsRecyclerView.setAdapter(sectionAdapter);

            // The active toggle gets the full theme color and the other one the alpha 66 tint.
            IconTinter.tint(new StringBuilder("#"), LauncherState.layoutConfig.themeColor, gridIcon);
            IconTinter.tint(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, listIcon);

        } else if (prefs.getLayoutType().equals("LIST_TYPE")) {
            layoutManager = new WrapContentGridLayoutManager(context, 1);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            appsRecyclerView.setLayoutManager(layoutManager);

            // List mode makes the cell square by setting the height to the width; this changes
            // gridIconConfig, and the next call sets it back to 160%.
            gridIconConfig.iconHeight = width;
            sectionAdapter = new SectionAdapter(context, activity, sectionList, LauncherState.layoutConfig.screenWidth, LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.typeface, "LIST_TYPE", gridIconConfig, LauncherState.layoutConfig.textColorCode, prefs);
            appsRecyclerView.setAdapter(sectionAdapter);

            IconTinter.tint(new StringBuilder("#"), LauncherState.layoutConfig.themeColor, listIcon);
            IconTinter.tint(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, gridIcon);
        }
        appsRecyclerView.suppressLayout(false);
    }

    /**
     * Reloads the installed app list off the main thread and reconciles saved state with it.
     * onPreExecute shows the loading overlay and freezes the list, and doInBackground does the
     * work. onPostExecute either schedules DelayedRefresh, when home items were rewritten, or
     * rebuilds the list directly, and unfreezes the list on both paths.
     */
    public class AppLoadTask extends AsyncTask {
        /**
         * Set only after home items were rewritten and saved; onPostExecute reads it and clears
         * it.
         */
        public boolean changeDetected = false;
        /**
         * When false and the icon pack is still valid, the task stops right after replacing
         * LauncherState.appInfos.
         */
        public boolean forceRefresh;

        public AppLoadTask(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }

        @Override
        public Object doInBackground(Object[] params) {
            boolean iconChanged = false;

            // The pack counts as changed when it is neither the hard-coded default pack name nor
            // SYSTEM, and no installed theme key, taken up to its first ##, matches it ignoring
            // case. An empty theme map therefore always counts as changed for such a pack.
            String selectedIconPack = prefs.getIconPack();
            IconThemeManager iconThemeManager = new IconThemeManager();
            Map<String, IconThemeManager.IconPack> iconPackMap = iconThemeManager.getThemes(context, true);

            if (!selectedIconPack.equals("com.alvaria.latestlauncher") && !"SYSTEM".equals(selectedIconPack) && iconPackMap.size() == 0) {
                iconChanged = true;
            } else if (!selectedIconPack.equals("com.alvaria.latestlauncher") && !"SYSTEM".equals(selectedIconPack)) {
                iconChanged = true;
                for (Map.Entry<String, IconThemeManager.IconPack> entry : iconPackMap.entrySet()) {
                    if (entry.getKey().split("##", 2)[0].equalsIgnoreCase(selectedIconPack)) {
                        iconChanged = false;
                        break;
                    }
                }
            }

            // A missing pack is reset by clearing the loaded flag and storing the default pack
            // name, so the saved preference no longer names it.
            if (iconChanged) {
                IconThemeManager.IconPack.loaded = false;
                prefs.putString(R.string.pref_key__icon_pack_name, "com.alvaria.latestlauncher");
            }

            HashSet<String> packagesSet = new HashSet<String>();
            ArrayList<AppItem> appInfos = new ArrayList<AppItem>();
            packagesSet.clear();
            PackageManager pm = context.getPackageManager();
            // Only activities declaring MAIN with the LAUNCHER category are returned, that is,
            // apps with a launcher entry.
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
            HashSet<String> hiddenApps = LauncherDatabase.getInstance().getHiddenApps();

            for (ResolveInfo info : apps) {
                try {
                    String pckg = info.activityInfo.packageName;
                    String cls = info.activityInfo.name;
                    // Each resolved app, hidden ones included, goes into packagesSet as
                    // class##package before the hidden check, so hidden apps are not treated as
                    // uninstalled further down.
                    packagesSet.add(cls + "##" + pckg);
                    if (hiddenApps != null && hiddenApps.contains(cls + "##" + pckg)) {
                        continue;
                    }
                    String name = info.activityInfo.loadLabel(pm).toString();

                    // An empty label is replaced by a fixed placeholder string, so the item still
                    // has a label for sorting and sectioning.
                    if (name.isEmpty()) {
                        name = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }

                    AppItem ai = new AppItem();
                    ai.label = name;
                    ai.packageName = pckg;
                    ai.activityName = cls;

                    // Icons come from the shared cache under the same class##package key when
                    // present; otherwise they are loaded from the package manager data.
                    if (LauncherState.iconCache != null && LauncherState.iconCache.get(cls + "##" + pckg) != null) {
                        ai.icon = LauncherState.iconCache.get(cls + "##" + pckg);
                    } else {
                        ai.icon = LauncherUtils.loadAppIcon(context, cls, pckg, pm, info);
                    }

                    // Any exception while building one item drops only that app; the loop
                    // continues with the next.
                    appInfos.add(ai);
                } catch (Exception e) {
                    // Apps that fail to load are skipped
                }
            }

            // If sorting throws, the list keeps the query order.
            try {
                Collections.sort(appInfos, LauncherUtils.appNameComparator);
            } catch (Exception e) {
                // Keep the unsorted list
            }
            // Published before the early return below, so even a plain reload updates the shared
            // list used by buildSections.
            LauncherState.appInfos = appInfos;

            if (LauncherState.appInfos != null && LauncherState.appInfos.size() > 0) {
                if ((!forceRefresh) && (!iconChanged)) {
                    // No change in apps;
                    return null;
                }
                List<HashMap<String, String>> appsToRemove = new ArrayList<HashMap<String, String>>();
                HashSet<String> hiddenAppsSet = appDataStore.getHiddenApps();

                // Drop the first uninstalled app from the stored recent apps list
                int i = 0;
                // Only the first recent item whose key is missing from packagesSet is handled, and
                // the break ends the loop after it. The stored string is entries separated by //,
                // each label##package##class; complete three-part entries other than the removed
                // one are kept, at most seven. Example:
                // Mail##p.mail##p.mail.Main//Old##p.old##p.old.Main// with Old removed becomes
                // Mail##p.mail##p.mail.Main//. That result goes through
                // AppListLoader.appendRemaining with the kept keys and hidden apps before saving.
                while (i < appInfoList.size()) {
                    if (packagesSet.contains(appInfoList.get(i).key())) {
                        i++;
                        continue;
                    }
                    String removedKey = appInfoList.get(i).key();
                    String recentAppsValue = prefs.getRecentApps();
                    HashSet<String> keptKeys = new HashSet<String>();
                    if (recentAppsValue != null) {
                        String[] entries = recentAppsValue.split("//");
                        StringBuilder builder = new StringBuilder();
                        int count = 1;
                        for (String entry : entries) {
                            String[] parts = entry.split("##");
                            if (parts.length == 3 && parts[2] != null && !parts[2].isEmpty() && !parts[2].trim().equals("")
                                    && parts[1] != null && !parts[1].isEmpty() && !parts[1].trim().equals("")
                                    && parts[0] != null && !parts[0].isEmpty() && !parts[0].trim().equals("")) {
                                String label = parts[0];
                                String packageName = parts[1];
                                String className = parts[2];
                                if (!removedKey.equals(className + "##" + packageName) && count <= 7) {
                                    BuilderAppender.appendAll(builder, label, "##", packageName, "##");
                                    builder.append(className);
                                    builder.append("//");
                                    keptKeys.add(className + "##" + packageName);
                                    count++;
                                }
                            }
                        }
                        AppListLoader.appendRemaining(keptKeys, builder, hiddenAppsSet);
                        prefs.setRecentApps(builder.toString());
                    }
                    break;
                }

                // Home items are checked against installed keys. A missing single icon is recorded
                // with its tile number. Inside folders, ADD entries are removed first, with k
                // stepped back so the item that shifts into its place is not skipped. Recorded
                // folder indexes are therefore positions after those removals.
                if (LauncherState.homeItems != null) {
                    for (int j = 0; j < LauncherState.homeItems.size(); j++) {
                        if (LauncherState.homeItems.get(j).type.equals("ICON")
                                && !packagesSet.contains(LauncherState.homeItems.get(j).getKey())) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("ICON_TYPE", "ICON");
                            map.put("INDEX", String.valueOf(j));
                            map.put("TILE_NO", String.valueOf(j));
                            appsToRemove.add(map);
                        } else if (LauncherState.homeItems.get(j).type.equals("FOLDER")) {
                            for (int k = 0; k < LauncherState.homeItems.get(j).folderItems.size(); k++) {
                                if ("ADD".equals(LauncherState.homeItems.get(j).folderItems.get(k).type)) {
                                    LauncherState.homeItems.get(j).folderItems.remove(k--);
                                    continue;
                                }
                                if (!packagesSet.contains(LauncherState.homeItems.get(j).folderItems.get(k).getKey())) {
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("ICON_TYPE", "FOLDER");
                                    map.put("INDEX", String.valueOf(k));
                                    map.put("TILE_NO", String.valueOf(j));
                                    appsToRemove.add(map);
                                }
                            }
                        }
                    }
                }

                // Each recorded slot is overwritten in place with an icon for the first app in the
                // sorted list, so tile and folder positions stay valid; the size check above
                // guarantees an entry at index 0. With only an icon-pack change the loop is empty,
                // but home items are still saved.
                packagesSet.clear();
                if (LauncherState.homeItems != null && (appsToRemove.size() > 0 || iconChanged)) {
                    String name = LauncherState.appInfos.get(0).label;
                    String packageName = LauncherState.appInfos.get(0).packageName;
                    String clsName = LauncherState.appInfos.get(0).activityName;

                    for (int j = 0; j < appsToRemove.size(); j++) {
                        HashMap<String, String> map = appsToRemove.get(j);
                        int tilePosition = Integer.parseInt(map.get("TILE_NO"));
                        if ("ICON".equals(map.get("ICON_TYPE"))) {
                            app.category.AppInfo ai = new app.category.AppInfo(tilePosition, name, packageName, clsName, "ICON", "", null);
                            LauncherState.homeItems.set(tilePosition, ai);
                        } else if ("FOLDER".equals(map.get("ICON_TYPE"))) {
                            app.category.AppInfo ai = new app.category.AppInfo(Integer.parseInt(map.get("INDEX")), name, packageName, clsName, "ICON", LauncherState.homeItems.get(tilePosition).folderId, null);
                            LauncherState.homeItems.get(tilePosition).folderItems.set(Integer.parseInt(map.get("INDEX")), ai);
                        }
                    }

                    // Saving sets changeDetected, so onPostExecute takes the delayed-refresh path.
                    appDataStore.saveAppItems(LauncherState.homeItems, context, prefs);
                    changeDetected = true;
                    return null;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {

            // After home items are rewritten, the overlay is hidden and DelayedRefresh is posted 5
            // ms later through a Handler on this thread's looper; otherwise the list is rebuilt
            // right away.
            if (changeDetected) {
                changeDetected = false;
                loadingLayout.setVisibility(View.GONE);
                Handler handler = new Handler();
                handler.postDelayed(new DelayedRefresh(AllAppsController.this), 5);
            } else {
                updateLayoutType();
                loadingLayout.setVisibility(View.GONE);
            }
            // Undoes the suppressLayout(true) from onPreExecute on both paths.
            appsRecyclerView.suppressLayout(false);
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the background work; the list stays frozen until
            // onPostExecute releases it.
            loadingLayout.setVisibility(View.VISIBLE);
            appsRecyclerView.suppressLayout(true);
        }
    }
}
