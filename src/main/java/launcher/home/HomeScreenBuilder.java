/*
 * Builds the launcher's home screen as a tree of RelativeLayouts whose sizes and positions all
 * come from the screen width, height and spacing in layoutConfig. buildView creates four slide
 * animations, the upper widgets, a central spinner around a clock face and four corner buttons. It
 * then adds ten app shortcuts, a pull-down weather drawer and two hidden panels, either at once
 * from LauncherState.homeItems or after LoadAppsTask loads the items off the UI thread. Many of
 * the created views are handed to the static Launcher.widgetRefresher, which keeps them in its
 * register, in single-view slots or in lazily created lists. layoutConfig must be assigned before
 * buildView runs.
 */
package launcher.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.customkeyboard.CustomKeyboardView1;
import com.alvaria.latestlauncher.customkeyboard.CustomKeyboardView2;

import app.battery.BatteryView;
import app.battery.CalendarView;
import app.battery.ClockView;
import app.battery.ClockFaceView;
import app.battery.FrameView;
import app.battery.QuickSettingsView;
import app.battery.SpinnerView;
import app.battery.TextOverlayView;
import app.battery.TrayView;
import app.battery.WeatherView;

import app.icons.BaseScreen;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.LayoutConfig;
import app.icons.ColorRegistry;
import app.icons.Preferences;

import app.category.AppCategoryCatalog;
import app.category.AppInfo;

import app.db.LauncherDatabase;

import app.shapes.CircleBackground;
import app.ui.ButtonWord;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Overrides BaseScreen.buildView and keeps its views and animations in public fields, which the
 * click listeners can reach through the builder reference passed to them.
 */
public class HomeScreenBuilder extends BaseScreen {
    public final Context context;
    public final Activity activity;
    /**
     * Replaced with a fresh layout on every buildView call. addAppShortcuts, including the call
     * made from LoadAppsTask.onPostExecute, adds to whichever layout this field holds at that
     * moment.
     */
    public RelativeLayout rootLayout;
    public final Preferences preferences;
    /**
     * The constructor does not set this. buildView, addAppShortcuts and createIconConfig all
     * dereference it, so it must be assigned before the first build or a NullPointerException
     * follows.
     */
    public LayoutConfig layoutConfig;
    public boolean enabled;
    /**
     * Created in addAppShortcuts, so it stays null until the shortcuts are laid out. When
     * LoadAppsTask is used, that can be after buildView has returned.
     */
    public RelativeLayout drawerLayout;
    /**
     * The arrow placed inside drawerLayout. Like the drawer, it stays null until addAppShortcuts
     * runs.
     */
    public ImageView arrowView;
    /**
     * The four slide animations are rebuilt on every buildView call. Each moves a view
     * horizontally by its own width over 250 ms and plays once.
     */
    public TranslateAnimation slideInRight;
    public TranslateAnimation slideOutRight;
    public TranslateAnimation slideInLeft;
    public TranslateAnimation slideOutLeft;

    /**
     * Invisible panels created in addAppShortcuts: dockPanel holds the BatteryView against the
     * right edge, and appsPanel holds the QuickSettingsView at the left edge. Both are null before
     * the shortcuts are added.
     */
    public TextOverlayView dockPanel;
    public TextOverlayView appsPanel;

    /**
     * Only stores the collaborators; no views exist until buildView runs.
     */
    public HomeScreenBuilder(Context context, Activity activity, Preferences preferences) {
        this.context = context;
        this.activity = activity;
        this.preferences = preferences;
    }


