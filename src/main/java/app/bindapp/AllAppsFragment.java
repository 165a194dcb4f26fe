/*
 * Shows each launcher-category activity not in the hidden set as a grid or one-column list, with a
 * letter index down the side and a search bar above. onCreateView sizes and wires the views from
 * Preferences, then starts AppLoadTask. That task swaps in an empty appList, fills and sorts it
 * off the main thread, and on finishing builds the adapter and the letter index. The index keeps
 * sectionAlphabets and sectionItems in step, one entry per first letter. scrollToSection maps a
 * touch height on the side bar to one of those entries and scrolls the list there. Back and home
 * both close the page, with back first closing an open search.
 */
package app.bindapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.appslistview.AllAppsSearchLayout;
import com.alvaria.latestlauncher.customkeyboard.CustomKeyboard;
import com.alvaria.latestlauncher.utils.WrapContentGridLayoutManager;

import app.util.AppItem;
import app.db.LauncherDatabase;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;

import app.launcher.pages.BaseFragment;
import app.ui.ButtonWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Listener objects built in onCreateView are handed this fragment, and the static scrollToSection
 * works through these public fields rather than an instance method.
 */
public class AllAppsFragment extends BaseFragment {

    public int sectionTextSize;
    public Typeface fontTypeface;
    public ArrayList<AppItem> appList;
    public CustomKeyboard customKeyboard;
    public IconConfig iconSpec;
    public Preferences prefs;
    public Launcher launcher;
    public View rootView;
    public Context context;
    public Activity activity;
    public RecyclerView appRecyclerView;
    public WrapContentGridLayoutManager layoutManager;
    public GestureDetector gestureDetector;
    public float touchDownX;
    /**
     * Read by scrollToSection as the touch offset in pixels from the top of the side index.
     */
    public float touchY;
    public LinearLayout sideIndexLayout;
    public TextView alphabetHint;
    public RelativeLayout slidingLayout;
    /**
     * First letters in order of first appearance in appList; its size equals the size of
     * sectionItems because both grow together in onPostExecute.
     */
    public Set<String> sectionAlphabets;
    /**
     * One map per section: ALPHABET_SECTION_INDEX is the list position of the section's first app,
     * SECTION_ALPHABET is its letter.
     */
    public List<HashMap<String, Object>> sectionItems;
    public ImageView searchIcon;
    public ImageView cancelIcon;
    public EditText searchEditText;
    public TextView searchLabel;
    public InputMethodManager inputMethodManager;
    public TextWatcher searchWatcher;
    public AppGridAdapter adapter;
    public int screenWidth;
    public int gridSpacing;
    public String hexColor;
    public String fontColor;
    public final ArrayList<AppItem> allAppsList = new ArrayList<>();
    /**
     * Set by the global layout listener when the keypad takes over 15% of the root height; checked
     * before toggleSoftInput so that call closes a shown keyboard.
     */
    public boolean keyboardVisible = false;
    /**
     * While true, back closes the search instead of the page; hideSearch clears it.
     */
    public boolean searchActive = false;

