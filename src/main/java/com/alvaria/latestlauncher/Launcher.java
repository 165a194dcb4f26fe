/*
 * Runs the home-screen activity: it builds the two-page home pager and the settings overlay, and
 * keeps shared launcher state in sync with the system. Most state lives in static fields on this
 * class and in LauncherState, so other classes can reach the pager, the sliding panel and the
 * widget registry without holding this activity. System broadcasts and a self-rescheduling ticker
 * push time, date, battery, Wi-Fi, Bluetooth, airplane and network changes into the ColorRegistry
 * held in widgetRefresher, which forwards them to the widgets. Lifecycle order matters: onCreate
 * fills LauncherState.layoutConfig before anything reads it, onStart/onStop register and
 * unregister the receivers, and onResume/onPause start and stop the ticker. Interstitial ads, the
 * terms dialog, back and home presses, font changes and icon refreshes all end up in the methods
 * here.
 */
package com.alvaria.latestlauncher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import actions.AdInitListener;
import actions.BackSettingClickListener;
import actions.BackgroundSettingClickListener;
import actions.DialogClickListener;
import app.ui.IconTinter;
import actions.PagerPageListener;
import text.TextLoader;
import actions.ThemeSettingClickListener;
import util.ToastHelper;
import wallpaper.WallpaperController;
import actions.WallpaperSettingClickListener;
import app.category.AppCategoryCatalog;
import app.category.AppInfo;
import battery.IconSink;
import calendar.TextSink;
import clock.Tickable;
import app.icons.AllAppsPage;
import core.AppLoadTask;
import app.icons.BaseScreen;
import app.icons.IconThemeManager;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.LayoutConfig;
import app.icons.Preferences;
import app.icons.ColorRegistry;
import app.icons.ResourceProvider;
import app.icons.ThemeInfo;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import app.callbacks.CropResultCallback;
import app.db.LauncherDatabase;
import app.allapps.AllAppsController;
import app.allapps.AppGridAdapter;
import app.util.AppItem;
import app.allapps.AppListAdapter;
import app.allapps.SectionAdapter;
import app.util.AppFolderPanel;
import app.fonts.FontChangeListener;
import app.launcher.pages.BaseFragment;
import app.launcher.pages.PageFragment;
import app.hiddenapps.HiddenAppsFragment;
import launcher.home.HomeScreenBuilder;
import icons.BadgeIcon;
import ui.legal.EulaClickListener;
import ui.legal.PrivacyPolicyClickListener;
import ui.legal.TermConditionDismissListener;
import toggles.LabelSink;
import app.battery.AppIconView;
import app.battery.BatteryView;
import app.battery.CalendarView;
import app.battery.ClockView;
import app.battery.QuickSettingsView;
import weather.WeatherListener;

import com.alvaria.latestlauncher.utils.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.ButtonWord;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Most fields are public or static so listener classes built with a reference to this activity,
 * and other classes through the static fields, can read and change them directly.
 */
@SuppressWarnings("WeakerAccess")
public class Launcher extends AppCompatActivity{

    /**
     * Labels of the settings overlay, set in onCreate; applyTypeface re-applies the chosen font to
     * them and skips any that are still null.
     */
    public TextView themeColorText,wallpaperText,settingsText;

    /**
     * Static and assigned outside this class; every use here checks it for null first, so back and
     * home handling work before it exists.
     */
    public static SlidingUpPanelLayout slidingPanel;

    public Context context;
    public Activity activity;
    public RelativeLayout mainBackLayout;
    public RelativeLayout loadingLayout;

    /**
     * Always holds a HomeScreenBuilder created in onCreate; onBackPressed casts it back to that
     * type to reach its panels and drawer.
     */
    public static BaseScreen pagerController;
    public FrameLayout fragmentHolder;
    public Preferences preferences;
    public LauncherDatabase database;
    public ResourceProvider launcherHelper;

    /**
     * Created when the class loads, so it posts to the Looper of the thread that loaded the class;
     * minuteTicker reschedules itself through it and onPause removes it again.
     */
    public static final Handler handler = new Handler();

    public InterstitialAd interstitialAd;
    /**
     * Launches the image-crop flow; the cropped result goes to a CropResultCallback wrapping a
     * WallpaperController. Despite its name it carries crop options, not permission requests.
     */
    public androidx.activity.result.ActivityResultLauncher<CropImageContractOptions> permissionLauncher;

    public static float screenScale;

    /**
     * Static registry of live widgets; replaced with a fresh ColorRegistry in each onCreate, and
     * every receiver and the ticker write to whichever instance is current.
     */
    public static ColorRegistry widgetRefresher;

    /**
     * Filters are built once in static blocks and shared by all instances; they are registered in
     * onStart and released in onStop.
     */
    public static final IntentFilter timeChangeFilter = new IntentFilter();
    static {
        timeChangeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeChangeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeChangeFilter.addAction(Intent.ACTION_DATE_CHANGED);
    }
    public static IntentFilter powerFilter = new IntentFilter();
    static {
        powerFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
    }

