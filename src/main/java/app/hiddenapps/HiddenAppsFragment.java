/*
 * Shows the launcher's hidden apps in a four-column grid and saves changes to which apps are
 * hidden. onCreateView builds the whole view tree in code, sizing it from the screen width and
 * colouring it by theme, and starts LoadAppsTask. When the password preference is on and the
 * static unlock flag is not set, it also asks the system for device credentials with request code
 * 241, and onActivityResult handles the answer. LoadAppsTask fills the shared appList with every
 * launcher activity, marks those in the database's hidden set as checked, and then shows only the
 * checked ones. saveHiddenApps writes the checked entries back by pruning matching recent-app
 * entries, rewriting the hidden-apps table and reloading, and onBackPressed calls it when the
 * selection list closes.
 */
package app.hiddenapps;

import android.app.Activity;
import android.app.KeyguardManager;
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
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter;
import app.adapter.GridAdapter;
import app.launcher.pages.BaseFragment;
import app.color.AppListLoader;
import app.color.BuilderAppender;
import app.db.LauncherDatabase;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.ui.ButtonWord;
import app.util.AppItem;
import app.ui.IconTinter;
import text.TextLoader;
import util.ToastHelper;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import settings2.SettingsFragment;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fragment page whose fields are filled in onCreateView and then read by the nested LoadAppsTask,
 * the click listeners it hands itself to, and saveHiddenApps.
 */
public class HiddenAppsFragment extends BaseFragment {
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public Preferences prefs;
    public ResourceProvider drawableLoader;
    public RelativeLayout loadingOverlay;
    public RecyclerView hiddenAppsList;
    public GridAdapter appsAdapter;
    /**
     * Every launcher activity found by LoadAppsTask, with checked set for hidden ones;
     * saveHiddenApps reads the same list, so it must be loaded before a save.
     */
    public ArrayList<AppItem> appList;
    public Typeface typeface;
    public TextView emptyView;
    /**
     * textColor holds prefs.getFontSize() and is passed on as a text scale; cellSize is one
     * sixtieth of the screen width and is used as grid padding.
     */
    public int screenWidth, iconBoxSize, textColor, cellSize;
    public String textColorHex, bottomBarColorHex, iconColorHex, backgroundColorHex;
    public ImageView addButton;
    public AppListAdapter listAdapter;
    public RecyclerView selectedAppsList;
    /**
     * Static, so the last created instance's overlay is the one onBackPressed sees; it starts GONE
     * and dims the page when shown.
     */
    public static RelativeLayout overlay;
    public IconConfig gridStyle;