    @Override
    public RelativeLayout buildView(RelativeLayout parentLayout) {
        rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(layoutConfig.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        // These are static calls, so the theme colour is applied to the keyboard classes as a
        // whole rather than to any view built here.
        CustomKeyboardView1.setColor(layoutConfig.themeColor);
        CustomKeyboardView2.setColor(layoutConfig.themeColor);
        int i = layoutConfig.screenWidth;
        int i2 = layoutConfig.screenHeight;
        int i3 = layoutConfig.spacing;
        String str = layoutConfig.themeColor;
        // Slide in from the right: the view starts one own width to the right (1.0 relative to
        // self) and ends at its resting position. The next three animations mirror this for
        // leaving to the right and for entering from or leaving to the left.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slideInRight = translateAnimation;
        translateAnimation.setDuration(250L);
        slideInRight.setRepeatCount(0);
        slideInRight.setRepeatMode(0);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slideOutRight = translateAnimation2;
        translateAnimation2.setDuration(250L);
        slideOutRight.setRepeatCount(0);
        slideOutRight.setRepeatMode(0);
        TranslateAnimation translateAnimation3 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slideInLeft = translateAnimation3;
        translateAnimation3.setDuration(250L);
        slideInLeft.setRepeatCount(0);
        slideInLeft.setRepeatMode(0);
        TranslateAnimation translateAnimation4 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slideOutLeft = translateAnimation4;
        translateAnimation4.setDuration(250L);
        slideOutLeft.setRepeatCount(0);
        slideOutLeft.setRepeatMode(0);
        // Transparent full-width backing layer. It is added first so that it lies beneath every
        // later child.
        RelativeLayout relativeLayout2 = new RelativeLayout(context);
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(i, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout2.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(relativeLayout2);
        // The tray is half the width wide and one eighteenth of the height tall, centred
        // horizontally. Its y is a quarter of the height minus a fifteenth, e.g. 480 - 128 = 352
        // on a 1920 screen.
        TrayView trayView = new TrayView(context, str, i / 2, i2 / 18);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i / 2, i2 / 18);
        trayView.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        trayView.setY((i2 / 4.0f) - (i2 / 15.0f));
        trayView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(trayView);
        // The tray is registered with the shared refresher. The clock inside it takes the single
        // tickable slot instead, so a later build replaces the earlier clock there.
        Launcher.widgetRefresher.register(trayView);
        int i4 = layoutConfig.screenWidth;
        // A quarter of the width wide and three quarters of that tall: 270 by 202 for width 1080,
        // with the fraction dropped by integer division.
        ClockView clockView = new ClockView(context, i4 / 4, (i4 / 4) * 3 / 4, layoutConfig.typeface);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i4 / 4, ((i4 / 4) * 3) / 4);
        clockView.setLayoutParams(layoutParams2);
        clockView.setBackgroundColor(Color.TRANSPARENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        trayView.addView(clockView);
        Launcher.widgetRefresher.tickable = clockView;
        // i5 is 45% of the width (486 at 1080). It gives both sides of the square frame and of the
        // calendar centred in it.
        int i5 = (i * 45) / 100;
        FrameView frameView = new FrameView(context, str, i5, i5);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i5, i5);
        frameView.setLayoutParams(layoutParams3);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Starts two spacings below the quarter-height line, e.g. 480 + 80 = 560.
        frameView.setY((i2 / 4.0f) + (i3 * 2));
        frameView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(frameView);
        Launcher.widgetRefresher.register(frameView);
        LayoutConfig layoutConfig2 = layoutConfig;
        CalendarView calendarView = new CalendarView(context, activity, i5, i5, layoutConfig2.themeColor, layoutConfig2.typeface);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i5, i5);
        calendarView.setLayoutParams(layoutParams4);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        calendarView.setBackgroundColor(Color.TRANSPARENT);
        frameView.addView(calendarView);
        // textSink holds a single view, so each build overwrites it with the newest calendar.
        Launcher.widgetRefresher.textSink = calendarView;
        // Spinner box geometry: i6 is a third of the width and i8 a sixth of that. The box is i6 +
        // i8 square and the clock face i6 - i8, leaving an i8 ring on each side. For width 1080
        // this gives 360 and 60, a box of 420 and a face of 300, with the top at 57% of the height
        // (1094 for 1920).
        int i6 = i / 3;
        int i7 = (i2 * 57) / 100;
        int i8 = i6 / 6;
        RelativeLayout relativeLayout3 = new RelativeLayout(context);
        int i9 = i6 + i8;
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(i9, i9);
        relativeLayout3.setLayoutParams(layoutParams5);
        relativeLayout3.setY(i7);
        layoutParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The animation preference defaults to true when unset, and the value is passed to the
        // spinner.
        boolean z = preferences.getBoolean(R.string.pref_key__animation_status, true);
        int i10 = i6 - i8;
        SpinnerView spinnerView = new SpinnerView(context, str, i9, i9, z);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-1, -1);
        spinnerView.setLayoutParams(layoutParams6);
        layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
        spinnerView.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout3.addView(spinnerView);
        Launcher.widgetRefresher.register(spinnerView);
        // The spinners list is created on first use and only appended to, so each buildView adds
        // another entry on top of the register call above.
        ColorRegistry launcherWidgetRefresher = Launcher.widgetRefresher;
        if (launcherWidgetRefresher.spinners == null) {
            launcherWidgetRefresher.spinners = new ArrayList();
        }
        launcherWidgetRefresher.spinners.add(spinnerView);
        ClockFaceView clockView2 = new ClockFaceView(context, i10, i10, str, layoutConfig.typeface);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(i10, i10);
        clockView2.setLayoutParams(layoutParams7);
        layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
        clockView2.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout3.addView(clockView2);
        Launcher.widgetRefresher.register(clockView2);
        rootLayout.addView(relativeLayout3);
        // Corner button geometry: i11 is 1.5 spacings of icon padding, and i12 is a fifth of the
        // width less half a spacing. For width 1080 and spacing 40 these are 60 and 196.
        int i11 = (i3 * 3) / 2;
        int i12 = (i / 5) - (i3 / 2);
        RelativeLayout relativeLayout4 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(i12, i12);
        relativeLayout4.setLayoutParams(layoutParams8);
        // The negative x pushes the top-left circle partly past the left edge (-100 at spacing
        // 40). Its y is 13% of the height.
        relativeLayout4.setX((-i3) * 2.5f);
        relativeLayout4.setY((i2 * 13) / 100);
        rootLayout.addView(relativeLayout4);
        // The circle reuses layoutParams8, the same object as its container, so changing one
        // changes both. The same sharing recurs at the other three corners.
        CircleBackground circleBackground2 = new CircleBackground(context, i12, i12, str);
        circleBackground2.setLayoutParams(layoutParams8);
        circleBackground2.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout4.addView(circleBackground2);
        Launcher.widgetRefresher.register(circleBackground2);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(i / 8, i / 8);
        imageView.setLayoutParams(layoutParams9);
        layoutParams9.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setX(i3 / 2);
        imageView.setImageResource(R.drawable.tools_white_old);
        ButtonWord.add(imageView, R.string.tools);
        imageView.setPadding(i11, i11, i11, i11);
        relativeLayout4.addView(imageView);
        // The listener receives this builder and the screen height, which gives it access to the
        // public fields above.
        imageView.setOnClickListener(new ToolsClickListener(this, i2));
        // i13 is 1.25 spacings (50 at spacing 40). It is the heavier padding used for the battery
        // and apps icons, while tools and more use i11.
        int i13 = i3 + (i3 / 4);
        RelativeLayout relativeLayout6 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(i12, i12);
        relativeLayout6.setLayoutParams(layoutParams10);
        // Right-hand column: x is the width less two thirds of the circle and less one i11, e.g.
        // 1080 - 130 - 60 = 890. The circle's right edge therefore lands near the screen edge
        // (1086 on a 1080 screen).
        relativeLayout6.setX((i - (i12 * 2) / 3) - i11);
        relativeLayout6.setY((i2 * 13) / 100);
        rootLayout.addView(relativeLayout6);
        CircleBackground circleBackground = new CircleBackground(context, i12, i12, str);
        circleBackground.setLayoutParams(layoutParams10);
        circleBackground.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout6.addView(circleBackground);
        Launcher.widgetRefresher.register(circleBackground);
        ImageView imageView2 = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams((i12 * 2) / 3, (i12 * 2) / 3);
        imageView2.setLayoutParams(layoutParams11);
        layoutParams11.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView2.setImageResource(R.drawable.battery_discharge_90degree_rotated);
        ButtonWord.add(imageView2, R.string.battery);
        // Shifted right by i11 inside its circle, because the icon's params only centre it
        // vertically.
        imageView2.setX(i11);
        imageView2.setPadding(i13, i13, i13, i13);
        relativeLayout6.addView(imageView2);
        imageView2.setOnClickListener(new BatteryClickListener(this, i2));
        RelativeLayout relativeLayout8 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(i12, i12);
        relativeLayout8.setLayoutParams(layoutParams12);
        relativeLayout8.setX((i - (i12 * 2) / 3) - i11);
        // Bottom row sits at 83% of the height (1593 for 1920, with the fraction truncated).
        relativeLayout8.setY((i2 * 83) / 100);
        rootLayout.addView(relativeLayout8);
        CircleBackground circleBackground4 = new CircleBackground(context, i12, i12, str);
        circleBackground4.setLayoutParams(layoutParams12);
        circleBackground4.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout8.addView(circleBackground4);
        Launcher.widgetRefresher.register(circleBackground4);
        ImageView imageView4 = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(i / 8, i / 8);
        imageView4.setLayoutParams(layoutParams13);
        imageView4.setImageResource(R.drawable.apps);
        ButtonWord.add(imageView4, R.string.apps);
        layoutParams13.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Nudged half a spacing to the left of the circle's centre.
        imageView4.setX(-(i3 / 2));
        imageView4.setY(0.0f);
        imageView4.setPadding(i13, i13, i13, i13);
        relativeLayout8.addView(imageView4);
        imageView4.setOnClickListener(new AppDrawerClickListener(this));
        RelativeLayout relativeLayout10 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(i12, i12);
        relativeLayout10.setLayoutParams(layoutParams14);
        // (-(i3*5))/2 gives the same -100 as the tools circle's -i3*2.5 at spacing 40, which keeps
        // the left column aligned. With an odd spacing, integer division makes the two differ by
        // up to half a pixel.
        relativeLayout10.setX((-(i3 * 5)) / 2);
        relativeLayout10.setY((i2 * 83) / 100);
        rootLayout.addView(relativeLayout10);
        CircleBackground circleBackground5 = new CircleBackground(context, i12, i12, str);
        circleBackground5.setLayoutParams(layoutParams14);
        circleBackground5.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout10.addView(circleBackground5);
        Launcher.widgetRefresher.register(circleBackground5);
        ImageView imageView5 = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(i / 8, i / 8);
        imageView5.setLayoutParams(layoutParams15);
        layoutParams15.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView5.setX(i3);
        imageView5.setY(0.0f);
        imageView5.setImageResource(R.drawable.dots_vertical);
        ButtonWord.add(imageView5, R.string.more);
        imageView5.setPadding(i11, i11, i11, i11);
        relativeLayout10.addView(imageView5);
        imageView5.setOnClickListener(new MoreClickListener(this, context));
        // Reuses items already loaded by an earlier build when present. Otherwise loading runs off
        // the UI thread, and the shortcuts appear after buildView has already returned the root.
        List<AppInfo> list = LauncherState.homeItems;
        if (list == null || list.size() == 0) {
            // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of waiting
            // in the default serial queue.
            new LoadAppsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            addAppShortcuts(LauncherState.homeItems);
        }
        return rootLayout;
    }

    /**
     * Loads the home items in the background and lays them out on the UI thread. It communicates
     * only through the static LauncherState.homeItems, and its own result is always null.
     */
    public final class LoadAppsTask extends AsyncTask<String, Void, String> {

        public LoadAppsTask() {
        }

        @Override
        public String doInBackground(String... strArr) {
            // Runs off the UI thread. The loaded list is written to the shared static before the
            // empty check, so a null or empty result is stored there until the defaults replace
            // it.
            List<AppInfo> loadAppItems = LauncherDatabase.getInstance().loadAppItems(context);
            LauncherState.homeItems = loadAppItems;
            // Nothing stored yet: fall back to the built-in default items
            if (loadAppItems == null || loadAppItems.size() <= 0) {
                LauncherState.homeItems = new AppCategoryCatalog().buildItems(context, preferences);
            }
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            // onPostExecute runs on the UI thread, which the view additions require. The str
            // argument is always null and is ignored.
            addAppShortcuts(LauncherState.homeItems);
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(Void... voidArr) {
        }
    }

    /**
     * Lays out exactly ten items by index: four in a bottom dock row and three down each side. It
     * then adds the weather drawer and the two hidden panels. The list must hold at least ten
     * entries; otherwise list.get throws IndexOutOfBoundsException after the earlier views have
     * already been added.
     */
    public final void addAppShortcuts(List<AppInfo> list) {
        LayoutConfig layoutConfig2 = layoutConfig;
        // Dock icon size is a seventh of the width plus a fifth of the spacing, e.g. 154 + 8 =
        // 162. i2 comes out equal to i, so the icons are square.
        int i = (layoutConfig2.screenWidth / 7) + (layoutConfig2.spacing / 5);
        int i2 = (i * 100) / 100;
        // Dock x offsets are symmetric at -2.7, -1, +1 and +2.7 spacings, which is -108, -40, 40
        // and 108 at spacing 40.
        int i3 = (-layoutConfig.spacing) * 27 / 10;
        LinearLayout linearLayout = new LinearLayout(context);
        // The row is three quarters of the width wide and a ninth of the height tall, centred
        // horizontally, at 83.5% down the screen (1603.2 for 1920).
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((layoutConfig.screenWidth * 3) / 4, layoutConfig.screenHeight / 9);
        linearLayout.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setY(layoutConfig.screenHeight * 83.5f / 100.0f);
        rootLayout.addView(linearLayout);
        // Dock icons pass a zero y offset and 55 as the last argument; the side icons below pass
        // 45.
        linearLayout.addView(LauncherUtils.createAppView(context, activity, list.get(0), createIconConfig(i, i2, i3, 0, 0, null, 55), 0, preferences));
        linearLayout.addView(LauncherUtils.createAppView(context, activity, list.get(1), createIconConfig(i, i2, -layoutConfig.spacing, 0, 0, null, 55), 0, preferences));
        linearLayout.addView(LauncherUtils.createAppView(context, activity, list.get(2), createIconConfig(i, i2, layoutConfig.spacing, 0, 0, null, 55), 0, preferences));
        linearLayout.addView(LauncherUtils.createAppView(context, activity, list.get(3), createIconConfig(i, i2, (layoutConfig.spacing * 27) / 10, 0, 0, null, 55), 0, preferences));
        LayoutConfig layoutConfig3 = layoutConfig;
        int i4 = layoutConfig3.spacing;
        // Side icons are a fifth of the width square (216 at 1080). The left column sits at x -3
        // spacings (-120), with rows at 30%, 47% and 65% of the height (576, 902 and 1248 for
        // 1920).
        int i5 = layoutConfig3.screenWidth / 5;
        int i6 = (i5 * 100) / 100;
        int i7 = (-i4) * 3;
        rootLayout.addView(LauncherUtils.createAppView(context, activity, list.get(4), createIconConfig(i5, i6, i7, (layoutConfig3.screenHeight * 30) / 100, 1, null, 45), 0, preferences));
        rootLayout.addView(LauncherUtils.createAppView(context, activity, list.get(5), createIconConfig(i5, i6, i7, (layoutConfig.screenHeight * 47) / 100, 1, null, 45), 0, preferences));
        rootLayout.addView(LauncherUtils.createAppView(context, activity, list.get(6), createIconConfig(i5, i6, i7, (layoutConfig.screenHeight * 65) / 100, 1, null, 45), 0, preferences));
        LayoutConfig layoutConfig4 = layoutConfig;
        // The right column's x mirrors the corner buttons: width less two thirds of (i5 -
        // spacing/2) less one spacing, e.g. 1080 - 130 - 40 = 910.
        rootLayout.addView(LauncherUtils.createAppView(context, activity, list.get(7), createIconConfig(i5, i6, (layoutConfig4.screenWidth - (((i5 - (i4 / 2)) * 2) / 3)) - i4, (layoutConfig4.screenHeight * 30) / 100, 1, null, 45), 0, preferences));
        rootLayout.addView(LauncherUtils.createAppView(context, activity, list.get(8), createIconConfig(i5, i6, (layoutConfig.screenWidth - (((i5 - (i4 / 2)) * 2) / 3)) - i4, (layoutConfig.screenHeight * 47) / 100, 1, null, 45), 0, preferences));
        LayoutConfig layoutConfig5 = layoutConfig;
        rootLayout.addView(LauncherUtils.createAppView(context, activity, list.get(9), createIconConfig(i5, i6, (layoutConfig5.screenWidth - (((i5 - (i4 / 2)) * 2) / 3)) - i4, (layoutConfig5.screenHeight * 65) / 100, 1, null, 45), 0, preferences));
        LayoutConfig layoutConfig6 = layoutConfig;
        int i8 = layoutConfig6.screenWidth;
        int i9 = layoutConfig6.screenHeight;
        RelativeLayout relativeLayout = rootLayout;
        Context context = this.context;
        // Drawer geometry from height i9: i10 is three eighths of it (720 at 1920), and the drawer
        // height i11 is that less an eleventh (720 - 174 = 546).
        int i10 = (i9 * 3) / 8;
        int i11 = i10 - (i9 / 11);
        String str = layoutConfig6.themeColor;
        int i12 = layoutConfig6.spacing;
        drawerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i8, i11);
        drawerLayout.setLayoutParams(layoutParams2);
        drawerLayout.setBackgroundColor(Color.TRANSPARENT);
        // The negative y hides most of the drawer above the top edge: -((720 - 120) - 274) = -326,
        // which leaves 220 of its 546 pixels on screen.
        drawerLayout.setY(-((((i9 * 3) / 8) - (i9 / 16)) - (i9 / 7)));
        WeatherView relativeLayout2 = new WeatherView(context, i8, i11, str, layoutConfig.typeface, preferences);
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(i8, i11));
        relativeLayout2.setBackgroundColor(Color.TRANSPARENT);
        drawerLayout.addView(relativeLayout2);
        // weatherListeners is created on first use and appended to on every call.
        ColorRegistry launcherWidgetRefresher = Launcher.widgetRefresher;
        if (launcherWidgetRefresher.weatherListeners == null) {
            launcherWidgetRefresher.weatherListeners = new ArrayList();
        }
        launcherWidgetRefresher.weatherListeners.add(relativeLayout2);
        int i13 = i12 * 3;
        int i14 = i13 / 2;
        arrowView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i8 / 9, i8 / 9);
        arrowView.setLayoutParams(layoutParams3);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        arrowView.setImageResource(R.drawable.arrow_down);
        ButtonWord.add(arrowView, R.string.open);
        // The arrow sits a quarter of i13 below the drawer's bottom less its own size: (546 - 120)
        // + 30 = 456. That is screen y 130, inside the visible strip.
        arrowView.setY((i11 - (i8 / 9)) + (i13 / 4));
        arrowView.setPadding(i14, i14, i14, i14);
        drawerLayout.addView(arrowView);
        // Like the corner listeners, this one gets the builder and the screen height.
        arrowView.setOnClickListener(new ArrowClickListener(this, i9));
        relativeLayout.addView(drawerLayout);
        // Panel geometry: dockPanel is a quarter of the width less two spacings by i10 less four
        // spacings (190 by 560). appsPanel is half the width plus a spacing by i10 less two
        // spacings (580 by 640). Both start at a seventh of the height plus a spacing (314).
        int i15 = (i8 / 4) - (i12 * 2);
        int i16 = i10 - (i12 * 4);
        int i17 = (i9 / 7) + i12;
        RelativeLayout relativeLayout3 = rootLayout;
        Context context2 = context;
        String str2 = layoutConfig.themeColor;
        dockPanel = new TextOverlayView(context2, str2, i15, i16);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i15, i16);
        dockPanel.setLayoutParams(layoutParams4);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dockPanel.setY(i17);
        dockPanel.setBackgroundColor(Color.TRANSPARENT);
        // INVISIBLE, unlike GONE, keeps the panel's space in the layout while hiding it.
        dockPanel.setVisibility(View.INVISIBLE);
        Launcher.widgetRefresher.register(dockPanel);
        BatteryView batteryView = new BatteryView(context2, str2, i15, i16, layoutConfig.typeface);
        batteryView.setLayoutParams(new RelativeLayout.LayoutParams(i15, i16));
        batteryView.setBackgroundColor(Color.TRANSPARENT);
        dockPanel.addView(batteryView);
        // iconSink, like labelSink below, holds a single view and is overwritten on each call.
        Launcher.widgetRefresher.iconSink = batteryView;
        relativeLayout3.addView(dockPanel);
        int i18 = (i8 / 2) + i12;
        int i19 = i10 - (i12 * 2);
        RelativeLayout relativeLayout4 = rootLayout;
        Context context3 = context;
        LayoutConfig layoutConfig7 = layoutConfig;
        String str3 = layoutConfig7.themeColor;
        Objects.requireNonNull(layoutConfig7);
        appsPanel = new TextOverlayView(context3, str3, i18, i19);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(i18, i19);
        appsPanel.setLayoutParams(layoutParams5);
        // There is no horizontal rule, so appsPanel stays at the left edge while dockPanel is
        // aligned right.
        appsPanel.setY(i17);
        appsPanel.setBackgroundColor(Color.TRANSPARENT);
        appsPanel.setVisibility(View.INVISIBLE);
        Launcher.widgetRefresher.register(appsPanel);
        QuickSettingsView quickSettingsView = new QuickSettingsView(context3, str3, layoutConfig.typeface, i18, i19);
        quickSettingsView.setLayoutParams(new RelativeLayout.LayoutParams(i18, i19));
        quickSettingsView.setBackgroundColor(Color.TRANSPARENT);
        appsPanel.addView(quickSettingsView);
        Launcher.widgetRefresher.labelSink = quickSettingsView;
        relativeLayout4.addView(appsPanel);
    }

    /**
     * Builds a per-icon config from the shared layoutConfig. Size comes from i and i2, position
     * from i3 (x offset) and i4 (y offset), and i6 is written to both iconInnerPercent and
     * labelOffset. Labels are hidden while badges and editMode are on. Objects.requireNonNull
     * throws NullPointerException when preferences is null.
     */
    public final IconConfig createIconConfig(int i, int i2, int i3, int i4, int i5, int[] iArr, int i6) {
        IconConfig iconConfig1 = new IconConfig();
        iconConfig1.iconWidth = i;
        iconConfig1.iconHeight = i2;
        Objects.requireNonNull(preferences);
        iconConfig1.padding = layoutConfig.spacing;
        iconConfig1.iconWidthPercent = 100;
        iconConfig1.iconHeightPercent = 100;
        iconConfig1.iconInnerPercent = i6;
        iconConfig1.textScale = layoutConfig.textSize;
        iconConfig1.textColorCode = "FFFFFF";
        iconConfig1.typeface = layoutConfig.typeface;
        iconConfig1.colorHex = layoutConfig.themeColor;
        iconConfig1.showLabel = false;
        iconConfig1.offsetX = i3;
        iconConfig1.offsetY = i4;
        iconConfig1.labelOffset = i6;
        iconConfig1.rules = null;
        iconConfig1.showBadge = true;
        iconConfig1.editMode = true;
        return iconConfig1;
    }

}
