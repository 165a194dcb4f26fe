/*
 * Process-wide static state shared by launcher code: the layout config, overlay and folder
 * containers, app and icon caches, and flags for what is open, locked or pending. Every field is
 * static and none is initialized here, so each starts as null or false until a caller assigns it.
 * All readers see the same values, and nothing here synchronizes access.
 */
package app.icons;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.category.AppInfo;
import app.util.AppItem;

public class LauncherState {
    public static LayoutConfig layoutConfig;
    public static RelativeLayout overlayLayout;
    public static RelativeLayout folderLayout;
    public static List<AppInfo> homeItems;
    public static ArrayList<AppItem> appInfos;
    public static HashSet<String> lockedApps;
    public static HashMap<String, Drawable> iconCache;
    public static HashMap<String, String> iconLabels;
    public static HashMap<String, Integer> badgeCounts;
    public static View folderView;
    public static boolean keyboardOpen;
    public static boolean allAppsOpen;
    public static boolean folderOpen;
    public static boolean lockVerified;
    public static boolean overlayShown;
    public static boolean lockedAppsChanged;
    public static boolean hiddenAppsUnlocked;
    public static boolean skipNextRefresh;
    public static boolean skipNextClick;
    public static boolean reloadRequired;
    public static boolean appLaunched;
    public static boolean locked;
    public static Intent uninstallRequest;
}