    /**
     * Any result other than RESULT_OK for request 241, including a cancelled credential prompt,
     * replaces this page with SettingsFragment in fragment_holder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        if(resultCode == Activity.RESULT_OK && requestCode == 241) {

            // A successful unlock turns the password preference on and shows a toast only if it
            // was off; if it was already on, nothing changes.
            if (!prefs.isPasswordEnabled()) {

                ToastHelper.show(drawableLoader, R.string.password_enabled,context,Toast.LENGTH_SHORT);
                prefs.setPasswordEnabled(true);
            }
        }else {

            FragmentManager fragM = activity.getSupportFragmentManager();
            FragmentTransaction fragT = fragM.beginTransaction();
            SettingsFragment settingsFragment = new SettingsFragment();
            fragT.replace(R.id.fragment_holder, settingsFragment);
            fragT.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the layout in code rather than from XML: a root RelativeLayout holds a vertical
     * column (title row, bottom bar, empty text, hidden grid, selection list), then the loading
     * overlay and the dim overlay stacked on top.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        launcher = (Launcher) activity;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px wide screen gives cellSize 18.
        cellSize = screenWidth/60;

        prefs = launcher.preferences;
        drawableLoader = launcher.launcherHelper;
        typeface = prefs.getTypeface();
        textColor = prefs.getFontSize();

        String fontFamilyName = prefs.getFontName();
        int iconWidthPercentage = prefs.getIconWidthPercent();
        int iconHeightPercentage = prefs.getIconHeightPercent();
        int iconShapeWidthPercentage = prefs.getInt(R.string.pref_key__icon_shape_width_per, 100);
        int iconShapeHeightPercentage = prefs.getInt(R.string.pref_key__icon_shape_height_per, 100);
        int iconImageWidthPercentage = prefs.getInt(R.string.pref_key__icon_image_width_per, 100);
        int iconImageHeightPercentage = prefs.getInt(R.string.pref_key__icon_image_height_per, 100);

        // Both icon sides are percentages of the screen width, not height; with 1080 px and 20
        // percent the width is 216, and at the default 100 percent shape and image values
        // iconBoxSize is also 216.
        int iconWidth = screenWidth*iconWidthPercentage/100;
        int iconHeight = screenWidth*iconHeightPercentage/100;
        int cornerRadius = 15;
        int iconShapeWidth = iconWidth*iconShapeWidthPercentage/100;
        int iconImageWidth = iconShapeWidth*iconImageWidthPercentage/100;

        iconBoxSize = iconImageWidth;

        // The single 15 px corner radius is passed to the grid as its rules array.
        int[] dimension = {cornerRadius};

        gridStyle = new IconConfig();
        gridStyle.iconWidth = iconWidth;
        gridStyle.iconHeight = iconHeight;
        gridStyle.padding = cellSize;
        gridStyle.iconWidthPercent = 90;
        gridStyle.iconHeightPercent = 90;
        gridStyle.iconInnerPercent = 70;
        gridStyle.textScale = textColor;
        gridStyle.typeface = typeface;
        gridStyle.fontName=fontFamilyName;
        gridStyle.showLabel=true;
        gridStyle.offsetX = 0;
        gridStyle.offsetY = 0;
        gridStyle.labelOffset = 0;
        gridStyle.rules = dimension;
        gridStyle.showBadge=true;
        gridStyle.editMode=false;

        // The colours are six-digit hex strings without '#', so each use prefixes '#' or an alpha
        // pair.
        if(prefs.isDarkTheme()){
            backgroundColorHex = "000000";
            textColorHex = "FFFFFF";
            iconColorHex = "D3D3D3";
            bottomBarColorHex = "282828";
        }else{
            backgroundColorHex = "FFFFFF";
            textColorHex = "000000";
            iconColorHex = "000000";
            bottomBarColorHex = "E8E8E8";
        }
        gridStyle.textColorCode = textColorHex;
        RelativeLayout layout = new RelativeLayout(context);
        // The background colour string is whatever ColorBuilder.build returns followed by the
        // theme hex, so parsing relies on that prefix forming a valid colour with it.
        layout.setBackgroundColor(Color.parseColor(ColorBuilder.build(-1, -1, layout,"#")+backgroundColorHex));
        Comparator<AppItem> appNameComparator = LauncherUtils.appNameComparator;
        layout.setOnClickListener(new LauncherUtils.NoOpClickListener());

        LinearLayout outerLauoutForefresh = new LinearLayout(context);
        RelativeLayout.LayoutParams outerLauoutForefreshParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        outerLauoutForefresh.setLayoutParams(outerLauoutForefreshParam);
        outerLauoutForefresh.setBackgroundColor(Color.parseColor("#"+backgroundColorHex));
        outerLauoutForefresh.setOrientation(LinearLayout.VERTICAL);
        layout.addView(outerLauoutForefresh);

        LinearLayout titLauo = new LinearLayout(context);
        // The title row is one eighth of the screen width tall, matching the square buttons, e.g.
        // 135 px on a 1080 px screen.
        titLauo.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth/8));
        titLauo.setOrientation(LinearLayout.HORIZONTAL);
        titLauo.setBackgroundColor(Color.TRANSPARENT);
        outerLauoutForefresh.addView(titLauo);

        // Buttons are squares of screenWidth/8 with a quarter of that as padding, e.g. 135 px with
        // 33 px padding.
        int midBtnSize = screenWidth/8;
        int paddingVal = midBtnSize/4;
        ImageView addBtn = new ImageView(context);
        addBtn.setLayoutParams(new LinearLayout.LayoutParams(midBtnSize, midBtnSize));
        addBtn.setPadding(paddingVal, paddingVal, paddingVal, paddingVal);
        addBtn.setImageResource(R.drawable.ic_back);
        ButtonWord.add(addBtn, R.string.back);
        addBtn.setColorFilter(Color.parseColor("#"+iconColorHex));
        titLauo.addView(addBtn);
        // The back-arrow button passes this fragment to ResetCancelListener, which handles the
        // click.
        addBtn.setOnClickListener(new ResetCancelListener(this));

        //title
        TextView titleTxt = new TextView(context);
        // Weight 1 lets the title take the space left by the three buttons, and the right margin
        // keeps a button-sized gap.
        LinearLayout.LayoutParams titleLay = new LinearLayout.LayoutParams(screenWidth-screenWidth/12, screenWidth/8, 1);
        titleLay.setMargins(0,0,midBtnSize,0);
        titleTxt.setLayoutParams(titleLay);
        TextLoader.loadText(context, R.string.hiddenApps, titleTxt);
        LauncherUtils.styleText(titleTxt, 18, textColor, textColorHex, typeface, Typeface.BOLD);
        titleTxt.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titLauo.addView(titleTxt);

        addButton = new ImageView(context);
        LinearLayout.LayoutParams sortlayoutParam = new LinearLayout.LayoutParams(midBtnSize, midBtnSize);
        addButton.setLayoutParams(sortlayoutParam);
        addButton.setPadding(paddingVal, paddingVal, paddingVal, paddingVal);
        Drawable refresh = drawableLoader.getDrawable(R.drawable.add);
        addButton.setImageDrawable(refresh);
        ButtonWord.add(addButton, R.string.add);
        IconTinter.tint(new StringBuilder("#"), iconColorHex, addButton);
        titLauo.addView(addButton);
        // The add button's click is handled by BackButtonListener, which gets this fragment and
        // the context.
        addButton.setOnClickListener(new BackButtonListener(this, context));

        ImageView sortBtn = new ImageView(context);
        sortBtn.setLayoutParams(new LinearLayout.LayoutParams(midBtnSize, midBtnSize));
        sortBtn.setPadding(paddingVal, paddingVal, paddingVal, paddingVal);
        sortBtn.setColorFilter(Color.parseColor(ColorHelper.setIcon(drawableLoader, R.drawable.dots_vertical, sortBtn, "#").append(iconColorHex).toString()));
        ButtonWord.add(sortBtn, R.string.more);
        titLauo.addView(sortBtn);
        // The more button's click goes to AppInfoClickListener with this fragment and the context.
        sortBtn.setOnClickListener(new AppInfoClickListener(this, context));

        RelativeLayout bottomBar = new RelativeLayout(context);
        bottomBar.setBackgroundColor(Color.parseColor(ColorBuilder.build(-1,1,bottomBar,"#")+bottomBarColorHex));

        outerLauoutForefresh.addView(bottomBar);

        emptyView = new TextView(context);
        // The empty text and the grid both take height 0 with weight 1, so whichever is visible
        // fills the rest of the column.
        LinearLayout.LayoutParams emptyViewLayParam = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        emptyView.setLayoutParams(emptyViewLayParam);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        TextLoader.loadText(context, R.string.noHiddenApp, emptyView);
        LauncherUtils.styleText(emptyView, 16, textColor, textColorHex, typeface, Typeface.NORMAL);
        outerLauoutForefresh.addView(emptyView);

        //hidden apps list
        hiddenAppsList = new RecyclerView(context,null);
        // The grid starts GONE and only becomes visible once LoadAppsTask finds at least one
        // hidden app.
        LinearLayout.LayoutParams hiddenAppsListParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        hiddenAppsList.setLayoutParams(hiddenAppsListParams);
        hiddenAppsList.setVisibility(View.GONE);
        hiddenAppsList.setBackgroundColor(Color.TRANSPARENT);
        outerLauoutForefresh.addView(hiddenAppsList);

        //set load view
        loadingOverlay = LauncherUtils.createLoadingView(context, screenWidth, cellSize, context.getResources().getString(R.string.please_wait), "#80"+backgroundColorHex, "#"+textColorHex);
        // The loading overlay uses alpha 0x80 over the background colour, so the page shows
        // through at about half opacity until onPostExecute hides it.
        loadingOverlay.setVisibility(View.VISIBLE);
        layout.addView(loadingOverlay);

        // Loading starts before the credential check, so it runs whether or not the prompt
        // follows.
        new LoadAppsTask().execute();
        // The prompt is skipped once when the static unlock flag is set; the flag is cleared right
        // after, so the next view creation asks again.
        if (!LauncherState.hiddenAppsUnlocked) {

            if (prefs.isPasswordEnabled()){

                KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);

                if (km != null) {

                    if (km.isKeyguardSecure()) {

                        // createConfirmDeviceCredentialIntent exists only from API 21, so older
                        // devices get no prompt, and without a secure lock screen only a toast is
                        // shown.
                        if (Build.VERSION.SDK_INT >= 21) {

                                Intent authIntent = km.createConfirmDeviceCredentialIntent("Authentication required", "password");

                                activity.startActivityForResult(authIntent, 241);
                            }
                    } else{

                        Toast.makeText(activity, "No any security setup done by user(pattern or password or pin or fingerprint", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        LauncherState.hiddenAppsUnlocked = false;

        selectedAppsList = new RecyclerView(context, null);
        // The selection list reuses the grid's weighted layout params and starts GONE;
        // onBackPressed saves and hides it when it is showing.
        selectedAppsList.setLayoutParams(hiddenAppsListParams);
        selectedAppsList.setVisibility(View.GONE);
        outerLauoutForefresh.addView(selectedAppsList);
        // A one-column GridLayoutManager lays the selection list out as a plain vertical list.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectedAppsList.setLayoutManager(layoutManager);

        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(overlayParams);
        layout.addView(overlay);
        overlay.setVisibility(View.GONE);
        // The overlay colour is black at alpha 0xBF, roughly three quarters opaque, and its click
        // goes to MenuItemFactory.
        overlay.setBackgroundColor(Color.parseColor("#BF000000"));
        overlay.setOnClickListener(new MenuItemFactory(this));
        overlay.setVisibility(View.GONE);
        return layout;
    }

    /**
     * Orders items by label with a Collator for the default locale, so case and accents follow the
     * locale's rules rather than raw character codes.
     */
    public static final Comparator<AppItem> labelComparator = new Comparator<AppItem>() {
        public final Collator collator = Collator.getInstance();

        @Override
        public int compare(AppItem a, AppItem b) {
            return collator.compare(a.label, b.label);
        }
    };

