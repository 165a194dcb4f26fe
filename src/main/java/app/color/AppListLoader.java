/*
 * Reads and writes the recent-apps string kept in Preferences. Entries are joined by "//", each a
 * Base64 label, package and activity joined by "##"; loadItems parses that format into AppItem
 * objects with cached icons, and appendRemaining writes further entries in the same format.
 */
package app.color;

import android.content.Context;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.category.AppInfo;
import app.icons.LauncherState;
import app.icons.Preferences;
import app.util.AppItem;

public class AppListLoader {

    public static List<AppItem> loadItems(Context context, Preferences prefs) {
        List<AppItem> items = new ArrayList<>();
        String recentApps = prefs.getRecentApps();
        if (recentApps == null) {
            return items;
        }
        for (String entry : recentApps.split("//")) {
            String[] tokens = entry.split("##");
            // Entries without exactly three "##" tokens are skipped silently.
            if (tokens.length == 3) {
                AppItem item = new AppItem();
                item.label = new String(Base64.decode(tokens[0], Base64.DEFAULT));
                item.packageName = tokens[1];
                item.activityName = tokens[2];
                // The icon stays null when the cache is missing or has no entry for item.key().
                if (LauncherState.iconCache != null) {
                    item.icon = LauncherState.iconCache.get(item.key());
                }
                items.add(item);
            }
        }
        return items;
    }

    public static void appendRemaining(Set<String> kept, StringBuilder builder, Set<String> excluded) {
        if (LauncherState.appInfos == null) {
            return;
        }
        // Caps the list at 8 keys counting those already kept: with 5 kept, at most 3 apps are
        // appended; with 8 or more, none.
        int count = kept.size();
        for (AppItem item : LauncherState.appInfos) {
            if (count >= 8) {
                break;
            }
            String key = item.key();
            if (!kept.contains(key) && (excluded == null || !excluded.contains(key))) {
                BuilderAppender.appendAll(builder, new String(Base64.encode(item.label.getBytes(), Base64.DEFAULT)), "##", item.packageName, "##");
                builder.append(item.activityName);
                builder.append("//");
                count++;
            }
        }
    }

    public static void load(List<AppInfo> list, Preferences prefs) {
        LauncherState.homeItems = list;
    }
}
