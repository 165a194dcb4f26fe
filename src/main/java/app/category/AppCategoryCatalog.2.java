package app.category;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Telephony;

import app.color.ConcatThree;
import app.db.LauncherDatabase;
import app.icons.LauncherState;
import app.icons.Preferences;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppCategoryCatalog {
    public Map<String, String> fileManagerApps;
    public Map<String, String> settingsApps;
    public Map<String, String> downloadApps;
    public Map<String, String> googleApps;
    public Map<String, String> jioApps;
    public Map<String, String> communicationApps;
    public Map<String, String> cloudApps;
    public Map<String, String> clockApps;
    public Map<String, String> shoppingApps;
    public Map<String, String> photosApps;
    public Map<String, String> foodDrinkApps;
    public Map<String, String> gameApps;
    public Map<String, String> financeApps;
    public Map<String, String> healthApps;
    public Map<String, String> photoVideoApps;
    public Map<String, String> fitnessApps;
    public Map<String, String> datingApps;
    public Map<String, String> miscApps;
    public Map<String, String> businessApps;
    public Map<String, String> educationApps;
    public Map<String, String> sportsApps;
    public Map<String, String> foodApps;
    public List<CategoryEntry> categoryEntries;
    public String googleLabel;
    public String jioLabel;
    public String communicationLabel;
    public Map<String, List<Map<String, Object>>> appActivities;
    public String cloudKey;
    public HashSet<String> allComponentKeys;
    public String clockKey;
    public HashSet<String> componentKeySet;
    public String shoppingLabel;
    public StringBuilder defaultComponentInfo;
    public String photosKey;
    public HashSet<String> dialerActivities;
    public String foodDrinkLabel;
    public HashSet<String> contactsActivities;
    public String gameLabel;
    public HashSet<String> messagingActivities;
    public String financeLabel;
    public HashSet<String> calculatorActivities;
    public String healthKey;
    public HashSet<String> cameraActivities;
    public String photoVideoLabel;
    public HashSet<String> calendarActivities;
    public String fitnessKey;
    public HashSet<String> alarmKeys;
    public String datingLabel;
    public HashSet<String> galleryActivities;
    public String financeKey;
    public HashSet<String> settingsActivities;
    public String businessLabel;
    public HashSet<String> fileManagerActivities;
    public String educationLabel;
    public HashSet<String> downloadActivities;
    public String foodKey;
    public Map<String, String> phoneApps;
    public String sportsKey;
    public Map<String, String> messagingApps;
    public String galleryKey;
    public Map<String, String> contactsApps;
    public String musicLabel;
    public Map<String, String> calendarApps;
    public List<AppInfo> resultItems;
    public Map<String, String> galleryApps;
    public Map<String, String> alarmApps;
    public Map<String, String> calculatorApps;
    public Map<String, String> browserApps;
    public Map<String, String> emailApps;
    public Map<String, String> musicApps;
    public Map<String, String> cameraApps;

    public List<AppInfo> buildItems(Context context, Preferences preferences) {
        this.loadCategories(context);
        PackageManager manager = context.getPackageManager();
        Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
        launcherIntent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> launcherActivities = manager.queryIntentActivities(launcherIntent, 0);
        this.allComponentKeys = new HashSet<>();
        this.appActivities = new HashMap<>();
        for(ResolveInfo resolveInfo : launcherActivities) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String packageName = activityInfo.packageName;
            String activityName = activityInfo.name;
            String componentKey = ConcatThree.concat(activityName, "##", packageName);
            this.allComponentKeys.add(componentKey);
            if(this.appActivities.get(packageName) == null) {
                List<Map<String, Object>> activities = new LinkedList<>();
                Map<String, Object> entry = new HashMap<>();
                entry.put("KEY_APP_PACKAGE_NAME", packageName);
                entry.put("KEY_APP_ACTIVITY_NAME", activityName);
                entry.put("KEY_APP_RESOLVE_INFO", resolveInfo);
                activities.add(entry);
                this.appActivities.put(packageName, activities);
                continue;
            }
            List<Map<String, Object>> activities = this.appActivities.get(packageName);
            Map<String, Object> entry = new HashMap<>();
            entry.put("KEY_APP_PACKAGE_NAME", packageName);
            entry.put("KEY_APP_ACTIVITY_NAME", activityName);
            entry.put("KEY_APP_RESOLVE_INFO", resolveInfo);
            activities.add(entry);
            this.appActivities.put(packageName, activities);
        }

        this.resultItems = new LinkedList<>();
        int index = 0;
        for(CategoryEntry categoryEntry : this.categoryEntries) {
            index = this.resultItems.size();
            if(index >= 22) {
                break;
            }

            switch(categoryEntry.type) {
                case 1:
                    if(index == this.resultItems.size()) {
                        Intent dialIntent = new Intent("android.intent.action.DIAL");
                        dialIntent.addCategory("android.intent.category.DEFAULT");
                        dialIntent.addFlags(268435456);

                        Map<String, Object> match = null;
                        try {
                            ActivityInfo activityInfo = manager.resolveActivity(dialIntent, 65536).activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                        } catch (Exception e) {
                            // no default handler, fall back to the query below
                        }
                        if(match == null) {
                            for(ResolveInfo resolveInfo : manager.queryIntentActivities(dialIntent, 0)) {
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                match = this.findEntry(activityInfo.packageName, activityInfo.name);
                                if(match != null) {
                                    break;
                                }
                            }
                        }

                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Phone");
                        }
                    }

                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.dialerActivities, manager, index);
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.phoneApps, categoryEntry, "", manager, index);
                    }
                    break;
                case 2:
                    if(index == this.resultItems.size()) {
                        Intent messagingIntent = new Intent();
                        messagingIntent.setAction("android.intent.action.MAIN");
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
                        if(match == null) {
                            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
                            try {
                                ApplicationInfo applicationInfo = manager.getApplicationInfo(defaultSmsPackage, 0);
                                match = this.findEntry(applicationInfo.packageName, applicationInfo.name);
                            } catch (PackageManager.NameNotFoundException e) {
                                match = null;
                            }
                        }

                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Messaging");
                        }
                    }

                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.messagingActivities, manager, index);
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.messagingApps, categoryEntry, "", manager, index);
                    }
                    break;
                case 3:
                    if(index == this.resultItems.size()) {
                        Uri uri = Uri.parse("http://");
                        Intent viewIntent = new Intent("android.intent.action.VIEW", uri);

                        Map<String, Object> match = null;
                        try {
                            ActivityInfo activityInfo = manager.resolveActivity(viewIntent, 65536).activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                        } catch (Exception e) {
                            // no default handler, fall back to the browser category
                        }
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

                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Browser");
                        }
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.browserApps, categoryEntry, "", manager, index);
                    }
                    break;
                case 4:
                    if(index == this.resultItems.size()) {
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

                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Camera");
                        }
                    }

                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.cameraActivities, manager, index);
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.cameraApps, categoryEntry, "", manager, index);
                    }
                    break;
                case 5:
                    this.addGroup(context, this.communicationApps, categoryEntry, this.communicationLabel, manager, index);
                    break;
                case 6:
                    this.addGroup(context, this.cloudApps, categoryEntry, this.cloudKey, manager, index);
                    break;
                case 7:
                    this.addGroup(context, this.photosApps, categoryEntry, this.photosKey, manager, index);
                    break;
                case 8:
                    this.addGroup(context, this.musicApps, categoryEntry, this.musicLabel, manager, index);
                    break;
                case 9:
                    this.addGroup(context, this.shoppingApps, categoryEntry, this.shoppingLabel, manager, index);
                    break;
                case 10:
                    this.addGroup(context, this.clockApps, categoryEntry, this.clockKey, manager, index);
                    break;
                case 11:
                    this.addGroup(context, this.foodDrinkApps, categoryEntry, this.foodDrinkLabel, manager, index);
                    break;
                case 12:
                    if(index == this.resultItems.size()) {
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Intent pickIntent = new Intent("android.intent.action.PICK", uri);

                        Map<String, Object> match = null;
                        try {
                            ActivityInfo activityInfo = manager.resolveActivity(pickIntent, 65536).activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                        } catch (Exception e) {
                            // no default handler, fall back to the gallery category
                        }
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

                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Gallery");
                        }
                    }

                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.galleryActivities, manager, index);
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.galleryApps, categoryEntry, this.galleryKey, manager, index);
                    }
                    break;
                case 13:
                    this.addFirstMatch(context, this.fileManagerActivities, manager, index);
                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.fileManagerApps, categoryEntry, "", manager, index);
                    }
                    break;
                case 14:
                    if(index == this.resultItems.size()) {
                        Intent alarmIntent = new Intent();
                        alarmIntent.setAction("android.intent.action.SET_ALARM");
                        alarmIntent.setFlags(268435456);

                        Map<String, Object> match = null;
                        for(ResolveInfo resolveInfo : manager.queryIntentActivities(alarmIntent, 0)) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            match = this.findEntry(activityInfo.packageName, activityInfo.name);
                            if(match != null) {
                                break;
                            }
                        }

                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Clock");
                        }
                    }

                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.alarmKeys, manager, index);
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.alarmApps, categoryEntry, "", manager, index);
                    }
                    break;
                case 15:
                    if(index == this.resultItems.size()) {
                        Intent calculatorIntent = new Intent();
                        calculatorIntent.setAction("android.intent.action.MAIN");
                        calculatorIntent.addCategory("android.intent.category.APP_CALCULATOR");
                        calculatorIntent.setFlags(268435456);

                        Map<String, Object> match = null;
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
                                if(packageInfo.packageName.toString().toLowerCase().contains("calcul")) {
                                    try {
                                        ApplicationInfo applicationInfo = manager.getApplicationInfo(packageInfo.packageName, 0);
                                        match = this.findEntry(applicationInfo.packageName, applicationInfo.name);
                                        if(match != null) {
                                            break;
                                        }
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        if(match != null) {
                            this.resultItems.add(this.buildItem(match, manager, index));
                            this.appendItemXml(match, "Calculator");
                        }
                    }

                    if(index == this.resultItems.size()) {
                        this.addFirstMatch(context, this.calculatorActivities, manager, index);
                    }

                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.calculatorApps, categoryEntry, "", manager, index);
                    }
                    break;
                case 16:
                    this.addGroup(context, this.healthApps, categoryEntry, this.healthKey, manager, index);
                    break;
                case 17:
                    this.addGroup(context, this.emailApps, categoryEntry, "", manager, index);
                    break;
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
                case 21:
                    this.addFirstMatch(context, this.downloadActivities, manager, index);
                    if(index == this.resultItems.size()) {
                        this.addGroup(context, this.downloadApps, categoryEntry, "", manager, index);
                    }
                    break;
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
                    this.addGroup(context, this.fitnessApps, categoryEntry, this.fitnessKey, manager, index);
                    break;
                case 26:
                    this.addGroup(context, this.foodApps, categoryEntry, this.foodKey, manager, index);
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
                    this.addGroup(context, this.miscApps, categoryEntry, this.financeKey, manager, index);
                    break;
                case 32:
                    this.addGroup(context, this.sportsApps, categoryEntry, this.sportsKey, manager, index);
                    break;
                case 33:
                    this.addGroup(context, this.photoVideoApps, categoryEntry, this.photoVideoLabel, manager, index);
                    break;
                default:
                    break;
            }
        }

        // Fill free slots with launcher apps that are not placed yet
        if(this.resultItems.size() < 22) {
            for(String componentKey : this.allComponentKeys) {
                boolean placed = false;
                for(AppInfo item : this.resultItems) {
                    String type = item.type;
                    List<AppInfo> items = LauncherState.items;
                    if(!type.equals("ICON")) {
                        if(item.type.equals("FOLDER")) {
                            for(AppInfo child : item.children) {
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
                    if(item.getKey().equals(componentKey)) {
                        placed = true;
                        break;
                    }
                }
                if(!placed) {
                    Map<String, Object> match = this.findByKey(componentKey);
                    if(match != null) {
                        index++;
                        this.resultItems.add(this.buildItem(match, manager, index));
                    }
                    if(this.resultItems.size() >= 22) {
                        break;
                    }
                }
            }
        }

        // Still short of items: repeat the first one
        if(this.resultItems.size() < 22 && this.resultItems.size() > 0) {
            AppInfo firstItem = this.resultItems.get(0);
            int missing = 22 - this.resultItems.size();
            for(int count = 0; count < missing; count++) {
                this.resultItems.add(firstItem);
            }
        }

        boolean hasFolder = false;
        for(AppInfo item : this.resultItems) {
            String type = item.type;
            List<AppInfo> items = LauncherState.items;
            if(type.equals("FOLDER")) {
                hasFolder = true;
            }
        }

        // Without a folder, the last slot becomes one holding up to two unplaced apps
        if(!hasFolder) {
            String folderId = UUID.randomUUID().toString();
            LinkedList<AppInfo> folderItems = new LinkedList<>();
            for(String componentKey : this.allComponentKeys) {
                boolean placed = false;
                for(AppInfo item : this.resultItems) {
                    List<AppInfo> items = LauncherState.items;
                    if(!"ICON".equals(item.type)) {
                        if("FOLDER".equals(item.type)) {
                            for(AppInfo child : item.children) {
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
                if(!placed) {
                    String[] parts = componentKey.split("##");
                    Intent componentIntent = new Intent();
                    componentIntent.setComponent(new ComponentName(parts[1], parts[0]));
                    ResolveInfo resolveInfo = manager.resolveActivity(componentIntent, 0);
                    String packageName = parts[1];
                    String activityName = parts[0];
                    String label = "zzzzzzzzzzzyyyy";
                    try {
                        label = resolveInfo.activityInfo.loadLabel(manager).toString();
                    } catch (Exception e) {
                        // keep the fallback label
                    }
                    List<AppInfo> items = LauncherState.items;
                    folderItems.add(new AppInfo(0, label, packageName, activityName, "ICON", folderId, null));
                    if(folderItems.size() >= 2) {
                        break;
                    }
                }
            }
            if(folderItems.size() >= 2 && this.resultItems.size() >= 22) {
                AppInfo lastItem = this.resultItems.get(21);
                List<AppInfo> items = LauncherState.items;
                lastItem.type = "FOLDER";
                this.resultItems.get(21).title = context.getResources().getString(com.alvaria.latestlauncher.R.string.folder);
                this.resultItems.get(21).note = "";
                this.resultItems.get(21).summary = "";
                this.resultItems.get(21).folderId = folderId;
                this.resultItems.get(21).children = folderItems;
            }
        }

        preferences.putString(com.alvaria.latestlauncher.R.string.pref_key__default_component_info, this.defaultComponentInfo.toString());
        LauncherDatabase.getInstance().saveAppItems(this.resultItems, context, preferences);
        this.appActivities.clear();
        this.allComponentKeys.clear();
        this.appActivities = null;
        this.allComponentKeys = null;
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
        this.phoneApps.clear();
        this.messagingApps.clear();
        this.contactsApps.clear();
        this.calendarApps.clear();
        this.galleryApps.clear();
        this.alarmApps.clear();
        this.calculatorApps.clear();
        this.browserApps.clear();
        this.emailApps.clear();
        this.musicApps.clear();
        this.cameraApps.clear();
        this.fileManagerApps.clear();
        this.settingsApps.clear();
        this.downloadApps.clear();
        this.googleApps.clear();
        this.jioApps.clear();
        this.communicationApps.clear();
        this.cloudApps.clear();
        this.clockApps.clear();
        this.shoppingApps.clear();
        this.photosApps.clear();
        this.foodDrinkApps.clear();
        this.gameApps.clear();
        this.financeApps.clear();
        this.healthApps.clear();
        this.photoVideoApps.clear();
        this.fitnessApps.clear();
        this.datingApps.clear();
        this.phoneApps = null;
        this.messagingApps = null;
        this.contactsApps = null;
        this.calendarApps = null;
        this.galleryApps = null;
        this.alarmApps = null;
        this.calculatorApps = null;
        this.browserApps = null;
        this.emailApps = null;
        this.musicApps = null;
        this.cameraApps = null;
        this.fileManagerApps = null;
        this.settingsApps = null;
        this.downloadApps = null;
        this.googleApps = null;
        this.jioApps = null;
        this.communicationApps = null;
        this.cloudApps = null;
        this.clockApps = null;
        this.shoppingApps = null;
        this.photosApps = null;
        this.foodDrinkApps = null;
        this.gameApps = null;
        this.financeApps = null;
        this.healthApps = null;
        this.photoVideoApps = null;
        this.fitnessApps = null;
        this.datingApps = null;
        return this.resultItems;
    }
}
