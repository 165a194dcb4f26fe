/*
 * Shows every launchable app so the user can mark which ones are locked, and writes the chosen set
 * back to the locked-apps table. onCreateView builds a header row with back, title and menu
 * controls. It then sends the user to password setup or to a lock check, or builds the list and
 * starts LoadAppsTask. The task refills lockableApps off the main thread, marks entries already
 * stored as locked, sorts them and hands the list to AppListAdapter. When
 * LauncherState.lockedAppsChanged is set, the back and home handlers call saveLockedApps, which
 * reads the checked flag of each item in that same list.
 */
package app.lock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.adapter.AppListAdapter;
import app.launcher.pages.BaseFragment;
import app.color.BuilderAppender;
import app.db.LauncherDatabase;
import app.hiddenapps.ColorBuilder;
import app.hiddenapps.ColorHelper;
import app.hiddenapps.LayoutStyler;
import app.hiddenapps.ViewSizer;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.LauncherUtils.NoOpClickListener;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.lock2.PasswordSetupFragment;
import app.ui.ButtonWord;
import app.util.AppItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Full-screen page whose whole view tree is created in code in onCreateView, with back and home
 * handling that saves pending lock changes before leaving.
 */
public class LockedAppsFragment  extends BaseFragment {

    public Launcher launcher;
    public FragmentActivity activity;
    public Context context;
    /**
     * Replaced by LoadAppsTask.onPreExecute and filled in doInBackground; the adapter and
     * saveLockedApps both read this same list, so it stays null until the task has started.
     */
    public ArrayList<AppItem> lockableApps;
    public Typeface typeface;
    public IconConfig themeConfig;
    /**
     * textColor actually holds settings.getFontSize() and is used as the text scale; screenWidth
     * is the display width in pixels, which every size below is derived from.
     */
    public int textColor,screenWidth;;
    public RecyclerView appList;
    public Preferences settings;
    /**
     * Static, so each onCreateView replaces whatever overlay an earlier instance created;
     * onBackPressed hides it when it is visible.
     */
    public static RelativeLayout overlay;
    /**
     * These four hold six-digit hex codes without a leading '#', picked by the dark-theme setting;
     * every use prepends '#' before Color.parseColor.
     */
    public String backgroundHex ;
    public String foregroundHex ;
    public String iconHex ;
    public String dividerHex;
    public ResourceProvider strings;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        // The cast ties this fragment to the Launcher activity and throws ClassCastException
        // anywhere else; its preferences and launcherHelper supply all settings and strings used
        // below.
        launcher = (Launcher) activity;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenWidth = this.screenWidth;
        // For a 1080 px wide screen this padding is 1080/60 = 18 px.
        int mainPadding = screenWidth/60;
        settings = launcher.preferences;
        strings = launcher.launcherHelper;
        typeface = settings.getTypeface();
        textColor = settings.getFontSize();
        String _typeface = settings.getFontName();
        int width = settings.getIconWidthPercent();
        int height = settings.getIconHeightPercent();
        // Both icon dimensions are percentages of the screen width, so 1080 px at 20% gives 216 px
        // for width and height alike, whatever the screen height.
        int iconWidth = screenWidth* width/100;
        int iconHeight = screenWidth* height/100;
        settings.getAppDrawerRowCount();
        int[] rowCount = new int[] {15};

        themeConfig = new IconConfig();
        themeConfig.iconWidth = iconWidth;
        themeConfig.iconHeight = iconHeight;
        themeConfig.padding = mainPadding;
        themeConfig.iconWidthPercent = 90;
        themeConfig.iconHeightPercent = 90;
        themeConfig.iconInnerPercent = 70;
        themeConfig.textScale = textColor;
        themeConfig.typeface = typeface;
        themeConfig.fontName = _typeface;
        themeConfig.showLabel = true;
        themeConfig.offsetX = 0;
        themeConfig.offsetY = 0;
        themeConfig.labelOffset = 0;
        themeConfig.rules = rowCount;
        themeConfig.showBadge = true;
        themeConfig.editMode = false;
        themeConfig.colorHex = settings.getThemeColor();
        // Dark theme draws white text and light-grey icons on black; light theme draws black on
        // white, with a matching divider grey.
        if(settings.isDarkTheme()){
            backgroundHex = "000000";
            foregroundHex = "FFFFFF";
            iconHex = "D3D3D3";
            dividerHex = "282828";
        }else{
            backgroundHex = "FFFFFF";
            foregroundHex = "000000";
            iconHex = "000000";
            dividerHex = "E8E8E8";
        }
        themeConfig.textColorCode = foregroundHex;
        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Giving the root a click listener makes it clickable, so taps on empty space are consumed
        // here instead of reaching views underneath.
        mainLayout.setOnClickListener(new NoOpClickListener());

