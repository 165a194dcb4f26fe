/*
 * Builds, saves and returns a list of 22 items drawn from the device's launcher activities,
 * placing known apps by category. initCategories fills hard-coded activity##package key sets,
 * package-keyed category maps, an ordered category list and folder labels, and reads the icon
 * pack's appfilter components. buildItems indexes launcher activities, lets each category fill at
 * most one slot from an intent lookup, a key set or a map, pads the list and may fold its last
 * slot, stores item XML for intent-matched apps the icon pack lacks, saves the items and clears
 * the tables. The helpers only work during buildItems.
 */
package app.category;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Telephony;
import app.color.ConcatThree;
import app.db.LauncherDatabase;
import app.icons.LauncherState;
import app.icons.Preferences;
import com.alvaria.latestlauncher.R;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Every lookup table is a public mutable field, so calls must follow one order: initCategories
 * builds the key sets, maps, category list, labels and appfilter set, and buildItems (which calls
 * initCategories itself) builds appsByPackage and allComponentKeys, fills resultItems, then clears
 * and nulls most tables. findEntry, findByComponentKey, addFirstMatch, addGroup and appendItemXml
 * read those fields, so they only work while buildItems runs. Nothing is synchronized, so two
 * concurrent buildItems calls on one instance would rebuild and clear the same fields under each
 * other.
 */
public class AppCategoryCatalog {
    /**
     * The Map<String, String> fields from here on are category tables keyed by package name.
     * addGroup reads only their keys, in the map's iteration order, and for each key whose package
     * has a launcher activity it takes that package's first launcher entry. All are refilled by
     * initCategories, and most are cleared and set to null at the end of buildItems, so they are
     * empty or null between runs.
     */
    public Map<String, String> fileManagerApps;
    public Map<String, String> settingsApps;
    public Map<String, String> downloadApps;
    public Map<String, String> googleApps;
    public Map<String, String> jioApps;
    public Map<String, String> communicationApps;
    public Map<String, String> entertainmentApps;
    public Map<String, String> mapAndTravelApps;
    public Map<String, String> shoppingApps;
    public Map<String, String> socialApps;
    public Map<String, String> foodDrinkApps;
    public Map<String, String> gameApps;
    public Map<String, String> financeApps;
    public Map<String, String> newsApps;
    public Map<String, String> photoVideoApps;
    public Map<String, String> sportsApps;
    public Map<String, String> datingApps;
    public Map<String, String> healthFitnessApps;
    public Map<String, String> businessApps;
    public Map<String, String> educationApps;
    public Map<String, String> toolsApps;
    public Map<String, String> productivityApps;
    /**
     * Ordered category entries walked by buildItems. Each entry's type picks a switch case and its
     * grouped flag tells addGroup whether a map may become a folder or only a single icon. The
     * list is rebuilt on every initCategories call, and its order is the order in which slots of
     * resultItems are filled.
     */
    public List<CategoryEntry> categoryEntries;
    /**
     * Folder names for grouped categories. They are read from string resources at the very end of
     * initCategories, after all maps are built, and buildItems passes the field values to addGroup
     * when the switch runs, so the folder gets the resource text.
     */
    public String googleLabel;
    public String jioLabel;
    public String communicationLabel;
    // Package name -> launchable activities of that package
    public Map<String, List<Map<String, Object>>> appsByPackage;
    public String entertainmentLabel;
    // Keys of the form "activity##package"
    public HashSet<String> allComponentKeys;
    public String mapAndTravelLabel;
    // Components that already have an appfilter entry
    public HashSet<String> appFilterComponents;
    public String shoppingLabel;
    // Collected appfilter items, separated by "##"
    public StringBuilder appFilterXml;
    public String socialLabel;
    /**
     * This and the other HashSet<String> fields named ...Activities, plus alarmKeys, hold
     * hard-coded activity##package keys for addFirstMatch. A key counts only when the identical
     * string is in allComponentKeys, meaning that exact activity is a launcher activity on this
     * device. HashSet iteration order is unspecified, so when several listed keys are installed,
     * which one is placed is not fixed by the order they were added in.
     */
    public HashSet<String> dialerActivities;
    public String foodDrinkLabel;
    public HashSet<String> contactsActivities;
    public String gameLabel;
    public HashSet<String> messagingActivities;
    public String financeLabel;
    public HashSet<String> calculatorActivities;
    public String newsLabel;
    public HashSet<String> cameraActivities;
    public String photoVideoLabel;
    public HashSet<String> calendarActivities;
    public String sportsLabel;
    /**
     * Clock keys used by case 14 once the SET_ALARM query has placed nothing; same
     * activity##package format as the other key sets.
     */
    public HashSet<String> alarmKeys;
    public String datingLabel;
    public HashSet<String> galleryActivities;
    public String healthFitnessLabel;
    public HashSet<String> settingsActivities;
    public String businessLabel;
    public HashSet<String> fileManagerActivities;
    public String educationLabel;
    public HashSet<String> downloadActivities;
    public String productivityLabel;
    /**
     * Phone packages, the last source for case 1 after the DIAL lookups and dialerActivities. Case
     * 1's entry is not grouped, so only the first package in this map with a launcher activity is
     * placed.
     */
    public Map<String, String> phoneApps;
    public String toolsLabel;
    /**
     * Last source for case 2, used only when the messaging intents, the default SMS package and
     * messagingActivities all placed nothing.
     */
    public Map<String, String> messagingApps;
    public String galleryLabel;
    public Map<String, String> contactsApps;
    public String musicLabel;
    public Map<String, String> calendarApps;
    /**
     * Output list, recreated by buildItems and returned as is. Every item's position equals its
     * list index: category items take the size before they are added, fill and copy items take the
     * size at the time, and the folder step rewrites slot 21 in place. The list never exceeds 22
     * items and ends with exactly 22, or none when no launcher activity exists.
     */
    public List<AppInfo> resultItems;
    public Map<String, String> galleryApps;
    public Map<String, String> clockApps;
    public Map<String, String> calculatorApps;
    public Map<String, String> browserApps;
    public Map<String, String> playStoreApps;
    public Map<String, String> musicApps;
    public Map<String, String> cameraApps;

    /**
     * Records one appfilter-style item for a component found through an intent, unless the current
     * icon pack's appfilter already lists it. The map must hold KEY_APP_PACKAGE_NAME and
     * KEY_APP_ACTIVITY_NAME as built in buildItems; categoryName becomes the appname attribute
     * and, lower-cased, the drawable name. Only the intent-matched branches of buildItems call it,
     * so apps placed through key sets, category maps or the fill passes never produce XML.
     */
    public final void appendItemXml(Map<String, Object> mapAppActivity, String categoryName) {
        StringBuilder builder = new StringBuilder();
        builder.append("ComponentInfo{");
        builder.append(mapAppActivity.get("KEY_APP_PACKAGE_NAME"));
        builder.append("/");
        builder.append(mapAppActivity.get("KEY_APP_ACTIVITY_NAME"));
        builder.append("}");
        // Example: package org.sample with activity org.sample.Main gives
        // ComponentInfo{org.sample/org.sample.Main}, the same text form that
        // loadAppFilterComponents collected from the component attributes.
        String component = builder.toString();
        // appFilterComponents is filled by loadAppFilterComponents during initCategories and stays
        // empty when the icon pack is SYSTEM or its appfilter cannot be read, in which case every
        // call appends. The test is an exact string match, so an appfilter entry written
        // differently does not suppress the item.
        if (appFilterComponents.contains(component)) return;
        StringBuilder result = appFilterXml;
        // Continuing the example with categoryName Phone, this appends <item
        // component="ComponentInfo{org.sample/org.sample.Main}" drawable="phone" appname="Phone"
        // />## to appFilterXml. Each item ends with ##, so the string saved to preferences is the
        // items joined and terminated by that marker.
        String s = "<item component=\"" + component;
        s += "\" drawable=\"" + categoryName.toLowerCase();
        s += "\" appname=\"" + categoryName + "\" />##";
        result.append(s);
    }

    /**
     * Returns the launcher entry for a package and activity, with a package-level fallback. The
     * first argument, whatever its name says, is used as the package key into appsByPackage and
     * compared with KEY_APP_PACKAGE_NAME; the second is the activity name. Callers pass handler
     * names from resolveActivity or queryIntentActivities, so a handler in a package without
     * launcher activities yields null and lets the caller move on to its next source.
     */
    public Map<String, Object> findEntry(String activityName, String mAppActivityName) {
        List<Map<String, Object>> list;
        int i;
        Map<String, Object> map;
        // A package absent from appsByPackage ends the lookup at once; appsByPackage only holds
        // packages that returned at least one MAIN/LAUNCHER activity.
        if (appsByPackage.containsKey(activityName)) {
            list = appsByPackage.get(activityName);
            i = 0;
        } else {
            return null;
        }
        if (list != null) {
            // First pass looks for the exact activity. The package comparison always holds here,
            // because every entry stored under a package key was created with that same package
            // name.
            for (int index = 0; index < list.size(); index++) {
                Map<String, Object> item = list.get(index);
                if (item.get("KEY_APP_ACTIVITY_NAME").equals(mAppActivityName) && item.get("KEY_APP_PACKAGE_NAME").equals(activityName)) {
                    return item;
                }
            }
            // Second pass returns the first entry whose activity##package key is in
            // allComponentKeys. buildItems adds a key built from each indexed entry's activity, ##
            // and package to that set, so in effect this returns the package's first launcher
            // entry: a handler activity that is not itself a launcher activity still maps to its
            // app's launcher icon.
            while (i < list.size()) {
                map = list.get(i);
                String component = map.get("KEY_APP_ACTIVITY_NAME") + "##";
                component += map.get("KEY_APP_PACKAGE_NAME");
                if (allComponentKeys.contains(component)) {
                    return map;
                } else {
                    i = i + 1;
                }
            }
        }
        return null;
    }

    /**
     * Places the first installed component from a key set and reports whether it did. A key is
     * used only when it is in allComponentKeys and findByComponentKey resolves it back to its
     * entry. buildItems ignores the returned boolean and instead checks whether resultItems grew,
     * so the two must stay consistent: returning true always means exactly one item was added.
     */
    public final boolean addFirstMatch(Context mContext, HashSet<String> categoryData, PackageManager mPackageManager, int index) {
        // HashSet iteration does not follow insertion order, so with two listed components
        // installed, the winner depends on hashing rather than on the order of the add calls in
        // initCategories.
        Iterator it = categoryData.iterator();
        while (it.hasNext()) {
            String key = it.next().toString();
            // A constant-time membership test skips components that are not launcher activities
            // here before the list scan in findByComponentKey runs.
            if (!allComponentKeys.contains(key)) continue;
            Map<String, Object> info = findByComponentKey(key);
            if (info == null) continue;
            // The new item's position is index, which buildItems passes as the current size of
            // resultItems, so the item sits at the slot its position names; returning right away
            // keeps it to one item per call.
            this.resultItems.add(buildItem(info, mPackageManager, index));
            return true;
        }
        return false;
    }

