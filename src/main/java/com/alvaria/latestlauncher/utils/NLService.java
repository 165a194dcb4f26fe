/*
 * Keeps notification badge counts for launcher icons. Posted and removed notifications update
 * badgeCounts, which is keyed by notification key. rebuildBadgeCounts then folds that map into
 * LauncherState.badgeCounts, keyed by package name. updateBadges pushes the per-package totals to
 * the icons held by Launcher.widgetRefresher and refreshes the all-apps page. onCreate must run
 * first, because it creates both maps.
 */
package com.alvaria.latestlauncher.utils;

import android.app.Notification;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.widget.RelativeLayout;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import icons.BadgeIcon;

import app.icons.ColorRegistry;
import app.icons.LauncherState;
import app.allapps.AllAppsController;
import app.category.AppInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NLService extends NotificationListenerService {

    /**
     * Maps each notification key to a value. Only 1 is ever stored, so a package's total equals
     * its number of tracked keys.
     */
    public HashMap<String, Integer> badgeCounts;

    @Override
    public void onCreate() {
        super.onCreate();
        badgeCounts = new HashMap<>();
        // The shared launcher map is replaced here and rebuilt from badgeCounts after each change.
        LauncherState.badgeCounts = new HashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {


        // Posted notifications are tracked only on Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (sbn == null) {
                return;
            }

            // Ongoing notifications never count toward badges.
            if (sbn.isOngoing()) {
                return;
            }

            // Group summaries are skipped, so a bundle counts once for each child rather than once
            // more for its summary.
            if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
                return;
            }

            String key = sbn.getKey();

            // A key that is already present is stored again with its existing value. Reposting the
            // same notification therefore leaves the total unchanged.
            if(badgeCounts!= null && badgeCounts.get(key)!=null){
                int count = badgeCounts.get(key);
                badgeCounts.put(key, count);
            }else{
                badgeCounts.put(key, 1);
            }

            rebuildBadgeCounts();

            updateBadges(sbn.getPackageName());
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

        if (sbn == null) {
            return;
        }

        if (sbn.isOngoing()) {
            return;
        }

        // Matching keys are collected first and removed afterwards, so the map is not changed
        // while it is being iterated.
        HashSet<String> keysToRemove = new HashSet<>();

        Iterator<Map.Entry<String, Integer>> nestedIterator = badgeCounts.entrySet().iterator();
        while (nestedIterator.hasNext()) {
            Map.Entry<String, Integer> entry = nestedIterator.next();
            if(sbn.getKey().equals(entry.getKey())){
                keysToRemove.add(entry.getKey());
            }
        }

        Iterator<String> nestedIteratorToRemove = keysToRemove.iterator();
        while(nestedIteratorToRemove.hasNext()){
            badgeCounts.remove(nestedIteratorToRemove.next());
        }

        rebuildBadgeCounts();

        updateBadges(sbn.getPackageName());
    }

    /**
     * Rebuilds the package totals from scratch. The first key for a package sets its stored value
     * (1), and each further key adds 1. For example, keys "0|pkg|1|null|10" and "0|pkg|2|null|10"
     * give pkg a total of 2.
     */
    public final void rebuildBadgeCounts(){
        LauncherState.badgeCounts.clear();
        Iterator<Map.Entry<String, Integer>> iterator = badgeCounts.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            // Notification keys are '|'-separated with the package name in the second field, so
            // index 1 yields the package.
            String packageName = entry.getKey().split("\\|")[1];
            if(LauncherState.badgeCounts!= null && LauncherState.badgeCounts.get(packageName)!=null){
                int count = LauncherState.badgeCounts.get(packageName);
                LauncherState.badgeCounts.put(packageName, (count+1));
            }else{
                LauncherState.badgeCounts.put(packageName, entry.getValue());
            }
        }
    }

    /**
     * Only icons in widgetRefresher.views are updated. Folders are updated whatever packageName
     * is, and app icons only when their package tag matches packageName.
     */
    public final void updateBadges(String packageName){
        ColorRegistry widgetRefresher = Launcher.widgetRefresher;
        if(widgetRefresher != null){
            HashMap<String, Integer> counts = LauncherState.badgeCounts;
            if(widgetRefresher.views!=null){
                for(BadgeIcon badgeIcon: widgetRefresher.views){
                    RelativeLayout relativeLayout = (RelativeLayout) badgeIcon;
                    List<AppInfo> apps = LauncherState.homeItems;
                    // A folder's badge is the sum of the counts of every app listed in its folder
                    // tag.
                    if("FOLDER".equals(String.valueOf(relativeLayout.getTag(R.string.TAG_ICON_TYPE)))){
                        List<AppInfo> folderApps = (List<AppInfo>) relativeLayout.getTag(R.string.TAG_FOLDER_LIST);
                        int sum = 0;
                        for(int i=0; i< folderApps.size(); i++){
                            if(counts != null && counts.get(folderApps.get(i).packageName)!=null){
                                sum += counts.get(folderApps.get(i).packageName);
                            }
                        }
                        // A positive sum is shown. Otherwise the badge is reset to 0, but only if
                        // it currently shows a count.
                        if(sum > 0){
                            if(sum==0){
                                if(badgeIcon.getIconBadgeCount()>0)
                                    badgeIcon.setBadgeCount(sum);
                            }
                            else
                                badgeIcon.setBadgeCount(sum);
                        }
                        else {
                            if(sum==0){
                                if(badgeIcon.getIconBadgeCount()>0)
                                    badgeIcon.setBadgeCount(0);
                            }
                            else
                                badgeIcon.setBadgeCount(0);
                        }
                    }
                    else if(packageName.equals(String.valueOf(relativeLayout.getTag(R.string.TAG_APP_PACKAGE_NAME)))){
                        // A package with no entry has no live notifications, so a badge it still
                        // shows is cleared to 0.
                        if(counts.get(packageName)!=null){
                            int count = counts.get(packageName);
                            if(count==0){
                                if(badgeIcon.getIconBadgeCount()>0)
                                    badgeIcon.setBadgeCount(count);
                            }
                            else
                                badgeIcon.setBadgeCount(count);
                        }
                        else
                            if(badgeIcon.getIconBadgeCount()>0)
                                badgeIcon.setBadgeCount(0);
                    }
                }
            }
            // The all-apps page is refreshed after the icons, on every call.
            if(widgetRefresher.allAppsPage !=null)
                ((AllAppsController) widgetRefresher.allAppsPage).updateBadges();
        }
    }
}