        LinearLayout backgroundLayout = new LinearLayout(context);
        backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        backgroundLayout.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        backgroundLayout.setOrientation(1);
        mainLayout.addView(backgroundLayout);
        // Added after backgroundLayout in the RelativeLayout, so it draws on top as a translucent
        // black layer; it starts hidden.
        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(layoutParams);
        mainLayout.addView(overlay);
        overlay.setVisibility(View.GONE);
        overlay.setBackgroundColor(Color.parseColor("#BF000000"));
        overlay.setOnClickListener(new DismissOverlayListener(this));
        overlay.setVisibility(View.GONE);
        Context _context = context;
        // The header is screenWidth/8 tall and its square icons get a quarter of that as padding,
        // e.g. 1080 px gives a 135 px row, 135 px icons and 33 px padding.
        int h = screenWidth /8;
        LinearLayout applist_linear_main = new LinearLayout(_context);
        applist_linear_main.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, h));
        applist_linear_main.setOrientation(LinearLayout.HORIZONTAL);
        applist_linear_main.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        backgroundLayout.addView(applist_linear_main);
        int w = h;
        int iconMargin = w /4;
        ImageView _searchButton = new ImageView(_context);
        ViewSizer.setSize(h, w, _searchButton);
        _searchButton.setPadding(iconMargin, iconMargin, iconMargin, iconMargin);
        _searchButton.setImageResource(R.drawable.ic_back);
        ButtonWord.add(_searchButton, R.string.back);
        _searchButton.setColorFilter(Color.parseColor("#" + iconHex));
        applist_linear_main.addView(_searchButton);
        _searchButton.setOnClickListener(new BackButtonListener(this));
        TextView searchButton = new TextView(_context);
        // The title asks for screenWidth minus a twelfth (990 px at 1080) with weight 1 and a
        // right margin of one icon width, leaving room for the menu button.
        int l = screenWidth -screenWidth /12;
        LinearLayout.LayoutParams apply_search_layout = new LinearLayout.LayoutParams(l, h, 1.0f);
        apply_search_layout.setMargins(0, 0, w, 0);
        searchButton.setLayoutParams(apply_search_layout);
        searchButton.setText(strings.getString(R.string.locked_app));
        LauncherUtils.styleText(searchButton, 18, textColor, foregroundHex, typeface, Typeface.BOLD);
        searchButton.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        applist_linear_main.addView(searchButton);
        ImageView menuButton = new ImageView(_context);
        ViewSizer.setSize(h, w, menuButton);
        menuButton.setPadding(iconMargin, iconMargin, iconMargin, iconMargin);
        String  _color = ColorHelper.setIcon(strings, R.drawable.dots_vertical, menuButton, "#").append(iconHex).toString();
        ButtonWord.add(menuButton, R.string.more);
        menuButton.setColorFilter(Color.parseColor(_color));
        applist_linear_main.addView(menuButton);
        menuButton.setOnClickListener(new OptionsMenuListener(this, _context));
        RelativeLayout lineLayout = new RelativeLayout(_context);
        StringBuilder lineColor = ColorBuilder.build(-1, 1, lineLayout, "#");
        // A thin divider row in dividerHex is added to backgroundLayout below the header.
        LayoutStyler.styleAndAdd(lineColor, dividerHex, lineLayout, backgroundLayout, lineLayout);

        // Until the app-lock setup flag is saved, the password setup screen is shown instead of
        // the list.
        if(!settings.getBoolean(R.string.pref_key__is_app_lock_done,false)){
            Fragment fragment = new PasswordSetupFragment();
            LauncherUtils.showFragment(context, fragment);
        }else if(settings.getBoolean(R.string.pref_key__is_app_lock_done,false) && !settings.getBoolean(R.string.pref_key__is_password_changed,false) && !LauncherState.lockVerified){
            Fragment fragment = new LockFragment();
            Bundle args = new Bundle();
            args.putString("pkgName", "");
            args.putString("activityName", "");
            args.putString("appName","");
            args.putString("action","locked_app_fragment");
            fragment.setArguments(args);
            LauncherUtils.showFragment(context, fragment);
        }else{
            // The verification flag is consumed here, so a later visit has to pass the lock check
            // again while the password-changed flag stays false.
            LauncherState.lockVerified = false;
            appList = new RecyclerView(_context, null);
            // Height 0 with weight 1 lets the list fill all the space left under the header and
            // divider.
            LinearLayout.LayoutParams appListParams = new LinearLayout.LayoutParams(-1, 0, 1f);
            appList.setLayoutParams(appListParams);
            backgroundLayout.addView(appList);
            // A one-column vertical grid behaves as a plain list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(_context,1);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            appList.setLayoutManager(gridLayoutManager); // set LayoutManager to RecyclerView
            LoadAppsTask loadAppsTask = new LoadAppsTask();
            loadAppsTask.execute(new String[0]);
        }
        return mainLayout;
    }
    /**
     * Raw AsyncTask: onPreExecute and onPostExecute run on the main thread, doInBackground on a
     * worker thread between them.
     */
    public class LoadAppsTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            // Each run starts from a new list, so reloading never mixes in items from an earlier
            // run.
            lockableApps = new ArrayList();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            Context context = LockedAppsFragment.this.context;
            ArrayList apps = lockableApps;
            ArrayList appList = apps;
            long startCollection = System.currentTimeMillis();
            if (apps == null) {
                appList = new ArrayList();
            } else {
                appList.clear();
            }

            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Only activities that answer MAIN with the LAUNCHER category are listed, giving one
            // entry per launcher icon rather than per package.
            List<ResolveInfo> appsResolveInfoList = packageManager.queryIntentActivities(intent, 0);

            // Locked entries are stored as "activityName##packageName", the same key format used
            // for the icon cache and the checked test below.
            HashSet<String> lockedAppsList = LauncherDatabase.getInstance().getLockedApps();
            for (ResolveInfo appEntry : appsResolveInfoList) {
                // An exception while reading one entry drops only that app; the rest of the list
                // still loads.
                try {
                    String activityName ="";
                    ActivityInfo appEntryActivityInfo = appEntry.activityInfo;
                    String appPackageName = appEntryActivityInfo.packageName;
                    String pkgName = appPackageName;
                    activityName = appEntryActivityInfo.name;
                    String applicationName = appEntry.activityInfo.loadLabel(packageManager).toString();
                    // Apps without a label are sorted to the end of the list
                    applicationName = applicationName.isEmpty() ? "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss" : applicationName;
                    AppItem appInfo = new AppItem();

                    appInfo.label = applicationName;
                    appInfo.packageName = pkgName;
                    appInfo.activityName = activityName;

                    HashMap<String, Drawable> iconMap = LauncherState.iconCache;
                    // A cached icon is reused when present; otherwise the icon is loaded through
                    // LauncherUtils.
                    if(iconMap != null && iconMap.get(activityName + "##" + pkgName) != null) {
                        appInfo.icon = LauncherState.iconCache.get(activityName + "##" + pkgName);
                    } else {
                        appInfo.icon = LauncherUtils.loadAppIcon(context, activityName, pkgName, packageManager, appEntry);
                    }

                    // An app starts checked when its key is in the stored locked set, so the list
                    // opens showing the current choices.
                    appInfo.checked = lockedAppsList.contains(activityName + "##" + pkgName);
                    appList.add(appInfo);
                } catch (Exception ignored) { }
            }
            // Sorting happens here, before the adapter sees the list, so the main thread never
            // shows it unsorted.
            Collections.sort(appList, LauncherUtils.appNameComparator);

            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            // Code after loading apps
            String status = (String) o;
            // The adapter receives lockableApps itself, so the checked flags it shows are the ones
            // saveLockedApps reads.
            AppListAdapter appListAdapter = new AppListAdapter(context, activity, lockableApps, screenWidth, themeConfig);
            appList.setAdapter(appListAdapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            // The divider drawable follows the same dark or light choice as the colours in
            // onCreateView.
            if(settings.isDarkTheme()){
                dividerItemDecoration.setDrawable(strings.getDrawable(R.drawable.custom_divider_dark));
            }else{
                dividerItemDecoration.setDrawable(strings.getDrawable(R.drawable.custom_divider));
            }
            appList.addItemDecoration(dividerItemDecoration);
        }
    }

    @Override
    public boolean onBackPressed() {
        // An open overlay is closed first and the back press stops there; the fragment stays on
        // screen.
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            overlay.setVisibility(View.GONE);
            LauncherUtils.setSystemBarColors((Launcher)context, "ffffff","ffffff");
            return true;
        }
        // Pending lock changes are saved before the fragment is popped, and the flag is cleared so
        // they are not saved twice.
        if (LauncherState.lockedAppsChanged) {
            LauncherState.lockedAppsChanged = false;
            saveLockedApps();
            LauncherUtils.popTopFragment(launcher);
            return true;
        }
        // Every path returns true, so the back press is always handled here.
        LauncherUtils.popTopFragment(launcher);
        return true;
    }


    @Override
    public boolean onHomePressed() {
        // Home saves pending changes the same way as back, then clears the whole fragment stack
        // instead of only this page.
        if (LauncherState.lockedAppsChanged) {
            LauncherState.lockedAppsChanged = false;
            saveLockedApps();
        }
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    // Rewrites the locked apps table from the entries currently marked as locked
    public final void saveLockedApps(){
        // When the list is empty nothing is written, so the stored rows stay as they were.
        if(lockableApps.size() >0){
            ArrayList<AppItem> lockedApps = new ArrayList<>();
            for(int i=0;i<lockableApps.size();i++){
                if(lockableApps.get(i).checked){
                    lockedApps.add(lockableApps.get(i));
                }
            }
            LauncherDatabase launcherDatabase = LauncherDatabase.getInstance();
            // The whole table is emptied and then refilled, so an item that is no longer checked
            // loses its row simply by being left out.
            launcherDatabase.database.execSQL("delete from TAB_LOCKED_APPS");
            if(lockedApps.size()>0) {
                StringBuilder insert_query = new StringBuilder();
                StringBuilder single = new StringBuilder();
                for (int i = 0; i < lockedApps.size(); i++) {
                    // sqlEscapeString wraps each value in single quotes and doubles any quote
                    // inside it, so labels such as O'Neil stay valid SQL literals.
                    String name = DatabaseUtils.sqlEscapeString(lockedApps.get(i).label);
                    String pkg = DatabaseUtils.sqlEscapeString(lockedApps.get(i).packageName);
                    String activity = DatabaseUtils.sqlEscapeString(lockedApps.get(i).activityName);
                    single.append("(");
                    single.append(name);
                    single.append(",");
                    single.append(pkg);
                    single.append(",");
                    single.append(activity);
                    single.append(")");
                    // Rows are joined with ",\n" and the last ends with ";", e.g. two apps give
                    // ('A','p.a','p.a.Main'),\n('B','p.b','p.b.Main');
                    if (i == lockedApps.size() - 1) {
                        single.append(";");
                    } else {
                        single.append(",\n");
                    }
                }
                StringBuilder create_statement_temp = new StringBuilder();
                BuilderAppender.appendAll(create_statement_temp, "INSERT INTO ", "TAB_LOCKED_APPS", "(", "COL_HIDDEN_APP_NAME");
                BuilderAppender.appendAll(create_statement_temp, ",", "COL_ALL_APPS_PACKG", ",", "COL_ALL_APPS_ACTIVITY");

                // Together this forms one multi-row statement, INSERT INTO
                // TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY)
                // VALUES followed by the rows, so all locked apps go in with a single execSQL
                // call.
                insert_query.append(create_statement_temp).append(") VALUES ").append(single);
                launcherDatabase.database.execSQL(insert_query.toString());
            }
            // The shared locked-app set is reloaded from the database after the write, so it
            // reflects what was actually stored.
            LauncherState.lockedApps = launcherDatabase.getLockedApps();
        }
    }
}
