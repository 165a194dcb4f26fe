/*
 * Finds installed icon packs and maps app components to drawables inside the selected pack.
 * getThemes asks the package manager for activities that answer three theme intent actions, and
 * caches one entry per package and activity until a refresh is requested. IconPack holds all its
 * state in static fields, so it acts as a single shared lookup: findDrawable loads it on first
 * use, and load builds two maps from the pack's appfilter XML plus entries kept in preferences.
 * Component matches are tried before package matches, and each drawable name is resolved against
 * the pack's own resources.
 */
package app.icons;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.alvaria.latestlauncher.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconThemeManager  {
    public HashMap<String,IconPack> themeCache=null;

    public HashMap<String,IconPack> getThemes(Context context,boolean refresh){
        // A null cache or refresh set to true rebuilds the map. Otherwise the earlier result is
        // returned, even if packages have changed since then.
        if(themeCache==null||refresh) {
            themeCache = new HashMap<String,IconPack>();
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> orgList=pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), PackageManager.GET_META_DATA);
            List<ResolveInfo> newList=pm.queryIntentActivities(new Intent("com.gau.go.launcherex.themeObject") , PackageManager.GET_META_DATA);
            List<ResolveInfo> teslaList=pm.queryIntentActivities(new Intent("com.teslacoilsw.launcher.THEME") , PackageManager.GET_META_DATA);
            // Results of the three queries are merged. An activity found by more than one action
            // produces the same key and keeps a single entry.
            List<ResolveInfo> unionList = new ArrayList<>();
            unionList.addAll(orgList);
            unionList.addAll(newList);
            unionList.addAll(teslaList);
            for (ResolveInfo ri : unionList) {
                IconPack pack = new IconPack();
                try {
                    // A package that cannot be looked up is skipped and gets no entry.
                    ApplicationInfo ai = pm.getApplicationInfo(ri.activityInfo.packageName, PackageManager.GET_META_DATA);
                    CharSequence label = context.getPackageManager().getApplicationLabel(ai);
                    String title = label.toString();
                    // The key joins package and activity name with "##", e.g. "com.x##com.x.Main".
                    // Since every IconPack field is static, the stored instances carry no per-pack
                    // data.
                    String key = ri.activityInfo.packageName+"##"+ri.activityInfo.name;
                    themeCache.put(key, pack);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                };
            }
        }
        return themeCache;
    }


    //Theme querying logic

    public static class IconPack {

        /**
         * Maps a "ComponentInfo{package/class}" string to a drawable name; the first entry for a
         * key wins.
         */
        public static HashMap<String, String> componentDrawables;
        /**
         * Maps a bare package name to the drawable of the first appfilter item that names that
         * package.
         */
        public static HashMap<String, String> packageDrawables;
        public static Resources resources;
        public static String packageName;
        /**
         * Set only when load finishes without a caught exception, so a failed load is retried by
         * the next findDrawable call.
         */
        public static boolean loaded;
        public static String defaultIcon=null;
        public static PackageManager packageManager;
        public static String xmlName;
        public static Preferences preferences;

        static public Drawable findDrawable(Context context,String packageName,String className){
            if(!loaded) load(context);
            // Built in the same form as appfilter's component attribute: package com.x and class
            // com.x.Main give ComponentInfo{com.x/com.x.Main}.
            String componentName = "ComponentInfo{" + packageName + '/' + className + '}';
            String drawableName = componentDrawables.get(componentName);
            if (drawableName != null) {
                try {
                    return loadDrawable(drawableName);
                } catch (Exception e) {
                    return null;
                }
            }
            // Reached only when there is no component entry at all. A component entry whose
            // drawable fails to load returns null without trying this package fallback.
            drawableName = packageDrawables.get(packageName);
            if (drawableName != null) {
                try {
                    return loadDrawable(drawableName);
                } catch (Exception e) {
                    return null;
                }
            }
            return null;
        }

        static public void load(Context context) {
            try {
                XmlPullParser xpp=null;
                // Both maps are replaced on every load, so a reload after the pack changes in
                // preferences drops the old entries.
                componentDrawables = new HashMap<String,String>();
                packageDrawables = new HashMap<>();
                packageManager = context.getPackageManager();
                xmlName = "appfilter";
                preferences = Preferences.instance;
                packageName = preferences.getIconPack();
                defaultIcon = preferences.getString(R.string.pref_key__default_component_info, null);

                // "SYSTEM" means no pack: no parser is created, both maps stay empty, and every
                // lookup returns null.
                if(!"SYSTEM".equals(packageName)){
                    resources = packageManager.getResourcesForApplication(packageName);
                    // The pack's res/xml/appfilter is preferred. An id of 0 means it is absent,
                    // and assets/appfilter.xml is parsed instead.
                    int appfilterID = resources.getIdentifier(xmlName, "xml", packageName);
                    if(appfilterID > 0) {
                        xpp = resources.getXml(appfilterID);
                    } else {
                        try {
                            InputStream tempInputStream = resources.getAssets().open(xmlName+".xml");
                            XmlPullParserFactory xppf = XmlPullParserFactory.newInstance();
                            xppf.setNamespaceAware(true);
                            xpp = xppf.newPullParser();
                            xpp.setInput(tempInputStream, "utf-8");
                        } catch (IOException e) {
                            // No appfilter.xml in the assets either
                        }
                    }
                }
                if (xpp != null) {
                    int eventType = xpp.getEventType();

                    try {
                        // Preference entries are parsed before the pack's XML so that, with the
                        // first-wins rule, they override the pack for the same component. Entries
                        // are separated by "##". A segment such as <item
                        // component="ComponentInfo{a/a.B}" drawable="ic_b"/> yields the key
                        // ComponentInfo{a/a.B} and the value ic_b.
                        if (defaultIcon != null) {
                            String[] defaultIconList = defaultIcon.split("##");
                            for (int i = 0; i < defaultIconList.length; i++) {
                                String defaultIconListIcon = defaultIconList[i];
                                int indexFirst = 0;
                                int indexLast = 0;
                                String key = null;
                                // A key needs the component= marker plus "/" and "}" somewhere in
                                // the segment. The quoted text is trimmed, and an empty pair of
                                // quotes gives no key.
                                if (defaultIconListIcon != null && defaultIconListIcon.contains("<item component=") && defaultIconListIcon.contains("/") && defaultIconListIcon.contains("}")) {
                                    indexFirst = defaultIconListIcon.indexOf("component=\"") + ("component=\"").length();
                                    indexLast = defaultIconListIcon.indexOf("\"", indexFirst);
                                    if (indexLast > indexFirst) {
                                        key = "" + defaultIconListIcon.substring(indexFirst, indexLast).trim();
                                    }
                                }
                                String value = null;
                                if (defaultIconListIcon != null && defaultIconListIcon.contains("drawable=")) {
                                    indexFirst = defaultIconListIcon.indexOf("drawable=\"") + ("drawable=\"").length();
                                    indexLast = defaultIconListIcon.indexOf("\"", indexFirst);
                                    if (indexLast > indexFirst) {
                                        value = defaultIconListIcon.substring(indexFirst, indexLast).trim();
                                    }
                                }
                                // Put component name and drawable name into componentDrawables
                                if (key != null && value != null) {
                                    // Only complete pairs are stored, and an earlier preference
                                    // entry for the same component is not replaced.
                                    if (!componentDrawables.containsKey(key)) {
                                        componentDrawables.put(key, value);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Walks every start tag. Only <item> elements are used, and their component
                    // and drawable attributes are read in whatever order they appear.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            if (xpp.getName().equals("item")) {
                                String component = null;
                                String drawable = null;
                                for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                    if (xpp.getAttributeName(i).equals("component")) {
                                        component = xpp.getAttributeValue(i);
                                    } else if (xpp.getAttributeName(i).equals("drawable")) {
                                        drawable = xpp.getAttributeValue(i);
                                    }
                                }
                                // An item without a component attribute is stored under the null
                                // key. A component already set by preferences or by an earlier
                                // item keeps its drawable.
                                if (!componentDrawables.containsKey(component)) {
                                    componentDrawables.put(component, drawable);
                                }
                                try {
                                    if (component != null) {
                                        // The package is the text between the first "{" and the
                                        // next "/", so ComponentInfo{com.x/com.x.Main} gives
                                        // com.x. Only the first item for each package is kept.
                                        if (component.contains("{") && component.contains("/")) {
                                            int indexFirst = component.indexOf("{") + 1;
                                            int indexLast = component.indexOf("/", indexFirst);
                                            if (indexLast > indexFirst) {
                                                String packageName = component.substring(indexFirst, indexLast);
                                                if (!packageDrawables.containsKey(packageName)) {
                                                    packageDrawables.put(packageName, drawable);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                        eventType = xpp.next();
                    }
                }
                // Reached only when no exception was thrown. An XML or name lookup failure leaves
                // loaded false and the maps only as far as they were filled.
                loaded=true;
            } catch (PackageManager.NameNotFoundException | XmlPullParserException e) {
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        static public Drawable loadDrawable(String drawableName)
        {
            // Names are looked up as drawables in the pack's package; an id of 0 means there is no
            // such resource and gives null.
            int id = resources.getIdentifier(drawableName, "drawable", packageName);
            if (id > 0) return resources.getDrawable(id);
            return null;
        }

    }
}