    /**
     * Finds the entry for an activity##package key, or returns null when the package has no
     * launcher entry or none with that activity name. Only the activity name is compared, because
     * the list being searched already belongs to the one package.
     */
    public final Map findByComponentKey(String mName) {
        Map item;
        // parts[0] is the activity and parts[1] the package. A key without ## would make parts[1]
        // throw; keys reach this method only after coming from or being checked against
        // allComponentKeys, whose keys all contain ##.
        String[] parts = mName.split("##");
        String appActivityName = parts[0];
        String appPackageName = parts[1];
        // Null means the package has no launcher activity. A list that exists is never empty,
        // since buildItems creates each list together with its first entry.
        if (appsByPackage.get(appPackageName) == null) return null;
        List<Map<String, Object>> list = appsByPackage.get(appPackageName);

        // Linear scan in the order the launcher query returned the package's activities; the first
        // entry with a matching activity name is returned.
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            if (item.get("KEY_APP_ACTIVITY_NAME").equals(appActivityName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Fills one slot from a category map. For a non-grouped entry it places the first installed
     * package's first launcher activity as an icon. For a grouped entry it collects the first
     * launcher activity of every installed package in the map, then adds a folder named label for
     * two or more, a plain icon for one, and nothing for none. Packages placed by earlier
     * categories are not excluded, so a package listed in several maps can appear in more than one
     * slot.
     */
    public final void addGroup(Context mContext, Map<String, String> mMap, CategoryEntry mCategoryEntry, String label, PackageManager mPackageManager, int indexReal) {
        List<AppInfo> appFolder = null;
        String appUId = "";
        // A grouped entry gets a fresh random UUID shared by the folder and its children. For a
        // non-grouped entry appFolder stays null, which is safe only because that branch adds its
        // item and breaks before appFolder is touched.
        if (mCategoryEntry.grouped) {
            appFolder = new LinkedList<>();
            appUId = UUID.randomUUID().toString();
        }
        int i = 0;

        // Iterates in the map's own order, which for the LinkedHashMap instances created in
        // initCategories is insertion order. That order decides which package wins a non-grouped
        // slot and the order of children inside a folder.
        for (Map.Entry<String, String> entry : mMap.entrySet()) {
            String appName = String.valueOf(entry.getKey());
            // Keys whose package has no launcher activity are skipped, whatever the key text is,
            // so listing a package that is not installed costs only this lookup.
            if (this.appsByPackage.get(appName) == null) continue;
            // Non-grouped: the first installed key wins and the loop ends, so at most one item is
            // added and its position is indexReal.
            if (!mCategoryEntry.grouped) {
                this.resultItems.add(buildItem(this.appsByPackage.get(appName).get(0), mPackageManager, indexReal));
                break;
            }
            // pos counts only installed packages, so children are numbered 0, 1, 2 and so on in
            // map order without gaps.
            int pos = i;
            // Only the package's first launcher activity is used, which is the first one the
            // launcher query returned for that package.
            Map mapActivity = this.appsByPackage.get(appName).get(0);
            String appPackageName = (String) mapActivity.get("KEY_APP_PACKAGE_NAME");
            String appActivityName = (String) mapActivity.get("KEY_APP_ACTIVITY_NAME");
            ResolveInfo resolveInfo = ((ResolveInfo) mapActivity.get("KEY_APP_RESOLVE_INFO"));
            String appLabel = " ";
            // Same label handling as buildItem: any failure, including a null ResolveInfo, leaves
            // a single space as the name instead of stopping the build.
            try {
                appLabel = resolveInfo.activityInfo.loadLabel(mPackageManager).toString();
            } catch (Exception e) {
                appLabel = " ";
            }
            // Children are ICON items carrying the group's UUID as folderId; they are not added to
            // resultItems themselves, only listed inside the folder.
            appFolder.add(new AppInfo(pos, appLabel, appPackageName, appActivityName, "ICON", appUId, null));
            i++;
        }
        if (mCategoryEntry.grouped) {
            // Two or more children become one FOLDER item at indexReal with empty package and
            // activity names and the category label as name. Example: a grouped map with two
            // installed packages at slot 5 gives a folder at position 5 whose children have
            // positions 0 and 1.
            if (appFolder.size() > 1) {
                this.resultItems.add(new AppInfo(
                        indexReal,
                        label,
                        "",
                        "", "FOLDER", appUId, appFolder));
            } else if (appFolder.size() == 1) {
                // A single child is promoted to an ordinary icon: it takes the slot's position and
                // drops the folder id, since no folder item exists for it. With no installed
                // package nothing is added, the slot stays free and the next category reuses the
                // same index.
                appFolder.get(0).position = indexReal;
                appFolder.get(0).folderId = "";
                this.resultItems.add(appFolder.get(0));
            }
        }
    }

    /**
     * Turns a launcher entry map into an ICON AppInfo at position i with an empty folder id and no
     * children. The map must hold the three KEY_APP_* values set in buildItems; the ResolveInfo is
     * used only to load the label.
     */
    public final AppInfo buildItem(Map appItem, PackageManager mParentPackageManager, int i) {
        String appPackageName = (String) appItem.get("KEY_APP_PACKAGE_NAME");
        String appActivityName = (String) appItem.get("KEY_APP_ACTIVITY_NAME");
        ResolveInfo resolveInfo = ((ResolveInfo) appItem.get("KEY_APP_RESOLVE_INFO"));

        String appLabel = " ";
        // loadLabel uses the PackageManager passed in; any exception, such as an absent
        // ResolveInfo or activityInfo, yields a single space rather than failing the whole list.
        try {
            appLabel = resolveInfo.activityInfo.loadLabel(mParentPackageManager).toString();
        } catch (Exception e) {
            appLabel = " ";
        }
        return new AppInfo(i, appLabel, appPackageName, appActivityName, "ICON", "", null);
    }

    /**
     * Builds, saves and returns the item list in fixed steps: rebuild the tables, index launcher
     * activities, run categories until 22 items exist, add other launcher activities to free
     * slots, repeat the first item if still short, possibly turn slot 21 into a folder of two
     * unplaced apps, store appFilterXml in preferences, save the items and clear the tables. The
     * result has exactly 22 items, or none when no launcher activity exists.
     */
    public List<AppInfo> buildItems(Context context, Preferences preferences) {
        // Called first so every key set, map, label, the category list and the appfilter set are
        // recreated; the end of this method nulls most of them, so a second buildItems call
        // depends on this line.
        this.initCategories(context);
        PackageManager manager = context.getPackageManager();
        // MAIN action plus LAUNCHER category with no data: every activity it returns is a
        // candidate, and nothing outside this result can be placed, because every later lookup
        // goes through appsByPackage or allComponentKeys.
        Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
        launcherIntent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> launcherActivities = manager.queryIntentActivities(launcherIntent, 0);
        // Both launcher indexes are rebuilt on each call; they are written only here and read by
        // findEntry, findByComponentKey, addFirstMatch, addGroup and the fill passes.
        this.allComponentKeys = new HashSet<>();
        this.appsByPackage = new HashMap<>();
        // Each launcher activity adds one key to allComponentKeys and one entry map to its
        // package's list, in query order, so element 0 of a package's list is the first activity
        // returned for it.
        for(ResolveInfo resolveInfo : launcherActivities) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String packageName = activityInfo.packageName;
            String activityName = activityInfo.name;
            String componentKey = ConcatThree.concat(activityName, "##", packageName);
            this.allComponentKeys.add(componentKey);
            // First activity seen for this package: a new list is created holding this entry, and
            // the loop moves to the next activity.
            if(this.appsByPackage.get(packageName) == null) {
                List<Map<String, Object>> activities = new LinkedList<>();
                Map<String, Object> entry = new HashMap<>();
                entry.put("KEY_APP_PACKAGE_NAME", packageName);
                entry.put("KEY_APP_ACTIVITY_NAME", activityName);
                entry.put("KEY_APP_RESOLVE_INFO", resolveInfo);
                activities.add(entry);
                this.appsByPackage.put(packageName, activities);
                continue;
            }
            // Later activities of the same package are appended; putting the same list object back
            // under the same key leaves the map unchanged.
            List<Map<String, Object>> activities = this.appsByPackage.get(packageName);
            Map<String, Object> entry = new HashMap<>();
            entry.put("KEY_APP_PACKAGE_NAME", packageName);
            entry.put("KEY_APP_ACTIVITY_NAME", activityName);
            entry.put("KEY_APP_RESOLVE_INFO", resolveInfo);
            activities.add(entry);
            this.appsByPackage.put(packageName, activities);
        }

        // Fresh output list. Each switch case adds at most one item, so the slot a case fills
        // equals the index it starts with.
        this.resultItems = new LinkedList<>();
        int index = 0;
        for(CategoryEntry categoryEntry : this.categoryEntries) {
            // index is the current size, so it is both the slot this category will fill and the
            // value each index == size check uses to ask whether the category has added anything
            // yet.
            index = this.resultItems.size();
            // Once 22 items exist the remaining categories are skipped. Example, with the entries
            // kept in the order initCategories passes them: if each of the first 22 entries yields
            // an item, the loop stops at the 23rd (type 32), so type 33 and the utility types 13
            // to 21 are reached only when earlier categories found nothing.
            if(index >= 22) {
                break;
            }

            // Types 1, 2, 4, 12, 14, 15 and 18 to 20 try intents first, then a key set, then a
            // map; type 3 tries intents and then its map; types 13 and 21 start with the key set;
            // all other types use their map alone. A type outside 1 to 33 adds nothing.
            switch(categoryEntry.type) {
                // Phone: the default DIAL handler, then any DIAL handler, then dialerActivities,
                // then phoneApps, each later step running only if the list has not grown.
                case 1:
                    if(index == this.resultItems.size()) {
                        // The intent is only used to ask which activities handle dialing; it is
                        // never started here.
                        Intent dialIntent = new Intent("android.intent.action.DIAL");
                        dialIntent.addCategory("android.intent.category.DEFAULT");
                        dialIntent.addFlags(268435456);

                        Map<String, Object> match = null;
                        try {
                            // resolveActivity reports the handler the system would pick. A null
                            // result throws on .activityInfo and is caught, leaving match null; a
                            // picked activity in a package with no launcher entry also gives null
                            // through findEntry.
                            ActivityInfo activityInfo = manager.resolveActivity(dialIntent, 65536).activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                        } catch (Exception e) {
                            // no default handler, fall back to the query below
                        }
                        // Fallback: the first DIAL handler, in query order, whose package has a
                        // launcher entry. Because of findEntry's package fallback, the handler
                        // activity itself need not be a launcher activity.
                        if(match == null) {
                            for(ResolveInfo resolveInfo : manager.queryIntentActivities(dialIntent, 0)) {
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                match = this.findEntry(activityInfo.packageName, activityInfo.name);
                                if(match != null) {
                                    break;
                                }
                            }
                        }

                        // A phone app found by intent is placed at index and also recorded as an
                        // appfilter item named Phone, unless the icon pack already lists that
                        // component.
                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Phone");
                        }
                    }

                    // Only when the intent steps placed nothing: the first installed key from
                    // dialerActivities.
                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.dialerActivities, manager, index);
                    }

                    // Last source for the slot. The entry is not grouped, so at most one icon is
                    // added, and the empty label would only name a folder, which is never built
                    // here.
                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.phoneApps, categoryEntry, "", manager, index);
                    }
                    break;
                // Messaging: the default and then any APP_MESSAGING handler, the default SMS app,
                // messagingActivities, then messagingApps.
                case 2:
                    if(index == this.resultItems.size()) {
                        Intent messagingIntent = new Intent();
                        messagingIntent.setAction("android.intent.action.MAIN");
                        // A MAIN action with the APP_MESSAGING category, so the lookup is by app
                        // category rather than by a messaging action.
                        messagingIntent.addCategory("android.intent.category.APP_MESSAGING");
                        messagingIntent.setFlags(268435456);

                        Map<String, Object> match = null;
                        try {
                            ActivityInfo activityInfo = manager.resolveActivity(messagingIntent, 65536).activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                        } catch (Exception e) {
                            // no default handler, fall back to the query below
                        }
                        if(match == null) {
                            for(ResolveInfo resolveInfo : manager.queryIntentActivities(messagingIntent, 0)) {
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                match = this.findEntry(activityInfo.packageName, activityInfo.name);
                                if(match != null) {
                                    break;
                                }
                            }
                        }
                        // Third source, tried only when neither APP_MESSAGING lookup matched: the
                        // package Telephony reports as the default SMS app.
                        if(match == null) {
                            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
                            try {
                                ApplicationInfo applicationInfo = manager.getApplicationInfo(defaultSmsPackage, 0);
                                // ApplicationInfo.name is passed as the activity name, so unless
                                // some launcher activity carries exactly that name, the result
                                // comes from findEntry's fallback: the package's first launcher
                                // entry, or null if the package has none.
                                match = this.findEntry(applicationInfo.packageName, applicationInfo.name);
                            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                                // Either caught exception leaves match null, so the key set below
                                // is tried next.
                                match = null;
                            }
                        }

                        // Recorded as a Messaging appfilter item when the icon pack lacks that
                        // component.
                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Messaging");
                        }
                    }

                    // Only when no intent or SMS lookup matched: the first installed key from
                    // messagingActivities.
                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.messagingActivities, manager, index);
                    }

                    // messagingApps closes the chain for this slot; not grouped, so at most one
                    // icon.
                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.messagingApps, categoryEntry, "", manager, index);
                    }
                    break;
                // Browser: the default handler for an http link, then the default and any
                // APP_BROWSER handler, then browserApps. There is no browser key set.
                case 3:
                    if(index == this.resultItems.size()) {
                        // The URI is only used to ask which activity views http links; nothing is
                        // opened.
                        Uri uri = Uri.parse("http://");
                        Intent viewIntent = new Intent("android.intent.action.VIEW", uri);

                        Map<String, Object> match = null;
                        try {
                            ActivityInfo activityInfo = manager.resolveActivity(viewIntent, 65536).activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                        } catch (Exception e) {
                            // no default handler, fall back to the browser category
                        }
                        // Reached only when the VIEW lookup gave nothing: an APP_BROWSER intent
                        // with MAIN and DEFAULT categories, default handler first, then the query.
                        if(match == null) {
                            Intent browserIntent = new Intent();
                            browserIntent.setAction("android.intent.action.MAIN");
                            browserIntent.addCategory("android.intent.category.DEFAULT");
                            browserIntent.addCategory("android.intent.category.APP_BROWSER");

                            try {
                                ActivityInfo activityInfo = manager.resolveActivity(browserIntent, 65536).activityInfo;
                                match = this.findEntry(activityInfo.packageName, activityInfo.name);
                            } catch (Exception e) {
                                // no default handler, fall back to the query below
                            }
                            if(match == null) {
                                for(ResolveInfo resolveInfo : manager.queryIntentActivities(browserIntent, 0)) {
                                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                                    match = this.findEntry(activityInfo.packageName, activityInfo.name);
                                    if(match != null) {
                                        break;
                                    }
                                }
                            }
                        }

                        // Recorded as a Browser appfilter item when the icon pack lacks that
                        // component.
                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Browser");
                        }
                    }

                    // browserApps is the final source for this slot; not grouped, so the first
                    // installed browser package in map order.
                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.browserApps, categoryEntry, "", manager, index);
                    }
                    break;
                // Camera: the default IMAGE_CAPTURE handler, any IMAGE_CAPTURE handler,
                // cameraActivities, then cameraApps.
                case 4:
                    if(index == this.resultItems.size()) {
                        // IMAGE_CAPTURE is a capture action, so when the handler is not itself a
                        // launcher activity, findEntry maps it to its package's first launcher
                        // entry.
                        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        captureIntent.setFlags(268435456);

                        Map<String, Object> match = null;
                        try {
                            ActivityInfo activityInfo = manager.resolveActivity(captureIntent, 65536).activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                        } catch (Exception e) {
                            // no default handler, fall back to the query below
                        }
                        if(match == null) {
                            for(ResolveInfo resolveInfo : manager.queryIntentActivities(captureIntent, 0)) {
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                match = this.findEntry(activityInfo.packageName, activityInfo.name);
                                if(match != null) {
                                    break;
                                }
                            }
                        }

                        // Recorded as a Camera appfilter item when the icon pack lacks that
                        // component.
                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Camera");
                        }
                    }

                    // Only when both capture lookups failed: the first installed key from
                    // cameraActivities.
                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.cameraActivities, manager, index);
                    }

                    // cameraApps is the last source; not grouped, so at most one icon.
                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.cameraApps, categoryEntry, "", manager, index);
                    }
                    break;
                // Types 5 to 11, 16, 17 and 22 to 33 have no intent or key set: the map alone
                // fills the slot, and for grouped entries that means a folder named by the label
                // when two or more of its packages are installed, or one icon when just one is.
                case 5:
                    this.addGroup(context, this.communicationApps, categoryEntry, this.communicationLabel, manager, index);
                    break;
                case 6:
                    this.addGroup(context, this.entertainmentApps, categoryEntry, this.entertainmentLabel, manager, index);
                    break;
                case 7:
                    this.addGroup(context, this.socialApps, categoryEntry, this.socialLabel, manager, index);
                    break;
                case 8:
                    this.addGroup(context, this.musicApps, categoryEntry, this.musicLabel, manager, index);
                    break;
                case 9:
                    this.addGroup(context, this.shoppingApps, categoryEntry, this.shoppingLabel, manager, index);
                    break;
                case 10:
                    this.addGroup(context, this.mapAndTravelApps, categoryEntry, this.mapAndTravelLabel, manager, index);
                    break;
                case 11:
                    this.addGroup(context, this.foodDrinkApps, categoryEntry, this.foodDrinkLabel, manager, index);
                    break;
                // Gallery: the default PICK handler for external images, then the default and any
                // APP_GALLERY handler, then galleryActivities, then galleryApps. This entry is
                // grouped, so the map step can yield a folder named galleryLabel.
                case 12:
                    if(index == this.resultItems.size()) {
                        // Asking which activity handles PICK on the MediaStore external images URI
                        // finds an image picker; the intent is never started.
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Intent pickIntent = new Intent("android.intent.action.PICK", uri);

                        Map<String, Object> match = null;
                        try {
                            ActivityInfo activityInfo = manager.resolveActivity(pickIntent, 65536).activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                        } catch (Exception e) {
                            // no default handler, fall back to the gallery category
                        }
                        // Only when the PICK lookup gave nothing: the APP_GALLERY category,
                        // default handler first, then the query.
                        if(match == null) {
                            Intent galleryIntent = new Intent();
                            galleryIntent.setAction("android.intent.action.MAIN");
                            galleryIntent.addCategory("android.intent.category.APP_GALLERY");
                            galleryIntent.setFlags(268435456);

                            try {
                                ActivityInfo activityInfo = manager.resolveActivity(galleryIntent, 65536).activityInfo;
                                match = this.findEntry(activityInfo.packageName, activityInfo.name);
                            } catch (Exception e) {
                                // no default handler, fall back to the query below
                            }
                            if(match == null) {
                                for(ResolveInfo resolveInfo : manager.queryIntentActivities(galleryIntent, 0)) {
                                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                                    match = this.findEntry(activityInfo.packageName, activityInfo.name);
                                    if(match != null) {
                                        break;
                                    }
                                }
                            }
                        }

                        // Recorded as a Gallery appfilter item when the icon pack lacks that
                        // component.
                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Gallery");
                        }
                    }

                    // Only when no intent matched: the first installed key from galleryActivities.
                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.galleryActivities, manager, index);
                    }

                    // galleryApps is the last source and may become a folder because this entry is
                    // grouped.
                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.galleryApps, categoryEntry, this.galleryLabel, manager, index);
                    }
                    break;
                // File manager has no intent step: the key set first, then fileManagerApps. The
                // first call needs no size check because index always equals the size when a case
                // starts.
                case 13:
                    this.addFirstMatch(context, this.fileManagerActivities, manager, index);
                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.fileManagerApps, categoryEntry, "", manager, index);
                    }
                    break;
                // Clock: the first SET_ALARM handler with a launcher entry (there is no
                // default-handler step), then alarmKeys, then clockApps.
                case 14:
                    if(index == this.resultItems.size()) {
                        Intent alarmIntent = new Intent();
                        alarmIntent.setAction("android.intent.action.SET_ALARM");
                        alarmIntent.setFlags(268435456);

                        Map<String, Object> match = null;
                        // When several apps handle SET_ALARM, the query's order decides which one
                        // is placed.
                        for(ResolveInfo resolveInfo : manager.queryIntentActivities(alarmIntent, 0)) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                            if(match != null) {
                                break;
                            }
                        }

                        // Recorded as a Clock appfilter item when the icon pack lacks that
                        // component.
                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Clock");
                        }
                    }

                    // Only when the SET_ALARM query matched nothing: the first installed key from
                    // alarmKeys.
                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.alarmKeys, manager, index);
                    }

                    // clockApps is the last source; not grouped, so at most one icon.
                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.clockApps, categoryEntry, "", manager, index);
                    }
                    break;
                // Calculator: APP_CALCULATOR handlers, then any installed package whose name
                // contains calcul, then calculatorActivities, then calculatorApps.
                case 15:
                    if(index == this.resultItems.size()) {
                        Intent calculatorIntent = new Intent();
                        calculatorIntent.setAction("android.intent.action.MAIN");
                        calculatorIntent.addCategory("android.intent.category.APP_CALCULATOR");
                        calculatorIntent.setFlags(268435456);

                        Map<String, Object> match = null;
                        // Query order decides the pick; there is no default-handler step for this
                        // category.
                        for(ResolveInfo resolveInfo : manager.queryIntentActivities(calculatorIntent, 0)) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                            if(match != null) {
                                break;
                            }
                        }
                        if(match == null) {
                            // no app declares the calculator category, look for one by package name
                            for(PackageInfo packageInfo : manager.getInstalledPackages(0)) {
                                // Case-insensitive substring test on the package name. Example:
                                // org.sample.MyCalculator lower-cases to org.sample.mycalculator,
                                // which contains calcul, so its first launcher activity is taken
                                // if it has one; the first such package in getInstalledPackages
                                // order wins.
                                if(packageInfo.packageName.toString().toLowerCase().contains("calcul")) {
                                    try {
                                        ApplicationInfo applicationInfo = manager.getApplicationInfo(packageInfo.packageName, 0);
                                        // As in case 2, ApplicationInfo.name is passed as the
                                        // activity, so a match normally comes from findEntry's
                                        // package fallback; a package without launcher activities
                                        // returns null and the scan continues.
                                        match = this.findEntry(applicationInfo.packageName, applicationInfo.name);
                                        if(match != null) {
                                            break;
                                        }
                                    } catch (PackageManager.NameNotFoundException e) {
                                        // The package was just listed but can no longer be found;
                                        // the trace is printed and the scan moves on to the next
                                        // package.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // Recorded as a Calculator appfilter item when the icon pack lacks that
                        // component.
                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Calculator");
                        }
                    }

                    // Only when neither the category query nor the name scan matched: the first
                    // installed key from calculatorActivities.
                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.calculatorActivities, manager, index);
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.calculatorApps, categoryEntry, "", manager, index);
                    }
                    break;
                // News is grouped, so newsApps can become a folder named newsLabel.
                case 16:
                    this.addGroup(context, this.newsApps, categoryEntry, this.newsLabel, manager, index);
                    break;
                // Store slot: not grouped, so only the first installed package of playStoreApps;
                // the empty label would only name a folder, which is never built here.
                case 17:
                    this.addGroup(context, this.playStoreApps, categoryEntry, "", manager, index);
                    break;
                // Calendar: APP_CALENDAR handlers in query order (no default-handler step), then
                // calendarActivities, then calendarApps.
                case 18:
                    if(index == this.resultItems.size()) {
                        Intent calendarIntent = new Intent();
                        calendarIntent.setAction("android.intent.action.MAIN");
                        calendarIntent.addCategory("android.intent.category.APP_CALENDAR");
                        calendarIntent.setFlags(268435456);

                        Map<String, Object> match = null;
                        for(ResolveInfo resolveInfo : manager.queryIntentActivities(calendarIntent, 0)) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                            if(match != null) {
                                break;
                            }
                        }

                        // Recorded as a Calendar appfilter item when the icon pack lacks that
                        // component.
                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Calendar");
                        }
                    }

                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.calendarActivities, manager, index);
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.calendarApps, categoryEntry, "", manager, index);
                    }
                    break;
                // Settings: handlers of the android.settings.SETTINGS action in query order, then
                // settingsActivities, then settingsApps.
                case 19:
                    if(index == this.resultItems.size()) {
                        Intent settingsIntent = new Intent("android.settings.SETTINGS");
                        settingsIntent.setFlags(268435456);

                        Map<String, Object> match = null;
                        for(ResolveInfo resolveInfo : manager.queryIntentActivities(settingsIntent, 0)) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                            if(match != null) {
                                break;
                            }
                        }

                        // Recorded as a Settings appfilter item when the icon pack lacks that
                        // component.
                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Settings");
                        }
                    }

                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.settingsActivities, manager, index);
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.settingsApps, categoryEntry, "", manager, index);
                    }
                    break;
                // Contacts: APP_CONTACTS handlers in query order, then contactsActivities, then
                // contactsApps.
                case 20:
                    if(index == this.resultItems.size()) {
                        Intent contactsIntent = new Intent();
                        contactsIntent.setAction("android.intent.action.MAIN");
                        contactsIntent.addCategory("android.intent.category.APP_CONTACTS");
                        contactsIntent.setFlags(268435456);

                        Map<String, Object> match = null;
                        for(ResolveInfo resolveInfo : manager.queryIntentActivities(contactsIntent, 0)) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                            if(match != null) {
                                break;
                            }
                        }

                        // Recorded as a Contacts appfilter item when the icon pack lacks that
                        // component.
                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Contacts");
                        }
                    }

                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.contactsActivities, manager, index);
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.contactsApps, categoryEntry, "", manager, index);
                    }
                    break;
                // Downloads: downloadActivities first, then downloadApps; like type 13 there is no
                // intent step.
                case 21:
                    this.addFirstMatch(context, this.downloadActivities, manager, index);
                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.downloadApps, categoryEntry, "", manager, index);
                    }
                    break;
                // Types 22 to 33 are grouped categories backed only by their maps, each passing
                // its own label field as the folder name.
                case 22:
                    this.addGroup(context, this.gameApps, categoryEntry, this.gameLabel, manager, index);
                    break;
                case 23:
                    this.addGroup(context, this.educationApps, categoryEntry, this.educationLabel, manager, index);
                    break;
                case 24:
                    this.addGroup(context, this.financeApps, categoryEntry, this.financeLabel, manager, index);
                    break;
                case 25:
                    this.addGroup(context, this.sportsApps, categoryEntry, this.sportsLabel, manager, index);
                    break;
                case 26:
                    this.addGroup(context, this.productivityApps, categoryEntry, this.productivityLabel, manager, index);
                    break;
                case 27:
                    this.addGroup(context, this.businessApps, categoryEntry, this.businessLabel, manager, index);
                    break;
                case 28:
                    this.addGroup(context, this.datingApps, categoryEntry, this.datingLabel, manager, index);
                    break;
                case 29:
                    this.addGroup(context, this.googleApps, categoryEntry, this.googleLabel, manager, index);
                    break;
                case 30:
                    this.addGroup(context, this.jioApps, categoryEntry, this.jioLabel, manager, index);
                    break;
                case 31:
                    this.addGroup(context, this.healthFitnessApps, categoryEntry, this.healthFitnessLabel, manager, index);
                    break;
                case 32:
                    this.addGroup(context, this.toolsApps, categoryEntry, this.toolsLabel, manager, index);
                    break;
                case 33:
                    this.addGroup(context, this.photoVideoApps, categoryEntry, this.photoVideoLabel, manager, index);
                    break;
                // Any other type adds nothing, and the next entry reuses the same index.
                default:
                    break;
            }
        }

        // Fill free slots with launcher apps that are not placed yet
        if(this.resultItems.size() < 22) {
            // Fill pass: walks every launcher component in allComponentKeys, in HashSet order
            // rather than query or alphabetical order, and appends each one not already shown
            // either as an icon or inside a folder.
            for(String componentKey : this.allComponentKeys) {
                boolean placed = false;
                // Linear scan over at most 22 items per component, with each folder's children
                // checked one by one.
                for(AppInfo item : this.resultItems) {
                    String type = item.type;
                    List<AppInfo> items = LauncherState.homeItems;
                    // Items that are not ICON are only inspected when they are folders; a matching
                    // child ends the scan of resultItems.
                    if(!type.equals("ICON")) {
                        if(item.type.equals("FOLDER")) {
                            for(AppInfo child : item.folderItems) {
                                if(child.getKey().equals(componentKey)) {
                                    placed = true;
                                    break;
                                }
                            }
                            if(placed) {
                                break;
                            }
                        }
                        continue;
                    }
                    // Plain icons compare their key with the activity##package key directly.
                    if(item.getKey().equals(componentKey)) {
                        placed = true;
                        break;
                    }
                }
                // New items take the current size as position, keeping position equal to list
                // index.
                if(!placed) {
                    Map<String, Object> match = this.findByComponentKey(componentKey);
                    if(match != null) {
                        this.resultItems.add(this.buildItem(match, manager, this.resultItems.size()));
                    }
                    // Checked only after an unplaced component, the only case that can grow the
                    // list, so the pass stops exactly at 22.
                    if(this.resultItems.size() >= 22) {
                        break;
                    }
                }
            }
        }

        // Still short of items: repeat the first one
        if(this.resultItems.size() < 22 && this.resultItems.size() > 0) {
            // Reached when launcher components are fewer than the free slots: the first item is
            // repeated until 22 exist. An empty list stays empty because there is nothing to copy.
            AppInfo firstItem = this.resultItems.get(0);
            // missing is computed once because resultItems grows inside the loop. Example: 18
            // items give missing 4, and the copies take positions 18, 19, 20 and 21.
            int missing = 22 - this.resultItems.size();
            for(int count = 0; count < missing; count++) {
                // Each copy takes the first item's name, package, activity, type, folder id and
                // children, so copying a folder repeats the same folder id.
                this.resultItems.add(new AppInfo(this.resultItems.size(), firstItem.appName, firstItem.packageName, firstItem.activityName, firstItem.type, firstItem.folderId, firstItem.folderItems));
            }
        }

        // True if any item, including a copy made above, is a FOLDER; only then is the folder step
        // below skipped.
        boolean hasFolder = false;
        for(AppInfo item : this.resultItems) {
            String type = item.type;
            List<AppInfo> items = LauncherState.homeItems;
            if(type.equals("FOLDER")) {
                hasFolder = true;
            }
        }

        // Without a folder, the last slot becomes one holding up to two unplaced apps
        if(!hasFolder) {
            // No folder yet: a new folder id for up to two launcher components that are still
            // absent from the list.
            String folderId = UUID.randomUUID().toString();
            LinkedList<AppInfo> folderItems = new LinkedList<>();
            // Same placed test as the fill pass, written with the null-safe "ICON".equals form;
            // candidates again come in HashSet order.
            for(String componentKey : this.allComponentKeys) {
                boolean placed = false;
                for(AppInfo item : this.resultItems) {
                    List<AppInfo> items = LauncherState.homeItems;
                    if(!"ICON".equals(item.type)) {
                        if("FOLDER".equals(item.type)) {
                            for(AppInfo child : item.folderItems) {
                                if(child.getKey().equals(componentKey)) {
                                    placed = true;
                                    break;
                                }
                            }
                        }
                    } else if(item.getKey().equals(componentKey)) {
                        placed = true;
                    }
                    if(placed) {
                        break;
                    }
                }
                // An absent component is described from its key alone, not from appsByPackage.
                if(!placed) {
                    // parts[0] is the activity and parts[1] the package; ComponentName takes them
                    // the other way round, package first.
                    String[] parts = componentKey.split("##");
                    Intent componentIntent = new Intent();
                    componentIntent.setComponent(new ComponentName(parts[1], parts[0]));
                    // Resolves the explicit component only to load its label; a null result makes
                    // the label lookup throw inside the try, which keeps the fallback.
                    ResolveInfo resolveInfo = manager.resolveActivity(componentIntent, 0);
                    String packageName = parts[1];
                    String activityName = parts[0];
                    // Fallback name kept whenever the label cannot be loaded.
                    String label = "zzzzzzzzzzzyyyy";
                    try {
                        label = resolveInfo.activityInfo.loadLabel(manager).toString();
                    } catch (Exception e) {
                        // keep the fallback label
                    }
                    List<AppInfo> items = LauncherState.homeItems;
                    // Children are ICON items, each at position 0, carrying the new folder id;
                    // they are not added to resultItems themselves.
                    folderItems.add(new AppInfo(0, label, packageName, activityName, "ICON", folderId, null));
                    // Two children are enough, so the scan stops as soon as the second is found.
                    if(folderItems.size() >= 2) {
                        break;
                    }
                }
            }
            // Needs two children and a full list. Since the fill pass has already run, unplaced
            // components exist only when launcher components outnumber the 22 slots. Example: 30
            // components, 22 placed, 8 left, and two of those 8 become the children.
            if(folderItems.size() >= 2 && this.resultItems.size() >= 22) {
                // Slot 21, the last one, is rewritten in place and keeps position 21; the app it
                // held is replaced, not moved into the folder.
                AppInfo lastItem = this.resultItems.get(21);
                List<AppInfo> items = LauncherState.homeItems;
                lastItem.type = "FOLDER";
                // The folder name comes from the folder string resource, and package and activity
                // are emptied as for folders built by addGroup.
                this.resultItems.get(21).appName = context.getResources().getString(com.alvaria.latestlauncher.R.string.folder);
                this.resultItems.get(21).packageName = "";
                this.resultItems.get(21).activityName = "";
                this.resultItems.get(21).folderId = folderId;
                this.resultItems.get(21).folderItems = folderItems;
            }
        }

        // Saves the collected item XML under the default component info preference key; the string
        // is empty when no intent-matched component was absent from the appfilter.
        preferences.putString(com.alvaria.latestlauncher.R.string.pref_key__default_component_info, this.appFilterXml.toString());
        // Persists the final list; the same list object is returned below.
        LauncherDatabase.getInstance().saveAppItems(this.resultItems, context, preferences);
        // Cleanup from here on: the launcher indexes, key sets and most category maps are cleared
        // and nulled. categoryEntries, appFilterComponents, appFilterXml, the labels and
        // resultItems are left as they are.
        this.appsByPackage.clear();
        this.allComponentKeys.clear();
        this.appsByPackage = null;
        this.allComponentKeys = null;
        // Clearing before nulling also empties these set objects for any other reference still
        // holding them.
        this.dialerActivities.clear();
        this.contactsActivities.clear();
        this.messagingActivities.clear();
        this.calculatorActivities.clear();
        this.cameraActivities.clear();
        this.calendarActivities.clear();
        this.alarmKeys.clear();
        this.galleryActivities.clear();
        this.settingsActivities.clear();
        this.fileManagerActivities.clear();
        this.downloadActivities.clear();
        this.dialerActivities = null;
        this.contactsActivities = null;
        this.messagingActivities = null;
        this.calculatorActivities = null;
        this.cameraActivities = null;
        this.calendarActivities = null;
        this.alarmKeys = null;
        this.galleryActivities = null;
        this.settingsActivities = null;
        this.fileManagerActivities = null;
        this.downloadActivities = null;
        // The category maps are refilled only by initCategories, which buildItems calls at its
        // start, so a repeated buildItems call still finds full maps.
        this.phoneApps.clear();
        this.messagingApps.clear();
        this.contactsApps.clear();
        this.calendarApps.clear();
        this.galleryApps.clear();
        this.clockApps.clear();
        this.calculatorApps.clear();
        this.browserApps.clear();
        this.playStoreApps.clear();
        this.musicApps.clear();
        this.cameraApps.clear();
        this.fileManagerApps.clear();
        this.settingsApps.clear();
        this.downloadApps.clear();
        this.googleApps.clear();
        this.jioApps.clear();
        this.communicationApps.clear();
        this.entertainmentApps.clear();
        this.mapAndTravelApps.clear();
        this.shoppingApps.clear();
        this.socialApps.clear();
        this.foodDrinkApps.clear();
        this.gameApps.clear();
        this.financeApps.clear();
        this.newsApps.clear();
        this.photoVideoApps.clear();
        this.sportsApps.clear();
        this.datingApps.clear();
        this.phoneApps = null;
        this.messagingApps = null;
        this.contactsApps = null;
        this.calendarApps = null;
        this.galleryApps = null;
        this.clockApps = null;
        this.calculatorApps = null;
        this.browserApps = null;
        this.playStoreApps = null;
        this.musicApps = null;
        this.cameraApps = null;
        this.fileManagerApps = null;
        this.settingsApps = null;
        this.downloadApps = null;
        this.googleApps = null;
        this.jioApps = null;
        this.communicationApps = null;
        this.entertainmentApps = null;
        this.mapAndTravelApps = null;
        this.shoppingApps = null;
        this.socialApps = null;
        this.foodDrinkApps = null;
        this.gameApps = null;
        this.financeApps = null;
        this.newsApps = null;
        this.photoVideoApps = null;
        this.sportsApps = null;
        this.datingApps = null;
        // The caller receives the resultItems field itself, not a copy.
        return this.resultItems;
    }

    /**
     * Rebuilds every key set, the category order, every category map, the appfilter set,
     * appFilterXml and the folder labels. The labels are loaded last, after the maps; addGroup
     * reads the label fields when the switch runs and reads only keys from the maps.
     */
    public final void initCategories(Context context) {
        // Dialer keys for case 1's third step. Each key is activity##package, activity first, and
        // the exact activity must be a launcher activity on the device for addFirstMatch to use
        // it.
        dialerActivities = new HashSet<>();
        dialerActivities.add("com.android.contacts.DialtactsActivityAlias##com.android.contacts");
        dialerActivities.add("com.google.android.dialer.extensions.GoogleDialtactsActivity##com.google.android.dialer");
        dialerActivities.add("com.android.dialer.DialtactsActivity##com.android.dialer");
        dialerActivities.add("com.android.dialer.TwelveKeyDialer##com.android.dialer");
        dialerActivities.add("com.android.dialer.DialtactsActivity##com.samsung.android.contacts");
        dialerActivities.add("com.oneplus.contacts.activities.OPDialtactsActivity##com.android.dialer");
        dialerActivities.add("com.android.contacts.activities.DialtactsActivity##com.android.contacts");
        dialerActivities.add("com.android.dialer.main.impl.MainActivity##com.sh.smart.caller");
        dialerActivities.add("com.android.dialer.main.impl.MainActivity##com.android.dialer");
        dialerActivities.add("com.android.contacts.activities.TwelveKeyDialer##com.android.contacts");
        dialerActivities.add("com.samsung.android.dialer.DialtactsActivity##com.samsung.android.dialer");
        dialerActivities.add("com.qiku.android.contacts.dial.DialActivity##com.qiku.android.contacts");
        dialerActivities.add("com.android.dialer.app.DialtactsActivity##com.android.dialer");
        dialerActivities.add("com.android.dialer.oneplus.activity.OPDialtactsActivity##com.oneplus.dialer");
        dialerActivities.add("com.android.contacts.activities.DialtactsActivity##com.asus.contacts");
        dialerActivities.add("com.android.contacts.DialtactsContactsEntryActivityForDialpad##com.android.contacts");
        dialerActivities.add("com.htc.contacts.DialerTabActivity##com.htc.contacts");
        dialerActivities.add("com.android.incallui.DialerLauncher##com.android.incallui");
        dialerActivities.add("com.hb.dialer.ui.PhoneActivity##com.hb.dialer.free");
        dialerActivities.add("com.ontim.dialer.DialtactsActivity##com.android.dialer");
        dialerActivities.add("com.android.contacts.activities.DialtactsActivity##com.huawei.contacts");
        dialerActivities.add("com.android.contacts.activities.PeopleActivity##com.huawei.contacts");
        dialerActivities.add("com.android.dialer.HQDialtactsActivity##com.android.dialer");
        dialerActivities.add("com.android.dialer.DialtactsActivityKc##com.android.dialer");
        dialerActivities.add("v.d.d.answercall.MainFrActivity##v.d.d.answercall");
        dialerActivities.add("com.lenovo.ideafriend.alias.DialtactsActivity##com.lenovo.ideafriend");
        dialerActivities.add("com.android.dialer.app.DialtactsActivity##com.tct.dialer");
        dialerActivities.add("com.android.dialer.app.DialtactsActivity##com.android.contacts");
        dialerActivities.add("com.google.android.apps.plus.phone.HomeActivity##com.google.android.apps.plus");
        dialerActivities.add("com.android.dialer.DialtactsActivity##com.android.contacts");
        dialerActivities.add("com.sonyericsson.android.socialphonebook.DialerEntryActivity##com.sonyericsson.android.socialphonebook");
        dialerActivities.add("com.yulong.android.contacts.dial.DialActivity##com.yulong.coolmessage");
        dialerActivities.add("com.yulong.android.contacts.dial.DialActivity##com.yulong.android.contacts");
        dialerActivities.add("com.android.dialer.app.DialtactsActivity##com.sonymobile.android.dialer");
        dialerActivities.add("com.android.contacts.activities.DialtactsActivity##com.asus.dialer");
        dialerActivities.add("com.android.contacts.activities.WtDialerActivity##com.android.contacts");

        // Camera keys for case 4, tried after both IMAGE_CAPTURE lookups placed nothing.
        cameraActivities = new HashSet<>();
        cameraActivities.add("com.android.camera.CameraLauncher##com.hmdglobal.camera2");
        cameraActivities.add("com.android.camera.CameraLauncher##com.transsion.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.google.android.GoogleCamera");
        cameraActivities.add("com.oneplus.camera.OPCameraActivity##com.oneplus.camera");
        cameraActivities.add("com.motorola.camera.Camera##com.motorola.camera");
        cameraActivities.add("com.motorola.camera.Camera##com.motorola.cameraone");
        cameraActivities.add("com.android.camera.CameraActivity##com.android.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##org.lineageos.snap");
        cameraActivities.add("com.google.android.apps.cameralite.capture.CaptureActivity##com.google.android.apps.cameraslite");
        cameraActivities.add("vStudio.Android.Camera360.activity.CameraActivity##vStudio.Android.Camera360");
        cameraActivities.add("com.oppo.camera.Camera##com.oppo.camera");
        cameraActivities.add("ccom.hmdglobal.app.camera.CameraActivity##com.hmdglobal.app.camera");
        cameraActivities.add("com.motorola.camera.Camera##com.motorola.camera2");
        cameraActivities.add("com.android.camera.Camera##com.android.camera");
        cameraActivities.add("com.huawei.camera##com.huawei.camera");
        cameraActivities.add("com.sec.android.app.camera.Camera##com.sec.android.app.camera");
        cameraActivities.add("com.android.camera.module.camera.CameraActivity##com.android.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.android.camera2");
        cameraActivities.add("com.motorola.camera.Camera##com.motorola.cameraonemtk");
        cameraActivities.add("com.hmdglobal.app.camera.CameraActivity##com.hmdglobal.app.camera");
        cameraActivities.add("com.ontim.camera2.CameraLauncher##com.ontim.camera2");
        cameraActivities.add("com.android.camera.CameraLauncher##org.codeaurora.snapcam");
        cameraActivities.add("com.android.camera.CameraLauncher##com.mediatek.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.android.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.android.gallery3d");
        cameraActivities.add("com.myos.camera.activity.CameraActivity##com.myos.camera");
        cameraActivities.add("com.asus.camera.CameraApp##com.asus.camera");
        cameraActivities.add("com.mediatek.camera.CameraLauncher##com.mediatek.camera");
        cameraActivities.add("com.qiku.android.mms.ui.MmsConversationListActivity##com.android.mms");
        cameraActivities.add("com.freeme.camera.CameraLauncher##com.freeme.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.hmdglobal.camera2lite");
        cameraActivities.add("com.hmdglobal.app.camera.GuideActivity##com.hmdglobal.app.camera");
        cameraActivities.add("com.camera.galaxyx.privacy.PrivacyActivity##com.camera.galaxyx");
        cameraActivities.add("com.myos.camera.activity.CameraActivity##com.hmdglobal.app.camera_ulc");
        cameraActivities.add("com.htc.camera2.CameraEntry##com.htc.camera2");
        cameraActivities.add("com.htc.camera.CameraEntry##com.htc.camera");
        cameraActivities.add("jp.kyocera.camera.activity.CameraActivity##jp.kyocera.camera");
        cameraActivities.add("com.lenovo.scg.camera.CameraLauncher##com.lenovo.scg");
        cameraActivities.add("com.android.camera.CameraLauncher##com.ontim.camera");
        cameraActivities.add("com.android.camera.Camera##com.lenovo.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.android.camera3");
        cameraActivities.add("com.lge.camera.CameraAppLauncher##com.lge.camera");
        cameraActivities.add("com.meizu.media.camera.CameraLauncher##com.meizu.media.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.tcl.camera");
        cameraActivities.add("com.myos.camera.CameraLauncher##com.myos.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.mediatek.hz.camera");
        cameraActivities.add("com.huaqin.glass.Carema2Activity##com.huaqin.glass");
        cameraActivities.add("com.motorola.camera.Camera##com.motorola.camera3");
        cameraActivities.add("com.sonyericsson.android.camera.CameraActivity##com.sonyericsson.android.camera");
        cameraActivities.add("com.android.camera.view.CameraActivity##com.android.camera");
        cameraActivities.add("com.google.android.apps.cameralite.capture.CaptureActivity##com.google.android.apps.cameralite");
        cameraActivities.add("com.zte.camera.CameraActivity##com.zte.camera");
        cameraActivities.add("com.acer.camera.CameraActivity##com.acer.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.fujitsu.mobile_phone.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.journeyui.camera");
        cameraActivities.add("com.mediatek.camera.CameraLauncher##com.vinsmart.camera");
        cameraActivities.add("com.android.camera.CameraLauncher##com.tplink.camera");
        cameraActivities.add("com.myos.camera.CameraLauncher2##com.myos.camera");
        cameraActivities.add("best.camera.MainActivity##best.camera");

        // Contacts keys for case 20; several point at activities inside dialer packages.
        contactsActivities = new HashSet<>();
        contactsActivities.add("com.samsung.android.contacts.contactslist.PeopleActivity##com.samsung.android.contacts");
        contactsActivities.add("com.android.contacts.activities.PeopleActivity##com.android.contacts");
        contactsActivities.add("com.android.contacts.DialtactsContactsEntryActivity##com.android.contacts");
        contactsActivities.add("com.android.contacts.activities.PeopleActivity##com.google.android.contacts");
        contactsActivities.add("com.android.contacts.activities.PeopleActivity##com.samsung.android.contacts");
        contactsActivities.add("com.android.contacts.PeopleActivityAlias##com.android.contacts");
        contactsActivities.add("com.oneplus.contacts.activities.OPPeopleActivity##com.oneplus.contacts");
        contactsActivities.add("com.oneplus.contacts.activities.OPPeopleActivity##com.android.contacts");
        contactsActivities.add("com.qiku.android.contacts.ui.main.ContactMainActivity##com.qiku.android.contacts");
        contactsActivities.add("com.android.dialer.app.ContactsTabByAlias##com.android.dialer");
        contactsActivities.add("com.samsung.android.contacts.contactslist.PeopleActivity##com.samsung.android.app.contacts");
        contactsActivities.add("com.android.contacts.activities.PeopleActivit##com.samsung.android.contacts");
        contactsActivities.add("com.android.contacts.activities.PeopleActivity##com.asus.contacts");
        contactsActivities.add("com.htc.contacts.BrowseLayerCarouselActivity##com.htc.contacts");
        contactsActivities.add("com.hb.dialer.ui.ShcStartActivity$Contacts##com.hb.dialer.free");
        contactsActivities.add("com.android.contacts.activities.PeopleActivity##com.huawei.contacts");
        contactsActivities.add("com.android.dialer.alias.ContactsActivity##com.android.dialer");
        contactsActivities.add("com.android.dialer.DialtactsActivityAlias##com.android.dialer");
        contactsActivities.add("com.android.dialer.allContactsActivity##com.android.dialer");
        contactsActivities.add("com.android.contacts.activities.PeopleActivity##com.android.dialer");
        contactsActivities.add("com.lenovo.ideafriend.alias.PeopleActivity##com.lenovo.ideafriend");
        contactsActivities.add("com.android.dialer.DialtactsActivity##com.android.dialer");
        contactsActivities.add("com.android.dialer.PeopleActivity##com.android.dialer");
        contactsActivities.add("com.android.contacts.activities.PeopleActivity##com.tct.contacts");
        contactsActivities.add("com.sonyericsson.android.socialphonebook.LaunchActivity##com.sonyericsson.android.socialphonebook");
        contactsActivities.add("com.tct.contacts.transfer.TransferToPhoneActivity##com.tct.contacts.transfer");
        contactsActivities.add("com.yulong.android.contacts.ui.main.ContactMainActivity##com.yulong.coolmessage");
        contactsActivities.add("com.yulong.android.contacts.ui.main.ContactMainActivity##com.yulong.android.contacts");
        contactsActivities.add("com.android.contacts.activities.PeopleActivity##com.sonymobile.android.contacts");

        // Calendar keys, tried by case 18 after the APP_CALENDAR query.
        calendarActivities = new HashSet<>();
        calendarActivities.add("com.android.calendar.AllInOneActivity##com.android.calendar");
        calendarActivities.add("com.android.calendar.homepage.AllInOneActivity##com.android.calendar");
        calendarActivities.add("com.android.calendar.AllInOneActivity##com.samsung.android.calendar");
        calendarActivities.add("com.samsung.android.app.calendar.activity.MainActivity##com.samsung.android.calendar");
        calendarActivities.add("com.android.calendar.AllInOneActivity##com.google.android.calendar");
        calendarActivities.add("com.bbk.calendar.MainActivity##com.bbk.calendar");
        calendarActivities.add("com.android.calendar.homepage.AllInOneActivity##com.xiaomi.calendar");
        calendarActivities.add("com.htc.calendar.CalendarActivityMain##com.htc.calendar");
        calendarActivities.add("com.android.calendar.AllInOneActivity##com.huawei.calendar");
        calendarActivities.add("com.android.calendar.AllInOneActivity##com.transsion.calendar");
        calendarActivities.add("com.awt.kalnirnay.MainActivity##com.awt.kalnirnay");
        calendarActivities.add("com.meizu.flyme.calendar.AllInOneActivity##com.android.calendar");
        calendarActivities.add("com.fineos.calendar.AllInOneActivity##com.fineos.calendar");
        calendarActivities.add("com.android.calendar.LaunchActivity##com.android.calendar");
        calendarActivities.add("com.sonymobile.calendar.LaunchActivity##com.sonymobile.calendar");
        calendarActivities.add("com.byagowi.persiancalendar.ui.MainActivity##com.siga.calendar");
        calendarActivities.add("com.yulong.android.calendar.ui.base.LaunchActivity##com.yulong.android.calendar");
        calendarActivities.add("com.android.calendar.AllInOneActivity##com.asus.calendar");
        calendarActivities.add("com.nati.cal.activities.SplashActivity##com.nati.cal");
        calendarActivities.add("com.example.calendaradbapp.LanguageSelectionActivity##com.hindi.topcalendars");

        // Clock keys for case 14, tried after the SET_ALARM query.
        alarmKeys = new HashSet<>();
        alarmKeys.add("com.android.deskclock.AlarmsMainActivity##com.android.deskclock");
        alarmKeys.add("com.android.deskclock.DeskClock##com.google.android.deskclock");
        alarmKeys.add("com.android.deskclock.DeskClock##com.android.deskclock");
        alarmKeys.add("com.android.deskclock.DeskClockTabActivity##com.android.deskclock");
        alarmKeys.add("com.oneplus.deskclock.DeskClock##com.oneplus.deskclock");
        alarmKeys.add("com.sec.android.app.clockpackage.ClockPackage##com.sec.android.app.clockpackage");
        alarmKeys.add("com.android.BBKClock.Timer##com.android.BBKClock");
        alarmKeys.add("com.coloros.alarmclock.AlarmClock##com.coloros.alarmclock");
        alarmKeys.add("com.transsion.deskclock.DeskClock##com.transsion.deskclock");
        alarmKeys.add("qiku.xtime.ui.main.XTimeActivity##com.qiku.android.xtime");
        alarmKeys.add("com.android.deskclock.AlarmsMainActivity##com.google.android.deskclock");
        alarmKeys.add("com.android.deskclock.AlarmClock##com.android.deskclock");
        alarmKeys.add("com.asus.deskclock.DeskClock##com.asus.deskclock");
        alarmKeys.add("com.htc.android.worldclock.WorldClockTabControl##com.htc.android.worldclock");
        alarmKeys.add("com.android.deskclock.AlarmsMainActivity##com.huawei.deskclock");
        alarmKeys.add("com.lge.clock.AlarmClockActivity##com.lge.clock");
        alarmKeys.add("com.meizu.flyme.alarmclock.DeskClock##com.android.alarmclock");
        alarmKeys.add("com.oppo.alarmclock.AlarmClock##com.oppo.alarmclock");
        alarmKeys.add("com.sec.android.app.clockpackage.common.activity.ClockPackage##com.sec.android.app.clockpackage");
        alarmKeys.add("style_7.digitalclocklivewallpaper_7pro.Main##com.style_7.digitalclocklivewallpaper_7");
        alarmKeys.add("com.sonyericsson.organizer.Organizer##com.sonyericsson.organizer");
        alarmKeys.add("zte.com.cn.alarmclock.AlarmClock##zte.com.cn.alarmclock");
        alarmKeys.add("zte.com.cn.alarmclock.activity.AlarmClockActivity##zte.com.cn.alarmclock");
        alarmKeys.add("yulong.xtime.ui.main.XTimeActivity##com.yulong.android.xtime");
        alarmKeys.add("com.tplink.tpclock.ClockActivity##com.tplink.tpclock");

        // Calculator keys for case 15, tried only after both the category query and the
        // package-name scan failed.
        calculatorActivities = new HashSet<>();
        calculatorActivities.add("com.sec.android.app.popupcalculator.Calculator##com.sec.android.app.popupcalculator");
        calculatorActivities.add("com.android.bbkcalculator.Calculator##com.android.bbkcalculator");
        calculatorActivities.add("com.miui.calculator.cal.CalculatorActivity##com.miui.calculator");
        calculatorActivities.add("com.android.calculator2.Calculator##com.android.calculator2");
        calculatorActivities.add("com.oneplus.calculator.Calculator##com.oneplus.calculator");
        calculatorActivities.add("com.android.calculator2.Calculator##com.google.android.calculator");
        calculatorActivities.add("com.android.calculator2.Calculator##com.coloros.calculator");
        calculatorActivities.add("com.transsion.calculator.Calculator##com.transsion.calculator");
        calculatorActivities.add("com.android.calculator2.view.BaseActivity##com.android.calculator2");
        calculatorActivities.add("com.ape.calculator2.Calculator##com.ape.calculator2");
        calculatorActivities.add("com.asus.calculator.Calculator##com.asus.calculator");
        calculatorActivities.add("com.android.calculator3.Calculator##com.android.pri.calculator");
        calculatorActivities.add("com.tzegian.Calculator.MainActivity##com.tzegian.Calculator");
        calculatorActivities.add("com.privacy.CalculatorActivity##com.flatfish.cal.privacy");
        calculatorActivities.add("com.huawei.calculator.Calculator##com.huawei.calculator");
        calculatorActivities.add("acr.browser.lightning.icon_tag_calculator_plus##com.prism.private.browser.non.play");
        calculatorActivities.add("com.android.calculator2.CalculatorSprd##com.android.calculator2");
        calculatorActivities.add("com.wingtech.calc.Calculator##com.wingtech.calc");
        calculatorActivities.add("com.meizu.flyme.calculator.Calculator##com.meizu.flyme.calculator");
        calculatorActivities.add("com.candl.athena.activity.Calculator##com.candl.athena");
        calculatorActivities.add("com.tct.calculator.Calculator##com.tct.tablet.calculator");
        calculatorActivities.add("com.fineos.calculator.Calculator##com.fineos.calculator");
        calculatorActivities.add("com.android.calculator3.Calculator##com.android.pri.calculator3");
        calculatorActivities.add("com.vivo.calculator.Calculator##com.vivo.calculator");
        calculatorActivities.add("cz.hipercalc.CalculatorActivity##cz.hipercalc");
        calculatorActivities.add("com.shpeed.calculatormdgdark.MainActivity##com.shpeed.calculatormdgdark");
        calculatorActivities.add("com.softdx.calculator.Calculator##com.softdx.calculator");
        calculatorActivities.add("com.dencreak.dlcalculator.DLCalculatorActivity##com.dencreak.dlcalculator");
        calculatorActivities.add("com.hld.anzenbokusu.calculator##com.hld.anzenbokusucal");
        calculatorActivities.add("com.vpn.basiccalculator.activity.MainActivity##com.vpn.basiccalculator");
        calculatorActivities.add("com.example.devkrushna6.CitizenCalculator.Activity.HomeActivity##com.continuum.citizen.calculator");
        calculatorActivities.add("com.calculatorapp.simplecalculator.calculator.MainActivity##com.calculatorapp.simplecalculator.calculator");
        calculatorActivities.add("com.ng_labs.agecalculator.SplashActivity##com.ng_labs.agecalculator");
        calculatorActivities.add("advanced.scientific.calculator.calc991.plus.main.ytivitcArotaluclaCecneicS_kLCneODahnPWsyfdoUSygLOxHQLt_e##advanced.scientific.calculator.calc991.plus");
        calculatorActivities.add("com.tct.calculator.Calculator##com.tct.calculator");
        calculatorActivities.add("com.tct.calculator.activity.CalculatorActivity##com.tct.calculator");
        calculatorActivities.add("com.tct.calculator.Calculator##com.tcl.calculator");
        calculatorActivities.add("com.android.calculatortecno.Calculator##com.android.calculatortecno");
        calculatorActivities.add("com.domobile.applockwatcher.calculator##com.domobile.applockwatcher");
        calculatorActivities.add("com.android.launcher3.icon_disguise##com.app.calculator.vault.hider");
        calculatorActivities.add("com.sonymobile.exactcalculator.Calculator##com.sonymobile.exactcalculator");
        calculatorActivities.add("com.tct.calculator.activity.CalculatorActivity##com.tcl.tct.calculator");
        calculatorActivities.add("smart.calculator.gallerylock.CalculatorActivity##smart.calculator.gallerylock");
        calculatorActivities.add("com.tplink.calculator.Calculator##com.tplink.calculator");

        // Gallery keys for case 12, tried after the PICK and APP_GALLERY lookups.
        galleryActivities = new HashSet<>();
        galleryActivities.add("com.samsung.android.gallery.app.activity.GalleryActivity##com.sec.android.gallery3d");
        galleryActivities.add("com.google.android.apps.photos.home.HomeActivity##com.google.android.apps.photo");
        galleryActivities.add("com.huawei.gallery.app.GalleryMain##com.android.gallery3d");
        galleryActivities.add("com.miui.gallery.activity.HomePageActivity##com.miui.gallery");
        galleryActivities.add("com.atomicadd.fotos.moments.MomentsActivity##com.atomicadd.fotos");
        galleryActivities.add("com.oppo.gallery3d.app.Gallery##com.coloros.gallery3d");
        galleryActivities.add("com.android.gallery3d.app.GalleryActivity##com.motorola.MotGallery2");
        galleryActivities.add("com.google.android.apps.photos.home.HomeActivity##com.google.android.apps.photos");
        galleryActivities.add("com.sec.android.gallery3d.app.GalleryOpaqueActivity##com.sec.android.gallery3d");
        galleryActivities.add("com.oneplus.gallery.OPGalleryActivity##com.oneplus.gallery");
        galleryActivities.add("com.gallery20.activities.GalleryActivity##com.gallery20");
        galleryActivities.add("com.oneplus.gallery.OPGalleryActivityy##com.oneplus.gallery");
        galleryActivities.add("com.android.gallery3d.app.GalleryActivity##com.android.gallery3d");
        galleryActivities.add("com.asus.gallery.app.EPhotoActivity##com.asus.gallery");
        galleryActivities.add("com.google.android.apps.photosgo.home.HomeActivity##com.google.android.apps.photosgo");
        galleryActivities.add("gal.galleria.galleryapp.gallery.superactivity.SplashActivity##gal.galleria.galleryapp.gallery");
        galleryActivities.add("com.huawei.gallery.app.GalleryMain##com.huawei.photos");
        galleryActivities.add("com.android.camera.CameraLauncher##com.android.gallery3d");
        galleryActivities.add("com.android.gallery3d.app.Gallery##com.android.gallery3d");
        galleryActivities.add("com.tct.gallery3d.app.PermissionActivity##com.tct.tablet.gallery3d");
        galleryActivities.add("com.sonyericsson.album.MainActivity##com.sonyericsson.album");
        galleryActivities.add("com.tcl.gallery.app.GalleryActivity##com.tcl.gallery");
        galleryActivities.add("com.android.gallery3d.vivo.GalleryTabActivity##com.vivo.gallery");
        galleryActivities.add("com.miui.gallery.app.Gallery##com.miui.gallery");
        galleryActivities.add("com.android.newgallery.NewGallery##com.android.gallery3d");
        galleryActivities.add("com.gionee.gallery.app.story.page.StoryGalleryActivity##com.gionee.gallery");
        galleryActivities.add("com.acer.muse.app.GalleryActivity##com.acer.muse");
        galleryActivities.add("com.gionee.gallery.sb.app.GnGallery##com.gionee.gallery");
        galleryActivities.add("com.android.gallery3d.app.StarosGalleryActivity##com.android.gallery3d");
        galleryActivities.add("com.oppo.gallery3d.app.Gallery##com.oppo.gallery3d");

        // Settings keys, all in the com.android.settings package with different activity names;
        // addFirstMatch takes whichever of these activities is a launcher activity here.
        settingsActivities = new HashSet<>();
        settingsActivities.add("com.android.settings.GnSettingsTabActivity##com.android.settings");
        settingsActivities.add("com.android.settings.Settings##com.android.settings");
        settingsActivities.add("com.android.settings.MainSettings##com.android.settings");
        settingsActivities.add("com.oppo.settings.SettingsActivity##com.android.settings");
        settingsActivities.add("com.android.settings.HWSettings##com.android.settings");
        settingsActivities.add("com.android.settings.GridSettings##com.android.settings");
        settingsActivities.add("com.android.settings.SettingsTab##com.android.settings");

        // Messaging keys for case 2, tried after the default SMS package.
        messagingActivities = new HashSet<>();
        messagingActivities.add("com.android.mms.ui.MmsTabActivity##com.android.mms");
        messagingActivities.add("com.android.mms.ui.ConversationComposer##com.samsung.android.messaging");
        messagingActivities.add("com.android.messaging.ui.conversationlist.ConversationListActivity##com.android.messaging");
        messagingActivities.add("com.google.android.apps.messaging.ui.ConversationListActivity##com.google.android.apps.messaging");
        messagingActivities.add("com.android.mms.ui.ConversationList##com.android.mms");
        messagingActivities.add("com.android.mms.ui.ConversationList##com.oneplus.mms");
        messagingActivities.add("com.qiku.android.mms.ui.MmsConversationListActivity##com.android.mms");
        messagingActivities.add("com.android.mms.ui.BootActivity##com.android.mms");
        messagingActivities.add("com.htc.sense.mms.ui.ConversationList##com.htc.sense.mms");
        messagingActivities.add("com.android.mms.ui.ConversationList##com.android.contacts");
        messagingActivities.add("sms.messages.app.message.box.message.me.feature.main.Splash##sms.app.messages.app.message.box.message.me");
        messagingActivities.add("com.fineos.calendar.AllInOneActivity##com.fineos.calendar");
        messagingActivities.add("com.android.messaging.ui.conversationlist.ConversationListActivity##com.motorola.messaging");
        messagingActivities.add("com.samsung.android.messaging.ui.ConversationList##com.samsung.android.messaging");
        messagingActivities.add("com.android.mms.ui.ConversationComposer##com.android.mms");
        messagingActivities.add("com.samsung.android.email.ui.activity.MessageListXL##com.samsung.android.email.provider");
        messagingActivities.add("com.sonyericsson.conversations.ui.ConversationListActivity##com.sonyericsson.conversations");
        messagingActivities.add("com.yulong.android.mms.ui.MmsConversationListActivity##com.yulong.coolmessage");
        messagingActivities.add("com.yulong.android.mms.ui.MmsMainListFormActivity##com.android.mms");
        messagingActivities.add("com.android.messaging.ui.conversationlist.ConversationListActivity##com.android.mms");
        messagingActivities.add("com.android.mms.ui.PermissionActivity##com.android.mms");
        messagingActivities.add("com.android.mms.ui.ConversationList##com.asus.message");
        messagingActivities.add("com.lenovo.ideafriend.alias.MmsActivity##com.lenovo.ideafriend");

        // File manager keys; case 13 starts with these because it has no intent step.
        fileManagerActivities = new HashSet<>();
        fileManagerActivities.add("com.android.fileexplorer.FileExplorerTabActivity##com.mi.android.globalFileexplorer");
        fileManagerActivities.add("com.google.android.apps.nbu.files.home.HomeActivity##com.google.android.apps.nbu.files");
        fileManagerActivities.add("com.huawei.hidisk.filemanager.FileManager##com.huawei.hidisk");
        fileManagerActivities.add("com.sec.android.app.myfiles.common.MainActivity##com.sec.android.app.myfiles");
        fileManagerActivities.add("com.coloros.filemanager.ad.SplashActivity##com.coloros.filemanager");
        fileManagerActivities.add("com.android.documentsui.LauncherActivity##com.google.android.documentsui");
        fileManagerActivities.add("com.sec.android.app.myfiles.external.ui.MainActivity##com.sec.android.app.myfiles");
        fileManagerActivities.add("com.alphainventor.filemanager.activity.MainActivity##com.alphainventor.filemanager");
        fileManagerActivities.add("com.android.filemanager.FileManagerActivity##com.android.filemanager");
        fileManagerActivities.add("com.android.documentsui.LauncherActivity##com.android.documentsui");
        fileManagerActivities.add("com.transsion.filemanagerx.MainFilemanagerActivity##com.transsion.filemanagerx");
        fileManagerActivities.add("com.coloros.filemanager.Main##com.coloros.filemanager");
        fileManagerActivities.add("com.estrongs.android.pop.app.openscreenad.NewSplashActivity##com.estrongs.android.pop");
        fileManagerActivities.add("com.mauriciotogneri.fileexplorer.app.MainActivity##com.mauriciotogneri.fileexplorer");
        fileManagerActivities.add("com.oneplus.filemanager.HomePageActivity##com.oneplus.filemanager");
        fileManagerActivities.add("com.lenovo.FileBrowser.activities.FileBrowserMain##com.lenovo.FileBrowser2");
        fileManagerActivities.add("com.android.documentsui##com.android.documentsui.LauncherActivity");
        fileManagerActivities.add("com.microsoft.skydrive.MainActivity##com.microsoft.skydrive");
        fileManagerActivities.add("com.google.android.apps.photos.home.HomeActivity##com.google.android.apps.photos");
        fileManagerActivities.add("com.File.Manager.Filemanager.DocumentsActivity##com.File.Manager.Filemanager");
        fileManagerActivities.add("com.mediatek.filemanager.FileManagerOperationActivity##com.mediatek.filemanager");
        fileManagerActivities.add("com.asus.filemanager.activity.FileManagerActivity##com.asus.filemanager");
        fileManagerActivities.add("com.qiku.android.filebrowser.activity.LeadingActivity##com.qiku.android.filebrowser");
        fileManagerActivities.add("com.gionee.filemanager.FileExplorerTabActivity##com.gionee.filemanager");
        fileManagerActivities.add("com.android.qrdfileexplorer.MainActivity##com.android.qrdfileexplorer");
        fileManagerActivities.add("com.hmct.FileManager.Activity.FileManagerTab##com.hmct.FileManager.Activity");
        fileManagerActivities.add("com.mediatek.filemanager.MainFilemanagerActivity##com.mediatek.filemanager");
        fileManagerActivities.add("com.transsion.filemanager.activity.MainActivity##com.transsion.filemanager");
        fileManagerActivities.add("com.sprd.fileexplorer.activities.FileExploreActivity##com.sprd.fileexplorer");
        fileManagerActivities.add("com.itel.filemanager.activity.MainActivity##com.itel.filemanager");
        fileManagerActivities.add("com.sprd.fileexplorer.activities.FileManagerActivity##com.sprd.fileexplorer");
        fileManagerActivities.add("com.kyocera.filemanager.FileManager##com.kyocera.filemanager");
        fileManagerActivities.add("com.letv.android.filemanager.activities.FileManagerActivity##com.letv.android.filemanager");
        fileManagerActivities.add("com.wingtech.filemanager.MainActivity##com.wingtech.filemanager");
        fileManagerActivities.add("com.lge.filemanager.view.LaunchActivity##com.lge.filemanager");
        fileManagerActivities.add("com.meizu.flyme.filemanager.activity.HomeActivity##com.meizu.filemanager");
        fileManagerActivities.add("com.ape.filemanager.FileManagerMainActivity##com.ape.filemanager");
        fileManagerActivities.add("com.sec.android.app.myfiles.MainActivity##com.sec.android.app.myfiles");
        fileManagerActivities.add("com.mobisystems.files.FileBrowser##com.mobisystems.fileman");
        fileManagerActivities.add("com.android.fileexplorer.FileExplorerTabActivity##com.android.fileexplorer");
        fileManagerActivities.add("com.jrdcom.filemanager.activity.FileBrowserActivity##com.jrdcom.filemanager");
        fileManagerActivities.add("zte.com.cn.filer.FileMgrActivity##zte.com.cn.filer");
        fileManagerActivities.add("com.yulong.android.filebrowser.activity.FileBrowserActivity##com.yulong.android.filebrowser");
        fileManagerActivities.add("com.cyanogenmod.filemanager.activities.NavigationActivity##com.cyanogenmod.filemanager");
        fileManagerActivities.add("com.oppo.filemanager.Main##com.oppo.filemanager");

        // Download keys for case 21. The first key is also in fileManagerActivities, so where that
        // activity is installed both case 13 and case 21 can place it.
        downloadActivities = new HashSet<>();
        downloadActivities.add("com.android.documentsui.LauncherActivity##com.android.documentsui");
        downloadActivities.add("com.android.providers.downloads.ui.DownloadList##com.android.providers.downloads.ui");

        // Category order, rebuilt on each call. Types 1 to 4 and 13 to 21 except 16 are not
        // grouped; the rest are. buildItems fills slots in list order, so moving an entry here
        // moves its slot.
        categoryEntries = new LinkedList<>();
        // The first and last entries are created directly; the ones between go through
        // CategoryListBuilder.addEntry with a type, a grouped flag and the list.
        categoryEntries.add(new CategoryEntry(1, false));
        CategoryListBuilder.addEntry(2, false, categoryEntries);
        CategoryListBuilder.addEntry(3, false, categoryEntries);
        CategoryListBuilder.addEntry(4, false, categoryEntries);
        // From here through type 33 every entry is grouped, so each of these categories can become
        // a folder.
        CategoryListBuilder.addEntry(5, true, categoryEntries);
        CategoryListBuilder.addEntry(7, true, categoryEntries);
        CategoryListBuilder.addEntry(24, true, categoryEntries);
        CategoryListBuilder.addEntry(6, true, categoryEntries);
        CategoryListBuilder.addEntry(8, true, categoryEntries);
        CategoryListBuilder.addEntry(9, true, categoryEntries);
        CategoryListBuilder.addEntry(11, true, categoryEntries);
        CategoryListBuilder.addEntry(10, true, categoryEntries);
        CategoryListBuilder.addEntry(12, true, categoryEntries);
        CategoryListBuilder.addEntry(22, true, categoryEntries);
        CategoryListBuilder.addEntry(25, true, categoryEntries);
        CategoryListBuilder.addEntry(27, true, categoryEntries);
        CategoryListBuilder.addEntry(28, true, categoryEntries);
        CategoryListBuilder.addEntry(26, true, categoryEntries);
        CategoryListBuilder.addEntry(23, true, categoryEntries);
        CategoryListBuilder.addEntry(29, true, categoryEntries);
        CategoryListBuilder.addEntry(30, true, categoryEntries);
        CategoryListBuilder.addEntry(31, true, categoryEntries);
        CategoryListBuilder.addEntry(32, true, categoryEntries);
        CategoryListBuilder.addEntry(33, true, categoryEntries);
        // The utility types close the list; with the 22-item cap they are reached only when enough
        // earlier entries add nothing.
        CategoryListBuilder.addEntry(13, false, categoryEntries);
        CategoryListBuilder.addEntry(14, false, categoryEntries);
        CategoryListBuilder.addEntry(15, false, categoryEntries);
        CategoryListBuilder.addEntry(16, true, categoryEntries);
        CategoryListBuilder.addEntry(17, false, categoryEntries);
        CategoryListBuilder.addEntry(18, false, categoryEntries);
        CategoryListBuilder.addEntry(19, false, categoryEntries);
        CategoryListBuilder.addEntry(20, false, categoryEntries);
        categoryEntries.add(new CategoryEntry(21, false));

        // The category maps are chained: MapBuilder.putAndNew stores the last entry of one map
        // and returns the next, empty map.
        phoneApps = new LinkedHashMap<>();
        // phoneApps is a LinkedHashMap, so insertion order here is the order case 1 tries packages
        // in; its keys are listed with the value phone.
        phoneApps.put("com.android.contacts", "phone");
        phoneApps.put("com.samsung.android.contacts", "phone");
        phoneApps.put("com.google.android.dialer", "phone");
        phoneApps.put("com.samsung.android.dialer", "phone");
        phoneApps.put("com.lewa.PIM", "phone");
        phoneApps.put("com.samsung.android.phone", "phone");
        phoneApps.put("com.android.dialer", "phone");

        // The pair passed carries the phone value, so it closes the phone list as the chaining
        // note above describes; messagingApps, case 2's last source, starts after it.
        messagingApps = MapBuilder.putAndNew(phoneApps, "com.truecaller", "phone");
        messagingApps.put("com.samsung.android.messaging", "messaging");
        messagingApps.put("com.android.mms", "messaging");
        messagingApps.put("com.android.messaging", "messaging");
        messagingApps.put("com.google.android.apps.messaging", "messaging");
        messagingApps.put("com.lewa.PIM", "messaging");

        // This pair carries the messaging value and closes messagingApps; contactsApps, case 20's
        // last source and not grouped, starts after it.
        contactsApps = MapBuilder.putAndNew(messagingApps, "com.oneplus.mms", "messaging");
        contactsApps.put("com.android.contacts", "contacts");
        contactsApps.put("com.google.android.contacts", "contacts");
        contactsApps.put("com.oneplus.contacts", "contacts");
        contactsApps.put("com.samsung.android.contacts", "contacts");

        // This pair carries the contacts value and closes contactsApps; galleryApps, case 12's
        // grouped map, starts after it.
        galleryApps = MapBuilder.putAndNew(contactsApps, "com.lewa.PIM", "contacts");
        // These puts read galleryLabel while the maps are being built; case 12 passes the
        // galleryLabel field, loaded at the end of this method, as the folder name, and addGroup
        // reads only the keys.
        galleryApps.put("com.atomicadd.fotos", galleryLabel);
        galleryApps.put("com.miui.gallery", galleryLabel);
        galleryApps.put("com.motorola.MotGallery2", galleryLabel);
        galleryApps.put("com.oneplus.gallery", galleryLabel);
        galleryApps.put("com.coloros.gallery3d", galleryLabel);
        galleryApps.put("com.sec.android.gallery3d", galleryLabel);
        galleryApps.put("com.google.android.apps.photos", galleryLabel);

        // This pair carries galleryLabel and closes galleryApps; clockApps, case 14's last source,
        // starts after it.
        clockApps = MapBuilder.putAndNew(galleryApps, "com.gallery20", galleryLabel);
        clockApps.put("com.android.deskclock", "clock");
        clockApps.put("com.google.android.deskclock", "clock");
        clockApps.put("com.oneplus.deskclock", "clock");
        clockApps.put("com.sec.android.app.clockpackage", "clock");
        clockApps.put("com.android.BBKClock", "clock");
        clockApps.put("com.coloros.alarmclock", "clock");

        // This pair carries the clock value and closes clockApps; calculatorApps, case 15's last
        // source, starts after it.
        calculatorApps = MapBuilder.putAndNew(clockApps, "com.transsion.deskclock", "clock");
        calculatorApps.put("com.sec.android.app.popupcalculator", "calculator");
        calculatorApps.put("com.android.bbkcalculator", "calculator");
        calculatorApps.put("com.miui.calculator", "calculator");
        calculatorApps.put("com.android.calculator2", "calculator");
        calculatorApps.put("com.google.android.calculator", "calculator");
        calculatorApps.put("com.coloros.calculator", "calculator");

        // This pair carries the calculator value and closes calculatorApps; calendarApps, case
        // 18's last source, starts after it.
        calendarApps = MapBuilder.putAndNew(calculatorApps, "com.transsion.calculator", "calculator");
        calendarApps.put("com.google.android.calendar", "Calendar");
        calendarApps.put("com.android.calendar", "Calendar");
        calendarApps.put("com.samsung.android.calendar", "Calendar");

        // This pair carries the Calendar value and closes calendarApps; playStoreApps, the single
        // map for type 17, starts after it and ends the first chain.
        playStoreApps = MapBuilder.putAndNew(calendarApps, "com.bbk.calendar", "Calendar");
        playStoreApps.put("com.android.vending", "playStore");

        // settingsApps and downloadApps are created directly rather than through the chain, so
        // their creation closes no earlier map.
        settingsApps = new LinkedHashMap<>();
        settingsApps.put("com.android.settings", "Setting");

        // downloadApps is case 21's last source and starts a second chain that continues with
        // communicationApps.
        downloadApps = new LinkedHashMap<>();
        downloadApps.put("com.android.documentsui", "Download");

        // This pair carries the Download value and closes downloadApps; communicationApps, type 5,
        // grouped, starts after it, so every installed package listed below joins one folder.
        communicationApps = MapBuilder.putAndNew(downloadApps, "com.android.providers.downloads.ui", "Download");
        communicationApps.put("com.whatsapp", communicationLabel);
        communicationApps.put("org.telegram.messenger", communicationLabel);
        communicationApps.put("com.facebook.orca", communicationLabel);
        communicationApps.put("com.discord", communicationLabel);
        communicationApps.put("com.skype.raider", communicationLabel);
        communicationApps.put("com.facebook.mlite", communicationLabel);
        communicationApps.put("com.viber.voip", communicationLabel);
        communicationApps.put("com.whatsapp.w4b", communicationLabel);
        communicationApps.put("org.thoughtcrime.securesms", communicationLabel);
        communicationApps.put("com.imo.android.imoim", communicationLabel);
        communicationApps.put("com.callapp.contacts", communicationLabel);
        communicationApps.put("com.google.android.contacts", communicationLabel);
        communicationApps.put("jp.naver.line.android", communicationLabel);
        communicationApps.put("com.google.android.apps.tachyon", communicationLabel);
        communicationApps.put("com.truecaller", communicationLabel);
        communicationApps.put("com.azarlive.android", communicationLabel);
        communicationApps.put("com.google.android.talk", communicationLabel);
        communicationApps.put("com.google.android.apps.messaging", communicationLabel);
        communicationApps.put("com.yahoo.mobile.client.android.mail", communicationLabel);
        communicationApps.put("com.imo.android.imoimbeta", communicationLabel);
        communicationApps.put("im.thebot.messenger", communicationLabel);
        communicationApps.put("app.source.getcontact", communicationLabel);
        communicationApps.put("com.tencent.mm", communicationLabel);
        communicationApps.put("com.imo.android.imoimhd", communicationLabel);
        communicationApps.put("com.google.android.gm", communicationLabel);
        communicationApps.put("com.facebook.talk", communicationLabel);
        communicationApps.put("com.kakao.talk", communicationLabel);
        communicationApps.put("com.drilens.wamr", communicationLabel);
        communicationApps.put("com.bingo.livetalk", communicationLabel);
        communicationApps.put("de.gmx.mobile.android.mail", communicationLabel);
        communicationApps.put("com.mytel.myid", communicationLabel);
        communicationApps.put("com.enflick.android.TextNow", communicationLabel);
        communicationApps.put("com.ringapp", communicationLabel);
        communicationApps.put("com.michatapp.im", communicationLabel);
        communicationApps.put("com.zong.customercare", communicationLabel);
        communicationApps.put("kik.android", communicationLabel);
        communicationApps.put("gogolook.callgogolook2", communicationLabel);
        communicationApps.put("com.zing.zalo", communicationLabel);
        communicationApps.put("ru.mail.mailapp", communicationLabel);
        communicationApps.put("com.kyivstar.mykyivstar", communicationLabel);
        communicationApps.put("org.telegram.plus", communicationLabel);
        communicationApps.put("com.psiphon3", communicationLabel);
        communicationApps.put("com.loudtalks", communicationLabel);
        communicationApps.put("ru.megafon.mlk", communicationLabel);
        communicationApps.put("com.mail.outlook.hotmail.email", communicationLabel);
        communicationApps.put("com.movistar.android.mimovistar.es", communicationLabel);
        communicationApps.put("com.eyecon.globa", communicationLabel);
        communicationApps.put("ca.bell.selfserve.mybellmobile", communicationLabel);
        communicationApps.put("com.revesoft.itelmobiledialer.dialer", communicationLabel);
        communicationApps.put("com.arena.banglalinkmela.app", communicationLabel);
        communicationApps.put("com.turkcell.bip", communicationLabel);
        communicationApps.put("com.icq.mobile.client", communicationLabel);
        communicationApps.put("org.mistergroup.shouldianswer", communicationLabel);
        communicationApps.put("com.jb.gosms", communicationLabel);
        communicationApps.put("com.github.shadowsocks", communicationLabel);
        communicationApps.put("com.studiokuma.callfilter", communicationLabel);
        communicationApps.put("com.smscolorful.formessenger.messages", communicationLabel);
        communicationApps.put("com.omesti.myumobile", communicationLabel);
        communicationApps.put("com.microsoft.emmx", communicationLabel);
        communicationApps.put("com.mobile.truecall.tracker.locator.teccreations", communicationLabel);
        communicationApps.put("ru.tele2.mytele2", communicationLabel);
        communicationApps.put("it.italiaonline.mail", communicationLabel);
        communicationApps.put("com.dstukalov.walocalstoragestickers", communicationLabel);
        communicationApps.put("com.tencent.mobileqq", communicationLabel);
        communicationApps.put("com.jiochat.jiochatapp", communicationLabel);
        communicationApps.put("com.eyecon.global", communicationLabel);
        communicationApps.put("com.google.android.wearable.app", communicationLabel);
        communicationApps.put("it.pagopa.io.app", communicationLabel);
        communicationApps.put("com.att.miatt", communicationLabel);
        communicationApps.put("com.kivra.Kivra", communicationLabel);
        communicationApps.put("pro.whatscan.whatsweb.app", communicationLabel);
        communicationApps.put("de.telekom.mail", communicationLabel);
        communicationApps.put("com.skt.prod.dialer", communicationLabel);
        communicationApps.put("de.web.mobile.android.mail", communicationLabel);
        communicationApps.put("com.brave.browser", communicationLabel);
        communicationApps.put("com.my.mail", communicationLabel);
        communicationApps.put("com.movistarmx.mx.app", communicationLabel);
        communicationApps.put("com.xplus.messenger", communicationLabel);
        communicationApps.put("com.picmax.wemoji", communicationLabel);
        communicationApps.put("com.isharing.isharing", communicationLabel);
        communicationApps.put("de.eplus.mappecc.client.android.alditalk", communicationLabel);
        communicationApps.put("com.orange.mail.fr", communicationLabel);
        communicationApps.put("ru.yandex.mail", communicationLabel);
        communicationApps.put("com.imo.android.imous", communicationLabel);
        communicationApps.put("com.linecorp.linelite", communicationLabel);
        communicationApps.put("net.daum.android.daum", communicationLabel);
        communicationApps.put("jp.co.yahoo.android.ybrowser", communicationLabel);
        communicationApps.put("com.viettel.mocha.app", communicationLabel);
        communicationApps.put("com.google.android.apps.googlevoice", communicationLabel);
        communicationApps.put("com.michatapp.im.lite", communicationLabel);
        communicationApps.put("com.ecosia.android", communicationLabel);
        communicationApps.put("ru.beeline.services", communicationLabel);
        communicationApps.put("cl.wom.transformacion.appwommobile", communicationLabel);
        communicationApps.put("es.vodafone.mobile.mivodafone", communicationLabel);
        communicationApps.put("com.instabridge.android", communicationLabel);
        communicationApps.put("com.groupme.android", communicationLabel);
        communicationApps.put("com.helixdev.onesocial", communicationLabel);

        // This pair carries communicationLabel and closes communicationApps; browserApps, case 3's
        // last source and not grouped, starts after it.
        browserApps = MapBuilder.putAndNew(communicationApps, "jp.co.yahoo.android.ymail", communicationLabel);
        browserApps.put("com.android.chrome", "Browser");
        browserApps.put("com.opera.browser", "Browser");
        browserApps.put("org.mozilla.firefox", "Browser");
        browserApps.put("com.brave.browser", "Browser");
        browserApps.put("com.opera.mini.native", "Browser");
        browserApps.put("com.microsoft.emmx", "Browser");
        browserApps.put("org.torproject.torbrowser", "Browser");
        browserApps.put("com.UCMobile.intl", "Browser");
        browserApps.put("com.uc.browser.en", "Browser");
        browserApps.put("com.ucturbo", "Browser");
        browserApps.put("com.hsv.freeadblockerbrowser", "Browser");
        browserApps.put("com.sec.android.app.sbrowser", "Browser");
        browserApps.put("com.opera.mini.native.beta", "Browser");
        browserApps.put("com.transsion.phoenix", "Browser");
        browserApps.put("com.opera.touch", "Browser");
        browserApps.put("com.psiphon3.subscription", "Browser");
        browserApps.put("org.adblockplus.browser", "Browser");
        browserApps.put("com.cloudmosa.puffinFree", "Browser");
        browserApps.put("com.opera.browser.beta", "Browser");
        browserApps.put("com.ecosia.android", "Browser");
        browserApps.put("com.alohamobile.browser.lite", "Browser");
        browserApps.put("com.yandex.browser", "Browser");
        browserApps.put("com.vivaldi.browser", "Browser");
        browserApps.put("org.mozilla.rocket", "Browser");
        browserApps.put("com.uc.browser", "Browser");
        browserApps.put("com.bf.browser", "Browser");
        browserApps.put("cz.seznam.sbrowser", "Browser");

        // This pair carries the Browser value and closes browserApps; entertainmentApps, type 6,
        // grouped, starts after it.
        entertainmentApps = MapBuilder.putAndNew(browserApps, "com.swiftariel.browser.cherry", "Browser");
        entertainmentApps.put("com.google.android.youtube", entertainmentLabel);
        entertainmentApps.put("com.google.android.play.games", entertainmentLabel);
        entertainmentApps.put("com.netflix.mediaclient", entertainmentLabel);
        entertainmentApps.put("com.google.android.apps.youtube.kids", entertainmentLabel);
        entertainmentApps.put("video.reface.app", entertainmentLabel);
        entertainmentApps.put("com.amazon.avod.thirdpartyclient", entertainmentLabel);
        entertainmentApps.put("com.disney.disneyplus", entertainmentLabel);
        entertainmentApps.put("tv.twitch.android.app", entertainmentLabel);
        entertainmentApps.put("com.womboai.wombo", entertainmentLabel);
        entertainmentApps.put("tv.pluto.android", entertainmentLabel);
        entertainmentApps.put("com.iqiyi.i18n", entertainmentLabel);
        entertainmentApps.put("me.zepeto.main", entertainmentLabel);
        entertainmentApps.put("com.bitstrips.imoji", entertainmentLabel);
        entertainmentApps.put("com.graymatrix.did", entertainmentLabel);
        entertainmentApps.put("com.mambet.tv", entertainmentLabel);
        entertainmentApps.put("com.dstvmobile.android", entertainmentLabel);
        entertainmentApps.put("com.digidust.elokence.akinator.freemium", entertainmentLabel);
        entertainmentApps.put("com.adsk.sketchbook", entertainmentLabel);
        entertainmentApps.put("com.sonyliv", entertainmentLabel);
        entertainmentApps.put("com.tencent.qqlivei18n", entertainmentLabel);
        entertainmentApps.put("com.tubitv", entertainmentLabel);
        entertainmentApps.put("com.crunchyroll.crunchyroid", entertainmentLabel);
        entertainmentApps.put("com.scee.psxandroid", entertainmentLabel);
        entertainmentApps.put("com.lyxoto.master.forminecraftpe", entertainmentLabel);
        entertainmentApps.put("com.microsoft.xboxone.smartglass", entertainmentLabel);
        entertainmentApps.put("com.picsart.draw", entertainmentLabel);
        entertainmentApps.put("iflix.play", entertainmentLabel);
        entertainmentApps.put("com.vuclip.viu", entertainmentLabel);
        entertainmentApps.put("com.vimeo.android.videoapp", entertainmentLabel);
        entertainmentApps.put("com.outfit7.talkingangelafree", entertainmentLabel);
        entertainmentApps.put("com.dramaton.squisher", entertainmentLabel);
        entertainmentApps.put("com.weieyu.yalla", entertainmentLabel);
        entertainmentApps.put("com.showmax.app", entertainmentLabel);
        entertainmentApps.put("com.outfit7.talkingtom2free", entertainmentLabel);
        entertainmentApps.put("com.discovery.dplay", entertainmentLabel);
        entertainmentApps.put("com.forshared.files", entertainmentLabel);
        entertainmentApps.put("com.viu.phone", entertainmentLabel);
        entertainmentApps.put("com.imdb.mobile", entertainmentLabel);
        entertainmentApps.put("com.huya.nimo", entertainmentLabel);
        entertainmentApps.put("com.viki.android", entertainmentLabel);
        entertainmentApps.put("com.outfit7.talkinggingerfree", entertainmentLabel);
        entertainmentApps.put("com.batanga.vix", entertainmentLabel);
        entertainmentApps.put("com.androidrocker.voicechanger", entertainmentLabel);
        entertainmentApps.put("com.plexapp.android", entertainmentLabel);
        entertainmentApps.put("com.dstv.mydstv", entertainmentLabel);
        entertainmentApps.put("com.rockstargames.gtavmanual", entertainmentLabel);
        entertainmentApps.put("bbc.iplayer.android", entertainmentLabel);
        entertainmentApps.put("com.sabaidea.filimo", entertainmentLabel);
        entertainmentApps.put("com.viaplay.android", entertainmentLabel);
        entertainmentApps.put("com.ismaker.android.simsimi", entertainmentLabel);
        entertainmentApps.put("com.mistplay.mistplay", entertainmentLabel);
        entertainmentApps.put("com.baviux.voicechanger", entertainmentLabel);
        entertainmentApps.put("ir.resaneh1.iptv", entertainmentLabel);
        entertainmentApps.put("com.dstv.mygotv", entertainmentLabel);
        entertainmentApps.put("com.hbo.android.app", entertainmentLabel);
        entertainmentApps.put("com.Funimation.FunimationNow", entertainmentLabel);
        entertainmentApps.put("face.cartoon.picture.editor.emoji", entertainmentLabel);
        entertainmentApps.put("com.wallpaper.background.hd", entertainmentLabel);
        entertainmentApps.put("com.zattoo.player", entertainmentLabel);
        entertainmentApps.put("com.zing.tv3", entertainmentLabel);
        entertainmentApps.put("com.wwe.universe", entertainmentLabel);
        entertainmentApps.put("com.popsworldwide.popsapp", entertainmentLabel);
        entertainmentApps.put("com.fplay.activity", entertainmentLabel);
        entertainmentApps.put("com.imbb.oversea.android", entertainmentLabel);
        entertainmentApps.put("cdi.videostreaming.app", entertainmentLabel);
        entertainmentApps.put("com.star.mobile.video", entertainmentLabel);
        entertainmentApps.put("madlipz.eigenuity.com", entertainmentLabel);
        entertainmentApps.put("vn.vtv.vtvgo", entertainmentLabel);
        entertainmentApps.put("air.kengineairpro", entertainmentLabel);
        entertainmentApps.put("com.facebook.games", entertainmentLabel);
        entertainmentApps.put("br.com.telecineplay.android", entertainmentLabel);
        entertainmentApps.put("tv.molotov.app", entertainmentLabel);
        entertainmentApps.put("com.hulu.plus", entertainmentLabel);
        entertainmentApps.put("com.bskyb.nowtv.beta", entertainmentLabel);
        entertainmentApps.put("com.outfit7.talkingnewsfree", entertainmentLabel);
        entertainmentApps.put("tv.mola.app", entertainmentLabel);
        entertainmentApps.put("in.startv.hotstar.dplus", entertainmentLabel);
        entertainmentApps.put("com.outfit7.talkingben", entertainmentLabel);
        entertainmentApps.put("com.depth.visual.wallpaper4d", entertainmentLabel);
        entertainmentApps.put("com.canal.android.canal", entertainmentLabel);
        entertainmentApps.put("ru.more.play", entertainmentLabel);
        entertainmentApps.put("com.viewlift.hoichoi", entertainmentLabel);
        entertainmentApps.put("com.globo.globotv", entertainmentLabel);
        entertainmentApps.put("fr.tf1.mytf1", entertainmentLabel);
        entertainmentApps.put("com.vidio.android", entertainmentLabel);
        entertainmentApps.put("com.freeinstructions.firediamtools", entertainmentLabel);
        entertainmentApps.put("com.applylabs.whatsmock.free", entertainmentLabel);
        entertainmentApps.put("com.wejoy.weplay", entertainmentLabel);
        entertainmentApps.put("com.linecorp.linetv", entertainmentLabel);
        entertainmentApps.put("net.telewebion", entertainmentLabel);
        entertainmentApps.put("com.orange.owtv", entertainmentLabel);
        entertainmentApps.put("com.orbemnetworks.americatv", entertainmentLabel);
        entertainmentApps.put("com.a3.sgt", entertainmentLabel);
        entertainmentApps.put("tv.accedo.airtel.wynk", entertainmentLabel);
        entertainmentApps.put("ru.kinopoisk", entertainmentLabel);
        entertainmentApps.put("com.bongo.bioscope", entertainmentLabel);
        entertainmentApps.put("com.outfit7.talkingpierrefree", entertainmentLabel);
        entertainmentApps.put("com.valvesoftware.android.steam.community", entertainmentLabel);
        entertainmentApps.put("com.tvb.mytvsuper", entertainmentLabel);
        entertainmentApps.put("com.ais.mimo.AISPlay", entertainmentLabel);
        entertainmentApps.put("air.com.vudu.air.DownloaderTablet", entertainmentLabel);
        entertainmentApps.put("fr.m6.m6replay", entertainmentLabel);
        entertainmentApps.put("com.applicaster.pe.frecuencia", entertainmentLabel);
        entertainmentApps.put("com.furniture.mods.minecraft.mcpe", entertainmentLabel);
        entertainmentApps.put("com.tv.v18.viola", entertainmentLabel);
        entertainmentApps.put("com.channel4.ondemand", entertainmentLabel);
        entertainmentApps.put("com.electricfoal.buildingsformcpe", entertainmentLabel);
        entertainmentApps.put("me.filmeshd.mega", entertainmentLabel);
        entertainmentApps.put("com.drink.water.fun", entertainmentLabel);
        entertainmentApps.put("com.lgi.ziggotv", entertainmentLabel);
        entertainmentApps.put("com.zdf.android.mediathek", entertainmentLabel);
        entertainmentApps.put("eu.hbogo.android", entertainmentLabel);
        entertainmentApps.put("com.google.android.apps.youtube.unplugged", entertainmentLabel);
        entertainmentApps.put(" com.amazon.avod.thirdpartyclient", entertainmentLabel);
        entertainmentApps.put("com.ss.android.article.topbuzzvideo", entertainmentLabel);
        entertainmentApps.put("com.filmeshd.mega", entertainmentLabel);
        entertainmentApps.put("net.mbc.shahid", entertainmentLabel);
        entertainmentApps.put("com.jio.jioplay.tv", entertainmentLabel);
        entertainmentApps.put("com.trailers.vision", entertainmentLabel);
        entertainmentApps.put("com.garena.gaslite", entertainmentLabel);
        entertainmentApps.put("com.dbai.predictbabyfacesix", entertainmentLabel);
        entertainmentApps.put("de.prosiebensat1digital.seventv", entertainmentLabel);
        entertainmentApps.put("com.lge.app1", entertainmentLabel);
        entertainmentApps.put("com.hbo.hbonow", entertainmentLabel);
        entertainmentApps.put("jp.co.yahoo.gyao.android.app", entertainmentLabel);
        entertainmentApps.put("it.fabbricadigitale.android.videomediaset", entertainmentLabel);
        entertainmentApps.put("com.mobilplug.lovetest", entertainmentLabel);
        entertainmentApps.put("com.jb.gokeyboard.theme.funredroses", entertainmentLabel);
        entertainmentApps.put("com.ryzmedia.tatasky", entertainmentLabel);
        entertainmentApps.put("com.akvelon.meowtalk", entertainmentLabel);
        entertainmentApps.put("ru.ivi.client", entertainmentLabel);
        entertainmentApps.put("com.movefastcompany.bora", entertainmentLabel);
        entertainmentApps.put("com.dailymotion.dailymotion", entertainmentLabel);
        entertainmentApps.put("com.maxstream", entertainmentLabel);
        entertainmentApps.put("jp.hamitv.hamiand1", entertainmentLabel);
        entertainmentApps.put("com.blim", entertainmentLabel);
        entertainmentApps.put("com.balaji.alt", entertainmentLabel);
        entertainmentApps.put("in.startv.hotstar", entertainmentLabel);
        entertainmentApps.put("com.tdcm.trueidapp", entertainmentLabel);
        entertainmentApps.put("com.outfit7.gingersbirthdayfree", entertainmentLabel);
        entertainmentApps.put("com.roku.remote", entertainmentLabel);
        entertainmentApps.put("com.fmwhatsss.messegerrtipssd", entertainmentLabel);
        entertainmentApps.put("com.mxtech.videoplayer.online", entertainmentLabel);
        entertainmentApps.put("kr.co.captv.pooqV2", entertainmentLabel);
        entertainmentApps.put("com.megogo.application", entertainmentLabel);
        entertainmentApps.put("com.nousguide.android.rbtv", entertainmentLabel);
        entertainmentApps.put("com.tubemote.app", entertainmentLabel);
        entertainmentApps.put("com.abscbn.iwantv", entertainmentLabel);
        entertainmentApps.put("id.drakor.plus", entertainmentLabel);
        entertainmentApps.put("com.dla.android", entertainmentLabel);
        entertainmentApps.put("air.ITVMobilePlayer", entertainmentLabel);
        entertainmentApps.put("air.Cinepolis", entertainmentLabel);
        entertainmentApps.put("fr.bouyguestelecom.tv.android", entertainmentLabel);
        entertainmentApps.put("com.scoompa.facechanger", entertainmentLabel);
        entertainmentApps.put("com.funnypuri.client", entertainmentLabel);
        entertainmentApps.put("com.kakao.page", entertainmentLabel);
        entertainmentApps.put("sg.cocofun", entertainmentLabel);

        // This pair carries entertainmentLabel and closes entertainmentApps; mapAndTravelApps,
        // type 10, grouped, starts after it.
        mapAndTravelApps = MapBuilder.putAndNew(entertainmentApps, "com.mine.skins.boys", entertainmentLabel);
        mapAndTravelApps.put("com.ubercab", mapAndTravelLabel);
        mapAndTravelApps.put("com.waze", mapAndTravelLabel);
        mapAndTravelApps.put("com.jvstudios.gpstracker", mapAndTravelLabel);
        mapAndTravelApps.put("com.maps.voice.navigation.traffic.gps.location.route.driving.directions", mapAndTravelLabel);
        mapAndTravelApps.put("com.tranzmate", mapAndTravelLabel);
        mapAndTravelApps.put("ee.mtakso.client", mapAndTravelLabel);
        mapAndTravelApps.put("sinet.startup.inDriver", mapAndTravelLabel);
        mapAndTravelApps.put("com.vialsoft.radarbot_free", mapAndTravelLabel);
        mapAndTravelApps.put("com.sygic.aura", mapAndTravelLabel);
        mapAndTravelApps.put("com.tomtom.gplay.navapp", mapAndTravelLabel);
        mapAndTravelApps.put("com.google.android.apps.maps", mapAndTravelLabel);
        mapAndTravelApps.put("ee.mtakso.driver", mapAndTravelLabel);
        mapAndTravelApps.put("com.ubercab.uberlite", mapAndTravelLabel);
        mapAndTravelApps.put("com.google.android.apps.navlite", mapAndTravelLabel);
        mapAndTravelApps.put("com.google.earth", mapAndTravelLabel);
        mapAndTravelApps.put("com.google.android.apps.mapslite", mapAndTravelLabel);
        mapAndTravelApps.put("com.theappninjas.fakegpsjoystick", mapAndTravelLabel);
        mapAndTravelApps.put("com.here.app.maps", mapAndTravelLabel);
        mapAndTravelApps.put("com.grabtaxi.passenger", mapAndTravelLabel);
        mapAndTravelApps.put("com.didiglobal.passenger", mapAndTravelLabel);
        mapAndTravelApps.put("hk.easyvan.app.client", mapAndTravelLabel);
        mapAndTravelApps.put("com.grabtaxi.driver2", mapAndTravelLabel);
        mapAndTravelApps.put("com.fragileheart.gpsspeedometer", mapAndTravelLabel);
        mapAndTravelApps.put("com.thetrainline", mapAndTravelLabel);
        mapAndTravelApps.put("com.google.android.street", mapAndTravelLabel);
        mapAndTravelApps.put("com.olacabs.customer", mapAndTravelLabel);
        mapAndTravelApps.put("com.tomtom.speedcams.android.map", mapAndTravelLabel);
        mapAndTravelApps.put("com.careem.acma", mapAndTravelLabel);
        mapAndTravelApps.put("com.airbnb.android", mapAndTravelLabel);
        mapAndTravelApps.put("com.comuto", mapAndTravelLabel);
        mapAndTravelApps.put("cab.snapp.passenger.play", mapAndTravelLabel);
        mapAndTravelApps.put("com.viamichelin.android.viamichelinmobile", mapAndTravelLabel);
        mapAndTravelApps.put("de.hafas.android.db", mapAndTravelLabel);
        mapAndTravelApps.put("com.prime.studio.apps.route.finder.map", mapAndTravelLabel);
        mapAndTravelApps.put("com.california.cyber.developers.gps.speedometer.tripmeter", mapAndTravelLabel);
        mapAndTravelApps.put("com.cuvora.carinfo", mapAndTravelLabel);
        mapAndTravelApps.put("com.booking", mapAndTravelLabel);
        mapAndTravelApps.put("com.flightradar24free", mapAndTravelLabel);
        mapAndTravelApps.put("com.thetransitapp.droid", mapAndTravelLabel);
        mapAndTravelApps.put("gr.androiddev.taxibeat", mapAndTravelLabel);
        mapAndTravelApps.put("taxi.android.client", mapAndTravelLabel);
        mapAndTravelApps.put("com.citymapper.app.release", mapAndTravelLabel);
        mapAndTravelApps.put("com.yelp.android", mapAndTravelLabel);
        mapAndTravelApps.put("com.magnifis.parking", mapAndTravelLabel);
        mapAndTravelApps.put("com.camsam", mapAndTravelLabel);
        mapAndTravelApps.put("com.taxsee.driver", mapAndTravelLabel);
        mapAndTravelApps.put("com.pathao.user", mapAndTravelLabel);
        mapAndTravelApps.put("com.cabify.rider", mapAndTravelLabel);
        mapAndTravelApps.put("com.mapswithme.maps.pro", mapAndTravelLabel);
        mapAndTravelApps.put("ru.dublgis.dgismobile", mapAndTravelLabel);
        mapAndTravelApps.put("me.lyft.android", mapAndTravelLabel);
        mapAndTravelApps.put("com.kartatech.karta.gps", mapAndTravelLabel);
        mapAndTravelApps.put("com.oyo.consumer", mapAndTravelLabel);
        mapAndTravelApps.put("cz.seznam.mapy", mapAndTravelLabel);
        mapAndTravelApps.put("com.radar.headupnavigationapp", mapAndTravelLabel);
        mapAndTravelApps.put("jp.co.yahoo.android.apps.transit", mapAndTravelLabel);
        mapAndTravelApps.put("com.cabify.driver", mapAndTravelLabel);
        mapAndTravelApps.put("io.swvl.customer", mapAndTravelLabel);
        mapAndTravelApps.put("com.rapido.passenger", mapAndTravelLabel);
        mapAndTravelApps.put("ir.balad", mapAndTravelLabel);
        mapAndTravelApps.put("com.pagesjaunes", mapAndTravelLabel);
        mapAndTravelApps.put("ru.yandex.yandexmaps", mapAndTravelLabel);
        mapAndTravelApps.put("com.postmates.android.courier", mapAndTravelLabel);
        mapAndTravelApps.put("com.vsct.vsc.mobile.horaireetresa.android", mapAndTravelLabel);
        mapAndTravelApps.put("com.psa.mym.mypeugeot", mapAndTravelLabel);
        mapAndTravelApps.put("org.rajman.neshan.traffic.tehran.navigator", mapAndTravelLabel);
        mapAndTravelApps.put("com.Avenza", mapAndTravelLabel);
        mapAndTravelApps.put("com.gai.GPS.map.navigation", mapAndTravelLabel);
        mapAndTravelApps.put("com.mireo.rtasmartdrive", mapAndTravelLabel);
        mapAndTravelApps.put("com.olacabs.android.operator", mapAndTravelLabel);
        mapAndTravelApps.put("com.skt.tmap.ku", mapAndTravelLabel);
        mapAndTravelApps.put("org.mrchops.android.digihud", mapAndTravelLabel);
        mapAndTravelApps.put("net.orizinal.subway", mapAndTravelLabel);
        mapAndTravelApps.put("com.didiglobal.passenge", mapAndTravelLabel);
        mapAndTravelApps.put("br.com.cittabus", mapAndTravelLabel);
        mapAndTravelApps.put("in.redbus.android", mapAndTravelLabel);
        mapAndTravelApps.put("ru.rzd.pass", mapAndTravelLabel);
        mapAndTravelApps.put("com.gojek.driver.bike", mapAndTravelLabel);
        mapAndTravelApps.put("com.shell.sitibv.retail", mapAndTravelLabel);
        mapAndTravelApps.put("net.easypark.android", mapAndTravelLabel);
        mapAndTravelApps.put("com.sixdays.truckerpath", mapAndTravelLabel);
        mapAndTravelApps.put("com.bookingcom.sygic.aura", mapAndTravelLabel);
        mapAndTravelApps.put("com.astroframe.seoulbus", mapAndTravelLabel);
        mapAndTravelApps.put("jp.co.yahoo.android.apps.navi", mapAndTravelLabel);
        mapAndTravelApps.put("de.mwwebwork.benzinpreisblitz", mapAndTravelLabel);
        mapAndTravelApps.put("com.ixigo.train.ixitrain", mapAndTravelLabel);
        mapAndTravelApps.put("com.angkas.passenger", mapAndTravelLabel);
        mapAndTravelApps.put("gps.speedometer.digihud.odometer", mapAndTravelLabel);
        mapAndTravelApps.put("com.marinetraffic.android", mapAndTravelLabel);
        mapAndTravelApps.put("com.jockeygames.rampcar.stuntsfree.impossibletracks.stuntdriving.mega.car", mapAndTravelLabel);
        mapAndTravelApps.put("teamdoppelganger.smarterbus", mapAndTravelLabel);
        mapAndTravelApps.put("jp.co.yahoo.android.apps.map", mapAndTravelLabel);
        mapAndTravelApps.put("com.whereismytrain.android", mapAndTravelLabel);
        mapAndTravelApps.put("ru.yandex.yandexbus", mapAndTravelLabel);
        mapAndTravelApps.put("com.traveloka.android", mapAndTravelLabel);
        mapAndTravelApps.put("com.vacationrentals.homeaway", mapAndTravelLabel);
        mapAndTravelApps.put("com.taxis99", mapAndTravelLabel);
        mapAndTravelApps.put("br.com.easytaxi", mapAndTravelLabel);
        mapAndTravelApps.put("com.wikiloc.wikilocandroid", mapAndTravelLabel);
        mapAndTravelApps.put("socar.Socar", mapAndTravelLabel);
        mapAndTravelApps.put("com.navitime.local.navitime", mapAndTravelLabel);
        mapAndTravelApps.put("eu.flightapps.airtraffic", mapAndTravelLabel);
        mapAndTravelApps.put("cris.org.in.prs.ima", mapAndTravelLabel);
        mapAndTravelApps.put("ru.yandex.uber", mapAndTravelLabel);
        mapAndTravelApps.put("com.airasia.mobile", mapAndTravelLabel);
        mapAndTravelApps.put("com.gojek.app", mapAndTravelLabel);
        mapAndTravelApps.put("de.is24.android", mapAndTravelLabel);
        mapAndTravelApps.put("com.nextmedia", mapAndTravelLabel);
        mapAndTravelApps.put("com.shohoz.rides", mapAndTravelLabel);
        mapAndTravelApps.put("com.speedcameraandgpsradarmaps.allinoneradarapps", mapAndTravelLabel);
        mapAndTravelApps.put("com.roadlords.android", mapAndTravelLabel);
        mapAndTravelApps.put("com.citymobil", mapAndTravelLabel);
        mapAndTravelApps.put("ru.aviasales", mapAndTravelLabel);
        mapAndTravelApps.put("de.blitzer", mapAndTravelLabel);
        mapAndTravelApps.put("com.ubercab.fleet", mapAndTravelLabel);
        mapAndTravelApps.put("ru.yandex.metro", mapAndTravelLabel);
        mapAndTravelApps.put("com.newmapsallinone.travelandnavigationradarapp", mapAndTravelLabel);
        mapAndTravelApps.put("com.lalamove.global.driver.sea", mapAndTravelLabel);
        mapAndTravelApps.put("teamDoppelGanger.SmarterSubway", mapAndTravelLabel);
        mapAndTravelApps.put("com.mybedy.antiradar", mapAndTravelLabel);
        mapAndTravelApps.put("co.uk.ringgo.android", mapAndTravelLabel);
        mapAndTravelApps.put("de.mobilesoftwareag.clevertanken", mapAndTravelLabel);
        mapAndTravelApps.put("com.carshering", mapAndTravelLabel);
        mapAndTravelApps.put("com.appscourt.livestreetview.gps.maps.travelnavigation.apps", mapAndTravelLabel);
        mapAndTravelApps.put("com.coyotesystems.android", mapAndTravelLabel);
        mapAndTravelApps.put("com.simplywerx.compass2d", mapAndTravelLabel);
        mapAndTravelApps.put("com.mapfactor.navigator", mapAndTravelLabel);
        mapAndTravelApps.put("com.locnall.KimGiSa", mapAndTravelLabel);
        mapAndTravelApps.put("com.eway", mapAndTravelLabel);
        mapAndTravelApps.put("com.wizzair.WizzAirApp", mapAndTravelLabel);
        mapAndTravelApps.put("cz.mafra.jizdnirady", mapAndTravelLabel);
        mapAndTravelApps.put("com.eztech.gps.maps", mapAndTravelLabel);
        mapAndTravelApps.put("com.flytaxi.hktaxi", mapAndTravelLabel);
        mapAndTravelApps.put("com.kakao.taxi", mapAndTravelLabel);
        mapAndTravelApps.put("com.iart.chromecastapps", mapAndTravelLabel);
        mapAndTravelApps.put("ru.yandex.taximeter", mapAndTravelLabel);
        mapAndTravelApps.put("com.makemytrip", mapAndTravelLabel);
        mapAndTravelApps.put("ru.yandex.yandexnavi", mapAndTravelLabel);

        // This pair carries mapAndTravelLabel and closes mapAndTravelApps; musicApps, type 8,
        // grouped, starts after it.
        musicApps = MapBuilder.putAndNew(mapAndTravelApps, "de.schildbach.oeffi", mapAndTravelLabel);
        musicApps.put("com.miui.player", musicLabel);
        musicApps.put("com.android.mediacenter", musicLabel);
        musicApps.put("com.musicplayer.music", musicLabel);
        musicApps.put("com.oppo.music", musicLabel);
        musicApps.put("com.gaana", musicLabel);
        musicApps.put("com.jio.media.jiobeats", musicLabel);
        musicApps.put("com.spotify.music", musicLabel);
        musicApps.put("com.google.android.music", musicLabel);
        musicApps.put("com.amazon.mp3", musicLabel);
        musicApps.put("com.bsbportal.music", musicLabel);

        // This pair carries musicLabel and closes musicApps; cameraApps, case 4's last source and
        // not grouped, starts after it.
        cameraApps = MapBuilder.putAndNew(musicApps, "com.moonvideo.android.resso", musicLabel);
        cameraApps.put("com.android.camera2", "Camera");
        cameraApps.put("com.google.android.GoogleCamera", "Camera");
        cameraApps.put("com.motorola.cameraone", "Camera");
        cameraApps.put("com.android.gallery3d", "Camera");
        cameraApps.put("org.lineageos.snap", "Camera");
        cameraApps.put("com.hmdglobal.camera2", "Camera");
        cameraApps.put("com.motorola.camera2", "Camera");
        cameraApps.put("com.cyngn.cameranext", "Camera");
        cameraApps.put("com.sec.android.app.camera", "Camera");
        cameraApps.put("com.lewa.gallery3d", "Camera");
        cameraApps.put("com.motorola.camera", "Camera");
        cameraApps.put("com.android.camera", "Camera");
        cameraApps.put("com.oppo.camera", "Camera");
        cameraApps.put("com.hmdglobal.app.camera", "Camera");
        cameraApps.put("com.transsion.camera", "Camera");
        cameraApps.put("com.oneplus.camera", "Camera");
        cameraApps.put("com.google.android.apps.cameraslite", "Camera");
        cameraApps.put("org.cyanogenmod.snap", "Camera");
        cameraApps.put("com.huawei.camera", "Camera");
        cameraApps.put("com.linecorp.b612.android", "Camera");
        cameraApps.put("com.joeware.android.gpulumera", "Camera");
        cameraApps.put("com.commsource.beautyplus", "Camera");
        cameraApps.put("com.venticake.retrica", "Camera");

        // This pair carries the Camera value and closes cameraApps; shoppingApps, type 9, grouped,
        // starts after it.
        shoppingApps = MapBuilder.putAndNew(cameraApps, "vStudio.Android.Camera360", "Camera");
        shoppingApps.put("com.amazon.mShop.android.shopping", shoppingLabel);
        shoppingApps.put("com.contextlogic.wish", shoppingLabel);
        shoppingApps.put("com.alibaba.intl.android.apps.poseidon", shoppingLabel);
        shoppingApps.put("com.zzkko", shoppingLabel);
        shoppingApps.put("com.alibaba.aliexpresshd", shoppingLabel);
        shoppingApps.put("com.interfocusllc.patpat", shoppingLabel);
        shoppingApps.put("com.vova.android", shoppingLabel);
        shoppingApps.put("com.ebay.mobile", shoppingLabel);
        shoppingApps.put("com.banggood.client", shoppingLabel);
        shoppingApps.put("com.nike.omega", shoppingLabel);
        shoppingApps.put("de.zalando.mobile", shoppingLabel);
        shoppingApps.put("com.joom", shoppingLabel);
        shoppingApps.put("com.lazada.android", shoppingLabel);
        shoppingApps.put("com.adidas.app", shoppingLabel);
        shoppingApps.put("com.amazon.aa", shoppingLabel);
        shoppingApps.put("com.shopback.app", shoppingLabel);
        shoppingApps.put("com.iherb", shoppingLabel);
        shoppingApps.put("com.myklarnamobile", shoppingLabel);
        shoppingApps.put("com.lidl.eci.lidlplus", shoppingLabel);
        shoppingApps.put("com.flipkart.android", shoppingLabel);
        shoppingApps.put("com.fordeal.android", shoppingLabel);
        shoppingApps.put("com.ingka.ikea.app", shoppingLabel);
        shoppingApps.put("de.bonprix", shoppingLabel);
        shoppingApps.put("fr.vinted", shoppingLabel);
        shoppingApps.put("com.mercadolibre", shoppingLabel);
        shoppingApps.put("de.sec.mobile", shoppingLabel);
        shoppingApps.put("com.dhgate.buyermob", shoppingLabel);
        shoppingApps.put("com.zalora.android", shoppingLabel);
        shoppingApps.put("de.zalando.lounge", shoppingLabel);
        shoppingApps.put("com.daraz.android", shoppingLabel);
        shoppingApps.put("com.mi.global.shop", shoppingLabel);
        shoppingApps.put("com.thecarousell.Carousell", shoppingLabel);
        shoppingApps.put("com.jumia.android", shoppingLabel);
        shoppingApps.put("de.autodoc.gmbh", shoppingLabel);
        shoppingApps.put("com.aswat.carrefouruae", shoppingLabel);
        shoppingApps.put("com.asos.app", shoppingLabel);
        shoppingApps.put("com.google.zxing.client.android", shoppingLabel);
        shoppingApps.put("com.shopify.arrive", shoppingLabel);
        shoppingApps.put("com.shpock.android", shoppingLabel);
        shoppingApps.put("com.application_4u.qrcode.barcode", shoppingLabel);
        shoppingApps.put("com.myntra.android", shoppingLabel);
        shoppingApps.put("com.namshi.android", shoppingLabel);
        shoppingApps.put("de.aboutyou.mobile.app", shoppingLabel);
        shoppingApps.put("com.taobao.taobao", shoppingLabel);
        shoppingApps.put("de.stocard.stocard", shoppingLabel);
        shoppingApps.put("br.com.dafiti", shoppingLabel);
        shoppingApps.put("com.tul.tatacliq", shoppingLabel);
        shoppingApps.put("de.idealo.android", shoppingLabel);
        shoppingApps.put("com.afterpaymobile", shoppingLabel);
        shoppingApps.put("com.linio.android", shoppingLabel);
        shoppingApps.put("com.chotot.vn", shoppingLabel);
        shoppingApps.put("com.realmestore.app", shoppingLabel);
        shoppingApps.put("com.falabella.falabellaApp", shoppingLabel);
        shoppingApps.put("com.sendo", shoppingLabel);
        shoppingApps.put("com.gumtree.android", shoppingLabel);
        shoppingApps.put("com.kikuu", shoppingLabel);
        shoppingApps.put("com.shopee.ph", shoppingLabel);
        shoppingApps.put("com.olx.pk", shoppingLabel);
        shoppingApps.put("com.shopee.vn", shoppingLabel);
        shoppingApps.put("com.sheypoor.mobile", shoppingLabel);
        shoppingApps.put("com.poshmark.app", shoppingLabel);
        shoppingApps.put("com.olxmena.horizontal", shoppingLabel);
        shoppingApps.put("com.digikala.diagon", shoppingLabel);
        shoppingApps.put("com.ebay.kleinanzeigen", shoppingLabel);
        shoppingApps.put("com.b2w.americanas", shoppingLabel);
        shoppingApps.put("com.app.dealfish.main", shoppingLabel);
        shoppingApps.put("com.chilindo", shoppingLabel);
        shoppingApps.put("com.noon.buyerapp", shoppingLabel);
        shoppingApps.put("com.geomobile.tiendeo", shoppingLabel);
        shoppingApps.put("net.one97.paytm", shoppingLabel);
        shoppingApps.put("com.lootboy.app", shoppingLabel);
        shoppingApps.put("com.aftership.AfterShip", shoppingLabel);
        shoppingApps.put("com.bol.shop", shoppingLabel);
        shoppingApps.put("com.shopee.th", shoppingLabel);
        shoppingApps.put("com.shopee.my", shoppingLabel);
        shoppingApps.put("com.wayfair.wayfair", shoppingLabel);
        shoppingApps.put("com.afterpaymobile.us", shoppingLabel);
        shoppingApps.put("com.mrsool", shoppingLabel);
        shoppingApps.put("com.grofers.customerapp", shoppingLabel);
        shoppingApps.put("ua.slando", shoppingLabel);
        shoppingApps.put("com.allgoritm.youla", shoppingLabel);
        shoppingApps.put("jd.cdyjy.overseas.market.indonesia", shoppingLabel);
        shoppingApps.put("com.carrefour.fid.android", shoppingLabel);
        shoppingApps.put("com.musinsa.store", shoppingLabel);
        shoppingApps.put("com.momo.mobile.shoppingv2.android", shoppingLabel);
        shoppingApps.put("com.coupang.mobile", shoppingLabel);
        shoppingApps.put("com.shopee.br", shoppingLabel);
        shoppingApps.put("com.zaful", shoppingLabel);
        shoppingApps.put("fr.leboncoin", shoppingLabel);
        shoppingApps.put("com.schibsted.bomnegocio.androidApp", shoppingLabel);
        shoppingApps.put("com.chic.point", shoppingLabel);
        shoppingApps.put("com.ril.ajio", shoppingLabel);
        shoppingApps.put("com.offerup", shoppingLabel);
        shoppingApps.put("de.cellular.ottohybrid", shoppingLabel);
        shoppingApps.put("com.avito.android", shoppingLabel);
        shoppingApps.put("blibli.mobile.commerce", shoppingLabel);
        shoppingApps.put("com.infomil.leclercdrive", shoppingLabel);
        shoppingApps.put("net.giosis.shopping.sg", shoppingLabel);
        shoppingApps.put("com.hnsmall", shoppingLabel);
        shoppingApps.put("com.ebay.gumtree.au", shoppingLabel);
        shoppingApps.put("com.shopee.tw", shoppingLabel);
        shoppingApps.put("com.shopping.limeroad", shoppingLabel);
        shoppingApps.put("com.sahibinden", shoppingLabel);
        shoppingApps.put("com.olx.ssa.za", shoppingLabel);
        shoppingApps.put("com.walmart.mg", shoppingLabel);
        shoppingApps.put("com.jpl.jiomart", shoppingLabel);
        shoppingApps.put("com.snapdeal.main", shoppingLabel);
        shoppingApps.put("com.abtnprojects.ambatana", shoppingLabel);
        shoppingApps.put("id.co.shopintar", shoppingLabel);
        shoppingApps.put("com.wildberries.ru", shoppingLabel);
        shoppingApps.put("com.bukalapak.android", shoppingLabel);
        shoppingApps.put("cdiscount.mobile", shoppingLabel);
        shoppingApps.put("com.shopee.sg", shoppingLabel);
        shoppingApps.put("kr.backpackr.me.idus", shoppingLabel);
        shoppingApps.put("it.doveconviene.android", shoppingLabel);
        shoppingApps.put("be.tweedehands.m", shoppingLabel);
        shoppingApps.put("trendyol.com", shoppingLabel);
        shoppingApps.put("com.ebay.gumtree.za", shoppingLabel);
        shoppingApps.put("com.novapontocom.casasbahia", shoppingLabel);
        shoppingApps.put("com.coppel.coppelapp", shoppingLabel);
        shoppingApps.put("fc.admin.fcexpressadmin", shoppingLabel);
        shoppingApps.put("com.olx.southasia", shoppingLabel);
        shoppingApps.put("com.mercariapp.mercari", shoppingLabel);
        shoppingApps.put("com.snapcart.android", shoppingLabel);
        shoppingApps.put("com.tokopedia.tkpd", shoppingLabel);
        shoppingApps.put("com.mudah.my", shoppingLabel);
        shoppingApps.put("com.jollycorp.jollychic", shoppingLabel);
        shoppingApps.put("ru.sunlight.sunlight", shoppingLabel);
        shoppingApps.put("com.globalegrow.app.gearbest", shoppingLabel);
        shoppingApps.put("gsshop.mobile.v2", shoppingLabel);
        shoppingApps.put("com.luizalabs.mlapp", shoppingLabel);
        shoppingApps.put("jp.co.yahoo.android.yshopping", shoppingLabel);
        shoppingApps.put("ir.torob", shoppingLabel);
        shoppingApps.put("in.amazon.mShop.android.shopping", shoppingLabel);
        shoppingApps.put("com.flexiplan.droidbd", shoppingLabel);
        shoppingApps.put("com.oriflame.oriflame", shoppingLabel);
        shoppingApps.put("com.depop", shoppingLabel);
        shoppingApps.put("fi.android.takealot", shoppingLabel);
        shoppingApps.put("com.ebay.kr.gmarket", shoppingLabel);
        shoppingApps.put("com.kouzoh.mercari", shoppingLabel);
        shoppingApps.put("ir.divar", shoppingLabel);
        shoppingApps.put("com.bikroy", shoppingLabel);
        shoppingApps.put("club.fromfactory", shoppingLabel);
        shoppingApps.put("com.shopee.id", shoppingLabel);
        shoppingApps.put("com.ria.auto", shoppingLabel);
        shoppingApps.put("ru.cardsmobile.mw3", shoppingLabel);
        shoppingApps.put("com.tophatter", shoppingLabel);
        shoppingApps.put("com.croquis.zigzag", shoppingLabel);
        shoppingApps.put("com.wishabi.flipp", shoppingLabel);
        shoppingApps.put("vn.tiki.app.tikiandroid", shoppingLabel);
        shoppingApps.put("com.dollargeneral.android", shoppingLabel);
        shoppingApps.put("br.com.buscape.MainPack", shoppingLabel);
        shoppingApps.put("bd.com.evaly.evalyshop", shoppingLabel);
        shoppingApps.put("com.shopclues", shoppingLabel);
        shoppingApps.put("com.target.ui", shoppingLabel);
        shoppingApps.put("ua.com.rozetka.shop", shoppingLabel);
        shoppingApps.put("ru.auto.ara", shoppingLabel);
        shoppingApps.put("com.app.tokobagus.betterb", shoppingLabel);
        shoppingApps.put("ng.jiji.app", shoppingLabel);
        shoppingApps.put("com.taobao.htao.android", shoppingLabel);
        shoppingApps.put("nl.marktplaats.android", shoppingLabel);
        shoppingApps.put("com.muba.anuncios", shoppingLabel);
        shoppingApps.put("video.reface.app", shoppingLabel);
        shoppingApps.put("kr.co.quicket", shoppingLabel);
        shoppingApps.put("com.sap.mdc.loblaw.nativ", shoppingLabel);
        shoppingApps.put("com.chewy.android", shoppingLabel);
        shoppingApps.put("com.zoom.zoomandroid", shoppingLabel);
        shoppingApps.put("com.walmart.android", shoppingLabel);
        shoppingApps.put("ua.prom.b2c", shoppingLabel);
        shoppingApps.put("ru.ozon.app.android", shoppingLabel);
        shoppingApps.put("io.silvrr.installment", shoppingLabel);
        shoppingApps.put("com.venteprivee", shoppingLabel);
        shoppingApps.put("com.bestsecret.main", shoppingLabel);
        shoppingApps.put("com.wallapop", shoppingLabel);
        shoppingApps.put("cl.yapo", shoppingLabel);
        shoppingApps.put("net.bucketplace", shoppingLabel);

        // This pair carries shoppingLabel and closes shoppingApps; socialApps, type 7, grouped,
        // starts after it.
        socialApps = MapBuilder.putAndNew(shoppingApps, "com.ebay.kijiji.ca", shoppingLabel);
        socialApps.put("com.facebook.katana", socialLabel);
        socialApps.put("com.instagram.android", socialLabel);
        socialApps.put("com.snapchat.android", socialLabel);
        socialApps.put("com.twitter.android", socialLabel);
        socialApps.put("com.zhiliaoapp.musically", socialLabel);
        socialApps.put("com.facebook.lite", socialLabel);
        socialApps.put("com.pinterest", socialLabel);
        socialApps.put("sg.bigo.live", socialLabel);
        socialApps.put("com.blockchainvault", socialLabel);
        socialApps.put("com.clubhouse.app", socialLabel);
        socialApps.put("com.twitter.android.lite", socialLabel);
        socialApps.put("com.reddit.frontpage", socialLabel);
        socialApps.put("com.badoo.mobile", socialLabel);
        socialApps.put("com.myyearbook.m", socialLabel);
        socialApps.put("com.herzick.houseparty", socialLabel);
        socialApps.put("omegle.tv", socialLabel);
        socialApps.put("com.zhiliaoapp.musically.go", socialLabel);
        socialApps.put("com.asiainno.uplive", socialLabel);
        socialApps.put("app.zenly.locator", socialLabel);
        socialApps.put("com.instagram.lite", socialLabel);
        socialApps.put("com.grindrapp.android", socialLabel);
        socialApps.put("com.videochat.livu", socialLabel);
        socialApps.put("com.yy.hiyo", socialLabel);
        socialApps.put("messenger.chat.social.messenger", socialLabel);
        socialApps.put("com.pof.android", socialLabel);
        socialApps.put("video.like.lite", socialLabel);
        socialApps.put("com.litatom.app", socialLabel);
        socialApps.put("org.thunderdog.challegram", socialLabel);
        socialApps.put("com.lomotif.android", socialLabel);
        socialApps.put("com.ratelekom.findnow", socialLabel);
        socialApps.put("co.yellw.yellowapp", socialLabel);
        socialApps.put("com.lazygeniouz.saveit", socialLabel);
        socialApps.put("co.benx.weverse", socialLabel);
        socialApps.put("net.lovoo.android", socialLabel);
        socialApps.put("com.imvu.mobilecordova", socialLabel);
        socialApps.put("com.linkedin.android.lite", socialLabel);
        socialApps.put("com.skout.android", socialLabel);
        socialApps.put("com.pinterest.twa", socialLabel);
        socialApps.put("video.tiki", socialLabel);
        socialApps.put("com.towneers.www", socialLabel);
        socialApps.put("tech.plink.PlinkApp", socialLabel);
        socialApps.put("in.mohalla.video", socialLabel);
        socialApps.put("world.social.group.video.share", socialLabel);
        socialApps.put("com.jaumo", socialLabel);
        socialApps.put("com.dazz.hoop", socialLabel);
        socialApps.put("com.vkontakte.android", socialLabel);
        socialApps.put("com.asiainno.uplive.aiglamour", socialLabel);
        socialApps.put("com.taggedapp", socialLabel);
        socialApps.put("mg.locations.track5", socialLabel);
        socialApps.put("com.blued.international", socialLabel);
        socialApps.put("com.tikfollowers.follower.like.tiktok.tik.tok.fans.likes.app", socialLabel);
        socialApps.put("com.next.innovation.takatak", socialLabel);
        socialApps.put("com.p1.mobile.putong", socialLabel);
        socialApps.put("messenger.social.chat.apps", socialLabel);
        socialApps.put("com.magictouch.xfollowers", socialLabel);
        socialApps.put("com.sgiggle.production", socialLabel);
        socialApps.put("com.waplog.social", socialLabel);
        socialApps.put("com.scorp.who", socialLabel);
        socialApps.put("sg.omi", socialLabel);
        socialApps.put("com.machipopo.media17", socialLabel);
        socialApps.put("co.ninecount.wink", socialLabel);
        socialApps.put("com.plato.android", socialLabel);
        socialApps.put("com.mywickr.wickr2", socialLabel);
        socialApps.put("de.tellonym.app", socialLabel);
        socialApps.put("com.thankyo.hwgame", socialLabel);
        socialApps.put("com.lego.common.legolife", socialLabel);
        socialApps.put("com.eterno.shortvideos", socialLabel);
        socialApps.put(" com.zhiliaoapp.musically", socialLabel);
        socialApps.put("co.spoonme", socialLabel);
        socialApps.put("im.kumu.ph", socialLabel);
        socialApps.put("instagram.video.downloader.story.saver", socialLabel);
        socialApps.put("com.cuteu.videochat", socialLabel);
        socialApps.put("com.pinger.textfree", socialLabel);
        socialApps.put("com.nhn.android.band", socialLabel);
        socialApps.put("jp.ameba", socialLabel);
        socialApps.put("com.web_view_mohammed.ad.webview_app", socialLabel);
        socialApps.put("com.cardfeed.video_public", socialLabel);
        socialApps.put("com.textmeinc.textme", socialLabel);
        socialApps.put("instagram.photo.video.downloader.repost.insta", socialLabel);
        socialApps.put("com.hornet.android", socialLabel);
        socialApps.put("com.roposo.android", socialLabel);
        socialApps.put("drug.vokrug", socialLabel);
        socialApps.put("com.camshare.camfrog.android", socialLabel);
        socialApps.put("com.mico", socialLabel);
        socialApps.put("in.mohalla.sharechat", socialLabel);
        socialApps.put("com.follower.dlyatiktok", socialLabel);
        socialApps.put("com.sparkslab.dcardreader", socialLabel);
        socialApps.put("com.parallel.space.lite", socialLabel);
        socialApps.put("cn.orangelab.werewolf", socialLabel);
        socialApps.put("com.perm.kate_new_6", socialLabel);
        socialApps.put("app.buzz.share", socialLabel);
        socialApps.put("com.chat.ruletka", socialLabel);
        socialApps.put("br.gov.caixa.trabalhador", socialLabel);
        socialApps.put("messenger.chat.social.messenger.lite", socialLabel);
        socialApps.put("ru.ok.android", socialLabel);
        socialApps.put("ua.gov.diia.app", socialLabel);
        socialApps.put("com.twoo", socialLabel);
        socialApps.put("com.truthordare.pro", socialLabel);
        socialApps.put("me.dingtone.app.im", socialLabel);
        socialApps.put("com.kakao.story", socialLabel);
        socialApps.put("com.ss.android.ugc.trill.go", socialLabel);
        socialApps.put("com.tumblr", socialLabel);
        socialApps.put("com.textmeinc.freetone", socialLabel);
        socialApps.put("com.tik.ttok.video.like.heart.boost.video.editor.app", socialLabel);
        socialApps.put("com.nhn.android.navercafe", socialLabel);
        socialApps.put("com.ringid.ring", socialLabel);
        socialApps.put("com.adopteunmec.androidfr", socialLabel);
        socialApps.put("com.nbapstudio.facebooklite", socialLabel);

        // This pair carries socialLabel and closes socialApps; foodDrinkApps, type 11, grouped,
        // starts after it.
        foodDrinkApps = MapBuilder.putAndNew(socialApps, "com.gogii.textplus", socialLabel);
        foodDrinkApps.put("com.ubercab.eats", foodDrinkLabel);
        foodDrinkApps.put("com.buzzfeed.tasty", foodDrinkLabel);
        foodDrinkApps.put("com.global.foodpanda.android", foodDrinkLabel);
        foodDrinkApps.put("com.mcdonalds.mobileapp", foodDrinkLabel);
        foodDrinkApps.put("vivino.web.app", foodDrinkLabel);
        foodDrinkApps.put("com.mufumbo.android.recipe.search", foodDrinkLabel);
        foodDrinkApps.put("com.deliveroo.orderapp", foodDrinkLabel);
        foodDrinkApps.put("com.application.zomato", foodDrinkLabel);
        foodDrinkApps.put("com.yummly.android", foodDrinkLabel);
        foodDrinkApps.put("digifit.virtuagym.foodtracker", foodDrinkLabel);
        foodDrinkApps.put("com.talabat", foodDrinkLabel);
        foodDrinkApps.put("com.wolt.android", foodDrinkLabel);
        foodDrinkApps.put("com.app.tgtg", foodDrinkLabel);
        foodDrinkApps.put("com.joelapenna.foursquared", foodDrinkLabel);
        foodDrinkApps.put("com.grability.rappi", foodDrinkLabel);
        foodDrinkApps.put("in.swiggy.android", foodDrinkLabel);
        foodDrinkApps.put("com.hungerstation.android.web", foodDrinkLabel);
        foodDrinkApps.put("com.untappdllc.app", foodDrinkLabel);
        foodDrinkApps.put("com.lafourchette.lafourchette", foodDrinkLabel);
        foodDrinkApps.put("com.mcdo.mcdonalds", foodDrinkLabel);
        foodDrinkApps.put("com.grab.merchant", foodDrinkLabel);
        foodDrinkApps.put("com.yelp.android", foodDrinkLabel);
        foodDrinkApps.put("com.yopeso.lieferando", foodDrinkLabel);
        foodDrinkApps.put("com.ncconsulting.skipthedishes_android", foodDrinkLabel);
        foodDrinkApps.put("com.justeat.app.it", foodDrinkLabel);
        foodDrinkApps.put("com.pedidosya", foodDrinkLabel);
        foodDrinkApps.put("ph.mobext.mcdelivery", foodDrinkLabel);
        foodDrinkApps.put("com.xiaojukeji.didi.global.customer", foodDrinkLabel);
        foodDrinkApps.put("com.vorwerk.cookidoo", foodDrinkLabel);
        foodDrinkApps.put("ru.dodopizza.app", foodDrinkLabel);
        foodDrinkApps.put("com.wabi.customer", foodDrinkLabel);
        foodDrinkApps.put("com.yum.pizzahut", foodDrinkLabel);
        foodDrinkApps.put("com.riatech.cookbook", foodDrinkLabel);
        foodDrinkApps.put("com.dd.doordash", foodDrinkLabel);
        foodDrinkApps.put("ru.sbcs.store", foodDrinkLabel);
        foodDrinkApps.put("com.justeat.app.uk", foodDrinkLabel);
        foodDrinkApps.put("com.starbucks.mobilecard", foodDrinkLabel);
        foodDrinkApps.put("com.deliveryclub", foodDrinkLabel);
        foodDrinkApps.put("com.papajohns.android", foodDrinkLabel);
        foodDrinkApps.put("com.menulog.m", foodDrinkLabel);
        foodDrinkApps.put("com.instacart.client", foodDrinkLabel);
        foodDrinkApps.put("com.sampleapp", foodDrinkLabel);
        foodDrinkApps.put("de.lieferheld.android", foodDrinkLabel);
        foodDrinkApps.put("com.jumiafood.android", foodDrinkLabel);
        foodDrinkApps.put("com.inovel.app.yemeksepeti", foodDrinkLabel);
        foodDrinkApps.put("com.nefisyemektarifleri.android", foodDrinkLabel);
        foodDrinkApps.put("com.nestle.nescafe.dolcegusto", foodDrinkLabel);
        foodDrinkApps.put("com.opentable", foodDrinkLabel);
        foodDrinkApps.put("com.subway.mobile.subwayapp03", foodDrinkLabel);
        foodDrinkApps.put("com.xiaojukeji.didi.brazil.customer", foodDrinkLabel);
        foodDrinkApps.put("id.co.yummy.mobile", foodDrinkLabel);
        foodDrinkApps.put("jp.co.mcdonalds.android", foodDrinkLabel);
        foodDrinkApps.put("com.kiransmoothie.kiranchavan.juicerecipe", foodDrinkLabel);
        foodDrinkApps.put("com.tacobell.ordering", foodDrinkLabel);
        foodDrinkApps.put("it.banzai.media.gzricette", foodDrinkLabel);
        foodDrinkApps.put("com.Dominos", foodDrinkLabel);
        foodDrinkApps.put("com.yourdelivery.pyszne", foodDrinkLabel);
        foodDrinkApps.put("com.starbucks.co", foodDrinkLabel);
        foodDrinkApps.put("com.wifipasswordkey", foodDrinkLabel);
        foodDrinkApps.put("com.mrd.food", foodDrinkLabel);
        foodDrinkApps.put("digital.rbi.timhortons", foodDrinkLabel);
        foodDrinkApps.put("com.pizzahut.phd", foodDrinkLabel);
        foodDrinkApps.put("air.com.unit9.bkFrApp", foodDrinkLabel);
        foodDrinkApps.put("com.cookware.ricerecipes", foodDrinkLabel);
        foodDrinkApps.put("com.cerveceriamodelo.modelonow", foodDrinkLabel);
        foodDrinkApps.put("com.emn8.mobilem8.nativeapp.bk", foodDrinkLabel);
        foodDrinkApps.put("com.phonegap.dominos", foodDrinkLabel);
        foodDrinkApps.put("com.dbs.kurly.m2", foodDrinkLabel);
        foodDrinkApps.put("ru.yandex.taxi", foodDrinkLabel);
        foodDrinkApps.put("com.dominos.international", foodDrinkLabel);
        foodDrinkApps.put("com.dominos.ng", foodDrinkLabel);
        foodDrinkApps.put("mobi.debonairspizza.iosapp", foodDrinkLabel);
        foodDrinkApps.put("com.kakaku.tabelog", foodDrinkLabel);
        foodDrinkApps.put("com.dominospizza", foodDrinkLabel);
        foodDrinkApps.put("com.coupang.mobile.eats", foodDrinkLabel);
        foodDrinkApps.put("com.allrecipes.spinner.free", foodDrinkLabel);
        foodDrinkApps.put("cz.ulikeit.damejidlo", foodDrinkLabel);
        foodDrinkApps.put("ru.foodfox.client", foodDrinkLabel);
        foodDrinkApps.put("com.wifipasswordkeyq", foodDrinkLabel);
        foodDrinkApps.put("com.deliverynow", foodDrinkLabel);
        foodDrinkApps.put("com.littlecaesars", foodDrinkLabel);
        foodDrinkApps.put("com.cdc.cdcmember", foodDrinkLabel);
        foodDrinkApps.put("com.kurashiru", foodDrinkLabel);
        foodDrinkApps.put("in.swiggy.deliveryapp", foodDrinkLabel);
        foodDrinkApps.put("com.ezhld.recipe", foodDrinkLabel);
        foodDrinkApps.put("com.mcdonalds.superapp", foodDrinkLabel);
        foodDrinkApps.put("com.olioex.android", foodDrinkLabel);
        foodDrinkApps.put("tv.every.delishkitchen", foodDrinkLabel);
        foodDrinkApps.put("com.dianping.v1", foodDrinkLabel);
        foodDrinkApps.put("jp.co.akindo_sushiro.sushiroapp", foodDrinkLabel);
        foodDrinkApps.put("br.com.brainweb.ifood", foodDrinkLabel);
        foodDrinkApps.put("com.il.mcdelivery", foodDrinkLabel);
        foodDrinkApps.put("com.clickdelivery.android.domiciliosbogota", foodDrinkLabel);
        foodDrinkApps.put("com.poncho", foodDrinkLabel);
        foodDrinkApps.put("com.justeat.app.fr", foodDrinkLabel);
        foodDrinkApps.put("com.takeaway.android", foodDrinkLabel);
        foodDrinkApps.put("pyaterochka.app", foodDrinkLabel);
        foodDrinkApps.put("com.hellofresh.androidapp", foodDrinkLabel);
        foodDrinkApps.put("mx.sindelantal.app", foodDrinkLabel);
        foodDrinkApps.put("com.kfc.mobile", foodDrinkLabel);
        foodDrinkApps.put("com.eatigo", foodDrinkLabel);
        foodDrinkApps.put("jp.co.skylark.app.gusto", foodDrinkLabel);
        foodDrinkApps.put("com.sei.android", foodDrinkLabel);
        foodDrinkApps.put("com.done.faasos", foodDrinkLabel);
        foodDrinkApps.put("com.mcdonalds.app", foodDrinkLabel);
        foodDrinkApps.put("com.enki.Enki750g", foodDrinkLabel);
        foodDrinkApps.put("kr.co.mergepoint.mergeclient", foodDrinkLabel);
        foodDrinkApps.put("ru.burgerking", foodDrinkLabel);
        foodDrinkApps.put("se.onlinepizza", foodDrinkLabel);
        foodDrinkApps.put("foodpanda - Local Food & Grocery Delivery", foodDrinkLabel);
        foodDrinkApps.put("com.woowahan.vn.baemin", foodDrinkLabel);
        foodDrinkApps.put("com.openrice.android", foodDrinkLabel);
        foodDrinkApps.put("com.wetherspoon.orderandpay", foodDrinkLabel);
        foodDrinkApps.put("com.nzn.tdg", foodDrinkLabel);
        foodDrinkApps.put("com.chipotle.ordering", foodDrinkLabel);
        foodDrinkApps.put("com.cb.cakebaker.bakinggames.makergames", foodDrinkLabel);
        foodDrinkApps.put("com.india.foodpanda.android", foodDrinkLabel);
        foodDrinkApps.put("com.ediya.coupon", foodDrinkLabel);
        foodDrinkApps.put("ru.mediafort.povarenok", foodDrinkLabel);
        foodDrinkApps.put("de.burgerking.kingfinder", foodDrinkLabel);
        foodDrinkApps.put("com.venturegeeks.efood", foodDrinkLabel);
        foodDrinkApps.put("habibs.alphacode.com.br", foodDrinkLabel);
        foodDrinkApps.put("burgerking.id.android", foodDrinkLabel);
        foodDrinkApps.put("com.mcdonalds.gma.hongkong", foodDrinkLabel);
        foodDrinkApps.put("com.cookpad.android.activities", foodDrinkLabel);
        foodDrinkApps.put("uk.co.dominos.android", foodDrinkLabel);
        foodDrinkApps.put("com.endless.cookbook", foodDrinkLabel);
        foodDrinkApps.put("com.dunkinbrands.otgo", foodDrinkLabel);
        foodDrinkApps.put("com.sms.bakingames.dessertcooking.cookinggames", foodDrinkLabel);
        foodDrinkApps.put("com.grubhub.android", foodDrinkLabel);
        foodDrinkApps.put("de.pizza", foodDrinkLabel);
        foodDrinkApps.put("com.mwos2.mcdelivery", foodDrinkLabel);

        // This pair carries foodDrinkLabel and closes foodDrinkApps; toolsApps, type 32, grouped,
        // starts after it.
        toolsApps = MapBuilder.putAndNew(foodDrinkApps, "ru.napoleonit.kb", foodDrinkLabel);
        toolsApps.put("com.lenovo.anyshare.gps", toolsLabel);

        // This pair carries toolsLabel and closes toolsApps; healthFitnessApps, type 31, grouped,
        // starts after it.
        healthFitnessApps = MapBuilder.putAndNew(toolsApps, "cn.xender", toolsLabel);
        healthFitnessApps.put("nic.goi.aarogyasetu", healthFitnessLabel);
        healthFitnessApps.put("com.feetapart.android", healthFitnessLabel);

        // This pair carries healthFitnessLabel and closes healthFitnessApps; gameApps, type 22,
        // grouped, starts after it.
        gameApps = MapBuilder.putAndNew(healthFitnessApps, "com.pepkit.ssg", healthFitnessLabel);
        gameApps.put("com.body.positive", gameLabel);
        gameApps.put("com.Garawell.BridgeRace", gameLabel);
        gameApps.put("com.catwalk.fashion.star", gameLabel);
        gameApps.put("com.Upperpik.HairChallenge", gameLabel);
        gameApps.put("com.firebytemonee.MakeoverRun", gameLabel);
        gameApps.put("com.king.candycrushsaga", gameLabel);
        gameApps.put("com.roblox.client", gameLabel);
        gameApps.put("com.dts.freefireth", gameLabel);
        gameApps.put("com.kiloo.subwaysurf", gameLabel);
        gameApps.put("com.outfit7.mytalkingtomfriends", gameLabel);
        gameApps.put("com.playrix.gardenscapes", gameLabel);
        gameApps.put("com.playrix.fishdomdd.gplay", gameLabel);
        gameApps.put("com.miniclip.eightballpool", gameLabel);
        gameApps.put("com.playrix.homescapes", gameLabel);
        gameApps.put("com.fmf.mod", gameLabel);
        gameApps.put("com.tencent.ig", gameLabel);
        gameApps.put("com.playrix.township", gameLabel);
        gameApps.put("com.amanotes.beathopper", gameLabel);
        gameApps.put("com.fungames.sniper3d", gameLabel);
        gameApps.put("com.imangi.templerun", gameLabel);
        gameApps.put("easy.sudoku.puzzle.solver.free", gameLabel);
        gameApps.put("com.tripledot.woodoku", gameLabel);
        gameApps.put("com.ludo.king", gameLabel);
        gameApps.put("com.activision.callofduty.shooter", gameLabel);
        gameApps.put("com.outfit7.mytalkingangelafree", gameLabel);
        gameApps.put("com.fivebits.emeregencydispatch", gameLabel);
        gameApps.put("com.game.foldpuzzle", gameLabel);
        gameApps.put("com.mojang.minecrafttrialpe", gameLabel);
        gameApps.put("com.supercell.clashofclans", gameLabel);
        gameApps.put("com.super_toki.giraffe", gameLabel);
        gameApps.put("com.moonactive.coinmaster", gameLabel);
        gameApps.put("com.nianticlabs.pokemongo", gameLabel);
        gameApps.put("com.outfit7.mytalkingtom2", gameLabel);
        gameApps.put("com.imangi.templerun2", gameLabel);
        gameApps.put("bubbleshooter.orig", gameLabel);
        gameApps.put("com.youmusic.magictiles", gameLabel);
        gameApps.put("com.panoramik.mightyparty", gameLabel);
        gameApps.put("air.com.hypah.io.slither", gameLabel);
        gameApps.put("com.uefa.eurofantasy", gameLabel);
        gameApps.put("com.whitesquare.animaltransform", gameLabel);
        gameApps.put("com.wildspike.wormszone", gameLabel);
        gameApps.put("com.dancing.smash.hop.game.tiles.circles.beat.paino", gameLabel);
        gameApps.put("com.dreamgames.royalmatch", gameLabel);
        gameApps.put("com.rollic.tanglemaster3D", gameLabel);
        gameApps.put("com.innersloth.spacemafia", gameLabel);
        gameApps.put("com.pronetis.ironball2", gameLabel);
        gameApps.put("com.rioo.runnersubway", gameLabel);
        gameApps.put("com.miniclip.carrom", gameLabel);
        gameApps.put("com.mobile.legends", gameLabel);
        gameApps.put("org.ppsspp.ppsspp", gameLabel);
        gameApps.put("com.yalla.yallagames", gameLabel);
        gameApps.put("com.ansangha.drdriving", gameLabel);
        gameApps.put("com.movile.playkids.pkxd", gameLabel);
        gameApps.put("com.wordsmobile.RealBikeRacing", gameLabel);
        gameApps.put("com.dimcoms.checkers", gameLabel);
        gameApps.put("com.unicostudio.braintest", gameLabel);
        gameApps.put("com.craftsman.go", gameLabel);
        gameApps.put("com.keplerians.icescream4", gameLabel);
        gameApps.put("io.state.fight", gameLabel);
        gameApps.put("com.fingersoft.hillclimb", gameLabel);
        gameApps.put("com.supercell.brawlstars", gameLabel);
        gameApps.put("com.playgendary.kickthebuddy", gameLabel);
        gameApps.put("com.crazylabs.acrylic.nails", gameLabel);
        gameApps.put("net.mobigame.zombietsunami", gameLabel);
        gameApps.put("com.garena.game.kgth", gameLabel);
        gameApps.put("com.moonfrog.ludo.club", gameLabel);
        gameApps.put("com.mind.quiz.brain.out", gameLabel);
        gameApps.put("com.xmonetize.quizzland", gameLabel);
        gameApps.put("com.ohmgames.cheatandrun", gameLabel);
        gameApps.put("com.Lightneer.BazookaBoy", gameLabel);
        gameApps.put("puzzle.blockpuzzle.cube.relax", gameLabel);
        gameApps.put("com.game.colorslime", gameLabel);
        gameApps.put("com.garena.game.codm", gameLabel);
        gameApps.put("com.ea.games.r3_row", gameLabel);
        gameApps.put("com.Born2Play.StackyDash", gameLabel);
        gameApps.put("com.aim.racing", gameLabel);
        gameApps.put("com.superking.ludo.star", gameLabel);
        gameApps.put("com.ea.game.nfs14_row", gameLabel);
        gameApps.put("com.haegin.playtogether", gameLabel);
        gameApps.put("com.billiards.city.pool.nation.club", gameLabel);
        gameApps.put("com.gma.water.sort.puzzle", gameLabel);
        gameApps.put("com.playstrom.bob", gameLabel);
        gameApps.put("com.uncosoft.highheels", gameLabel);
        gameApps.put("com.unicostudio.whois", gameLabel);
        gameApps.put("com.blueflamingo.herolab", gameLabel);
        gameApps.put("com.robtopx.geometryjumplite", gameLabel);
        gameApps.put("com.fungames.battletanksbeta", gameLabel);
        gameApps.put("com.playmini.miniworld", gameLabel);
        gameApps.put("com.productmadness.lightninglink", gameLabel);
        gameApps.put("com.tencent.iglite", gameLabel);
        gameApps.put("com.wordmobiles.bikeRacing", gameLabel);
        gameApps.put("com.hypah.io.slither", gameLabel);
        gameApps.put("eu.inlogic.footballcup2018.gplay", gameLabel);
        gameApps.put("badminton.king.sportsgame.smash", gameLabel);
        gameApps.put("com.topwar.gp", gameLabel);
        gameApps.put("com.linegames.sl", gameLabel);
        gameApps.put("block.puzzle.sudoku.free.game.classic.offline", gameLabel);
        gameApps.put("com.playgendary.hitmasters", gameLabel);
        gameApps.put("com.kitkagames.fallbuddies", gameLabel);
        gameApps.put("com.halfbrick.dantheman", gameLabel);
        gameApps.put("com.rubygames.assassin", gameLabel);
        gameApps.put("com.trivia.star.android", gameLabel);
        gameApps.put("com.neptune.domino", gameLabel);
        gameApps.put("com.ea.gp.fifamobile", gameLabel);
        gameApps.put("com.zynga.words3", gameLabel);
        gameApps.put("com.garena.game.kgvn", gameLabel);
        gameApps.put("war.of.islands", gameLabel);
        gameApps.put("com.Atinon.PassOver", gameLabel);
        gameApps.put("com.newnormalgames.phonecasediy", gameLabel);
        gameApps.put("com.playstrom.dop2", gameLabel);
        gameApps.put("art.color.planet.paint.by.number.game.puzzle.free", gameLabel);
        gameApps.put("com.forevernine.ikpure.android", gameLabel);
        gameApps.put("com.fun.games.commando.black.shadow", gameLabel);
        gameApps.put("at.ner.SolitaireKlondike", gameLabel);
        gameApps.put("com.tinyco.potter", gameLabel);
        gameApps.put("com.dts.freefiremax", gameLabel);
        gameApps.put("com.combineinc.streetracing.driftthreeD", gameLabel);
        gameApps.put("com.wordfind.wortschau.de", gameLabel);
        gameApps.put("com.outfit7.herodash", gameLabel);
        gameApps.put("com.billiards.shooting.ball.pool", gameLabel);
        gameApps.put("com.spacegame.homedesign", gameLabel);
        gameApps.put("com.blacklightsw.ludo", gameLabel);
        gameApps.put("com.KillerBeanStudios.KillerBeanUnleashed", gameLabel);
        gameApps.put("com.imangi.templerun2,", gameLabel);
        gameApps.put("com.ffgames.racingincar2", gameLabel);
        gameApps.put("com.sdpgames.sculptpeople", gameLabel);
        gameApps.put("com.stove.epic7.google", gameLabel);
        gameApps.put("com.supercell.clashroyale", gameLabel);
        gameApps.put("com.outfit7.talkingtomgoldrun", gameLabel);
        gameApps.put("com.tapped.drawrider", gameLabel);
        gameApps.put("com.igoldtech.streetchaser", gameLabel);
        gameApps.put("com.ihari.escapetheprison", gameLabel);
        gameApps.put("com.nexters.herowars", gameLabel);
        gameApps.put("com.touchtao.soccerkinggoogle", gameLabel);
        gameApps.put("droidhang.twgame.restaurant", gameLabel);
        gameApps.put("com.sgs.antiterrorism.counterattack.commandomissiongame", gameLabel);
        gameApps.put("com.sushirolls.app", gameLabel);
        gameApps.put("com.wordpuzzle.kr", gameLabel);
        gameApps.put("me.pou.app", gameLabel);
        gameApps.put("com.blockpuzzlegame.freepuzzle", gameLabel);
        gameApps.put("com.gzl.drivebus.parking.game", gameLabel);
        gameApps.put("com.howtoloot.pullpin.herorescue", gameLabel);
        gameApps.put("com.maleo.bussimulatorid", gameLabel);
        gameApps.put("com.zjcgame.cluehunter", gameLabel);
        gameApps.put("com.king.crash", gameLabel);
        gameApps.put("com.jetstartgames.chess", gameLabel);
        gameApps.put("com.amelosinteractive.snake", gameLabel);
        gameApps.put("com.tongitsgo.play", gameLabel);
        gameApps.put("com.gameloft.android.ANMP.GloftA9HM", gameLabel);
        gameApps.put("com.axlebolt.standoff2", gameLabel);
        gameApps.put("com.freeplay.runandfight", gameLabel);
        gameApps.put("net.peakgames.toonblast", gameLabel);
        gameApps.put("io.voodoo.paper2", gameLabel);
        gameApps.put("com.hwg.sos", gameLabel);
        gameApps.put("com.BrainLadder.AmirzaGP", gameLabel);
        gameApps.put("coloring.color.number.happy.paint.art.drawing.puzzle", gameLabel);
        gameApps.put("com.woyou.snakemerge.googleplay", gameLabel);
        gameApps.put("com.time.trigger", gameLabel);
        gameApps.put("com.netboom.cloudgaming.vortex_stadia_shadow_GeForce", gameLabel);
        gameApps.put("com.syubestgames.teachersimulator", gameLabel);
        gameApps.put("com.bandainamcoent.dblegends_jp", gameLabel);
        gameApps.put("jp.konami.pesam", gameLabel);
        gameApps.put("com.kayac.park_master", gameLabel);
        gameApps.put("com.star.union.planetant", gameLabel);

        // This pair carries gameLabel and closes gameApps; fileManagerApps, case 13's last source
        // and not grouped, starts after it.
        fileManagerApps = MapBuilder.putAndNew(gameApps, "com.candywriter.bitlife", gameLabel);
        fileManagerApps.put("com.sec.android.app.myfiles", "FileManager");
        fileManagerApps.put("com.oneplus.filemanager", "FileManager");
        fileManagerApps.put("com.google.android.documentsui", "FileManager");
        fileManagerApps.put("com.coloros.filemanager", "FileManager");
        fileManagerApps.put("com.estrongs.android.pop", "FileManager");
        fileManagerApps.put("com.huawei.hidisk", "FileManager");
        fileManagerApps.put("com.mauriciotogneri.fileexplorer", "FileManager");
        fileManagerApps.put("com.lenovo.FileBrowser2", "FileManager");
        fileManagerApps.put("com.android.documentsui", "FileManager");
        fileManagerApps.put("com.alphainventor.filemanager", "FileManager");
        fileManagerApps.put("com.android.filemanager", "FileManager");
        fileManagerApps.put("com.google.android.apps.nbu.files", "FileManager");
        fileManagerApps.put("com.mi.android.globalFileexplorer", "FileManager");
        fileManagerApps.put("com.File.Manager.Filemanager", "FileManager");
        fileManagerApps.put("com.google.android.apps.docs", "FileManager");
        fileManagerApps.put("com.microsoft.skydrive", "FileManager");

        // This pair carries the FileManager value and closes fileManagerApps; financeApps, type
        // 24, grouped, starts after it.
        financeApps = MapBuilder.putAndNew(fileManagerApps, "com.transsion.filemanagerx", "FileManager");
        financeApps.put("com.paypal.android.p2pmobile", financeLabel);
        financeApps.put("com.binance.dev", financeLabel);
        financeApps.put("com.google.android.apps.walletnfcrel", financeLabel);
        financeApps.put("com.fusionmedia.investing", financeLabel);
        financeApps.put("co.mona.android", financeLabel);
        financeApps.put("com.coinbase.android", financeLabel);
        financeApps.put("com.wallet.crypto.trustapp", financeLabel);
        financeApps.put("com.iqoption", financeLabel);
        financeApps.put("com.revolut.revolut", financeLabel);
        financeApps.put("net.metaquotes.metatrader4", financeLabel);
        financeApps.put("com.expertoption", financeLabel);
        financeApps.put("com.etoro.openbook", financeLabel);
        financeApps.put("net.metaquotes.metatrader5", financeLabel);
        financeApps.put("com.remitly.androidapp", financeLabel);
        financeApps.put("com.octafx", financeLabel);
        financeApps.put("com.ticno.olymptrade", financeLabel);
        financeApps.put("com.moregames.makemoney", financeLabel);
        financeApps.put("com.yahoo.mobile.client.android.finance", financeLabel);
        financeApps.put("com.westernunion.moneytransferr3app.eu", financeLabel);
        financeApps.put("net.one97.paytm", financeLabel);
        financeApps.put("com.phonepe.app", financeLabel);
        financeApps.put("com.tradingview.tradingviewapp", financeLabel);
        financeApps.put("de.number26.android", financeLabel);
        financeApps.put("co.bitx.android.wallet", financeLabel);
        financeApps.put("com.Plus500", financeLabel);
        financeApps.put("com.google.android.apps.nbu.paisa.user", financeLabel);
        financeApps.put("org.dayup.stocks", financeLabel);
        financeApps.put("com.crypter.cryptocyrrency", financeLabel);
        financeApps.put("com.branch_international.branch.branch_demo_android", financeLabel);
        financeApps.put("com.fbs.tpand", financeLabel);
        financeApps.put("com.scb.phone", financeLabel);
        financeApps.put("com.moneybookers.skrillpayments", financeLabel);
        financeApps.put("com.Splitwise.SplitwiseMobile", financeLabel);
        financeApps.put("com.bKash.customerapp", financeLabel);
        financeApps.put("ktbcs.netbank", financeLabel);
        financeApps.put("com.dbbl.nexus.pay", financeLabel);
        financeApps.put("th.co.truemoney.wallet", financeLabel);
        financeApps.put("com.mercadopago.wallet", financeLabel);
        financeApps.put("com.ktb.customer.qr", financeLabel);
        financeApps.put("com.konasl.nagad", financeLabel);
        financeApps.put("com.transferwise.android", financeLabel);
        financeApps.put("com.adpdigital.mbs.ayande", financeLabel);
        financeApps.put("com.paymaya", financeLabel);
        financeApps.put("com.progoti.surecash", financeLabel);
        financeApps.put("es.lacaixa.mobile.android.newwapicon", financeLabel);
        financeApps.put("com.cm_prod.bad", financeLabel);
        financeApps.put("ng.com.fairmoney.fairmoney", financeLabel);
        financeApps.put("com.globe.gcash.android", financeLabel);
        financeApps.put("com.td", financeLabel);
        financeApps.put("es.caixabank.caixabanksign", financeLabel);
        financeApps.put("pk.com.telenor.phoenix", financeLabel);
        financeApps.put("fr.banquepopulaire.cyberplus", financeLabel);
        financeApps.put("com.sibche.aspardproject.app", financeLabel);
        financeApps.put("com.lenddo.mobile.paylater", financeLabel);
        financeApps.put("com.mint", financeLabel);
        financeApps.put("com.bkash.businessapp", financeLabel);
        financeApps.put("com.techlogix.mobilinkcustomer", financeLabel);
        financeApps.put("team.opay.pay", financeLabel);
        financeApps.put("com.diamond.freefire.freediamond", financeLabel);
        financeApps.put("com.cc.grameenphone", financeLabel);
        financeApps.put("com.hbl.android.hblmobilebanking", financeLabel);
        financeApps.put("com.caisseepargne.android.mobilebanking", financeLabel);
        financeApps.put("com.squareup.cash", financeLabel);
        financeApps.put("com.sbg.mobile.phone", financeLabel);
        financeApps.put("fr.creditagricole.androidapp", financeLabel);
        financeApps.put("com.fbs.pa", financeLabel);
        financeApps.put("com.realbyteapps.moneymanagerfree", financeLabel);
        financeApps.put("asia.coins.mobile", financeLabel);
        financeApps.put("es.bancosantander.apps", financeLabel);
        financeApps.put("fr.lcl.android.customerarea", financeLabel);
        financeApps.put("com.uba.vericash", financeLabel);
        financeApps.put("com.dbbl.mbs.apps.main", financeLabel);
        financeApps.put("com.imaginbank.app", financeLabel);
        financeApps.put("com.fullsix.android.labanquepostale.accountaccess", financeLabel);
        financeApps.put("com.indiainfoline", financeLabel);
        financeApps.put("com.zareklamy", financeLabel);
        financeApps.put("com.sbi.lotusintouch", financeLabel);
        financeApps.put("jp.ne.paypay.android.app", financeLabel);
        financeApps.put("ph.homecredit.myhomecredit", financeLabel);
        financeApps.put("bd.com.sonalibank.sonalie_sheba", financeLabel);
        financeApps.put("mobi.societegenerale.mobile.lappli", financeLabel);
        financeApps.put("com.realresearch.survey", financeLabel);
        financeApps.put("piuk.blockchain.android", financeLabel);
        financeApps.put("com.rbs.mobile.android.natwest", financeLabel);
        financeApps.put("com.kbstar.kbbank", financeLabel);
        financeApps.put("com.starfinanz.smob.android.sfinanzstatus", financeLabel);
        financeApps.put("be.belfius.directmobile.android", financeLabel);
        financeApps.put("ru.vtb24.mobilebanking.android", financeLabel);
        financeApps.put("enbd.mobilebanking", financeLabel);
        financeApps.put("com.kasikorn.retail.mbanking.wap", financeLabel);
        financeApps.put("com.oriente.cashalo", financeLabel);
        financeApps.put("com.zenkafinance.microloans", financeLabel);
        financeApps.put("com.loan.credit.branch.tala.fast.efectivo.mexico", financeLabel);
        financeApps.put("com.fintopia.idnEasycash.google", financeLabel);
        financeApps.put("hk.com.hsbc.paymefromhsbc", financeLabel);
        financeApps.put("com.bradesco", financeLabel);
        financeApps.put("com.propel.ebenefits", financeLabel);
        financeApps.put("co.uk.getmondo", financeLabel);
        financeApps.put("com.ftband.mono", financeLabel);
        financeApps.put("com.ibk.android.ionebank", financeLabel);
        financeApps.put("id.dana", financeLabel);
        financeApps.put("com.mbmobile", financeLabel);
        financeApps.put("my.com.tngdigital.ewallet", financeLabel);
        financeApps.put("in.upstox.pro", financeLabel);
        financeApps.put("com.snapwork.hdfc", financeLabel);
        financeApps.put("com.bancomer.mbanking", financeLabel);
        financeApps.put("com.barclays.android.barclaysmobilebanking", financeLabel);
        financeApps.put("hk.alipay.wallet", financeLabel);
        financeApps.put("kvp.jjy.MispAndroid320", financeLabel);
        financeApps.put("za.co.fnb.connect.itt", financeLabel);
        financeApps.put("tw.com.quickscanner.invoice", financeLabel);
        financeApps.put("com.rapidcash.bd", financeLabel);
        financeApps.put("de.commerzbanking.mobil", financeLabel);
        financeApps.put("be.bmid.itsme", financeLabel);
        financeApps.put("com.idamob.tinkoff.android", financeLabel);
        financeApps.put("com.oplay.microloan.kenya", financeLabel);
        financeApps.put("org.microemu.android.model.common.VTUserApplicationBNRTMB", financeLabel);
        financeApps.put("id.flip", financeLabel);
        financeApps.put("com.eg.android.AlipayGphone", financeLabel);
        financeApps.put("com.nu.production", financeLabel);
        financeApps.put("com.venmo", financeLabel);
        financeApps.put("it.icbpi.mobile", financeLabel);
        financeApps.put("ua.privatbank.ap24", financeLabel);
        financeApps.put("com.dunamu.stockplus", financeLabel);
        financeApps.put("br.com.serasaexperian.consumidor", financeLabel);
        financeApps.put("ovo.id", financeLabel);
        financeApps.put("im.toss.dream", financeLabel);
        financeApps.put("com.kopakash", financeLabel);
        financeApps.put("com.wrx.wazirx", financeLabel);
        financeApps.put("com.bankofbaroda.mconnect", financeLabel);
        financeApps.put("src.com.bni", financeLabel);
        financeApps.put("mx.com.bancoazteca.bazdigitalmovil", financeLabel);
        financeApps.put("com.mobilife.gsb.mymo", financeLabel);
        financeApps.put("ph.com.tala", financeLabel);
        financeApps.put("com.grppl.android.shell.halifax", financeLabel);
        financeApps.put("ru.sovcomcard.halva.v1", financeLabel);
        financeApps.put("at.erstebank.george", financeLabel);
        financeApps.put("com.sktelecom.tauth", financeLabel);
        financeApps.put("com.CIMB.OctoPH", financeLabel);
        financeApps.put("za.co.nedbank", financeLabel);
        financeApps.put("ru.letobank.Prometheus", financeLabel);
        financeApps.put("se.nordea.mobilebank", financeLabel);
        financeApps.put("mx.bancosantander.supermovil", financeLabel);
        financeApps.put("pe.com.interbank.mobilebanking", financeLabel);
        financeApps.put("com.picpay", financeLabel);
        financeApps.put("com.latuabancaperandroid", financeLabel);
        financeApps.put("com.julofinance.juloapp", financeLabel);
        financeApps.put("com.kbcard.kbkookmincard", financeLabel);
        financeApps.put("br.com.neon", financeLabel);
        financeApps.put("com.onedebit.chime", financeLabel);
        financeApps.put("br.com.mobile.ticket", financeLabel);
        financeApps.put("app.com.brd", financeLabel);
        financeApps.put("com.commbank.netbank", financeLabel);
        financeApps.put("com.mobikwik_new", financeLabel);
        financeApps.put("com.bankmandiri.mandirionline", financeLabel);
        financeApps.put("com.tmart.pesoq", financeLabel);
        financeApps.put("com.google.android.apps.walletnfcre", financeLabel);
        financeApps.put("ru.tsk.ftc.bender.qpay", financeLabel);
        financeApps.put("com.canarabank.mobility", financeLabel);
        financeApps.put("com.linkzen.app", financeLabel);
        financeApps.put("com.bpi.ng.mobilebanking", financeLabel);
        financeApps.put("com.abnamro.nl.mobile.payments", financeLabel);
        financeApps.put("cz.rb.app.smartphonebanking", financeLabel);
        financeApps.put("com.bankid.bus", financeLabel);
        financeApps.put("com.inventureaccess.safarirahisi", financeLabel);
        financeApps.put("mx.com.tala", financeLabel);
        financeApps.put("com.transsnetfinancial.palmcredit", financeLabel);
        financeApps.put("com.bbva.nxt_peru", financeLabel);
        financeApps.put("br.com.uol.ps.myaccount", financeLabel);
        financeApps.put("com.alahli.mobile.android", financeLabel);
        financeApps.put("posteitaliane.posteapp.appbpol", financeLabel);
        financeApps.put("id.co.bitcoin", financeLabel);
        financeApps.put("com.shcard.smartpay", financeLabel);
        financeApps.put("com.itaucard.activity", financeLabel);
        financeApps.put("com.infonow.bofa", financeLabel);
        financeApps.put("br.com.bradesco.next", financeLabel);
        financeApps.put("invo8.meezan.mb", financeLabel);
        financeApps.put("co.zip", financeLabel);
        financeApps.put("com.sbi.SBIFreedomPlus", financeLabel);
        financeApps.put("com.finaccel.android", financeLabel);
        financeApps.put("vn.com.vng.zalopay", financeLabel);
        financeApps.put("jp.co.rakuten.kc.rakutencardapp.android", financeLabel);
        financeApps.put("com.msf.kbank.mobile", financeLabel);
        financeApps.put("com.fedmobile", financeLabel);
        financeApps.put("viva.republica.toss", financeLabel);
        financeApps.put("com.avuscapital.trading212", financeLabel);
        financeApps.put("www.mobile.bdo.com.ph", financeLabel);
        financeApps.put("nl.rabomobiel", financeLabel);
        financeApps.put("cz.moneta.smartbanka", financeLabel);
        financeApps.put("com.hbl.bbcustomerapp", financeLabel);
        financeApps.put("org.fxclub.libertex", financeLabel);
        financeApps.put("com.citibanamex.banamexmobile", financeLabel);
        financeApps.put("com.transsnet.palmpay", financeLabel);
        financeApps.put("com.bcp.bank.bcp", financeLabel);
        financeApps.put("br.com.bb.android", financeLabel);
        financeApps.put("sa.com.stcpay", financeLabel);
        financeApps.put("posteitaliane.posteapp.apppostepay", financeLabel);
        financeApps.put("com.bibit.bibitid", financeLabel);
        financeApps.put("com.octopuscards.nfc_reader", financeLabel);
        financeApps.put("com.santander.app", financeLabel);
        financeApps.put("com.creditkarma.mobile", financeLabel);
        financeApps.put("br.com.bancopan.cartoes", financeLabel);
        financeApps.put("ir.hafhashtad.android780", financeLabel);
        financeApps.put("in.org.npci.upiapp", financeLabel);
        financeApps.put("com.telkom.mwallet", financeLabel);
        financeApps.put("com.vnpay.Agribank3g", financeLabel);
        financeApps.put("com.cimbmalaysia", financeLabel);
        financeApps.put("com.google.android.apps.nbu.paisa.merchant", financeLabel);
        financeApps.put("com.lic.liccustomer", financeLabel);
        financeApps.put("exodusmovement.exodus", financeLabel);
        financeApps.put("co.uk.Nationwide.Mobile", financeLabel);
        financeApps.put("com.ing.mobile", financeLabel);
        financeApps.put("com.worldremit.android", financeLabel);
        financeApps.put("com.barclays.absa.banking", financeLabel);
        financeApps.put("at.paysafecard.android", financeLabel);
        financeApps.put("com.fxpro.direct.application", financeLabel);
        financeApps.put("de.fiducia.smartphone.android.banking.vr", financeLabel);
        financeApps.put("cl.bci.sismo.mach", financeLabel);
        financeApps.put("ru.sberbank.spasibo", financeLabel);
        financeApps.put("mx.com.miapp", financeLabel);
        financeApps.put("com.bbl.mobilebanking", financeLabel);
        financeApps.put("com.bcp.innovacxion.yapeapp", financeLabel);
        financeApps.put("ru.mw", financeLabel);
        financeApps.put("br.com.gabba.Caixa", financeLabel);
        financeApps.put("com.alrajhiretailapp", financeLabel);
        financeApps.put("posteitaliane.posteapp.appposteid", financeLabel);
        financeApps.put("com.id.kredi360", financeLabel);
        financeApps.put("friendo.mtel.loyalty", financeLabel);
        financeApps.put("br.com.intermedium", financeLabel);
        financeApps.put("com.scotiabank.banking", financeLabel);
        financeApps.put("com.db.pwcc.dbmobile", financeLabel);
        financeApps.put("ir.sep.sesoot", financeLabel);
        financeApps.put("com.indiaBulls", financeLabel);
        financeApps.put("com.bca", financeLabel);
        financeApps.put("com.bplus.vtpay", financeLabel);
        financeApps.put("com.epf.main", financeLabel);
        financeApps.put("org.altruist.BajajExperia", financeLabel);
        financeApps.put("com.infrasoft.uboi", financeLabel);
        financeApps.put("com.liv.android", financeLabel);
        financeApps.put("uk.co.santander.santanderUK", financeLabel);
        financeApps.put("ph.com.metrobank.metrobankdirectmobile", financeLabel);
        financeApps.put("nl.rijksoverheid.digid.pub", financeLabel);
        financeApps.put("capitecbank.remote.prd", financeLabel);
        financeApps.put("cz.airbank.android", financeLabel);
        financeApps.put("de.check24.check24", financeLabel);
        financeApps.put("net.veritran.becl.prod", financeLabel);
        financeApps.put("ru.yandex.money", financeLabel);
        financeApps.put("com.ccpp.baac", financeLabel);
        financeApps.put("com.kcbbankgroup.android", financeLabel);
        financeApps.put("br.gov.caixa.auxilio", financeLabel);
        financeApps.put("com.okredito.cash.credito.tala.prestamo.crediti", financeLabel);
        financeApps.put("com.ng.ninecredit", financeLabel);
        financeApps.put("id.co.myhomecredit", financeLabel);
        financeApps.put("com.hangseng.rbmobile", financeLabel);
        financeApps.put("air.br.com.alelo.mobile.android", financeLabel);
        financeApps.put("com.experian.android", financeLabel);
        financeApps.put("com.fuib.android.spot.online", financeLabel);
        financeApps.put("com.stash.stashinvest", financeLabel);
        financeApps.put("com.bpjstku", financeLabel);
        financeApps.put("com.VCB", financeLabel);
        financeApps.put("my.com.maybank2u.m2umobile", financeLabel);
        financeApps.put("com.dreamplug.androidapp", financeLabel);
        financeApps.put("com.nextbillion.groww", financeLabel);
        financeApps.put("mx.com.cfe.cfecontigo", financeLabel);
        financeApps.put("com.paysend.app", financeLabel);
        financeApps.put("com.grppl.android.shell.CMBlloydsTSB73", financeLabel);
        financeApps.put("com.shinhan.sbanking", financeLabel);
        financeApps.put("cz.csas.georgego", financeLabel);
        financeApps.put("com.bbva.bbvacontigo", financeLabel);
        financeApps.put("com.tribab.tricount.android", financeLabel);
        financeApps.put("ru.alfabank.mobile.android", financeLabel);
        financeApps.put("com.beeasy.airpay", financeLabel);
        financeApps.put("com.opesa.microloan.kenya", financeLabel);
        financeApps.put("br.gov.caixa.tem", financeLabel);
        financeApps.put("com.loan.cash.credit.tala.prestmo.fast.branch.mextamo", financeLabel);
        financeApps.put("com.loan.cash.credit.easy.kilat.cepat.pinjam.uang.dana.rupiah", financeLabel);
        financeApps.put("com.aastocks.dzh", financeLabel);
        financeApps.put("com.itau", financeLabel);
        financeApps.put("com.robinhood.android", financeLabel);
        financeApps.put("com.starlingbank.android", financeLabel);
        financeApps.put("ua.com.abank", financeLabel);
        financeApps.put("com.zellepay.zelle", financeLabel);
        financeApps.put("bri.delivery.brimobile", financeLabel);
        financeApps.put("com.mservice.momotransfer", financeLabel);
        financeApps.put("my.com.myboost", financeLabel);
        financeApps.put("com.coinswitch.kuber", financeLabel);
        financeApps.put("com.csam.icici.bank.imobile", financeLabel);

        // This pair carries financeLabel and closes financeApps; productivityApps, type 26,
        // grouped, starts after it.
        productivityApps = MapBuilder.putAndNew(financeApps, "com.loan.cash.credit.branch.tala.fast.lending.mexico", financeLabel);
        productivityApps.put("com.google.android.keep", productivityLabel);
        productivityApps.put("com.evernote", productivityLabel);
        productivityApps.put("com.socialnmobile.dictapps.notepad.color.note", productivityLabel);
        productivityApps.put("com.intsig.camscanner", productivityLabel);

        // This pair carries productivityLabel and closes productivityApps; newsApps, type 16,
        // grouped, starts after it.
        newsApps = MapBuilder.putAndNew(productivityApps, "com.google.ar.lens", productivityLabel);
        newsApps.put("com.quora.android", newsLabel);
        newsApps.put("com.google.android.apps.magazines", newsLabel);
        newsApps.put("com.opera.app.news", newsLabel);
        newsApps.put("com.medium.reader", newsLabel);
        newsApps.put("flipboard.app", newsLabel);
        newsApps.put("com.cnn.mobile.android.phone", newsLabel);
        newsApps.put("bbc.mobile.news.ww", newsLabel);
        newsApps.put("com.twitter.android.lite", newsLabel);
        newsApps.put("com.twitter.android", newsLabel);
        newsApps.put("com.reddit.frontpage", newsLabel);
        newsApps.put("com.iart.chromecastapps", newsLabel);
        newsApps.put("ma.safe.bn", newsLabel);
        newsApps.put("com.nytimes.android", newsLabel);
        newsApps.put("com.podcast.podcasts", newsLabel);
        newsApps.put("com.microsoft.amp.apps.bingnews", newsLabel);
        newsApps.put("com.eterno", newsLabel);
        newsApps.put("com.particlenews.newsbreak", newsLabel);
        newsApps.put("flipboard.boxer.app", newsLabel);
        newsApps.put("com.guardian", newsLabel);
        newsApps.put("com.nextdoor", newsLabel);
        newsApps.put("com.nis.app", newsLabel);
        newsApps.put("in.AajTak.headlines", newsLabel);
        newsApps.put("com.bambuna.podcastaddict", newsLabel);
        newsApps.put("com.foxnews.android", newsLabel);
        newsApps.put("jp.gocro.smartnews.android", newsLabel);
        newsApps.put("sanity.podcast.freak", newsLabel);
        newsApps.put("com.toi.reader.activities", newsLabel);
        newsApps.put("com.ak.ta.dainikbhaskar.activity", newsLabel);
        newsApps.put("com.devhd.feedly", newsLabel);
        newsApps.put("com.ideashower.readitlater.pro", newsLabel);
        newsApps.put("com.aol.mobile.aolapp", newsLabel);
        newsApps.put("au.com.shiftyjelly.pocketcasts", newsLabel);
        newsApps.put("com.france24.androidapp", newsLabel);
        newsApps.put("live.free.tv_us", newsLabel);
        newsApps.put("com.lemonde.androidapp", newsLabel);
        newsApps.put("com.dailymail.online", newsLabel);
        newsApps.put("com.podbean.app.podcast", newsLabel);
        newsApps.put("com.winit.starnews.hin", newsLabel);
        newsApps.put("com.bskyb.skynews.android", newsLabel);
        newsApps.put("com.hatsune.eagleee", newsLabel);
        newsApps.put("bbc.mobile.news.uk", newsLabel);
        newsApps.put("com.waveline.nabd", newsLabel);
        newsApps.put("com.zumobi.msnbc", newsLabel);
        newsApps.put("com.sky.sea.cashzine", newsLabel);
        newsApps.put("ca.cbc.mobile.android.cbcnewsandroidwebview", newsLabel);
        newsApps.put("com.epi", newsLabel);
        newsApps.put("com.baohay24h.app", newsLabel);
        newsApps.put("it.pinenuts.rassegnastampa", newsLabel);
        newsApps.put("fr.francetv.apps.info", newsLabel);
        newsApps.put("com.sony.nfx.app.sfrc", newsLabel);
        newsApps.put("com.tandr.portabletv", newsLabel);
        newsApps.put("com.bloomberg.android.plus", newsLabel);
        newsApps.put("com.nextradiotv.bfmtvandroid", newsLabel);
        newsApps.put("jp.co.yahoo.android.yjtop", newsLabel);
        newsApps.put("com.mobilesrepublic.appy", newsLabel);
        newsApps.put("fr.playsoft.lefigarov3", newsLabel);
        newsApps.put("com.usatoday.android.news", newsLabel);
        newsApps.put("news.buzzbreak.android", newsLabel);
        newsApps.put("fr.lekiosque", newsLabel);
        newsApps.put("com.treemolabs.apps.cbsnews", newsLabel);
        newsApps.put("com.snr", newsLabel);
        newsApps.put("com.euronews.express", newsLabel);
        newsApps.put("com.backelite.vingtminutes", newsLabel);
        newsApps.put("nl.nos.app", newsLabel);
        newsApps.put("com.narendramodiapp", newsLabel);
        newsApps.put("ru.rian.reader", newsLabel);
        newsApps.put("de.cellular.focus", newsLabel);
        newsApps.put("com.uc.iflow", newsLabel);
        newsApps.put("com.woi.liputan6.android", newsLabel);
        newsApps.put("se.svt.svti.android.nyhetsapp", newsLabel);
        newsApps.put("com.jakarta.baca.lite", newsLabel);
        newsApps.put("com.cubeflux.news", newsLabel);
        newsApps.put("eu.inmite.prj.ct.ct24.android", newsLabel);
        newsApps.put("com.theepochtimes.news", newsLabel);
        newsApps.put("com.ipspirates.ort", newsLabel);
        newsApps.put("de.spiegel.android.app.spon", newsLabel);
        newsApps.put("org.detikcom.rss", newsLabel);
        newsApps.put("com.ss.android.article.mynews.br", newsLabel);
        newsApps.put("se.expressen.launcher", newsLabel);
        newsApps.put("com.convex.mjunoon.TV", newsLabel);
        newsApps.put("com.now.newsapp", newsLabel);
        newsApps.put("com.washingtonpost.android", newsLabel);
        newsApps.put("com.mk.news", newsLabel);
        newsApps.put("cz.ringieraxelspringer.bleskgoogle", newsLabel);
        newsApps.put("ru.mail.mailnews", newsLabel);
        newsApps.put("id.co.babe", newsLabel);
        newsApps.put("se.sr.android", newsLabel);
        newsApps.put("com.aryservices.arynews.en", newsLabel);
        newsApps.put("com.yahoo.infohub", newsLabel);
        newsApps.put("com.republicworld", newsLabel);
        newsApps.put("com.jtbc.news", newsLabel);
        newsApps.put("cz.mafra.idnes", newsLabel);
        newsApps.put("com.mcc.prothomalo", newsLabel);
        newsApps.put("com.hindi.jagran.android.activity", newsLabel);
        newsApps.put("com.buzzfeed.android", newsLabel);
        newsApps.put("com.netbiscuits.bild.android", newsLabel);
        newsApps.put("com.xb.topnews", newsLabel);
        newsApps.put("com.tvb.iNews", newsLabel);
        newsApps.put("com.til.timesnews", newsLabel);
        newsApps.put("com.chosunmedia.android", newsLabel);
        newsApps.put("eu.inmite.prj.ct.ct4.android", newsLabel);
        newsApps.put("com.somoy", newsLabel);
        newsApps.put("com.readly.client", newsLabel);
        newsApps.put("com.aryservices.aryud", newsLabel);
        newsApps.put("com.jio.media.jioxpressnews", newsLabel);
        newsApps.put("com.news24.ui.core", newsLabel);
        newsApps.put("de.sde.mobile", newsLabel);
        newsApps.put("com.disappster.skyalert", newsLabel);
        newsApps.put("com.news.on", newsLabel);
        newsApps.put("com.estsoft.android.ytn", newsLabel);
        newsApps.put("ridmik.news", newsLabel);
        newsApps.put("se.aftonbladet.start", newsLabel);
        newsApps.put("com.news92.live", newsLabel);
        newsApps.put("com.mobstac.thehindu", newsLabel);
        newsApps.put("fm.player", newsLabel);
        newsApps.put("jp.co.yahoo.android.news", newsLabel);
        newsApps.put("com.nextmediatw", newsLabel);
        newsApps.put("com.usedbiz", newsLabel);
        newsApps.put("sp0n.citizen", newsLabel);
        newsApps.put("com.et.reader.activities", newsLabel);
        newsApps.put("ru.fourpda.client", newsLabel);
        newsApps.put("de.tagesschau", newsLabel);
        newsApps.put("com.gunosy.android", newsLabel);
        newsApps.put("com.nextmedia", newsLabel);
        newsApps.put("com.ak.ta.divya.bhaskar.activity", newsLabel);
        newsApps.put("de.lineas.lit.ntv.android", newsLabel);
        newsApps.put("com.ertanto.kompas.official", newsLabel);
        newsApps.put("com.rt.mobile.english", newsLabel);
        newsApps.put("br.uol.noticias", newsLabel);
        newsApps.put("com.issuu.android.app", newsLabel);
        newsApps.put("com.ss.android.article.master.id", newsLabel);

        // This pair carries newsLabel and closes newsApps; photoVideoApps, type 33, grouped,
        // starts after it.
        photoVideoApps = MapBuilder.putAndNew(newsApps, "com.peopleapp.en", newsLabel);
        photoVideoApps.put("com.picsart.studio", photoVideoLabel);
        photoVideoApps.put("com.camerasideas.instashot", photoVideoLabel);
        photoVideoApps.put("photo.editor.photoeditor.photoeditorpro", photoVideoLabel);
        photoVideoApps.put("io.faceapp", photoVideoLabel);
        photoVideoApps.put("com.adobe.lrmobile", photoVideoLabel);
        photoVideoApps.put("com.vsco.cam", photoVideoLabel);
        photoVideoApps.put("com.vicman.toonmeapp", photoVideoLabel);
        photoVideoApps.put("com.lyrebirdstudio.cartoon", photoVideoLabel);
        photoVideoApps.put("com.google.android.apps.photos", photoVideoLabel);
        photoVideoApps.put("com.adobe.psmobile", photoVideoLabel);
        photoVideoApps.put("com.linecorp.b612.android", photoVideoLabel);
        photoVideoApps.put("com.niksoftware.snapseed", photoVideoLabel);
        photoVideoApps.put("com.commsource.beautyplus", photoVideoLabel);
        photoVideoApps.put("photocollage.photoeditor.collagemaker", photoVideoLabel);
        photoVideoApps.put("photoeditor.layout.collagemaker", photoVideoLabel);
        photoVideoApps.put("com.lyrebirdstudio.instasquare", photoVideoLabel);
        photoVideoApps.put("com.handycloset.android.eraser", photoVideoLabel);
        photoVideoApps.put("com.cam001.selfie", photoVideoLabel);
        photoVideoApps.put("hd.camera", photoVideoLabel);
        photoVideoApps.put("com.lightricks.facetune.free", photoVideoLabel);
        photoVideoApps.put("com.ufotosoft.justshot", photoVideoLabel);
        photoVideoApps.put("com.instagram.layout", photoVideoLabel);
        photoVideoApps.put("com.lyrebirdstudio.tbt", photoVideoLabel);
        photoVideoApps.put("com.magicv.airbrush", photoVideoLabel);
        photoVideoApps.put("com.snowcorp.soda.android", photoVideoLabel);
        photoVideoApps.put("com.cyberlink.youperfect", photoVideoLabel);
        photoVideoApps.put("com.neuralprisma", photoVideoLabel);
        photoVideoApps.put("com.imaginstudio.imagetools.pixellab", photoVideoLabel);
        photoVideoApps.put("com.cyberlink.youcammakeup", photoVideoLabel);
        photoVideoApps.put("com.lyrebirdstudio.montagenscolagem", photoVideoLabel);
        photoVideoApps.put("com.bigwinepot.nwdn.international", photoVideoLabel);
        photoVideoApps.put("com.boo.facecam", photoVideoLabel);
        photoVideoApps.put("photo.editor.photoeditor.filtersforpictures", photoVideoLabel);
        photoVideoApps.put("mobi.charmer.fotocollage", photoVideoLabel);
        photoVideoApps.put("com.amazon.clouddrive.photos", photoVideoLabel);
        photoVideoApps.put("vsin.t16_funny_photo", photoVideoLabel);
        photoVideoApps.put("com.etoolkit.lovecollage", photoVideoLabel);
        photoVideoApps.put("com.lyrebirdstudio.collage", photoVideoLabel);
        photoVideoApps.put("com.instagram.boomerang", photoVideoLabel);
        photoVideoApps.put("com.video.fx.live", photoVideoLabel);
        photoVideoApps.put("com.lensa.app", photoVideoLabel);
        photoVideoApps.put("com.cerdillac.filmmaker", photoVideoLabel);
        photoVideoApps.put("com.lightricks.pixaloop", photoVideoLabel);
        photoVideoApps.put("com.gorgeous.liteinternational", photoVideoLabel);
        photoVideoApps.put("com.campmobile.snow", photoVideoLabel);
        photoVideoApps.put("com.eabdrazakov.photomontage", photoVideoLabel);
        photoVideoApps.put("net.sourceforge.opencamera", photoVideoLabel);
        photoVideoApps.put("com.swifthawk.picku.free", photoVideoLabel);
        photoVideoApps.put("com.gridplus.collagemaker", photoVideoLabel);
        photoVideoApps.put("com.feelty", photoVideoLabel);
        photoVideoApps.put("vStudio.Android.Camera360", photoVideoLabel);
        photoVideoApps.put("com.google.android.apps.photo", photoVideoLabel);
        photoVideoApps.put("com.joeware.android.gpulumera", photoVideoLabel);
        photoVideoApps.put("mobi.charmer.collagequick", photoVideoLabel);
        photoVideoApps.put("com.energysh.onlinecamera1", photoVideoLabel);
        photoVideoApps.put("com.shutterfly", photoVideoLabel);
        photoVideoApps.put("com.mt.mtxx.mtxx", photoVideoLabel);
        photoVideoApps.put("com.lyrebirdstudio.collage_frame", photoVideoLabel);
        photoVideoApps.put("com.planetart.fpuk", photoVideoLabel);
        photoVideoApps.put("com.lemon.faceu.oversea", photoVideoLabel);
        photoVideoApps.put("filter.camera.snap.photo.video.panorama", photoVideoLabel);
        photoVideoApps.put("com.lyrebirdstudio.mirror_collage", photoVideoLabel);
        photoVideoApps.put("com.linecorp.foodcam.android", photoVideoLabel);
        photoVideoApps.put("com.opalsapps.photoslideshowwithmusic", photoVideoLabel);
        photoVideoApps.put("com.km.multiphoto.camera", photoVideoLabel);
        photoVideoApps.put("com.baiwang.piceditor", photoVideoLabel);
        photoVideoApps.put("com.withwho.gulgram", photoVideoLabel);
        photoVideoApps.put("com.lyrebirdstudio.face_camera", photoVideoLabel);
        photoVideoApps.put("com.photoroom.app", photoVideoLabel);
        photoVideoApps.put("com.newbiz.mvmaster", photoVideoLabel);
        photoVideoApps.put("com.cyberlink.photodirector", photoVideoLabel);
        photoVideoApps.put("com.simplemobiletools.gallery", photoVideoLabel);
        photoVideoApps.put("com.prequel.app", photoVideoLabel);
        photoVideoApps.put("hotphoto.editor.photoeditor.poeditorpro", photoVideoLabel);
        photoVideoApps.put("com.enchantedcloud.photovault", photoVideoLabel);
        photoVideoApps.put("com.lyrebirdstudio.pipcamera", photoVideoLabel);
        photoVideoApps.put("com.cerdillac.persetforlightroom", photoVideoLabel);
        photoVideoApps.put("com.cyworld.camera", photoVideoLabel);
        photoVideoApps.put("com.google.android.apps.photos.scanner", photoVideoLabel);
        photoVideoApps.put("jp.naver.linecamera.android", photoVideoLabel);
        photoVideoApps.put("photo.editor.polarr", photoVideoLabel);
        photoVideoApps.put("com.cardinalblue.piccollage.google", photoVideoLabel);
        photoVideoApps.put("com.camerasideas.trimmer", photoVideoLabel);
        photoVideoApps.put("videoeditor.videorecorder.screenrecorder", photoVideoLabel);
        photoVideoApps.put("com.google.android.apps.youtube.creator", photoVideoLabel);
        photoVideoApps.put("com.nexstreaming.app.kinemasterfree", photoVideoLabel);
        photoVideoApps.put("com.google.android.youtube", photoVideoLabel);
        photoVideoApps.put("com.quvideo.xiaoying", photoVideoLabel);
        photoVideoApps.put("org.videolan.vlc", photoVideoLabel);
        photoVideoApps.put("com.mxtech.videoplayer.ad", photoVideoLabel);
        photoVideoApps.put("com.playit.videoplayer", photoVideoLabel);
        photoVideoApps.put("screenrecorder.recorder.editor", photoVideoLabel);
        photoVideoApps.put("video.like", photoVideoLabel);
        photoVideoApps.put("com.funcamerastudio.videomaker", photoVideoLabel);
        photoVideoApps.put("com.lemon.lvoverseas", photoVideoLabel);
        photoVideoApps.put("video.downloader.videodownloader", photoVideoLabel);
        photoVideoApps.put("com.xvideostudio.videoeditor", photoVideoLabel);
        photoVideoApps.put("free.video.downloader.freevideodownloader", photoVideoLabel);
        photoVideoApps.put("com.tempo.video.edit", photoVideoLabel);
        photoVideoApps.put("com.cyberlink.powerdirector.DRA140225_01", photoVideoLabel);
        photoVideoApps.put("com.gopro.smarty", photoVideoLabel);
        photoVideoApps.put("com.zhiliaoapp.musically.go", photoVideoLabel);
        photoVideoApps.put("com.magisto", photoVideoLabel);
        photoVideoApps.put("com.utorrent.client", photoVideoLabel);
        photoVideoApps.put("com.google.android.apps.youtube.mango", photoVideoLabel);
        photoVideoApps.put("com.videoeditorpro.android", photoVideoLabel);
        photoVideoApps.put("all.video.downloader.allvideodownloader", photoVideoLabel);
        photoVideoApps.put("com.alightcreative.motion", photoVideoLabel);
        photoVideoApps.put("vinkle.video.editor", photoVideoLabel);
        photoVideoApps.put("videoeditor.videomaker.videoeditorforyoutube", photoVideoLabel);
        photoVideoApps.put("com.snowcorp.vita", photoVideoLabel);
        photoVideoApps.put("glitchvideoeditor.videoeffects.glitchvideoeffect", photoVideoLabel);
        photoVideoApps.put("free.tube.premium.advanced.tuber", photoVideoLabel);
        photoVideoApps.put("instake.repost.instagramphotodownloader.instagramvideodownloader", photoVideoLabel);
        photoVideoApps.put("com.google.android.videos", photoVideoLabel);
        photoVideoApps.put("com.ss.android.ugc.trill", photoVideoLabel);
        photoVideoApps.put("com.frontrow.vlog", photoVideoLabel);
        photoVideoApps.put("com.video.master", photoVideoLabel);
        photoVideoApps.put("com.kwai.bulldog", photoVideoLabel);
        photoVideoApps.put("com.ss.android.ugc.tiktok.livewallpaper", photoVideoLabel);
        photoVideoApps.put("com.riffsy.FBMGIFApp", photoVideoLabel);
        photoVideoApps.put("video.player.videoplayer", photoVideoLabel);
        photoVideoApps.put("mobisocial.arcade", photoVideoLabel);
        photoVideoApps.put("com.kwai.video", photoVideoLabel);
        photoVideoApps.put("ins.story.unfold", photoVideoLabel);
        photoVideoApps.put("com.wondershare.filmorago", photoVideoLabel);
        photoVideoApps.put("com.hecorat.screenrecorder.free", photoVideoLabel);
        photoVideoApps.put("com.giphy.messenger", photoVideoLabel);
        photoVideoApps.put("mp3videoconverter.videotomp3.videotomp3converter", photoVideoLabel);
        photoVideoApps.put("com.instantbits.cast.webvideo", photoVideoLabel);
        photoVideoApps.put("com.uc.vmate", photoVideoLabel);
        photoVideoApps.put("app.dupavideo.wishes", photoVideoLabel);
        photoVideoApps.put("com.movavi.mobile.movaviclips", photoVideoLabel);
        photoVideoApps.put("com.smartapps.videodownloaderfortiktok", photoVideoLabel);
        photoVideoApps.put("downloader.vitmate.downloaderapp", photoVideoLabel);
        photoVideoApps.put("com.opex.makemyvideostatus", photoVideoLabel);
        photoVideoApps.put("facebook.video.downloader.savefrom.fb", photoVideoLabel);
        photoVideoApps.put("com.lightricks.videoboost", photoVideoLabel);
        photoVideoApps.put("com.rumble.battles", photoVideoLabel);
        photoVideoApps.put("videoeditor.videomaker.slideshow.fotoplay", photoVideoLabel);
        photoVideoApps.put("com.recorder.screenrecorder.capture", photoVideoLabel);
        photoVideoApps.put("instasaver.videodownloader.photodownloader.repost", photoVideoLabel);
        photoVideoApps.put("com.imgur.mobile", photoVideoLabel);
        photoVideoApps.put("com.youku.phone", photoVideoLabel);
        photoVideoApps.put("repost.share.instagram.videodownloader.photodownloader", photoVideoLabel);
        photoVideoApps.put("tv.abema", photoVideoLabel);
        photoVideoApps.put("video.like.lite", photoVideoLabel);
        photoVideoApps.put("com.tianxingjian.screenshot", photoVideoLabel);
        photoVideoApps.put("com.vstatus.premium", photoVideoLabel);
        photoVideoApps.put("com.mast.status.video.edit", photoVideoLabel);
        photoVideoApps.put("com.wevideo.mobile.android", photoVideoLabel);
        photoVideoApps.put("com.bilibili.app.in", photoVideoLabel);
        photoVideoApps.put("vidma.screenrecorder.videorecorder.videoeditor.pro", photoVideoLabel);
        photoVideoApps.put("com.darinsoft.vimo", photoVideoLabel);
        photoVideoApps.put("co.triller.droid", photoVideoLabel);
        photoVideoApps.put("com.fogg.photovideomaker", photoVideoLabel);
        photoVideoApps.put("fnzstudios.com.videocrop", photoVideoLabel);
        photoVideoApps.put("com.ss.android.ugc.trill.go", photoVideoLabel);
        photoVideoApps.put("com.zhiliaoapp.musically", photoVideoLabel);
        photoVideoApps.put("com.chocolabs.app.chocotv", photoVideoLabel);
        photoVideoApps.put("com.cyberlink.actiondirector", photoVideoLabel);
        photoVideoApps.put("com.mine.videoplayer", photoVideoLabel);
        photoVideoApps.put("cast.video.screenmirroring.casttotv", photoVideoLabel);
        photoVideoApps.put("com.yantech.zoomerang", photoVideoLabel);
        photoVideoApps.put("om.musicvideomaker.slideshow", photoVideoLabel);
        photoVideoApps.put("com.ants360.yicamera.international", photoVideoLabel);
        photoVideoApps.put("com.xvideostudio.videocompress", photoVideoLabel);
        photoVideoApps.put("videodownloader.fbvideodownloader.facebookvideodownloader.videodownloaderforfacebook", photoVideoLabel);
        photoVideoApps.put("com.nst.iptvsmarterstvbox", photoVideoLabel);
        photoVideoApps.put("com.yoosee", photoVideoLabel);
        photoVideoApps.put("com.ezscreenrecorder", photoVideoLabel);
        photoVideoApps.put("com.androvid", photoVideoLabel);
        photoVideoApps.put("videoplayer.videodownloader.hdvideoplayer", photoVideoLabel);
        photoVideoApps.put("jp.radiko.Player", photoVideoLabel);
        photoVideoApps.put("com.musicvideomaker.slideshow", photoVideoLabel);
        photoVideoApps.put("com.repotools.iptvnewplay", photoVideoLabel);
        photoVideoApps.put("idm.internet.download.manager", photoVideoLabel);

        // This pair carries photoVideoLabel and closes photoVideoApps; educationApps, type 23,
        // grouped, starts after it.
        educationApps = MapBuilder.putAndNew(photoVideoApps, "com.lomotif.android", photoVideoLabel);
        educationApps.put("com.duolingo", educationLabel);
        educationApps.put("com.google.android.apps.classroom", educationLabel);
        educationApps.put("com.microblink.photomath", educationLabel);
        educationApps.put("cn.danatech.xingseus", educationLabel);
        educationApps.put("no.mobitroll.kahoot.android", educationLabel);
        educationApps.put("me.mycake", educationLabel);
        educationApps.put("com.joytunes.simplypiano", educationLabel);
        educationApps.put("co.brainly", educationLabel);
        educationApps.put("org.plantnet", educationLabel);
        educationApps.put("com.atistudios.mondly.languages", educationLabel);
        educationApps.put("com.mathpresso.qanda", educationLabel);
        educationApps.put("es.monkimun.lingokids", educationLabel);
        educationApps.put("com.bagatrix.mathway.android", educationLabel);
        educationApps.put("com.youdao.hindict", educationLabel);
        educationApps.put("com.miga.world", educationLabel);
        educationApps.put("com.tocaboca.tocahairsalon4", educationLabel);
        educationApps.put("com.babbel.mobile.android.en", educationLabel);
        educationApps.put("com.ewa.ewaapp", educationLabel);
        educationApps.put("com.fws.plantsnap2", educationLabel);
        educationApps.put("com.bible.kids", educationLabel);
        educationApps.put("learn.english.lango", educationLabel);
        educationApps.put("com.wonder", educationLabel);
        educationApps.put("com.classdojo.android", educationLabel);
        educationApps.put("com.microsoft.math", educationLabel);
        educationApps.put("advanced.scientific.calculator.calc991.plus", educationLabel);
        educationApps.put("us.nobarriers.elsa", educationLabel);
        educationApps.put("com.cambly.cambly", educationLabel);
        educationApps.put("com.busuu.android.enc", educationLabel);
        educationApps.put("com.google.socratic", educationLabel);
        educationApps.put("com.getepic.Epic", educationLabel);
        educationApps.put("com.quizlet.quizletandroid", educationLabel);
        educationApps.put("air.cbn.superbook.bible.app.android", educationLabel);
        educationApps.put("com.udemy.android", educationLabel);
        educationApps.put("com.devsense.symbolab", educationLabel);
        educationApps.put("com.quizizz_mobile", educationLabel);
        educationApps.put("jp.smarteducation.tofusushi", educationLabel);
        educationApps.put("com.david.android.languageswitch", educationLabel);
        educationApps.put("ai.mybuddy.talkingflashcards_new", educationLabel);
        educationApps.put("com.vedantu.app", educationLabel);
        educationApps.put("com.byjus.thelearningapp", educationLabel);
        educationApps.put("example.matharithmetics", educationLabel);
        educationApps.put("com.unacademyapp", educationLabel);
        educationApps.put("com.moodle.moodlemobile", educationLabel);
        educationApps.put("ir.learnit", educationLabel);
        educationApps.put("com.whitehatjr", educationLabel);
        educationApps.put("com.bravolol.bravolang.englishchinesecdictionary", educationLabel);
        educationApps.put("com.QuranReading.qurannow", educationLabel);
        educationApps.put("com.bokapp.quizpatente", educationLabel);
        educationApps.put("com.QuranReading.urduquran", educationLabel);
        educationApps.put("com.csst.ecdict", educationLabel);
        educationApps.put("com.noonEdu.k12App", educationLabel);
        educationApps.put("haygot.togyah.app", educationLabel);
        educationApps.put("com.hellotalk", educationLabel);
        educationApps.put("air.nn.mobile.app.main", educationLabel);
        educationApps.put("ru.zengalt.simpler", educationLabel);
        educationApps.put("com.earlystart.android.monkeyjunior", educationLabel);
        educationApps.put("com.ted.android", educationLabel);
        educationApps.put("com.nxc.catchitenglishbasic.google", educationLabel);
        educationApps.put("com.ruangguru.livestudents", educationLabel);
        educationApps.put("ru.yandex.translate", educationLabel);
        educationApps.put("com.remind101", educationLabel);
        educationApps.put("com.lingodeer", educationLabel);
        educationApps.put("jp.neoscorp.tp.legodw", educationLabel);
        educationApps.put("air.de.fahren_lernen.app", educationLabel);
        educationApps.put("br.com.passeidireto", educationLabel);
        educationApps.put("mobi.abcmouse.academy_goo", educationLabel);
        educationApps.put("com.vn.dic.e.v.ui", educationLabel);
        educationApps.put("com.malmath.apps.mm", educationLabel);
        educationApps.put("com.solocode.anton", educationLabel);
        educationApps.put("com.byjus.thelearningapps", educationLabel);
        educationApps.put("org.coursera.android", educationLabel);

        // This pair carries educationLabel and closes educationApps; sportsApps, type 25, grouped,
        // starts after it.
        sportsApps = MapBuilder.putAndNew(educationApps, "org.edx.mobile", educationLabel);
        sportsApps.put("com.huami.watch.hmwatchmanager", sportsLabel);
        sportsApps.put("com.crrepa.band.dafit", sportsLabel);
        sportsApps.put("com.sofascore.results", sportsLabel);
        sportsApps.put("com.dazn", sportsLabel);
        sportsApps.put("com.uefa.euro2016", sportsLabel);
        sportsApps.put("com.nbaimd.gametime.nba2011", sportsLabel);
        sportsApps.put("com.mobilefootie.wc2010", sportsLabel);
        sportsApps.put("de.motain.iliga", sportsLabel);
        sportsApps.put("com.livescore", sportsLabel);
        sportsApps.put("com.uefa.ucl", sportsLabel);
        sportsApps.put("com.espn.score_center", sportsLabel);
        sportsApps.put("com.scores365", sportsLabel);
        sportsApps.put("com.resultadosfutbol.mobile", sportsLabel);
        sportsApps.put("com.futbin", sportsLabel);
        sportsApps.put("com.softpauer.f1timingapp2014.basic", sportsLabel);
        sportsApps.put("com.sports.live.football.tv", sportsLabel);
        sportsApps.put("com.mu.muclubapp", sportsLabel);
        sportsApps.put("com.cricbuzz.android", sportsLabel);
        sportsApps.put("com.beinsports.andcontent", sportsLabel);
        sportsApps.put("com.threesixteen.app", sportsLabel);
        sportsApps.put("eu.livesport.FlashScore_com", sportsLabel);
        sportsApps.put("eu.toralarm.toralarm_wm", sportsLabel);
        sportsApps.put("com.allfootball.news", sportsLabel);
        sportsApps.put("com.fifa.fifaapp.android", sportsLabel);
        sportsApps.put("com.pl.premierleague", sportsLabel);
        sportsApps.put("com.bamnetworks.mobile.android.gameday.atbat", sportsLabel);
        sportsApps.put("com.neulion.smartphone.ufc.android", sportsLabel);
        sportsApps.put("com.eurosport", sportsLabel);
        sportsApps.put("com.tcm.gogoal", sportsLabel);
        sportsApps.put("com.gregacucnik.fishingpoints", sportsLabel);
        sportsApps.put("com.chelseafc.the5thstand", sportsLabel);
        sportsApps.put("com.july.cricinfo", sportsLabel);
        sportsApps.put("ddidev94.fishingweather", sportsLabel);
        sportsApps.put("com.dream11sportsguru", sportsLabel);
        sportsApps.put("com.gtvlivesportsbd.gtvlive", sportsLabel);
        sportsApps.put("com.nhl.gc1112.free", sportsLabel);
        sportsApps.put("com.supersport.android.phone", sportsLabel);
        sportsApps.put("com.fishbrain.app", sportsLabel);
        sportsApps.put("com.netcosports.androlandgarros", sportsLabel);
        sportsApps.put("com.cricbuzz.android.vernacular", sportsLabel);
        sportsApps.put("sport1.mobile.android.apps", sportsLabel);
        sportsApps.put("holoduke.soccer_gen", sportsLabel);
        sportsApps.put("com.codehaha.football", sportsLabel);
        sportsApps.put("in.cricketexchange.app.cricketexchange", sportsLabel);
        sportsApps.put("com.gluak.f24", sportsLabel);
        sportsApps.put("ptv.bein.mena", sportsLabel);
        sportsApps.put("com.mcentric.mcclient.FCBWorld", sportsLabel);
        sportsApps.put("com.fic.foxsports", sportsLabel);
        sportsApps.put("com.bleacherreport.android.teamstream", sportsLabel);
        sportsApps.put("com.netbiscuits.kicker", sportsLabel);
        sportsApps.put("com.fivemobile.thescore", sportsLabel);
        sportsApps.put("com.kokteyl.goal", sportsLabel);
        sportsApps.put("com.app.cricketapp", sportsLabel);
        sportsApps.put("es.lfp.laligatv", sportsLabel);
        sportsApps.put("com.eurosport.player", sportsLabel);
        sportsApps.put("com.fourtaps.brpro", sportsLabel);
        sportsApps.put("com.freedropinnovations.gamebookInter", sportsLabel);
        sportsApps.put("com.kaovx.tf1.golfaround", sportsLabel);
        sportsApps.put("com.interbolt.impossible.formula.ramp.car.stunts", sportsLabel);
        sportsApps.put("com.livefootball.mrsports.tvhd", sportsLabel);
        sportsApps.put("com.yahoo.mobile.client.android.sportacular", sportsLabel);
        sportsApps.put("com.bet007.mobile.score.d", sportsLabel);
        sportsApps.put("com.uplus.baseballhdtv", sportsLabel);
        sportsApps.put("lequipe.fr", sportsLabel);
        sportsApps.put("com.swingbyswing", sportsLabel);
        sportsApps.put("com.yahoo.mobile.client.android.fantasyfootball", sportsLabel);
        sportsApps.put("yallashoot.shoot.yalla.com.yallashoot.newapp", sportsLabel);
        sportsApps.put("com.playtomic", sportsLabel);
        sportsApps.put("com.golfzon.android", sportsLabel);
        sportsApps.put("com.zardteam.teamcriecketappfree", sportsLabel);
        sportsApps.put("com.mrsports.live.footballtv", sportsLabel);
        sportsApps.put("com.eisterhues_media_2", sportsLabel);
        sportsApps.put("com.televisa.deportes.android", sportsLabel);
        sportsApps.put("com.garmin.android.apps.golf", sportsLabel);
        sportsApps.put("com.wisetoto", sportsLabel);
        sportsApps.put("com.cricheroes.cricheroes.alpha", sportsLabel);
        sportsApps.put("com.espn.fantasy.lm.football", sportsLabel);
        sportsApps.put("com.onesports.score", sportsLabel);
        sportsApps.put("com.app.dreamkitsoccerv2", sportsLabel);
        sportsApps.put("com.activaweb.matchendirect", sportsLabel);
        sportsApps.put("ru.sports", sportsLabel);
        sportsApps.put("com.regasoftware.udisc", sportsLabel);
        sportsApps.put("kr.co.psynet", sportsLabel);
        sportsApps.put("com.nbadigital.gametimelite", sportsLabel);
        sportsApps.put("com.sosscores.livefootball", sportsLabel);
        sportsApps.put("com.pl.cwc_2015", sportsLabel);
        sportsApps.put("com.ospisoft.betsim.android.alt", sportsLabel);
        sportsApps.put("es.lfp.gi.main", sportsLabel);
        sportsApps.put("ru.ideast.championat", sportsLabel);
        sportsApps.put("com.piccolo.footballi.server", sportsLabel);
        sportsApps.put("com.maumgolf.tupVision", sportsLabel);
        sportsApps.put("com.skybet.super6", sportsLabel);
        sportsApps.put("se.footballaddicts.livescore", sportsLabel);
        sportsApps.put("com.ideastek.esporteinterativo3", sportsLabel);
        sportsApps.put("com.nautilus.clt20league", sportsLabel);
        sportsApps.put("com.gotv.nflgamecenter.us.lite", sportsLabel);
        sportsApps.put("com.foxsports.videogo", sportsLabel);
        sportsApps.put("kr.co.lives.ls", sportsLabel);
        sportsApps.put("br.tv.horizonte.android.premierefc", sportsLabel);
        sportsApps.put("ar.com.kinetia.ligaargentina", sportsLabel);
        sportsApps.put("com.pulselive.bcci.android", sportsLabel);
        sportsApps.put("com.tviztv.tviz2x45", sportsLabel);
        sportsApps.put("com.handmark.sportcaster", sportsLabel);
        sportsApps.put("com.smartscore.rawady.smartscore", sportsLabel);
        sportsApps.put("com.bskyb.sportnews", sportsLabel);
        sportsApps.put("br.com.golmobile.placaruol", sportsLabel);
        sportsApps.put("com.sportandtravel.biketracker", sportsLabel);
        sportsApps.put("tv.bcci", sportsLabel);
        sportsApps.put("eu.livesport.MyScore_ru", sportsLabel);
        sportsApps.put("kr.co.spotvnow.app", sportsLabel);

        // This pair carries sportsLabel and closes sportsApps; businessApps, type 27, grouped,
        // starts after it.
        businessApps = MapBuilder.putAndNew(sportsApps, "uk.co.bbc.android.sportdomestic", sportsLabel);
        businessApps.put("com.linkedin.android", businessLabel);

        // This pair carries businessLabel and closes businessApps; datingApps, type 28, grouped,
        // starts after it.
        datingApps = MapBuilder.putAndNew(businessApps, "naukriApp.appModules.login", businessLabel);
        datingApps.put("com.pinterest", datingLabel);
        datingApps.put("com.tinder", datingLabel);
        datingApps.put("com.google.android.apps.chromecast.app", datingLabel);
        datingApps.put("com.bumble.app", datingLabel);
        datingApps.put("com.badoo.mobile", datingLabel);
        datingApps.put("com.okcupid.okcupid", datingLabel);
        datingApps.put("ru.fotostrana.sweetmeet", datingLabel);
        datingApps.put("com.jaumo.prime", datingLabel);
        datingApps.put("com.amazon.dee.app", datingLabel);
        datingApps.put("com.dating.android", datingLabel);
        datingApps.put("com.adpog.diary", datingLabel);
        datingApps.put("com.hily.app", datingLabel);
        datingApps.put("com.xiaomi.smarthome", datingLabel);
        datingApps.put("com.hm.goe", datingLabel);
        datingApps.put("com.zoosk.zoosk", datingLabel);
        datingApps.put("com.inditex.zara", datingLabel);
        datingApps.put("co.hinge.app", datingLabel);
        datingApps.put("com.boranuonline.idates", datingLabel);
        datingApps.put("dating.app.chat.flirt.wgbcv", datingLabel);
        datingApps.put("com.sanhe.clipclaps", datingLabel);
        datingApps.put("de.mobiletrend.lovidoo", datingLabel);
        datingApps.put("com.life360.android.safetymapd", datingLabel);
        datingApps.put("com.dartushinc.videocall", datingLabel);
        datingApps.put("com.one.goodnight", datingLabel);
        datingApps.put("com.jaumo.casual", datingLabel);
        datingApps.put("com.dramaton.slime", datingLabel);
        datingApps.put("mingle.android.mingle2", datingLabel);
        datingApps.put("com.fortunescope", datingLabel);
        datingApps.put("com.hotornot.app", datingLabel);
        datingApps.put("com.once.android", datingLabel);
        datingApps.put("live.ablo", datingLabel);
        datingApps.put("com.lgeha.nuts", datingLabel);
        datingApps.put("com.hy.sfacer", datingLabel);
        datingApps.put("online.cashemall.app", datingLabel);
        datingApps.put("mydiary.journal.diary.diarywithlock.diaryjournal.secretdiary", datingLabel);
        datingApps.put("com.boranuonline.mydates2", datingLabel);
        datingApps.put("com.glovo", datingLabel);
        datingApps.put("com.match.android.matchmobile", datingLabel);
        datingApps.put("com.samsung.android.oneconnect", datingLabel);
        datingApps.put("com.bitsmedia.android.muslimpro", datingLabel);
        datingApps.put("net.ilius.android.meetic", datingLabel);
        datingApps.put("com.wildec.dating.meet4u", datingLabel);
        datingApps.put("com.evermatch", datingLabel);
        datingApps.put("com.coffeemeetsbagel", datingLabel);
        datingApps.put("com.geozilla.family", datingLabel);
        datingApps.put("ru.mobstudio.andgalaxy", datingLabel);
        datingApps.put("com.ftw_and_co.happn", datingLabel);
        datingApps.put("com.planetromeo.android.app", datingLabel);
        datingApps.put("com.hitwe.android", datingLabel);
        datingApps.put("asuk.com.android.app", datingLabel);
        datingApps.put("com.games.commando.missions.combat.fury", datingLabel);
        datingApps.put("com.airtel.africa.selfcare", datingLabel);
        datingApps.put("de.appfiction.yocutiegoogle", datingLabel);
        datingApps.put("com.grand.jail.prison.escape", datingLabel);
        datingApps.put("scratch.lucky.money.free.real.big.win", datingLabel);
        datingApps.put("com.jumia.one.android", datingLabel);
        datingApps.put("com.lucktastic.scratch", datingLabel);
        datingApps.put("com.sky.sea.cashzine", datingLabel);
        datingApps.put("com.eharmony", datingLabel);
        datingApps.put("com.mobileappsteam.myprayer", datingLabel);
        datingApps.put("com.ga.loyalty.android.nectar.activities", datingLabel);
        datingApps.put("com.neenbo", datingLabel);
        datingApps.put("com.choiceoflove.dating", datingLabel);
        datingApps.put("ru.tabor.search", datingLabel);
        datingApps.put("co.clover.clover", datingLabel);
        datingApps.put("com.TGP.FlyingRobotGame.SuperheroIronRobotFighting", datingLabel);
        datingApps.put("com.aufeminin.marmiton.activities", datingLabel);
        datingApps.put("com.mequeres", datingLabel);
        datingApps.put("com.samsung.android.spay", datingLabel);
        datingApps.put("com.islam360", datingLabel);
        datingApps.put("com.alhiwar", datingLabel);
        datingApps.put("com.videochat.dateu.online", datingLabel);
        datingApps.put("com.matchlatam.parperfeitoapp", datingLabel);
        datingApps.put("com.hello.india.newtotoktips.videocall.chatmessangerfree.freetotokvideoguide", datingLabel);
        datingApps.put("com.muslim.prayertimes.qibla.app", datingLabel);
        datingApps.put("com.getpure.pure", datingLabel);
        datingApps.put("news.buzzbreak.android", datingLabel);
        datingApps.put("de.rossmann.app.android", datingLabel);
        datingApps.put("com.hundred.qibla", datingLabel);
        datingApps.put("com.malangstudio.alarmmon", datingLabel);
        datingApps.put("com.muzmatch.muzmatchapp", datingLabel);
        datingApps.put("com.wildec.meet24", datingLabel);
        datingApps.put("de.mcdonalds.mcdonaldsinfoapp", datingLabel);
        datingApps.put("slime.simulator.time.asmr", datingLabel);
        datingApps.put("com.u2opia.woo", datingLabel);
        datingApps.put("ru.loveplanet.app", datingLabel);
        datingApps.put("com.soomgo", datingLabel);
        datingApps.put("com.hktv.android.hktvmall", datingLabel);
        datingApps.put("de.payback.client.android", datingLabel);
        datingApps.put("com.moslay", datingLabel);
        datingApps.put("com.ojassoft.astrosage", datingLabel);
        datingApps.put("proxima.easymoney.android", datingLabel);
        datingApps.put("com.realme.link", datingLabel);
        datingApps.put("com.nhnent.payapp", datingLabel);
        datingApps.put("com.chamberlain.android.liftmaster.myq", datingLabel);
        datingApps.put("com.knuddels.android", datingLabel);
        datingApps.put("com.srin.indramayu", datingLabel);
        datingApps.put("com.masarat.salati", datingLabel);
        datingApps.put("com.quackquack", datingLabel);
        datingApps.put("chat.meet.date.me", datingLabel);
        datingApps.put("com.timesgroup.magicbricks", datingLabel);
        datingApps.put("com.hpapp", datingLabel);
        datingApps.put("jp.co.rakuten.pointclub.android", datingLabel);
        datingApps.put("net.cashpop.id", datingLabel);
        datingApps.put("com.jaumo.casua", datingLabel);
        datingApps.put("im.twogo.godroid", datingLabel);
        datingApps.put("com.nobroker.app", datingLabel);
        datingApps.put("emotion.onekm", datingLabel);
        datingApps.put("com.coke.cokeon", datingLabel);
        datingApps.put("com.dubizzle.horizontal", datingLabel);
        datingApps.put("online.moneywell.app", datingLabel);
        datingApps.put("com.telkomsel.roli", datingLabel);
        datingApps.put("vn.icheck.android", datingLabel);
        datingApps.put("ru.photostrana.mobile", datingLabel);
        datingApps.put("com.ais.mimo.eservice", datingLabel);
        datingApps.put("app.trell", datingLabel);
        datingApps.put("com.abletree.someday", datingLabel);
        datingApps.put("jp.co.lawson.android", datingLabel);
        datingApps.put("ae.etisalat.smiles", datingLabel);
        datingApps.put("com.tmobile.tuesdays", datingLabel);
        datingApps.put("com.addev.beenlovememory", datingLabel);
        datingApps.put("com.linecorp.linemanth", datingLabel);
        datingApps.put("air.net.chicworld.babygirldailycaring", datingLabel);
        datingApps.put("com.random.chat.app", datingLabel);
        datingApps.put("com.mobiusx.live4dresults", datingLabel);
        datingApps.put("com.affinityapps.chispa", datingLabel);
        datingApps.put("com.sweetringplus.android", datingLabel);
        datingApps.put("com.olg.utility", datingLabel);
        datingApps.put("com.globe.grewards", datingLabel);
        datingApps.put("com.muslim.android", datingLabel);
        datingApps.put("com.planner5d.planner5d", datingLabel);
        datingApps.put("com.blackwallshd.blackwallpapers", datingLabel);
        datingApps.put("ru.mail.horo.android", datingLabel);
        datingApps.put("Free Dating & Flirt Chat - Choice of Love", datingLabel);
        datingApps.put("com.ipart.android", datingLabel);
        datingApps.put("usa.girlslivevideochat", datingLabel);
        datingApps.put("com.yogbwasapp.fullgb", datingLabel);
        datingApps.put("com.philseven.loyalty", datingLabel);
        datingApps.put("com.athan", datingLabel);
        datingApps.put("com.glorify.app", datingLabel);

        // This pair carries datingLabel and closes datingApps; googleApps, type 29, grouped,
        // starts after it.
        googleApps = MapBuilder.putAndNew(datingApps, "ir.mci.ecareapp", datingLabel);
        googleApps.put("com.google.android.googlequicksearchbox", googleLabel);
        googleApps.put("com.google.android.videos", googleLabel);
        googleApps.put("com.google.android.play.games", googleLabel);
        googleApps.put("com.google.android.music", googleLabel);
        googleApps.put("com.google.android.apps.tachyon", googleLabel);
        googleApps.put("com.google.android.apps.photos", googleLabel);
        googleApps.put("com.google.android.apps.docs.editors.docs", googleLabel);
        googleApps.put("com.google.android.apps.maps", googleLabel);
        googleApps.put("com.google.android.apps.docs", googleLabel);

        // This pair carries googleLabel and closes googleApps; the map started here is the last of
        // the chain and is used by type 30, grouped.
        jioApps = MapBuilder.putAndNew(googleApps, "com.google.android.apps.nbu.files", googleLabel);
        jioApps.put("com.jio.myjio", jioLabel);
        jioApps.put("com.jio.media.ondemand", jioLabel);
        jioApps.put("com.jiochat.jiochatapp", jioLabel);
        jioApps.put("com.jio.join", jioLabel);
        jioApps.put("com.jio.media.jioxpressnews", jioLabel);
        jioApps.put("com.jio.jioplay.tv", jioLabel);

        // Reads the icon pack's appfilter components now, so appendItemXml can check against them
        // while buildItems runs.
        loadAppFilterComponents(context);
        // Reset on each call, so each buildItems run saves only the items it found itself.
        appFilterXml = new StringBuilder();
        // Folder labels from string resources, loaded after the maps; these are the names addGroup
        // gives to folders for grouped categories.
        googleLabel = context.getResources().getString(R.string.google);
        jioLabel = context.getResources().getString(R.string.jio);
        communicationLabel = context.getResources().getString(R.string.communication);
        entertainmentLabel = context.getResources().getString(R.string.entertainment);
        mapAndTravelLabel = context.getResources().getString(R.string.mapandtravel);
        shoppingLabel = context.getResources().getString(R.string.shopping);
        socialLabel = context.getResources().getString(R.string.social);
        foodDrinkLabel = context.getResources().getString(R.string.fooddrink);
        gameLabel = context.getResources().getString(R.string.game);
        financeLabel = context.getResources().getString(R.string.finance);
        newsLabel = context.getResources().getString(R.string.news);
        photoVideoLabel = context.getResources().getString(R.string.photovideo);
        sportsLabel = context.getResources().getString(R.string.sports);
        datingLabel = context.getResources().getString(R.string.dating);
        healthFitnessLabel = context.getResources().getString(R.string.healthfitness);
        businessLabel = context.getResources().getString(R.string.business);
        educationLabel = context.getResources().getString(R.string.education);
        productivityLabel = context.getResources().getString(R.string.productivity);
        toolsLabel = context.getResources().getString(R.string.tools);
        galleryLabel = context.getResources().getString(R.string.gallery);
        musicLabel = context.getResources().getString(R.string.music);
    }

    // Reads the component names listed in the selected icon pack's appfilter.
    public void loadAppFilterComponents(Context context) {
        // Every checked failure is caught, so the set ends empty or partly filled and the build
        // goes on; appendItemXml then records more items rather than failing.
        try {
            // Created before anything can throw, so appFilterComponents is never null after this
            // method returns.
            appFilterComponents = new HashSet<>();
            PackageManager packageManager = context.getPackageManager();
            // Icon pack setting read through the static Preferences.instance; SYSTEM skips all
            // parsing and leaves the set empty.
            String iconPack = Preferences.instance.getIconPack();
            XmlPullParser xml = null;
            if (!"SYSTEM".equals(iconPack)) {
                // Resources of the icon pack's package; a package that is not installed throws
                // NameNotFoundException, caught at the end with the set still empty.
                Resources resourcesForApplication = packageManager.getResourcesForApplication(iconPack);
                // Looks for an xml resource named appfilter first; getIdentifier returns 0 when no
                // such resource exists.
                int identifier = resourcesForApplication.getIdentifier("appfilter", "xml", iconPack);
                // A positive id means the resource exists, and getXml gives a parser over it.
                if (identifier > 0) {
                    xml = resourcesForApplication.getXml(identifier);
                } else {
                    // Fallback: an appfilter.xml file in the pack's assets, parsed as plain XML
                    // text.
                    try {
                        InputStream stream = resourcesForApplication.getAssets().open("appfilter.xml");
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        // Namespace-aware parsing; the tag and attribute checks below still match
                        // on the plain names item and component.
                        factory.setNamespaceAware(true);
                        xml = factory.newPullParser();
                        xml.setInput(stream, "utf-8");
                    } catch (IOException e) {
                        // No appfilter in the assets either: xml stays null and no components are
                        // read.
                        xml = null;
                    }
                }
            }
            // Null here when the pack is SYSTEM or neither appfilter source was found.
            if (xml != null) {
                // Pull loop over every event until END_DOCUMENT; an exception from next ends the
                // loop early but keeps the components read so far.
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    // Only item start tags count; all other elements and events are skipped.
                    if (eventType == XmlPullParser.START_TAG && xml.getName().equals("item")) {
                        String component = null;
                        // If an item carries the component attribute more than once, the last
                        // value wins.
                        for (int i = 0; i < xml.getAttributeCount(); i++) {
                            if (xml.getAttributeName(i).equals("component")) {
                                component = xml.getAttributeValue(i);
                            }
                        }
                        // An item without a component attribute adds null; HashSet accepts it, and
                        // no ComponentInfo string built by appendItemXml equals null, so it
                        // changes nothing.
                        appFilterComponents.add(component);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | XmlPullParserException e) {
        } catch (IOException e) {
            // An IOException while parsing is printed; the other two caught exception types are
            // dropped silently.
            e.printStackTrace();
        }
    }
}