    public static void scrollToSection(AllAppsFragment fragment) {
        int barHeight = fragment.sideIndexLayout.getHeight();
        if (fragment.sectionAlphabets!=null) {
            // The bar is split into equal slices, one per section, matching the weight-1 letter
            // views from onPostExecute. Example: a 540 px bar with 27 sections gives 20 px slices,
            // so touchY 105 gives position 5, the sixth letter. With no sections the slice is
            // infinite, the position becomes 0 and the range check returns.
            double pixelsPerIndexItem = (double) barHeight / (double) fragment.sectionAlphabets.size();
            double touchY = fragment.touchY;
            int itemPosition = (int) (touchY / pixelsPerIndexItem); // Get the item position from pixel offset
            if (itemPosition < 0 || itemPosition >= fragment.sectionAlphabets.size()) {
                return;   //No need to scroll, it's out of range
            }
            HashMap<String, Object> item = fragment.sectionItems.get(itemPosition);
            int alphabetPosition = (int) item.get("ALPHABET_SECTION_INDEX");
            String alphabet = (String) item.get("SECTION_ALPHABET");
            // The floating hint shows the letter under the finger.
            fragment.alphabetHint.setText(alphabet);

            WrapContentGridLayoutManager layoutManager = fragment.layoutManager;
            // Scrolls so the section's first app sits 8 px below the top of the list.
            layoutManager.scrollToPositionWithOffset(alphabetPosition, 8);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Picks the layout by API level; the custom keyboard is created only on the same branch, so
       // customKeyboard stays null on older devices.
       if(LauncherUtils.isNougatOrLater()){
        rootView = inflater.inflate(R.layout.activity_bindapp, container, false);
       }else{
            rootView = inflater.inflate(R.layout.activity_bindapp_below_api, container, false);
       }

        slidingLayout = rootView.findViewById(R.id.slidingLayoutAllApps);
        context = getContext();
        activity = getActivity();
        launcher = (Launcher) activity;
        prefs = Preferences.instance;

        if (LauncherUtils.isNougatOrLater()) {
            customKeyboard = new CustomKeyboard(activity, context, R.xml.qwerty_layout);
        }
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen gives 18 px spacing, also used as icon padding.
        gridSpacing = screenWidth / 60;
        fontColor = prefs.getString(R.string.pref_key__font_color, "ffffff");
        hexColor = prefs.getThemeColor();
        fontTypeface = prefs.getTypeface();
        sectionTextSize = prefs.getFontSize();
        int width = prefs.getIconWidthPercent();
        int height = prefs.getIconHeightPercent();
        // Icon sizes are percentages of the screen width
        int widthDisplay = (width * screenWidth) / 100;
        // Height is also taken from screen width, so icons scale with width alone; at 1080 px and
        // 20% this gives 216 px.
        int heightDisplay = (screenWidth * height) / 100;
        int[] paddings = {12};

        iconSpec = new IconConfig();
        iconSpec.iconWidth = widthDisplay;
        iconSpec.iconHeight = heightDisplay;
        iconSpec.padding = gridSpacing;
        iconSpec.iconWidthPercent = 90;
        iconSpec.iconHeightPercent = 90;
        iconSpec.iconInnerPercent = 70;
        iconSpec.textScale = sectionTextSize;
        iconSpec.textColorCode = fontColor;
        iconSpec.typeface = fontTypeface;
        prefs.reload();
        iconSpec.iconSize = prefs.getIconTextSize();
        iconSpec.showLabel = true;
        iconSpec.offsetX = 0;
        iconSpec.offsetY = 0;
        iconSpec.labelOffset = 0;
        iconSpec.rules = paddings;
        iconSpec.showBadge = true;
        iconSpec.editMode = false;

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        LauncherUtils.setSystemBarColors(activity, "000000", "000000");
        // On each layout pass, the part of the root view below the visible frame counts as keypad.
        // Example: root 2000 px and frame bottom 1200 give 800 px, above the 300 px threshold, so
        // keyboardVisible becomes true.
        slidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                slidingLayout.getWindowVisibleDisplayFrame(rect);
                final int screenHeight = slidingLayout.getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - rect.bottom;
                if (keypadHeight > screenHeight * 0.15) {
                    if (!keyboardVisible)
                        keyboardVisible = true;
                } else {
                    if (keyboardVisible)
                        keyboardVisible = false;
                }
            }
        });
        sideIndexLayout = rootView.findViewById(R.id.sideIndex);
        alphabetHint = rootView.findViewById(R.id.alphabet_search);
        alphabetHint.setBackgroundColor(Color.parseColor("#" + hexColor));
        appRecyclerView = rootView.findViewById(R.id.app_list_recycler_view);
        appRecyclerView.setItemAnimator(null);
        //search
        LinearLayout searchBackLayout = rootView.findViewById(R.id.allAppsSearchLay);
        ViewGroup.LayoutParams layoutParams2 = searchBackLayout.getLayoutParams();
        layoutParams2.height = ((screenWidth / 8));
        searchBackLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout searchBack = rootView.findViewById(R.id.searchViewBack);
        // Example: at 1080 px the search box is 900 minus 72, so 828 px wide and 108 px tall.
        searchBack.getLayoutParams().width = (((screenWidth * 5) / 6) - (gridSpacing * 4));
        searchBack.getLayoutParams().height = ((screenWidth / 10));
        LauncherUtils.setRoundedGroupBackground(searchBack, "4D" + hexColor, hexColor, (gridSpacing / 5), 50);

        searchIcon = rootView.findViewById(R.id.searchIv);
        ViewGroup.LayoutParams layoutParams_search = searchIcon.getLayoutParams();
        // At 1080 px this gives 121 px icons (135 * 90 / 100, truncated) and 36 px padding on each
        // side.
        int iconSize = ((screenWidth / 8) * 90) / 100;
        layoutParams_search.width = iconSize;
        layoutParams_search.height = iconSize;
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        int pad0 = (iconSize * 30) / 100;
        searchIcon.setPadding(pad0, pad0, pad0, pad0);

        //search
        searchEditText = new EditText(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 3f
        );
        searchEditText.setLayoutParams(layoutParams);
        // The field starts hidden with the search label shown instead; hideSearch returns the
        // views to this state.
        searchEditText.setVisibility(View.GONE);
        searchEditText.setId(View.generateViewId());
        searchEditText.setTypeface(fontTypeface);
        searchEditText.setBackgroundResource(android.R.color.transparent);
        searchEditText.setBackgroundColor(Color.TRANSPARENT);
        searchEditText.setTextSize(14);
        searchEditText.setHint(context.getResources().getString(R.string.searchappbyname));
        searchBack.addView(searchEditText);
        // Guarded like the keyboard's creation, since customKeyboard exists only on Nougat or
        // later.
        if (LauncherUtils.isNougatOrLater()) {
            customKeyboard.registerEditText(searchEditText);
        }
        //Creating cancel icon
        cancelIcon = new ImageView(context);
        // Weight 0 keeps the cancel icon at its fixed size while the text field, with weight 3,
        // fills the rest of searchBack.
        cancelIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize, 0));
        cancelIcon.setPadding(pad0, pad0, pad0, pad0);
        cancelIcon.setImageResource(R.drawable.cancel);
        ButtonWord.add(cancelIcon, R.string.cancel);
        cancelIcon.setVisibility(View.GONE);
        cancelIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        cancelIcon.setBackgroundColor(Color.TRANSPARENT);
        searchBack.addView(cancelIcon);
        //----------------------------------------------------
        searchLabel = rootView.findViewById(R.id.appsearchTV);
        searchLabel.setTypeface(fontTypeface);
        searchEditText.setOnEditorActionListener(new SearchActionListener(this));

        AllAppsSearchLayout.setSearchActivity(activity);
        searchIcon.setOnClickListener(new ClickDelegateListener(this));
        searchBack.setOnClickListener(new SearchOpenClickListener(this));
        cancelIcon.setOnClickListener(new ClearTextClickListener(this));

        if (alphabetHint != null) {
            alphabetHint.setVisibility(View.INVISIBLE);
        }
        gestureDetector = new GestureDetector(activity, new ScrollGestureListener(this));
        slidingLayout.setOnTouchListener(new TouchVisibilityListener(this));
        LauncherUtils.applyLanguage(activity,prefs);
        appRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When the user starts dragging the list, the letter hint is hidden and an open
                // keyboard is closed. toggleSoftInput flips the keyboard, so it runs only while
                // keyboardVisible says the keyboard is shown.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (alphabetHint != null) {
                        alphabetHint.setVisibility(View.INVISIBLE);
                    }
                    if (keyboardVisible) {
                        if (inputMethodManager != null) {
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                    }
                }

            }
        });
        // Loading starts only after every view that onPostExecute writes to has been found.
        new AppLoadTask().execute();
        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        // Both paths return true, so back is always consumed here.
        if (searchActive) {
            hideSearch();
            return true;
        }

        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    @Override
    public boolean onHomePressed() {
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    public void hideSearch() {
        // clear any active filtering and restore the original list used by adapter
        if (adapter != null) {
            // Points the adapter back at the full list and sets it again so every row is rebound;
            // skipped if loading has not yet built an adapter.
            adapter.apps = appList;
            appRecyclerView.setAdapter(adapter);
        }
        sideIndexLayout.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.GONE);
        searchLabel.setVisibility(View.VISIBLE);
        searchEditText.clearFocus();
        searchIcon.setImageResource(R.drawable.search);
        cancelIcon.setVisibility(View.GONE);
        // remove text watcher
        if (searchWatcher != null) {
            searchEditText.removeTextChangedListener(searchWatcher);
        }
        // Same guard as in the scroll listener: the toggle runs only while the keyboard is
        // detected as shown, so it closes it.
        if (keyboardVisible) {
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
        searchActive = false;
    }

    @SuppressLint("StaticFieldLeak")
    public class AppLoadTask extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... params) {
            ArrayList<AppItem> apps = appList;
            // appList was just set by onPreExecute, so this normally clears that fresh list and
            // fills it in place.
            if (apps == null) {
                apps = new ArrayList<>();
            } else {
                apps.clear();
            }
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // One entry per launcher activity, so a package with two such activities appears
            // twice.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            // Hidden apps and cached icons share one key, activity name then ## then package name;
            // a null set hides nothing.
            HashSet<String> hiddenApps = LauncherDatabase.getInstance().getHiddenApps();
            for (ResolveInfo info : resolveInfos) {
                // An exception while reading one entry skips that app and the loop continues.
                try {
                    ActivityInfo activityInfo = info.activityInfo;
                    String packageName = activityInfo.packageName;
                    String name = activityInfo.name;
                    // Skip hidden apps
                    if (hiddenApps != null && hiddenApps.contains(name + "##" + packageName)) {
                        continue;
                    }
                    String label = info.activityInfo.loadLabel(packageManager).toString();
                    if (label.isEmpty()) {
                        // Sorts apps without a label to the end
                        label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }
                    // The placeholder label starts with z, so unlabeled apps also land in the Z
                    // section of the index.
                    AppItem appInfo = new AppItem();
                    appInfo.label = label;
                    appInfo.packageName = packageName;
                    appInfo.activityName = name;
                    // A cached icon is reused; otherwise the icon is loaded through the package
                    // manager.
                    if (LauncherState.iconCache != null && LauncherState.iconCache.get(name + "##" + packageName) != null) {
                        appInfo.icon = LauncherState.iconCache.get(name + "##" + packageName);
                    } else {
                        appInfo.icon = LauncherUtils.loadAppIcon(context, name, packageName, packageManager, info);
                    }
                    apps.add(appInfo);
                } catch (Exception ignored) {
                }
            }
            // Sorted before onPostExecute reads the list, so the section positions built there
            // match adapter positions.
            Collections.sort(apps, LauncherUtils.appNameComparator);
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            LauncherUtils.setSystemBarColors(activity, "000000", "000000");
             // The layout preference picks a 4-column grid or a 1-column list; any other value
             // creates neither, leaving adapter and layoutManager as they were.
             if (prefs.getLayoutType().equals("GRID_TYPE")) {
                layoutManager = new WrapContentGridLayoutManager(context, 4);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                appRecyclerView.setLayoutManager(layoutManager);
                adapter = new AppGridAdapter(context, activity, appList, screenWidth, "GRID_TYPE", iconSpec,launcher);
                appRecyclerView.setAdapter(adapter);
            } else if (prefs.getLayoutType().equals("LIST_TYPE")) {
                layoutManager = new WrapContentGridLayoutManager(context, 1);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                appRecyclerView.setLayoutManager(layoutManager);
                adapter = new AppGridAdapter(context, activity, appList, screenWidth, "LIST_TYPE", iconSpec,launcher);
                appRecyclerView.setAdapter(adapter);
            }
             if (alphabetHint != null) {
                alphabetHint.setVisibility(View.INVISIBLE);
            }

            List<AppItem> apps = appList;
            int index = 0;
            // Both index collections are rebuilt from scratch on every load.
            sectionAlphabets = new LinkedHashSet<String>();
            sectionItems = new LinkedList<HashMap<String, Object>>();

            // A first character that is a single digit 0 to 9 maps to the # section.
            Pattern p = Pattern.compile("[0-9]");
                if (apps != null) {
                for (int i = 0; i < apps.size(); i++)   //apps is list of all apps details
                {
                    AppItem appInfo = apps.get(i);
                    String alphabet;

                    if (!appInfo.label.isEmpty()) {   //Label is app name
                        alphabet = appInfo.label.substring(0, 1).toUpperCase();
                    } else {
                        alphabet = ".";
                    }

                    if (p.matcher(alphabet).matches()) {  //For numbers
                        alphabet = "#";
                    }

                    // If we haven't used this alphabet before
                    if (sectionAlphabets.add(alphabet)) {
                        HashMap<String, Object> section = new HashMap<>();
                        section.put("ALPHABET_SECTION_INDEX", i);
                        section.put("SECTION_ALPHABET", alphabet);
                        // index always equals the current size here, so each section is appended.
                        sectionItems.add(index++, section);  //alphabet, index
                    }
                }
            }
            // Old letter views are removed first so a reload does not duplicate them.
            sideIndexLayout.removeAllViews();

             for (int i = 0; i < sectionItems.size(); i++) {
                TextView tv = new TextView(context);
                tv.setText(String.valueOf(sectionItems.get(i).get("SECTION_ALPHABET")));
                tv.setGravity(Gravity.CENTER);
                LauncherUtils.styleText(tv, 11, sectionTextSize, fontColor, fontTypeface, Typeface.NORMAL);


                // Set after styleText, so the letters are white whatever color styleText applied.
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                 tv.setClickable(false);
                // Weight 1 gives every letter an equal share of the bar height, the same slices
                // scrollToSection assumes.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                tv.setLayoutParams(params);
                sideIndexLayout.addView(tv);
            }
            // The touch listener is attached only once sectionItems holds the new sections.
            sideIndexLayout.setOnTouchListener(new TouchPositionListener(AllAppsFragment.this));
        }

        @Override
        public void onPreExecute() {
            // A new list replaces the old one before the background step; the adapter built later
            // holds this same list.
            appList = new ArrayList<>();
             // Bars are translucent while loading; onPostExecute sets them back to opaque black.
             LauncherUtils.setSystemBarColors(activity, "80000000", "80000000");
        }
    }
}