    /**
     * Runs the package query off the UI thread; the String type parameters are unused and the
     * result is always null.
     */
    public class LoadAppsTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {

            // onPreExecute always runs before doInBackground, so appList is never null there and
            // the list filled there is the fragment's own.
            appList = new ArrayList<AppItem>();
        }

        @Override
        public String doInBackground(final String... arg0) {
            HiddenAppsFragment fragment = HiddenAppsFragment.this;
            Context appContext = fragment.context;
            ArrayList<AppItem> apps = fragment.appList;
            Comparator<AppItem> appNameComparator = LauncherUtils.appNameComparator;
            if (apps == null) {
                apps = new ArrayList<AppItem>();
            } else {
                apps.clear();
            }
            PackageManager packageManager = appContext.getPackageManager();
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Resolves every activity that answers MAIN with the LAUNCHER category, so one package
            // can yield several items.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(launcherIntent, 0);
            // The hidden set is keyed as activityName##packageName, the same key built below for
            // the icon cache and the checked flag.
            HashSet hiddenApps = LauncherDatabase.getInstance().getHiddenApps();
            for (ResolveInfo info : resolveInfos) {
                // A failure on one activity, such as a label or icon that will not load, skips
                // that app and keeps the rest.
                try {
                    ActivityInfo activityInfo = info.activityInfo;
                    String packageName = activityInfo.packageName;
                    String activityName = activityInfo.name;
                    String label = activityInfo.loadLabel(packageManager).toString();
                    // apps without a label sort last
                    if (label.isEmpty()) {
                        label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }
                    AppItem app = new AppItem();
                    app.label = label;
                    app.packageName = packageName;
                    app.activityName = activityName;
                    HashMap iconCache = LauncherState.iconCache;
                    if (iconCache != null && iconCache.get(activityName + "##" + packageName) != null) {
                        app.icon = LauncherState.iconCache.get(activityName + "##" + packageName);
                    } else {
                        app.icon = LauncherUtils.loadAppIcon(appContext, activityName, packageName, packageManager, info);
                    }
                    // A null hidden set leaves every app unchecked, so the page then shows the
                    // empty text.
                    app.checked = hiddenApps != null && hiddenApps.contains(activityName + "##" + packageName);
                    apps.add(app);
                } catch (Exception ignored) {}
            }
            // Sorting uses LauncherUtils.appNameComparator; labelComparator above is used only in
            // saveHiddenApps.
            Collections.sort(apps, LauncherUtils.appNameComparator);
            return null;
        }

