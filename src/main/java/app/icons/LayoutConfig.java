/*
 * Holds screen metrics, spacing, icon and text styling, the edit-mode flag, and the pager and
 * settings layout. LauncherState keeps one in a static field, and its fields stay zero, null or
 * false until assigned.
 */
package app.icons;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.latestlauncher.utils.CustomViewPager;

public class LayoutConfig {
    public int screenWidth;
    public int screenHeight;
    public int spacing;
    public int screenWidthDp;
    public int dockHeight;
    public int iconSize;
    public int iconSpacing;
    public String iconColor;
    public String themeColor;
    public int textSize;
    public String textColorCode;
    public Typeface typeface;
    public boolean editModeEnabled;
    public CustomViewPager pager;
    public RelativeLayout settingsLayout;
    public int columns;
    public int adWidth;
}
