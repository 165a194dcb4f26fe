/*
 * Builds the launcher's wallpaper picker screen. onCreateView reads theme, font and color settings
 * from the host Launcher and tints the system bars to match. It then inflates a layout holding a
 * header row (back icon plus centered title) and a one-pixel divider, and fills a three-column
 * vertical grid with the wallpaper numbers 1 to 115, which it passes to WallpaperAdapter. The
 * fields are filled during onCreateView and read there. Home and back presses pop fragments off
 * the launcher and report the press as handled.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.utils.WrapContentGridLayoutManager;

import app.launcher.pages.BaseFragment;
import app.hiddenapps.BackgroundHelper;
import app.hiddenapps.ViewSizer;
import app.icons.BitmapCache;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.lock.StatusBarUtil;
import app.ui.ButtonWord;

import java.util.ArrayList;

public class WallpaperFragment2 extends BaseFragment {
    public Activity activity;
    public Context context;
    public Launcher launcher;
    public Preferences settings;
    public ResourceProvider strings;
    /**
     * Screen size in pixels, taken from the display metrics when the view is created; the width
     * drives every header dimension below.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Six-digit hex colors stored without a leading '#'. Each use prepends '#' before
     * Color.parseColor, so a value stored with its own '#' would become "##..." and parseColor
     * would throw.
     */
    public String backgroundColor;
    public String textColor;
    public String iconColor;
    public String dividerColor;
    public Typeface typeface;
    public String themeColor;
    public int fontStyle;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        // The cast assumes the fragment is hosted by Launcher; any other host activity throws
        // ClassCastException here, before any view exists.
        launcher = (Launcher) getActivity();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Preferences and strings come from the launcher instead of being created here, so the
        // launcher must have set them up before this fragment inflates.
        settings = launcher.preferences;
        strings = launcher.launcherHelper;

        themeColor = settings.getThemeColor();
        typeface = settings.getTypeface();
        fontStyle = settings.getFontSize();

        // The theme picks all four colors at once, e.g. a dark theme gives a black background,
        // white text, light-gray icons and a near-black divider.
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

        // On API 23 and up the current flags are read and OR-ed so flags already set are kept.
        // Light-bar flags (dark icons) are added only for the light theme, and the light
        // navigation bar flag exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flag = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!settings.isDarkTheme()) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flag);
            // The '#' prefix and the hex color are passed separately and combined by
            // StatusBarUtil.
            StatusBarUtil.applyStatusBarColor(new StringBuilder().append("#"), backgroundColor, activity.getWindow());
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            StatusBarUtil.applyStatusBarColor(new StringBuilder().append("#"), backgroundColor, window);
        }

        rootView = inflater.inflate(R.layout.activity_wallpaper, container, false);
        LauncherUtils.setNoOpClickListener(rootView);
        RecyclerView recyclerView;
        WallpaperAdapter viewAdapter;
        BitmapCache cache;

        LinearLayout mainBack = rootView.findViewById(R.id.mainBackFont);
        mainBack.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        // Local copies of the fields used to build the header and the adapter.
        Context context = this.context;
        int screenWidth = this.screenWidth;
        String textColor = this.textColor;
        String iconColor = this.iconColor;
        int fontStyle = this.fontStyle;
        Typeface typeface = this.typeface;
        Activity activity = this.activity;
        // The header is one eighth of the screen width tall. On a 1080 px wide screen that is 135
        // px, and the icon padding is 135/4 = 33 px after integer division.
        int height = screenWidth / 8;
        LinearLayout headerBase = rootView.findViewById(R.id.headerBase);
        headerBase.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));
        headerBase.setOrientation(LinearLayout.HORIZONTAL);

        int padding = height / 4;
        ImageView back = new ImageView(context);
        // The back icon is a square as tall as the header, so its width also equals the header
        // height.
        ViewSizer.setSize(height, height, back);
        back.setPadding(padding, padding, padding, padding);
        back.setImageResource(R.drawable.ic_back);
        ButtonWord.add(back, R.string.back);
        back.setColorFilter(Color.parseColor("#" + iconColor));
        headerBase.addView(back);

        back.setOnClickListener(new LauncherClickListener(this));

        TextView text = new TextView(context);
        // Weight 1 with zero width lets the title take the width the icon leaves. A right margin
        // equal to the icon width keeps the text centered on screen: at 1080 px the title spans
        // 135 to 945, centered at 540.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0 , height, 1);
        params.setMargins(0, 0, height, 0);
        text.setLayoutParams(params);
        text.setText(strings.getString(R.string.wallpaper));
        LauncherUtils.styleText(text, 18, fontStyle, textColor, typeface, 1);
        text.setGravity(Gravity.CENTER);
        headerBase.addView(text);

        RelativeLayout divider = rootView.findViewById(R.id.divider);
        // A full-width divider one pixel tall under the header.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1));
        BackgroundHelper.apply(new StringBuilder().append("#"), dividerColor, divider);

        final LinearLayout baseLayout = rootView.findViewById(R.id.base);

        // prepare wallpaper item array list
        ArrayList<Integer> wallpaperNumbers = new ArrayList<>();
        // The wallpaper numbers 1 through 115 in ascending order; the adapter receives this list,
        // so its size and order set what the grid shows.
        wallpaperNumbers.add(1); wallpaperNumbers.add(2); wallpaperNumbers.add(3); wallpaperNumbers.add(4); wallpaperNumbers.add(5); wallpaperNumbers.add(6); wallpaperNumbers.add(7); wallpaperNumbers.add(8); wallpaperNumbers.add(9); wallpaperNumbers.add(10); wallpaperNumbers.add(11); wallpaperNumbers.add(12); wallpaperNumbers.add(13); wallpaperNumbers.add(14); wallpaperNumbers.add(15);
        wallpaperNumbers.add(16); wallpaperNumbers.add(17); wallpaperNumbers.add(18); wallpaperNumbers.add(19); wallpaperNumbers.add(20); wallpaperNumbers.add(21); wallpaperNumbers.add(22); wallpaperNumbers.add(23); wallpaperNumbers.add(24); wallpaperNumbers.add(25); wallpaperNumbers.add(26); wallpaperNumbers.add(27); wallpaperNumbers.add(28); wallpaperNumbers.add(29); wallpaperNumbers.add(30);
        wallpaperNumbers.add(31); wallpaperNumbers.add(32); wallpaperNumbers.add(33); wallpaperNumbers.add(34); wallpaperNumbers.add(35); wallpaperNumbers.add(36); wallpaperNumbers.add(37); wallpaperNumbers.add(38); wallpaperNumbers.add(39); wallpaperNumbers.add(40); wallpaperNumbers.add(41); wallpaperNumbers.add(42); wallpaperNumbers.add(43); wallpaperNumbers.add(44); wallpaperNumbers.add(45);
        wallpaperNumbers.add(46); wallpaperNumbers.add(47); wallpaperNumbers.add(48); wallpaperNumbers.add(49); wallpaperNumbers.add(50); wallpaperNumbers.add(51); wallpaperNumbers.add(52); wallpaperNumbers.add(53); wallpaperNumbers.add(54); wallpaperNumbers.add(55); wallpaperNumbers.add(56); wallpaperNumbers.add(57); wallpaperNumbers.add(58); wallpaperNumbers.add(59); wallpaperNumbers.add(60);
        wallpaperNumbers.add(61); wallpaperNumbers.add(62); wallpaperNumbers.add(63); wallpaperNumbers.add(64); wallpaperNumbers.add(65); wallpaperNumbers.add(66); wallpaperNumbers.add(67); wallpaperNumbers.add(68); wallpaperNumbers.add(69); wallpaperNumbers.add(70); wallpaperNumbers.add(71); wallpaperNumbers.add(72); wallpaperNumbers.add(73); wallpaperNumbers.add(74); wallpaperNumbers.add(75);
        wallpaperNumbers.add(76); wallpaperNumbers.add(77); wallpaperNumbers.add(78); wallpaperNumbers.add(79); wallpaperNumbers.add(80); wallpaperNumbers.add(81); wallpaperNumbers.add(82); wallpaperNumbers.add(83); wallpaperNumbers.add(84); wallpaperNumbers.add(85); wallpaperNumbers.add(86); wallpaperNumbers.add(87); wallpaperNumbers.add(88); wallpaperNumbers.add(89); wallpaperNumbers.add(90);
        wallpaperNumbers.add(91); wallpaperNumbers.add(92); wallpaperNumbers.add(93); wallpaperNumbers.add(94); wallpaperNumbers.add(95); wallpaperNumbers.add(96); wallpaperNumbers.add(97); wallpaperNumbers.add(98); wallpaperNumbers.add(99); wallpaperNumbers.add(100); wallpaperNumbers.add(101); wallpaperNumbers.add(102); wallpaperNumbers.add(103); wallpaperNumbers.add(104); wallpaperNumbers.add(105);
        wallpaperNumbers.add(106); wallpaperNumbers.add(107); wallpaperNumbers.add(108); wallpaperNumbers.add(109); wallpaperNumbers.add(110); wallpaperNumbers.add(111); wallpaperNumbers.add(112); wallpaperNumbers.add(113); wallpaperNumbers.add(114); wallpaperNumbers.add(115);

        // Initialize the BitmapCache singleton
        cache = BitmapCache.getInstance();
        // The shared cache is initialized before the adapter is created.
        cache.initCache();

        recyclerView = new RecyclerView(context, null);
        // Wrap-content width with horizontal centering keeps the grid centered, and weight 1 lets
        // it take spare space in the base layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setHasFixedSize(true);
        baseLayout.addView(recyclerView);

        RecyclerView.LayoutManager viewManager = new WrapContentGridLayoutManager(context, 3);

        // The cast works because WrapContentGridLayoutManager is a LinearLayoutManager subtype.
        // Vertical orientation with a span of 3 gives three columns, with rows scrolling downward.
        LinearLayoutManager layoutManager = (LinearLayoutManager) viewManager;
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(viewManager);

        // Initialize the adapter with the wallpaper numbers
        viewAdapter = new WallpaperAdapter(context, activity, wallpaperNumbers, screenWidth, screenHeight, themeColor,
                textColor, fontStyle, typeface);

        recyclerView.setAdapter(viewAdapter);

        return rootView;
    }

    @Override
    public boolean onHomePressed() {
        // Returning true reports the home press as consumed.
        LauncherUtils.popAllFragments(launcher);

        // Close all the fragments in the fragment activity
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as consumed.
        LauncherUtils.popTopFragment(launcher);

        // Close only the current fragment in view
        return true;
    }
}