        @Override
        public void onPostExecute(final String result) {

            loadingOverlay.setVisibility(View.GONE);

            // Only checked apps go to the grid; appList itself keeps every app for saving later.
            ArrayList<AppItem> appList00 = new ArrayList<AppItem>();
            for (int u=0; u<appList.size(); u++) {

                if(appList.get(u).checked==true){

                    appList00.add(appList.get(u));
                }
            }

            // With no hidden apps the empty text replaces the grid; the adapter is still set below
            // so later notifications have one.
            if (appList00.size()==0) {

                hiddenAppsList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else {

                hiddenAppsList.setVisibility(View.VISIBLE);
            }

            // A new adapter and a four-column layout manager are built on every load, including
            // the reload after a save.
            appsAdapter = new GridAdapter(context, activity, appList00, screenWidth, typeface, iconBoxSize, textColor, textColorHex,backgroundColorHex,gridStyle);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 4);
            ((GridLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            hiddenAppsList.setLayoutManager(layoutManager);
            hiddenAppsList.setAdapter(appsAdapter);
        }
    }

    /**
     * Closes one layer per press, always consuming the event: overlay first, then the selection
     * list (saving on the way), and only then leaves the page.
     */
    @Override
    public boolean onBackPressed() {

        if(overlay!=null && overlay.getVisibility()==View.VISIBLE){

            overlay.setVisibility(View.GONE);
        } else if(selectedAppsList.getVisibility()==View.VISIBLE){

            // Saving happens before the list is hidden so the checked flags changed in it are
            // written first.
            saveHiddenApps();

            selectedAppsList.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        }else {

            // Leaving the page asks the launcher to reload its apps so hide changes show up in the
            // drawer.
            launcher.loadAppsInBackground();
            LauncherUtils.popTopFragment(launcher);
        }
        return true;
    }

    /**
     * Home also reloads the launcher's apps but pops every fragment instead of only this one.
     */
    @Override
    public boolean onHomePressed() {

        launcher.loadAppsInBackground();
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    /**
     * Persists the checked apps in appList as the hidden set and drops recent-app entries whose
     * package##activity key matches one of them.
     */
    public final void saveHiddenApps(){

        //**recent apps get.
        String recentVal2 = prefs.getRecentApps();
        //**make appinfo set to remove duplicate appinfo.
        Set<String> appInfoSet = new HashSet<>();
        // The recent-apps preference is entries separated by "//", each label##activity##package;
        // only entries with exactly three parts are read, keyed as package##activity.
        if (recentVal2!=null) {

            // String.split drops trailing empty strings, so a final "//" adds no empty entry.
            String[] recentVAlarr = recentVal2.split("//");
            for (String st:recentVAlarr) {

                String[] appInf = st.split("##");

                if (3==appInf.length){

                    String activity = appInf[1];
                    String packg = appInf[2];

                    if (packg!=null && activity!=null) {

                        String packgActivity = packg+"##"+activity;
                        appInfoSet.add(packgActivity);
                    }
                }
            }
        }

        // tempAppList gets copies of the checked apps to write, hiddenUnhiddenAppsList their keys,
        // and duplicateAppInfos the keys also found among recent apps.
        ArrayList<AppItem> tempAppList = new ArrayList<AppItem>();
        Set<String> hiddenUnhiddenAppsList = new HashSet<>();
        Set<String> duplicateAppInfos = new HashSet<>();
        LauncherDatabase db = LauncherDatabase.getInstance();

        for(int i=0; i < appList.size(); i++){

            if(appList.get(i).checked==true){

                AppItem newApp = new AppItem();
                newApp.label = appList.get(i).label;
                newApp.activityName = appList.get(i).activityName;
                newApp.packageName = appList.get(i).packageName;
                //**for getting duplicate apps.
                if (appInfoSet.contains(appList.get(i).key())) {

                    duplicateAppInfos.add(appList.get(i).key());
                }

                tempAppList.add(newApp);
                hiddenUnhiddenAppsList.add(appList.get(i).key());
            }
        }

        //**for removing duplicate apps in array
        if (duplicateAppInfos.size()>0) {

            // The recent list is rebuilt only when some hidden app appears in it; otherwise the
            // preference is left as it is.
            String recVal = prefs.getRecentApps();

            Set<String> appInfoSet1 = new HashSet<>();
            if (recVal!=null) {

                String[] recentVAlarr = recVal.split("//");

                StringBuilder builder = new StringBuilder();
                for (String st:recentVAlarr) {

                    String[] appInf = st.split("##");

                    if (3==appInf.length){

                        // Entries with an empty or blank label, activity or package are dropped
                        // from the rebuilt list along with the matching ones.
                        if ((appInf[2]!=null && !(appInf[2].isEmpty()) && !(appInf[2].trim().equals(""))) && (appInf[1]!=null && !(appInf[1].isEmpty()) && !(appInf[1].trim().equals("")))
                                && (appInf[0]!=null && !(appInf[0].isEmpty()) && !(appInf[0].trim().equals("")))) {

                            String label = appInf[0];
                            String activity = appInf[1];
                            String packg = appInf[2];

                            String packgActivity = packg+"##"+activity;
                            // For example, "Mail##Main##com.mail" has the key "com.mail##Main" and
                            // is left out when that key is in duplicateAppInfos; kept entries are
                            // rewritten as label##activity##package//.
                            if (!duplicateAppInfos.contains(packgActivity)) {

                                BuilderAppender.appendAll(builder,label,"##",activity,"##");
                                builder.append(packg);
                                builder.append("//");
                                appInfoSet1.add(packgActivity);
                            }
                        }
                    }
                }

                // AppListLoader.appendRemaining receives the kept keys, the builder and the hidden
                // keys before the rebuilt string is stored.
                AppListLoader.appendRemaining(appInfoSet1,builder,hiddenUnhiddenAppsList);
                recVal = builder.toString();
                prefs.setRecentApps(recVal);
                Log.d("recent apps, get-", recVal);
            }
        }

        // The table is cleared and refilled in full, so apps unchecked since the last save stop
        // being hidden.
        if (tempAppList.size() > 0) {

            db.clearHiddenApps();
            final StringBuilder sb = new StringBuilder();
            // All rows go into one INSERT with a VALUES list, e.g. two apps give
            // ('A','p.a','act'),\n('B','p.b','act2'); with a semicolon after the last row.
            sb.append("INSERT INTO ")
                    .append("TAB_HIDDEN_APPS")
                    .append("(")
                    .append("COL_HIDDEN_APP_NAME")
                    .append(",")
                    .append("COL_HIDDEN_APPS_PACKG")
                    .append(",")
                    .append("COL_HIDDEN_APPS_ACTIVITY")
                    .append(") VALUES ");
            final StringBuilder sb1 = new StringBuilder();
            for (int i = 0; i < tempAppList.size(); i++) {

                // sqlEscapeString wraps each value in single quotes and doubles any quote inside
                // it, so labels with apostrophes stay one literal.
                final String label = DatabaseUtils
                        .sqlEscapeString(tempAppList.get(i).label);
                final String packg = DatabaseUtils
                        .sqlEscapeString(tempAppList.get(i).packageName);
                final String activity = DatabaseUtils
                        .sqlEscapeString(tempAppList.get(i).activityName);

                sb1.append("(").append(label).append(",").append(packg).append(",").append(activity).append(")");
                if(i == (tempAppList.size() - 1)){
                    sb1.append(";");
                }else{
                    sb1.append(",\n");
                }

            }
            sb.append(sb1);
            db.database.execSQL(sb.toString());

            List<AppItem> appInfoList = LauncherState.appInfos;
            Collections.sort(tempAppList, labelComparator);
            appsAdapter.notifyDataSetChanged();
            // Setting the unlock flag lets the next view creation skip the credential prompt once;
            // the new task then rebuilds appList and the grid from the database.
            LauncherState.hiddenAppsUnlocked = true;
            new HiddenAppsFragment.LoadAppsTask().execute();

        } else {

            // With nothing checked, the table is emptied and the empty text shown; the grid is
            // left as it is.
            db.clearHiddenApps();
            List<AppItem> appInfoList = LauncherState.appInfos;
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