    public static IntentFilter bluetoothFilter =
            new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    public static IntentFilter wifiFilter =
            new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
    public static IntentFilter airplaneFilter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
    public static IntentFilter connectivityFilter =
        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The connectivity extra is read with a default of false, so a broadcast without it
            // counts as connected.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                boolean noConnectivity =
                    intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                widgetRefresher.setNetworkConnected(!noConnectivity);
            }
        }

    };

    public final BroadcastReceiver dateTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A time change matches both conditions below, so time and day are refreshed twice for
            // it; a date change refreshes date too, a time-zone change only time and day.
            if (Intent.ACTION_DATE_CHANGED.equals(action) ||
                    Intent.ACTION_TIME_CHANGED.equals(action)) {
                widgetRefresher.updateTime();
                widgetRefresher.updateDate();
                widgetRefresher.updateDay();
            }
            if (Intent.ACTION_TIME_CHANGED.equals(action) ||
                    Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                widgetRefresher.updateTime();
                widgetRefresher.updateDay();
            }
        }
    };

    public final BroadcastReceiver powerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_POWER_CONNECTED.equals(action) ||
                    Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                // Plugging in or unplugging only triggers a battery redraw; the level itself is
                // read by the widget, not taken from this intent.
                widgetRefresher.updateBattery();
            }
        }
    };

    public final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the ENABLED state maps to true; ENABLING, DISABLING, UNKNOWN and a missing
            // extra (which falls back to UNKNOWN) all report Wi-Fi as off.
            final int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            widgetRefresher.setWifiEnabled(WifiManager.WIFI_STATE_ENABLED == state);
        }
    };

    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int bluetoothState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Only the final ON and OFF states update the widget; TURNING_ON, TURNING_OFF and
                // a missing extra (ERROR) leave the last value shown.
                switch (bluetoothState) {
                    case BluetoothAdapter.STATE_ON:
                        widgetRefresher.setBluetoothEnabled(true);
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        widgetRefresher.setBluetoothEnabled(false);
                        break;
                }
            }
        }
    };

    public final BroadcastReceiver airplaneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The current setting is read from the global settings instead of the intent extra; if
            // reading fails the exception is swallowed and the widget keeps its previous airplane
            // state.
            try {
                boolean isAirplaneModeOn = Settings.Global.getInt(context.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
                widgetRefresher.setAirplaneMode(isAirplaneModeOn);
            }
            catch(Exception e){}
        }
    };

    /**
     * Static so the last seen minute, hour and day survive activity recreation; they start at zero
     * and are compared against the calendar on each tick.
     */
    public static int lastMinute;
    public static int lastHour;
    public static int lastDay;
    /**
     * Runs about once per second: it reads the wall-clock minute and only touches widgets when the
     * minute differs from lastMinute. The flags are fields of this runnable so the UI-thread
     * runnable below can read them after run has set them.
     */
    public final Runnable minuteTicker = new Runnable() {
        public boolean minuteChanged,hourChanged,dayChanged;
        @Override
        public void run() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int minute = calendar.get(Calendar.MINUTE);

            int day = 0;
            minuteChanged=false;dayChanged=false; hourChanged=false;
            // Hour and day are only read inside the minute check, so within the same minute
            // nothing below runs and no UI work is posted.
            if( lastMinute!=minute) {
                lastMinute = minute;
                minuteChanged=true;
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                if( lastHour!=hour){
                    lastHour=hour;
                    hourChanged=true;
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }
                if( lastDay!=day){
                    lastDay = day;
                    dayChanged=true;
                }
            }
            if(minuteChanged || hourChanged || dayChanged) {
                // Widget updates are posted to the UI thread; a minute change also refreshes the
                // battery, so its display is redrawn at least once a minute.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (minuteChanged) {
                            widgetRefresher.updateTime();
                            widgetRefresher.updateBattery();
                        }
                        if (dayChanged) {
                            widgetRefresher.updateDate();
                            widgetRefresher.updateDay();
                        }
                    }
                });
            }

            // Schedule the next run on the next full second
            long now = SystemClock.uptimeMillis();
            // Rounds up to the next whole second on the uptime clock, e.g. now = 12345 gives 1000
            // - 345 + 12345 = 13000, so the tick lands on a second boundary instead of drifting.
            long next = 1000L - now % 1000L + now;
            handler.postAtTime(Launcher.this.minuteTicker, next);
        }
    };

    /**
     * Shrinks the home pager to 80 % to reveal the settings overlay; the overlayShown guard stops
     * a second call from restarting the animation.
     */
    public static void showHomeOverlay() {
        if (!LauncherState.overlayShown) {
            animateScale(LauncherState.layoutConfig.pager, 1.0f, 0.8f,true);
            LauncherState.overlayShown = true;
        }
    }
    /**
     * Reverse of showHomeOverlay: scales the pager back from 80 % to full size and only acts while
     * the overlay is marked shown.
     */
    public final void hideHomeOverlay() {
        if (LauncherState.overlayShown) {
            animateScale(LauncherState.layoutConfig.pager, 0.8f, 1.0f,false);
            LauncherState.overlayShown = false;
        }
    }
    /**
     * Shared scale animation for both directions; isEnter decides whether the listener tints the
     * pager and shows settings, or clears the tint and hides them.
     */
    public static void animateScale(View view, float from, float to,boolean isEnter) {
        // Pivot is the horizontal centre and the top edge, so the pager shrinks toward the top
        // middle and leaves room below for the settings row.
        ScaleAnimation scale = new ScaleAnimation(from,to,from,to,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        // Fill-after keeps the 80 % size once the enter animation ends; the exit path later calls
        // clearAnimation to drop that kept transform.
        scale.setFillAfter(true);
        scale.setDuration(300);
        view.startAnimation(scale);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(isEnter) {
                    LauncherState.layoutConfig.pager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    LauncherState.overlayShown = true;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The settings row only becomes visible after the shrink finishes, so it never
                // overlaps the pager while it is still at full size.
                if(isEnter){
                    LauncherState.layoutConfig.settingsLayout.setVisibility(View.VISIBLE);
                }
                if(!isEnter){
                    LauncherState.layoutConfig.pager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    LauncherState.overlayShown = false;
                }
                // Runs for any animation that ends with the overlay not shown, removing the kept
                // scale and hiding the settings row.
                if(!LauncherState.overlayShown){
                    LauncherState.layoutConfig.pager.clearAnimation();
                    LauncherState.layoutConfig.settingsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
    /**
     * Picks system-bar colours by theme: dark theme gives black bars, light theme gives white bars
     * plus the light-status-bar flag so the status icons are drawn dark. Before API 23 both bars
     * stay black.
     */
    public void applyStatusBarStyle(){
        String colHash="000000";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();

            if (!preferences.isDarkTheme())
            {
                // Named locally with the value of View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; it is
                // OR-ed into the existing flags so other visibility bits are kept.
                final int SYSTEM_UI_FLAG_LIGHT_STATUS_BAR = 0x2000;
                flags |= SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ){
                    flags |= 0x00000010;
                }
                colHash = "FFFFFF";
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#"+colHash));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#"+colHash));

        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ){
            Window window = activity.getWindow();
            // let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setNavigationBarColor(Color.parseColor("#000000"));
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        // Runs on every API level with the six-digit colour chosen above, which stays 000000 on
        // the pre-23 path.
        LauncherUtils.setSystemBarColors(activity,colHash,colHash);
    }

    /**
     * Builds the whole home screen in a fixed order: content view and helpers, first-run or
     * upgrade defaults, font and size values from preferences, settings labels, the shared
     * LayoutConfig, ads, the keyboard watcher, the terms dialog and finally the pager adapter.
     * Later steps read LauncherState.layoutConfig, so it must be filled before showTermsDialog and
     * the pager setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Devices from Nougat on use one layout, older ones a separate layout; both must contain
        // every view id looked up below, or the casts and calls fail.
        if(LauncherUtils.isNougatOrLater()) {
            setContentView(R.layout.activity_launcher);
        }
        else{
            setContentView(R.layout.activity_launcher_below_api);
        }

        fragmentHolder = (FrameLayout) findViewById(R.id.fragment_holder);

        this.context = this;
        this.activity = this;
        this.database = LauncherDatabase.getInstance();
        this.preferences = Preferences.instance;
        this.launcherHelper = new ResourceProvider(this);
        // A fresh registry on each creation means widgets must register again after every
        // recreate.
        widgetRefresher = new ColorRegistry();

        WallpaperController listener = new WallpaperController(activity, preferences);
        // registerForActivityResult has to be called before the activity is started, which is why
        // the crop launcher is registered here and not when the user opens the cropper.
        permissionLauncher = registerForActivityResult(new CropImageContract(), new CropResultCallback(listener));

        Comparator<AppItem> appComparator = LauncherUtils.appNameComparator;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Base spacing unit of 1/60 of the screen width, e.g. 1080 px gives 18 px; it also sizes
        // the loading view and becomes layoutConfig.spacing.
        int rect = screenWidth/60;

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int w = metrics.widthPixels;

        float dpFactor = metrics.density;
        // Screen width in dp, e.g. 1080 px at density 2.625 gives 411 dp after truncation.
        int widthDp = (int) (w / dpFactor);

        mainBackLayout = (RelativeLayout) findViewById(R.id.mainBackLauncher);

        // The loading overlay is added hidden; onResume checks its visibility to darken the system
        // bars while it is shown.
        loadingLayout = LauncherUtils.createLoadingView(context, screenWidth, rect, context.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        mainBackLayout.addView(loadingLayout);
        loadingLayout.setVisibility(View.GONE);
        LauncherState.overlayShown=false;

        LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");

        LauncherUtils.applyLanguage(activity, preferences);

        pagerController = new HomeScreenBuilder(context,activity,preferences);
        // Defaults are applied on first launch (the flag defaults to true) or when the installed
        // version code is higher than the one stored last time.
        boolean needsDefaults = preferences.getBoolean(R.string.pref_key__is_first_time_initialization, true);
        if(!needsDefaults){
            int installedVersionCode = 0;
            try {
                installedVersionCode = context.getPackageManager().getPackageInfo("com.alvaria.latestlauncher", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {}
            // Example: stored 5 and installed 6 resets the preferences; if the package lookup
            // fails the code stays 0, which is never greater, so no reset happens.
            needsDefaults = installedVersionCode > preferences.getInt(R.string.pref_key__app_store_version_code, 1);
        }
        if(needsDefaults){
            // First run or app update: set all preferences to default

            preferences.setCurrentTheme(null);
            // The current theme is cleared before applyDefaultSettings runs, so the defaults are
            // applied from no theme.
            LauncherUtils.applyDefaultSettings(context, activity, pagerController, preferences);

            preferences.putBoolean(R.string.pref_key__is_first_time_initialization, false);

            // Set ads count to -12
            preferences.setAdsCount(-12);
            preferences.putBoolean(R.string.pref_key__is_rating_done, false);

            preferences.setCurrentValue(1);
            preferences.setTargetValue(8);

            int versionCode = 0;
            try {
                versionCode = getPackageManager().getPackageInfo("com.alvaria.latestlauncher", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {}
            // The current version code is stored so the next start compares against it and does
            // not reset again until the version code rises.
            preferences.putInt(R.string.pref_key__app_store_version_code, versionCode);

            preferences.putBoolean(R.string.pref_key__is_language_changed, false);

            preferences.putString(R.string.pref_key__background, "defaultWall");

            // All six widget colours and styles use the defaults for the same index 7, so every
            // widget starts out looking the same.
            preferences.setWidgetOneColor(LauncherUtils.defaultWidgetColor(7));
            preferences.setWidgetTwoColor(LauncherUtils.defaultWidgetColor(7));
            preferences.setWidgetThreeColor(LauncherUtils.defaultWidgetColor(7));
            preferences.setWidgetFourColor(LauncherUtils.defaultWidgetColor(7));
            preferences.setWidgetFiveColor(LauncherUtils.defaultWidgetColor(7));
            preferences.setWidgetSixColor(LauncherUtils.defaultWidgetColor(7));

            preferences.setWidgetOneStyle(LauncherUtils.defaultWidgetStyle(7));
            preferences.setWidgetTwoStyle(LauncherUtils.defaultWidgetStyle(7));
            preferences.setWidgetThreeStyle(LauncherUtils.defaultWidgetStyle(7));
            preferences.setWidgetFourStyle(LauncherUtils.defaultWidgetStyle(7));
            preferences.setWidgetFiveStyle(LauncherUtils.defaultWidgetStyle(7));

            preferences.setWidgetSixStyle(LauncherUtils.defaultWidgetStyle(7));
        }

        // The icon pack is loaded before any page or icon is built.
        IconThemeManager.IconPack.load(context);

        String launcherColor=preferences.getThemeColor();
        String fontPath=preferences.getFontName();

        Typeface font;
        // If the font file named in preferences cannot be loaded from assets, plain sans-serif is
        // used so the rest of onCreate always has a typeface.
        try {
            //Font style and size
            font = Typeface.createFromAsset(activity.getAssets(), fontPath);
        }
        catch (Exception e) {
            font = Typeface.create("sans-serif",Typeface.NORMAL);
        }

        String iconColor = preferences.getIconColor();
        String fontColor = preferences.getString(R.string.pref_key__font_color, "ffffff");
        int fontSize = preferences.getFontSize();

        // Icon sizes are percentages of the screen width, the height included, e.g. 15 % of 1080
        // px gives 162 px.
        int iconWidth = preferences.getIconWidthPercent() * screenWidth/100;
        int iconHeight = preferences.getIconHeightPercent() * screenWidth/100;

        String iconShapeColor =preferences.getString(R.string.pref_key__icon_shape_color,"ICON_DESIGN_NORMAL_STYLE");
        // Each size nests in the previous one: with a 162 px icon width, 100 % shape gives 162 and
        // an 80 % image width gives 80 * 162 / 100 = 129 after integer division.
        int iconShapeWidth =preferences.getInt(R.string.pref_key__icon_shape_width_per,100)*iconWidth/100;
        int iconShapeHeight =iconWidth*preferences.getInt(R.string.pref_key__icon_shape_height_per,100)/100;
        int iconImageWidth=preferences.getInt(R.string.pref_key__icon_image_width_per,100)*iconShapeWidth/100;
        int iconImageHeight=preferences.getInt(R.string.pref_key__icon_image_height_per,100)*iconShapeWidth/100;
        int iconFolderSize=preferences.getInt(R.string.pref_key__icon_folder_size_per,100)*iconShapeWidth/100;

        int iconXSpacing = preferences.getIconSpacing();
        int iconYSpacing = preferences.getIconVerticalSpacing();

        int backgroundColors = preferences.getInt(R.string.pref_key__wallpaper_color_index,0);
        String deviceColorCode = preferences.getThemeColor();

        // The dock takes 18 % of the screen height, e.g. 432 px on a 2400 px screen.
        int dockHeight = (screenHeight*18/100);

        //background settings (change pager animation)
        RelativeLayout backgroundSetting =(RelativeLayout) findViewById(R.id.backgroundSetting);
        backgroundSetting.setVisibility(View.GONE);
        backgroundSetting.setOnClickListener(new BackgroundSettingClickListener(this));

        LinearLayout themeSetting =(LinearLayout) findViewById(R.id.themeSetting);
        themeSetting.setOnClickListener(new ThemeSettingClickListener(this));

        LinearLayout wallpaperSetting =(LinearLayout) findViewById(R.id.wallpaperSetting);
        wallpaperSetting.setOnClickListener(new WallpaperSettingClickListener(this));

        LinearLayout backSetting =(LinearLayout) findViewById(R.id.backSetting);
        backSetting.setOnClickListener(new BackSettingClickListener(this));

        themeColorText=(TextView) findViewById(R.id.themeColorSettingTV);
        TextLoader.loadText(context, R.string.themeColor,themeColorText);
        LauncherUtils.styleText(themeColorText,12,fontSize,"FFFFFF", font,0);

        wallpaperText=(TextView) findViewById(R.id.wallpaperSettingTV);
        TextLoader.loadText(context, R.string.wallpaper,wallpaperText);
        LauncherUtils.styleText(wallpaperText,12,fontSize,"FFFFFF", font,0);

        settingsText=(TextView) findViewById(R.id.enableEditModeSettingTV);
        TextLoader.loadText(context, R.string.settings,settingsText);
        LauncherUtils.styleText(settingsText,12,fontSize,"FFFFFF", font,0);

        CustomViewPager pager = (CustomViewPager) findViewById(R.id.pager);
        RelativeLayout.LayoutParams paramsPager=new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsPager.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pager.setLayoutParams(paramsPager);

        // The single shared layout description; it is published to LauncherState right away and
        // also handed to the HomeScreenBuilder so both see the same object.
        LayoutConfig layoutConfig = new LayoutConfig();
        LauncherState.layoutConfig = layoutConfig;
        layoutConfig.screenWidth=screenWidth;
        layoutConfig.screenHeight=screenHeight;
        layoutConfig.spacing=rect;
        layoutConfig.iconSize=iconShapeWidth;
        layoutConfig.iconSpacing=iconXSpacing;
        layoutConfig.iconColor=iconColor;
        layoutConfig.textColorCode=fontColor;
        layoutConfig.textSize=fontSize;
        layoutConfig.themeColor=launcherColor;
        layoutConfig.typeface=font;
        // Edit mode starts off on each creation, whatever state the previous instance was in.
        layoutConfig.editModeEnabled=false;
        layoutConfig.dockHeight=dockHeight;
        layoutConfig.pager=pager;
        layoutConfig.settingsLayout=backgroundSetting;
        layoutConfig.screenWidthDp=widthDp;
        ((HomeScreenBuilder) pagerController).layoutConfig = LauncherState.layoutConfig;

        // Locked-app keys are cached in memory from the database; onActivityResult reloads this
        // list after removing entries.
        LauncherState.lockedApps = database.getLockedApps();

        preferences.putBoolean(R.string.pref_key__show_ads_key,true);

        preferences.putBoolean(R.string.pref_key__show_test_ads, false);

        // Ads start initialising and loading here, but canShowAds is set to false, so nothing is
        // shown until setAdReady or applyTypeface sets it to true.
        if(preferences.isAdsEnabled()) {
            AdInitListener init = new AdInitListener(this);
            MobileAds.initialize(this, init);

            loadInterstitialAd();
            preferences.setCanShowAds(false);
        }

        // Watches every layout pass to track whether the soft keyboard is open and stores the
        // answer in LauncherState.keyboardOpen for other classes.
        mainBackLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Rect r = new Rect();
                        mainBackLayout.getWindowVisibleDisplayFrame(r);

                        final int screenHeight =mainBackLayout.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // If keypad is shown, the r.bottom is smaller than that before.
                        final int keypadHeight = screenHeight - r.bottom;
                        // The keyboard counts as open when more than 15 % of the root height is
                        // covered, e.g. root 2400 px gives a 360 px threshold, and r.bottom = 1500
                        // covers 900 px, which means open.
                        final double visibleThreshold = (screenHeight*0.15);
                        if (keypadHeight > visibleThreshold) {
                            if(!LauncherState.keyboardOpen){
                                LauncherState.keyboardOpen=true;
                            }
                        } else {
                            if(LauncherState.keyboardOpen){
                                LauncherState.keyboardOpen=false;

                            }
                        }
                    }
                });

        // Must be assigned before showTermsDialog runs, since that method does nothing while this
        // layout is null.
        LauncherState.overlayLayout = (RelativeLayout) findViewById(R.id.launcherActivityDialogLayout);
        LauncherState.overlayLayout.setOnClickListener(new DialogClickListener(this));
        LauncherState.overlayLayout.setVisibility(View.GONE);

        // Called before the pager is attached, so on a first run the terms overlay is visible
        // before any home page is built.
        showTermsDialog();

        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        LauncherState.layoutConfig.pager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both page fragments alive, so swiping never
        // recreates them.
        LauncherState.layoutConfig.pager.setOffscreenPageLimit(2);
        LauncherState.layoutConfig.pager.setCurrentItem(0);
        // The page transition comes from the stored animation number; openPage changes the
        // transformer only until the next recreation reapplies this one.
        LauncherState.layoutConfig.pager.setPageTransformer(true, LauncherUtils.getPageTransformer(preferences.getPagerAnimationNumber()));
        LauncherState.layoutConfig.pager.addOnPageChangeListener(new PagerPageListener(this));
    }

    /**
     * Builds the terms-and-privacy sheet in code and places it in the shared overlay, but only
     * when the overlay exists and preferences say the dialog is still open. onResume calls it
     * again while that flag is set, so it clears the overlay first to avoid stacking copies.
     */
    public final void showTermsDialog(){

        if(LauncherState.overlayLayout!=null && preferences.isTermsDialogOpen()){
            LauncherState.overlayLayout.removeAllViews();
            RelativeLayout dialogLayoutLocal =LauncherState.overlayLayout;
            Context contextLocal =context;
            Activity activityLocal =activity;
            LayoutConfig layoutConfig = LauncherState.layoutConfig;
            int screenWidthLocal =layoutConfig.screenWidth;
            Typeface typefaceLocal =layoutConfig.typeface;
            String fontColorLocal=layoutConfig.textColorCode;
            int fontSizeLocal=layoutConfig.textSize;
            Preferences preferencesLocal=preferences;

            // Darkens both system bars while the sheet is shown; the dismiss listener is expected
            // to restore them.
            LauncherUtils.setSystemBarColors(activityLocal, "D9000000", "D9000000");

            // Padding and margin unit of 1/40 of the screen width, e.g. 27 px on a 1080 px screen;
            // most paddings below are multiples of it.
            int persWidth=screenWidthLocal/40;

            RelativeLayout dialogBkLayout = new RelativeLayout(contextLocal);
            RelativeLayout.LayoutParams paramss = new RelativeLayout.LayoutParams(screenWidthLocal, RelativeLayout.LayoutParams.MATCH_PARENT);
            dialogBkLayout.setLayoutParams(paramss);
            dialogBkLayout.setGravity(Gravity.BOTTOM);
            // Clickable backdrop, so taps outside the white sheet do not reach the overlay's own
            // click listener.
            dialogBkLayout.setClickable(true);
            dialogBkLayout.setBackgroundColor(Color.parseColor("#00000000"));

            LinearLayout dialogMainLayout = new LinearLayout(contextLocal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidthLocal, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialogMainLayout.setLayoutParams(params);
            dialogMainLayout.setOrientation(LinearLayout.VERTICAL);
            dialogMainLayout.setGravity(Gravity.CENTER_VERTICAL);
            dialogMainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            dialogBkLayout.addView(dialogMainLayout);

            TextView titleTextView= new TextView(contextLocal);
            LinearLayout.LayoutParams termsTextParamss = new LinearLayout.LayoutParams(screenWidthLocal, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleTextView.setLayoutParams(termsTextParamss);
            termsTextParamss.setMargins(0,3*persWidth,0,0);
            TextLoader.loadText(contextLocal, R.string.alvaria,titleTextView);
            LauncherUtils.styleText(titleTextView,18,fontSizeLocal,"000000", typefaceLocal,1);
            titleTextView.setPadding(2*persWidth,0,2*persWidth,0); // Set text padding
            dialogMainLayout.addView(titleTextView);

            TextView disclimerTitleTextView= new TextView(contextLocal);
            LinearLayout.LayoutParams disclimerTitleParams = new LinearLayout.LayoutParams(screenWidthLocal, LinearLayout.LayoutParams.WRAP_CONTENT);
            disclimerTitleTextView.setLayoutParams(disclimerTitleParams);
            disclimerTitleParams.setMargins(0,persWidth/2,0,2*persWidth);
            disclimerTitleTextView.setText(contextLocal.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleText(disclimerTitleTextView,15,fontSizeLocal,"000000", typefaceLocal,0);
            disclimerTitleTextView.setPadding(2*persWidth,0,2*persWidth,0); // Set text padding
            dialogMainLayout.addView(disclimerTitleTextView);

            TextView disclimerTextView= new TextView(contextLocal);
            LinearLayout.LayoutParams disclimerTextParams = new LinearLayout.LayoutParams(screenWidthLocal, LinearLayout.LayoutParams.WRAP_CONTENT);
            disclimerTextView.setLayoutParams(disclimerTextParams);
            disclimerTextParams.setMargins(0,2*persWidth,0,0);
            // The disclaimer is built as the app name followed by a second resource string.
            disclimerTextView.setText(contextLocal.getResources().getString(R.string.app_name)+" "+contextLocal.getResources().getString(R.string.do_not_fetch_any_contacts));
            disclimerTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, contextLocal.getResources().getDisplayMetrics()), 0.8f);
            LauncherUtils.styleText(disclimerTextView,14,fontSizeLocal,"000000",typefaceLocal,0);
            disclimerTextView.setPadding(2*persWidth,0,2*persWidth,0); // Set text padding
            disclimerTextView.setMaxLines(Integer.MAX_VALUE);
            dialogMainLayout.addView(disclimerTextView);

            LinearLayout horizontalTermsLayout = new LinearLayout(contextLocal);
            LinearLayout.LayoutParams paraHorizontalTermsLayout = new LinearLayout.LayoutParams(screenWidthLocal, LinearLayout.LayoutParams.WRAP_CONTENT);
            horizontalTermsLayout.setLayoutParams(paraHorizontalTermsLayout);
            paraHorizontalTermsLayout.setMargins(0,2*persWidth,0,0);
            horizontalTermsLayout.setOrientation(LinearLayout.HORIZONTAL);
            dialogMainLayout.addView(horizontalTermsLayout);

            TextView termsTextStd= new TextView(contextLocal);
            LinearLayout.LayoutParams termsTextParamsStd = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            termsTextStd.setLayoutParams(termsTextParamsStd);
            termsTextStd.setPadding(2*persWidth,0,0,0);
            LauncherUtils.styleText(termsTextStd,14,fontSizeLocal,"000000",typefaceLocal,0);
            termsTextStd.setText(contextLocal.getResources().getString(R.string.by_continuing_you_agree));
            horizontalTermsLayout.addView(termsTextStd);

            TextView termsTextClick= new TextView(contextLocal);
            LinearLayout.LayoutParams termsTextParamsClick = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            termsTextClick.setLayoutParams(termsTextParamsClick);
            termsTextClick.setText(" "+contextLocal.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleText(termsTextClick,14,fontSizeLocal,"000000",typefaceLocal,0);
            termsTextClick.setPadding(0,0,2*persWidth,0);
            termsTextClick.setTextColor(Color.parseColor("#FE4D00"));
            horizontalTermsLayout.addView(termsTextClick);

            // Each linked word gets its own listener; only the Continue button below receives
            // preferences and the activity, which lets it close the dialog.
            termsTextClick.setOnClickListener(new EulaClickListener(contextLocal));

            LinearLayout horizontalTermsLayoutTwo = new LinearLayout(contextLocal);
            LinearLayout.LayoutParams paraHorizontalTermsLayoutTwo = new LinearLayout.LayoutParams(screenWidthLocal, LinearLayout.LayoutParams.WRAP_CONTENT);
            horizontalTermsLayoutTwo.setLayoutParams(paraHorizontalTermsLayoutTwo);
            horizontalTermsLayoutTwo.setOrientation(LinearLayout.HORIZONTAL);
            dialogMainLayout.addView(horizontalTermsLayoutTwo);

            TextView termsTextStdTwo= new TextView(contextLocal);
            LinearLayout.LayoutParams termsTextParamsStdTwo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            termsTextStdTwo.setLayoutParams(termsTextParamsStdTwo);
            termsTextStdTwo.setPadding(2*persWidth,0,0,0);
            termsTextStdTwo.setText(contextLocal.getResources().getString(R.string.and)+" ");
            LauncherUtils.styleText(termsTextStdTwo,14,fontSizeLocal,"000000",typefaceLocal,0);
            horizontalTermsLayoutTwo.addView( termsTextStdTwo);

            TextView policyTextClick= new TextView(contextLocal);
            LinearLayout.LayoutParams policyTextParamsClick = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            policyTextClick.setLayoutParams(policyTextParamsClick);
            policyTextClick.setText(contextLocal.getResources().getString(R.string.privacy_policy));
            LauncherUtils.styleText(policyTextClick,14,fontSizeLocal,"000000",typefaceLocal,0);
            policyTextClick.setPadding(0,0,2*persWidth,0);
            policyTextClick.setTextColor(Color.parseColor("#FE4D00"));
            horizontalTermsLayoutTwo.addView(policyTextClick);

            policyTextClick.setOnClickListener( new PrivacyPolicyClickListener(contextLocal));

            LinearLayout termsTextLayout = new LinearLayout(contextLocal);
            LinearLayout.LayoutParams termsTextParams = new LinearLayout.LayoutParams(screenWidthLocal-(4*persWidth), LinearLayout.LayoutParams.WRAP_CONTENT);
            termsTextLayout.setLayoutParams(termsTextParams);
            termsTextParams.setMargins(0,2*persWidth,2*persWidth,4*persWidth);
            termsTextLayout.setGravity(Gravity.END);
            termsTextLayout.setBackgroundColor(Color.TRANSPARENT);
            dialogMainLayout.addView(termsTextLayout);

            TextView termsText= new TextView(contextLocal);
            LinearLayout.LayoutParams continueParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            termsText.setLayoutParams(continueParams);
            termsText.setText(contextLocal.getResources().getString(R.string.continu));
            termsText.setPadding( 3*persWidth,0,3*persWidth,0); // Set text padding
            LauncherUtils.styleText(termsText,14,fontSizeLocal,fontColorLocal,typefaceLocal,0);
            termsText.setBackgroundColor(Color.parseColor("#FE4D00"));
            termsText.setTextColor(Color.WHITE);
            // This padding call replaces the one set a few lines above, so the button ends up with
            // equal padding on all sides.
            termsText.setPadding( persWidth,persWidth,persWidth,persWidth); // Set text padding
            termsText.setGravity(Gravity.CENTER);
            termsTextLayout.addView(termsText);

            termsText.setOnClickListener(new TermConditionDismissListener(preferencesLocal,activityLocal));

            dialogLayoutLocal.addView(dialogBkLayout);
            LauncherState.overlayLayout.setVisibility(View.VISIBLE);
            // Stored again here so the dialog is rebuilt if the activity is recreated before the
            // user taps Continue.
            preferences.putBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
        }
    }

    /**
     * Defers recreate by 5 ms on a new handler, so the calling method, for example a click
     * handler, returns before the activity is torn down.
     */
    public final void recreateDelayed(){
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                activity.recreate();
            }
        }, 5);
    }

    /**
     * Resets the launcher to defaults: icon pack, preferences, app lists, lock settings,
     * locked-app and note tables, and home items, then rebuilds the activity. The recreate is
     * delayed, so makeStatusBarTransparent still runs first on this instance.
     */
    public void resetAppData(){

        // Marking the icon pack unloaded makes the next IconPack.load start over with the built-in
        // pack named below.
        IconThemeManager.IconPack.loaded = false;
        IconThemeManager.IconPack.packageName = "com.alvaria.latestlauncher";

        // Set all preferences to default
        preferences.putString(R.string.pref_key__icon_pack_name, "com.alvaria.latestlauncher");

        LauncherUtils.applyDefaultSettings(context,activity,pagerController,preferences);

        preferences.setDefaultThemeApplied(true);
        preferences.putBoolean(R.string.pref_key__animation_status, true);
        preferences.putInt(R.string.pref_key__pager_animation_number, 9);
        preferences.resetDockApps();
        preferences.resetHomeApps();
        preferences.resetFavoriteApps();
        preferences.resetRecentApps();
        preferences.resetWidgetApps();
        preferences.resetSearchHistory();
        preferences.resetHiddenApps();

        // The lock-related preferences are overwritten with fixed values and every lock type is
        // switched off, so no app lock survives a reset.
        preferences.putString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        preferences.putString(R.string.pref_key__saved_security_answer,null);
        preferences.putString(R.string.pref_key__saved_password,"aaaaa");

        preferences.putBoolean(R.string.pref_key__is_app_lock_done,false);
        preferences.setPasswordEnabled(false);
        preferences.setFingerprintEnabled(false);
        preferences.setPatternEnabled(false);
        preferences.setLockType(0);

        // Raw SQL clears both tables; the in-memory LauncherState.lockedApps is not reloaded here,
        // but onCreate reads it from the database again after the recreate.
        database.database.execSQL("delete from TAB_LOCKED_APPS");
        database.database.execSQL("delete from TAB_NOTES");

        // Home items are rebuilt from the category catalog before the recreate, so the new
        // instance starts from the fresh list.
        LauncherState.homeItems = new AppCategoryCatalog().buildItems(context, preferences);

        recreateDelayed();

        makeStatusBarTransparent();
    }

    /**
     * Decides on each call whether to show an interstitial or count one step toward it. An ad
     * appears only when the counter is at least 18 and canShowAds is true; every other call adds
     * one to the counter, clears canShowAds and hands off to the rating prompt.
     */
    public void maybeShowAd() {
        if(preferences.isAdsEnabled()) {
            Context contextLocal=context;
            Activity activityLocal=activity;
            // The default of -12 matches the value onCreate stores on first run, so a fresh
            // install needs 30 counted calls (from -12 up to 18) before the first ad.
            int adsCount=preferences.getInt(R.string.pref_key__ads_count_value_key, -12);
            boolean canShowAds=preferences.getBoolean(R.string.pref_key__can_show_ads,false);
            Log.d("Checkads","Ads, CountVal="+adsCount+", canShowAds="+canShowAds);
            if(adsCount>=18 && canShowAds) {
                // Loading finishes later in a callback, so a load started here only helps a later
                // call; this call normally goes on to the not-ready branch.
                if(interstitialAd==null){
                    Log.d("Checkads","Ads object become null");
                    loadInterstitialAd();
                }
                Log.d("Checkads","Now display ads");
                if (interstitialAd != null) {
                    interstitialAd.show(activityLocal);
                    // After a shown ad the counter restarts at 1, so 17 more counted calls are
                    // needed before the next one.
                    preferences.setAdsCount(1);
                    preferences.setCanShowAds(false);
                } else {
                    preferences.setCanShowAds(false);
                    Log.d("Checkads","The interstitial ad wasn't ready yet.");
                    loadInterstitialAd();
                }
            }
            else{
                // This branch also runs when the counter has reached 18 but canShowAds is false,
                // so the counter keeps rising past 18 until an ad can be shown.
                preferences.setAdsCount(adsCount+1);
                preferences.setCanShowAds(false);
                LayoutConfig layoutConfig = LauncherState.layoutConfig;
                LauncherUtils.showRatingPrompt(contextLocal,activityLocal, layoutConfig.screenWidth,layoutConfig.themeColor,layoutConfig.typeface,layoutConfig.textSize,preferences);
            }
        }
    }

    /**
     * Entry point for ad readiness: a true value allows ads and runs the show check at once; false
     * changes nothing.
     */
    public void setAdReady(boolean ready) {
        if(ready){
            preferences.setCanShowAds(true);
            maybeShowAd();
        }
    }


    /**
     * Loads apps on a background thread.
     */
    public void loadAppsInBackground() {
        // Each call starts a new plain thread with a new task that gets the current widget
        // registry; nothing here stops or joins earlier threads.
        AppLoadTask appLoadTask = new AppLoadTask(widgetRefresher);
        new Thread(appLoadTask).start();
    }

    /**
     * Makes both system bars fully transparent, alpha 00 in the eight-digit colour, first through
     * LauncherUtils and then directly on the window for API 21 and up.
     */
    public void makeStatusBarTransparent() {
        String colHash = "00000000";

        LauncherUtils.setSystemBarColors(activity, colHash, colHash);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
            activity.getWindow().getDecorView().setSystemUiVisibility(Integer.MIN_VALUE);
            activity.getWindow().setStatusBarColor(Color.parseColor("#"+colHash));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#"+colHash));
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ){
            Window window = activity.getWindow();
            // let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setNavigationBarColor(Color.parseColor("#"+colHash));
            window.setStatusBarColor(Color.parseColor("#"+colHash));
        }
    }

    /**
     * Handles results from activities this launcher started, keyed by request code: a confirmed
     * reset, enabling the password, launching a picked app, and clearing lock entries for an
     * uninstalled app. The fragment pops in the middle block run for every result except a
     * successful 241, so most returns also close the top fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for 1005 first pops every fragment, then wipes all launcher data
        // through resetAppData.
        if(requestCode == 1005)
        {
            if(resultCode == RESULT_OK)
            {
                LauncherUtils.popAllFragments((Launcher) context);
                resetAppData();
            }
        }

        if(resultCode == RESULT_OK){
            RelativeLayout overlayLayout=HiddenAppsFragment.overlay;
            // A successful 241 turns the password on only if it was off, so a repeated result
            // shows no second toast.
            if(requestCode == 241) {
                if (!preferences.isPasswordEnabled()) {
                    Context contextLocal = context;
                    ToastHelper.show(launcherHelper, R.string.password_enabled, contextLocal, Toast.LENGTH_SHORT);
                    preferences.setPasswordEnabled(true);

                }
            }
            else {
                LauncherUtils.popTopFragment(this);
            }
        }
        else{
            LauncherUtils.popTopFragment(this);
        }

        // Request codes 1003 and 1002 both expect result 1001 with the target's package and
        // activity names as extras; 1003 opens it directly, while 1002 also passes the app name
        // and goes through launchAndRecord.
        if(requestCode==1003)
        {
            if (resultCode == 1001) {
                if(data!=null) {
                    if(LauncherState.layoutConfig!=null){
                        if(LauncherState.layoutConfig.pager!=null) {
                            LauncherState.layoutConfig.pager.setVisibility(View.VISIBLE);
                        }
                    }
                    String packageName = data.getStringExtra("pkgName");
                    String activityName = data.getStringExtra("activityName");
                    LauncherState.appLaunched = true;
                    LauncherUtils.openActivity(activity, packageName, activityName, preferences);
                }
            }
        }
        else if(requestCode==1002){
            if (resultCode == 1001) {
                if(data!=null) {
                    if(LauncherState.layoutConfig!=null){
                        if(LauncherState.layoutConfig.pager!=null) {
                            LauncherState.layoutConfig.pager.setVisibility(View.VISIBLE);
                        }
                    }
                    String packageName = data.getStringExtra("pkgName");
                    String activityName = data.getStringExtra("activityName");
                    String appName = data.getStringExtra("appName");

                    ThemeInfo appInfo = new ThemeInfo();
                    appInfo.label = appName;
                    appInfo.packageName = packageName;
                    appInfo.className = activityName;
                    appInfo.enabled = false;
                    LauncherUtils.launchAndRecord(context,appInfo,preferences);
                }
            }
        }
        else if(requestCode==1004){
            if (resultCode == RESULT_OK) {
                // The result intent is ignored here; the package and activity names come from the
                // intent stored in LauncherState.uninstallRequest when the uninstall was started.
                data = LauncherState.uninstallRequest;
                if(data!=null) {
                    String packageName = data.getStringExtra("pkgName");
                    String activityName = data.getStringExtra("activityName");
                    if(LauncherState.lockedApps!=null && LauncherState.lockedApps.size()>0){
                        // Locked-app keys have the form activity##package, so the check needs both
                        // names from the stored intent.
                        if(LauncherState.lockedApps.contains(activityName + "##" + packageName)){
                            String entryToRemove = null;
                            String[] columns = new String[]{
                                    "COL_ALL_APPS_PACKG",
                                    "COL_ALL_APPS_ACTIVITY"
                            };
                            // Extract all locked entries for the given package name
                            Cursor curr = this.database.database.query(true, "TAB_LOCKED_APPS", columns, "COL_ALL_APPS_PACKG=?", new String[]{String.valueOf(packageName)}, null, null, null, null);

                            // Calling Cursor.moveToFirst() positions the cursor in the first row of the result set for the given query.
                            curr.moveToFirst();

                            // Keep only the last matching record
                            while (!curr.isAfterLast()) {
                                entryToRemove = curr.getString(0);
                                curr.moveToNext();
                            }

                            // If a locked entry exists, remove all entries for this package
                            if (entryToRemove != null) {
                                // The delete matches on the package column alone, so every locked
                                // entry for that package is removed, not just the one activity.
                                String SQL_DELETE_ISSUE = "delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?";
                                this.database.database.execSQL(SQL_DELETE_ISSUE, new Object[]{String.valueOf(packageName)});
                            }
                            curr.close();

                            // The in-memory list is reloaded from the database so later lookups no
                            // longer see the removed entries.
                            LauncherState.lockedApps = this.database.getLockedApps();
                        }
                    }
                }
            }
        }
    }


    /**
     * Back is consumed at every step and super.onBackPressed is never called, so back never
     * finishes this activity. The order is: terms dialog blocks everything, an open folder is
     * saved and closed, then panels on the first page, then fragments, then overlay and sliding
     * panel, and finally a jump back to page 0.
     */
    @Override
    public void onBackPressed() {

        // While the terms dialog is open, back does nothing, so the dialog can only be closed with
        // its own button.
        if(!preferences.isTermsDialogOpen()){
            LauncherUtils.hideKeyboard(activity);
            if(!LauncherState.folderOpen) {

                /* on the first page, close any open panels */
                HomeScreenBuilder homeScreenHandler = (HomeScreenBuilder) pagerController;
                ViewPager homePager = homeScreenHandler.layoutConfig.pager;
                // Panel closing only applies on the first page; the dock and apps panels slide out
                // in opposite directions before being made invisible.
                if(homePager!=null && homePager.getCurrentItem() == 0) {
                    if (homeScreenHandler.dockPanel != null && homeScreenHandler.dockPanel.getVisibility() == View.VISIBLE) {
                        homeScreenHandler.dockPanel.startAnimation(homeScreenHandler.slideOutRight);
                        homeScreenHandler.dockPanel.setVisibility(View.INVISIBLE);
                    }
                    if (homeScreenHandler.appsPanel != null
                            && homeScreenHandler.appsPanel.getVisibility() == View.VISIBLE) {
                        homeScreenHandler.appsPanel.startAnimation(homeScreenHandler.slideOutLeft);
                        homeScreenHandler.appsPanel.setVisibility(View.INVISIBLE);
                    }
                    if(homeScreenHandler.drawerLayout!=null && homeScreenHandler.enabled){
                        // The drawer slides up and is then moved to a fixed offset. Example:
                        // screen height 2400 gives -(900 - 150 - 342) = -408 px. enabled is
                        // toggled and the arrow switches to the open state.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0f,0f,0f,-1f);
                        translateAnimation.setDuration(250);
                        homeScreenHandler.drawerLayout.startAnimation(translateAnimation);
                        homeScreenHandler.drawerLayout.setY(-((homeScreenHandler.layoutConfig.screenHeight*3/8)- (homeScreenHandler.layoutConfig.screenHeight/16)-(homeScreenHandler.layoutConfig.screenHeight/7)));
                        homeScreenHandler.enabled = !homeScreenHandler.enabled;
                        homeScreenHandler.arrowView.setImageResource(R.drawable.arrow_down);
                        ButtonWord.add(homeScreenHandler.arrowView, R.string.open);
                    }
                }
                // Fragments are offered the press in the order the FragmentManager lists them; the
                // first BaseFragment that returns true consumes it and nothing below runs.
                boolean done = false;

                // Check for any internal fragment talks with back button click
                List<Fragment> frags = getSupportFragmentManager().getFragments();
                for(Fragment frag : frags) {
                    if (frag instanceof BaseFragment){
                        done = ((BaseFragment) frag).onBackPressed();
                        if(done)
                            break;
                    }
                }

                if(done)
                    return;

                // Reached only when no fragment handled back; from here the overlay is closed and
                // system bars and pager visibility are restored.
                hideHomeOverlay();

                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");

                if(LauncherState.layoutConfig!=null){
                    if(LauncherState.layoutConfig.pager!=null) {
                        LauncherState.layoutConfig.pager.setVisibility(View.VISIBLE);
                    }
                }

                if(slidingPanel!=null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                // An open dialog overlay is closed and back stops there, so one press dismisses
                // one layer.
                if(LauncherState.overlayLayout!=null && LauncherState.overlayLayout.getVisibility() == View.VISIBLE){
                    LauncherState.overlayLayout.removeAllViews();
                    LauncherState.overlayLayout.setVisibility(View.GONE);
                    return;
                }
                if(slidingPanel!=null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    return;
                }

                // Last layer: leave page 1 for page 0; on page 0 back does nothing more.
                if(LauncherState.layoutConfig.pager!=null) {
                    if(LauncherState.layoutConfig.pager.getCurrentItem() != 0) {
                        LauncherState.layoutConfig.pager.setCurrentItem(0);
                    }
                    return;
                }else{
                    return;
                }

            }
            else {
                // The folder flag is cleared before saving, so the next back press takes the
                // normal path.
                LauncherState.folderOpen=false;
                AppFolderPanel.saveFolder(context,activity,preferences);
                return;
            }
        }
        else{
            return;
        }
    }

    /**
     * Both home pages are built by the same factory with their position as argument, so what each
     * page shows is decided inside PageFragment.
     */
    public class HomePagerAdapter extends FragmentStatePagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch(position){
                case 0:return PageFragment.newInstance(position);
                case 1:return PageFragment.newInstance(position);
                default:return PageFragment.newInstance(position);
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages; positions past 1 fall to the default case, which also delegates
            // to PageFragment.
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // The same value is returned for every object, so page positions are never treated as
            // kept.
            return -2;
        }
    }

    /**
     * Starts one asynchronous interstitial load when none is held; the stored preference picks the
     * test or the live ad unit id. Failure leaves the field null, so the next maybeShowAd call
     * tries again.
     */
    public void loadInterstitialAd() {
        if (interstitialAd == null) {
            String adUnitId = "";
            if(preferences.isTestAdsEnabled()){
                adUnitId = activity.getResources().getString(R.string.ads_interstitial_id_test); // test id
            }
            else{
                adUnitId = activity.getResources().getString(R.string.ads_interstitial_id);
            }
            Log.d("Checkads","Loading ads request send. ads will load in some time");
            AdRequest.Builder adRequest = new AdRequest.Builder();
            AdRequest adRequest1 = adRequest.build();
            InterstitialAd.load(activity, adUnitId,
                    adRequest1, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd o) {
                            InterstitialAd loadedAd = o;
                            interstitialAd = loadedAd;
                            // The loaded ad gets an InterstitialCallback bound to this activity
                            // before it is ever shown, so full-screen events reach the launcher.
                            loadedAd.setFullScreenContentCallback(new InterstitialCallback(Launcher.this));
                        }

                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super. onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            for(int i=0;i<permissions.length;i++){
                String permisison = permissions[i];
                if(permisison.equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    // storage permission granted, nothing further to do here
                }
            }
        }
    }

    /**
     * Removing the pending tick stops the once-a-second loop while the launcher is in the
     * background; onResume starts it again.
     */
    @Override
    public void onPause() {
        handler.removeCallbacks(minuteTicker);
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Runs after onCreate and the restore of saved state, so any restored pager position is
     * replaced by page 0.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if(LauncherState.layoutConfig.pager!=null) {
            LauncherState.layoutConfig.pager.setCurrentItem(0);
        }
    }

    /**
     * Refreshes the screen each time the launcher returns: it rebuilds the terms dialog if it is
     * still pending, otherwise resets overlay, keyboard and bar colours and may show an ad. The
     * ticker is restarted in both cases.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(!preferences.isTermsDialogOpen()){
            hideHomeOverlay();

            LauncherUtils.hideKeyboard(activity);
            // Bar tint follows what is on screen: darker for the loading view, lighter for a
            // visible dialog overlay, otherwise the colours stay as they are.
            if(loadingLayout.getVisibility()==View.VISIBLE){
                LauncherUtils.setSystemBarColors(activity,"80000000","80000000");
            }
            else{
                if(LauncherState.overlayLayout!=null && LauncherState.overlayLayout.getVisibility()==View.VISIBLE) {
                    LauncherUtils.setSystemBarColors(activity,"33000000","33000000");
                }
            }
            // Ads are only considered when no dialog overlay is covering the home screen.
            if(LauncherState.overlayLayout!=null && LauncherState.overlayLayout.getVisibility()!=View.VISIBLE) {
                maybeShowAd();
            }
        }
        else{
            showTermsDialog();
        }
        // Running the ticker directly updates the widgets now and schedules the next tick; this
        // pairs with the removeCallbacks in onPause.
        minuteTicker.run();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Registers the six status receivers and then seeds every widget value directly, because these
     * receivers only report changes and would leave the widgets blank until the next broadcast.
     */
    @Override
    public void onStart() {
        overridePendingTransition(0, 0);

        // Listen for date and time change events
        try {
            // Each registration has its own try block, so one failure does not stop the remaining
            // receivers from being registered.
            registerReceiver(dateTimeReceiver, timeChangeFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listen for power change events
        try {
            registerReceiver(powerReceiver, powerFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listen for bluetooth change events
        try {
            registerReceiver(bluetoothReceiver, bluetoothFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listen for wifi change events
        try {
            registerReceiver(wifiReceiver, wifiFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listen for airplane mode change events
        try {
            registerReceiver(airplaneReceiver, airplaneFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listen for connectivity change events
        try {
            registerReceiver(connectivityReceiver, connectivityFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Current Wi-Fi, airplane, Bluetooth and network states are read once here; a device with
        // no Bluetooth adapter reports it as off.
        widgetRefresher.updateTime();
        widgetRefresher.updateDate();
        widgetRefresher.updateBattery();
        widgetRefresher.updateDay();
        widgetRefresher.setWifiEnabled(LauncherUtils.isWifiEnabled(context));
        widgetRefresher.setAirplaneMode(Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        widgetRefresher.setBluetoothEnabled(bluetoothAdapter != null && bluetoothAdapter.isEnabled());
        widgetRefresher.setNetworkConnected(LauncherUtils.isNetworkConnected(context));
        super.onStart();
    }

    /**
     * Unregisters the same six receivers that onStart registered; each call is wrapped because
     * unregisterReceiver throws for a receiver that is not registered.
     */
    @Override
    public void onStop() {
        // Stop listening for date and time change
        try {
            unregisterReceiver(dateTimeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stop listening for power change
        try {
            unregisterReceiver(powerReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stop listening for bluetooth change
        try {
            unregisterReceiver(bluetoothReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stop listening for Wifi change
        try {
            unregisterReceiver(wifiReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stop listening for Airplane mode change
        try {
            unregisterReceiver(airplaneReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stop listening for connectivity change
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles the home button while the launcher is already running: fragments get onHomePressed,
     * then the overlay, keyboard, page and sliding panel are reset to the plain first page.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // React only to a MAIN intent that did not just bring the activity to the front
        final boolean isActionMain = Intent.ACTION_MAIN.equals(intent.getAction());
        // An intent flagged as only bringing the task to the front is ignored, so switching back
        // to the launcher from another app keeps the current view.
        final boolean broughtToFront = ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        if (isActionMain && !broughtToFront) {
            LauncherState.folderOpen=false;
            List<Fragment> frags = getSupportFragmentManager().getFragments();
            // As with back, the first BaseFragment that returns true stops the loop; later
            // fragments are not notified.
            for(Fragment frag : frags) {
                if (frag instanceof BaseFragment){
                    if(((BaseFragment) frag).onHomePressed())
                        break;
                }
            }
            if(LauncherState.overlayLayout!=null){
                LauncherState.overlayLayout.removeAllViews();
                LauncherState.overlayLayout.setVisibility(View.GONE);
            }

            LauncherUtils.hideKeyboard(activity);
            if(LauncherState.layoutConfig.pager!=null) {
                if (LauncherState.layoutConfig.pager.getVisibility() != View.VISIBLE){
                    LauncherState.layoutConfig.pager.setVisibility(View.VISIBLE);
                }
            }

            if(LauncherState.overlayLayout!=null && LauncherState.overlayLayout.getVisibility()==View.VISIBLE) {
                LauncherState.overlayLayout.setVisibility(View.GONE);
            }
            if(LauncherState.layoutConfig.pager!=null) {
                if(LauncherState.layoutConfig.pager.getCurrentItem() != 0) {
                    LauncherState.layoutConfig.pager.setCurrentItem(0);
                }
            }
            if(slidingPanel!=null) {
                if(slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        }
    }

    /**
     * Re-applies the saved font and size everywhere: LayoutConfig, each registered widget, the
     * all-apps page with its visible rows, and the settings labels. It ends by allowing ads and
     * running the ad check.
     */
    public void applyTypeface(){

        Typeface font;
        int size;

        //Font style and size
        font = preferences.getTypeface();
        LauncherState.layoutConfig.typeface=font;
        size = preferences.getFontSize();
        LayoutConfig layoutConfig = LauncherState.layoutConfig;
        layoutConfig.textSize=size;

        ColorRegistry refresher = widgetRefresher;
        String fontColor = layoutConfig.textColorCode;

        // The registry fields are interfaces, but each is cast to a concrete view to set its
        // typeface, so only those view classes may be registered there.
        Tickable clockWidget = refresher.tickable;
        if(clockWidget!=null){
            ClockView clockView = (ClockView) clockWidget;
            clockView.typeface = font;
            clockView.invalidate();
        }
        TextSink calendarWidget = refresher.textSink;
        if(calendarWidget!=null){
            CalendarView calendarView = (CalendarView) calendarWidget;
            calendarView.typeface = font;
            calendarView.invalidate();
        }
        IconSink batteryWidget = refresher.iconSink;
        if(batteryWidget!=null){
            BatteryView batteryView = (BatteryView) batteryWidget;
            batteryView.typeface = font;
            batteryView.invalidate();
        }
        List<WeatherListener> weatherWidgets = refresher.weatherListeners;
        if(weatherWidgets!=null){
            for(WeatherListener weatherWidget : weatherWidgets){
                weatherWidget.setTypeface(fontColor,size,font);
            }
        }
        LabelSink toggleWidget = refresher.labelSink;
        if(toggleWidget!=null){
            QuickSettingsView quickSettingsView = (QuickSettingsView) toggleWidget;
            quickSettingsView.typeface = font;
            quickSettingsView.invalidate();
        }
        List<FontChangeListener> fontListeners = refresher.fontListeners;
        if(fontListeners!=null){
            for(FontChangeListener fontListener : fontListeners){
                fontListener.onTypefaceChanged(fontColor,size,font);
            }
        }
        AllAppsPage allAppsPage = refresher.allAppsPage;
        if(allAppsPage!=null){
            // The grid and list icon configs both get the new font and size before the sections
            // are rebuilt, so rebuilt rows pick up the new values.
            AllAppsController controller = (AllAppsController) allAppsPage;
            LayoutConfig currentConfig = LauncherState.layoutConfig;
            Typeface currentFont = currentConfig.typeface;
            controller.typeface = currentFont;
            IconConfig labelStyle = controller.gridIconConfig;
            labelStyle.typeface = currentFont;
            int textSize = labelStyle.textScale = currentConfig.textSize;
            IconConfig sectionLabelStyle = controller.listIconConfig;
            sectionLabelStyle.typeface = currentFont;
            sectionLabelStyle.textScale = textSize;
            controller.buildSections(LauncherState.appInfos);
            controller.searchLabel.setTypeface(LauncherState.layoutConfig.typeface);
            controller.searchLabel.invalidate();
            controller.recentTitle.setTypeface(LauncherState.layoutConfig.typeface);
            controller.recentTitle.invalidate();
            EditText searchInput = controller.searchInput;
            if(searchInput!=null){
                searchInput.setTypeface(LauncherState.layoutConfig.typeface);
                controller.searchInput.invalidate();
            }

            // Update labels of the visible sections and their app icons
            int firstVisible = controller.layoutManager.findFirstVisibleItemPosition();
            int lastVisible = controller.layoutManager.findLastVisibleItemPosition();
            // Only rows the RecyclerView has currently bound return a holder; rows off screen are
            // skipped here and take the new style when they are bound again.
            for(int position = firstVisible; position <= lastVisible; position++){
                if(controller.appsRecyclerView.findViewHolderForAdapterPosition(position) instanceof SectionAdapter.SectionViewHolder){
                    SectionAdapter.SectionViewHolder sectionHolder = (SectionAdapter.SectionViewHolder) controller.appsRecyclerView.findViewHolderForAdapterPosition(position);
                    if(sectionHolder!=null){
                        sectionHolder.titleView.setTypeface(LauncherState.layoutConfig.typeface);
                        int childCount = sectionHolder.listView.getChildCount();
                        for(int index = 0; index < childCount; index++){
                            // Inner positions run from 0 to the child count, so they only match
                            // the first app rows of each section's adapter.
                            if(sectionHolder.listView.findViewHolderForAdapterPosition(index) instanceof AppListAdapter.AppViewHolder){
                                AppListAdapter.AppViewHolder appHolder = (AppListAdapter.AppViewHolder) sectionHolder.listView.findViewHolderForAdapterPosition(index);
                                if(appHolder!=null && appHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME)!=null){
                                    AppIconView iconView = appHolder.iconView;
                                    LayoutConfig iconConfig = LauncherState.layoutConfig;
                                    int iconFontSize = iconConfig.textSize;
                                    Typeface iconFont = iconConfig.typeface;
                                    IconConfig iconLabelStyle = iconView.labelStyle;
                                    iconLabelStyle.textScale = iconFontSize;
                                    iconLabelStyle.typeface = iconFont;
                                    iconView.invalidate();
                                }
                            }
                        }
                    }
                }
            }
            controller.gridIconConfig.typeface = LauncherState.layoutConfig.typeface;
            LinearLayout searchBar = controller.searchViewBack;
            // Prefixes alpha 4D to the six-digit theme colour, e.g. theme FF0000 gives 4DFF0000, a
            // translucent bar with the full-colour border.
            String searchBarColor = new StringBuilder("4D").append(LauncherState.layoutConfig.themeColor).toString();
            LayoutConfig barConfig = LauncherState.layoutConfig;
            LauncherUtils.setRoundedBackground(searchBar, searchBarColor, barConfig.themeColor, barConfig.spacing/5, 50);
            ImageView searchIcon = controller.searchIcon;
            // The active layout icon is tinted at full opacity and the inactive one with a 66
            // alpha prefix, so the current grid or list mode stands out.
            IconTinter.tint(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, searchIcon);
            if(controller.prefs.getLayoutType().equals("GRID_TYPE")){
                ImageView gridIcon = controller.gridIcon;
                IconTinter.tint(new StringBuilder("#"), LauncherState.layoutConfig.themeColor, gridIcon);
                ImageView listIcon = controller.listIcon;
                IconTinter.tint(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, listIcon);
            }
            else if(controller.prefs.getLayoutType().equals("LIST_TYPE")){
                ImageView listIcon = controller.listIcon;
                IconTinter.tint(new StringBuilder("#"), LauncherState.layoutConfig.themeColor, listIcon);
                ImageView gridIcon = controller.gridIcon;
                IconTinter.tint(new StringBuilder("#66"), LauncherState.layoutConfig.themeColor, gridIcon);
            }
            // Positions 0 through 8 cover at most nine recent apps; only bound grid holders tagged
            // with a package name get the theme colour as their label colour.
            for(int position = 0; position <= 8; position++){
                if(controller.recentApps.findViewHolderForAdapterPosition(position) instanceof AppGridAdapter.GridViewHolder){
                    AppGridAdapter.GridViewHolder dockHolder = (AppGridAdapter.GridViewHolder) controller.recentApps.findViewHolderForAdapterPosition(position);
                    if(dockHolder!=null && dockHolder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME)!=null){
                        AppIconView iconView = dockHolder.iconView;
                        String themeColor = LauncherState.layoutConfig.themeColor;
                        iconView.labelStyle.textColorCode = themeColor;
                        iconView.invalidate();
                    }
                }
            }
        }

        if(themeColorText!=null){
            themeColorText.setTypeface(font);
            themeColorText.invalidate();
        }

        if(wallpaperText!=null){
            wallpaperText.setTypeface(font);
            wallpaperText.invalidate();
        }

        if(settingsText!=null){
            settingsText.setTypeface(font);
            settingsText.invalidate();
        }

        preferences.setCanShowAds(true);
        maybeShowAd();

    }

    /**
     * Pushes cached icons back into every registered badge: folders get their stored app list
     * again and single apps look up their icon by key. The all-apps page is then told to reload.
     */
    public void refreshIcons() {
        ColorRegistry refresher = widgetRefresher;
        List<BadgeIcon> badges = refresher.views;
        if(badges!=null && LauncherState.iconCache!=null){
            for(BadgeIcon badge : badges){
                List<AppInfo> connectedApps = LauncherState.homeItems;
                RelativeLayout badgeLayout = (RelativeLayout) badge;
                if ("FOLDER".equals(String.valueOf(badgeLayout.getTag(R.string.TAG_ICON_TYPE)))) {
                    badge.setFolderApps((List) badgeLayout.getTag(R.string.TAG_FOLDER_LIST));
                } else {
                    // Cache keys are activity##package, e.g. activity a.b.Main in package a.b
                    // gives a.b.Main##a.b; a key not in the cache yields whatever the cache
                    // returns for a miss.
                    String fullName = badgeLayout.getTag(R.string.TAG_APP_ACTIVITY_NAME)+"##"+badgeLayout.getTag(R.string.TAG_APP_PACKAGE_NAME);
                    badge.setIcon(LauncherState.iconCache.get(fullName));
                }
            }
        }
        // The all-apps page is refreshed even when no badges are registered or the icon cache is
        // null.
        AllAppsPage allAppsPage = refresher.allAppsPage;
        if(allAppsPage!=null){
            ((AllAppsController) allAppsPage).onAppsChanged("Success");
        }
    }

    /**
     * Applies the transformer for pageNo at once and then recreates the activity after 5 ms; after
     * recreation onCreate installs the transformer from the saved pager-animation preference.
     */
    public void openPage(int pageNo) {
        LauncherState.layoutConfig.pager.setPageTransformer(true, LauncherUtils.getPageTransformer(pageNo));
        recreateDelayed();
    }
}
