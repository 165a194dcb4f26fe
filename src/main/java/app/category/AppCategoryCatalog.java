package app.category;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppCategoryCatalog {
    public Map<String, String> firstCategoryPackages;
    public Map<String, String> secondCategoryPackages;
    public Map<String, String> thirdCategoryPackages;
    public Map<String, String> fourthCategoryPackages;
    public Map<String, String> fifthCategoryPackages;
    public Map<String, String> sixthCategoryPackages;
    public Map<String, String> seventhCategoryPackages;
    public Map<String, String> eighthCategoryPackages;
    public Map<String, String> ninthCategoryPackages;
    public Map<String, String> tenthCategoryPackages;
    public Map<String, String> eleventhCategoryPackages;
    public Map<String, String> twelfthCategoryPackages;
    public Map<String, String> thirteenthCategoryPackages;
    public Map<String, String> fourteenthCategoryPackages;
    public Map<String, String> fifteenthCategoryPackages;
    public Map<String, String> sixteenthCategoryPackages;
    public Map<String, String> seventeenthCategoryPackages;
    public Map<String, String> eighteenthCategoryPackages;
    public Map<String, String> nineteenthCategoryPackages;
    public Map<String, String> twentiethCategoryPackages;
    public Map<String, String> twentyFirstCategoryPackages;
    public Map<String, String> twentySecondCategoryPackages;
    public List<CategoryEntry> categoryEntries;
    public String firstCategoryLabel;
    public String secondCategoryLabel;
    public String thirdCategoryLabel;
    // Package name -> launchable activities of that package
    public Map<String, List<Map<String, Object>>> appsByPackage;
    public String fourthCategoryLabel;
    // Keys of the form "activity##package"
    public HashSet<String> installedComponentKeys;
    public String fifthCategoryLabel;
    // Components that already have an appfilter entry
    public HashSet<String> mappedComponents;
    public String sixthCategoryLabel;
    // Collected appfilter items, separated by "##"
    public StringBuilder appFilterXml;
    public String seventhCategoryLabel;
    public HashSet<String> firstCategoryComponents;
    public String eighthCategoryLabel;
    public HashSet<String> secondCategoryComponents;
    public String ninthCategoryLabel;
    public HashSet<String> thirdCategoryComponents;
    public String tenthCategoryLabel;
    public HashSet<String> fourthCategoryComponents;
    public String eleventhCategoryLabel;
    public HashSet<String> fifthCategoryComponents;
    public String twelfthCategoryLabel;
    public HashSet<String> sixthCategoryComponents;
    public String thirteenthCategoryLabel;
    public HashSet<String> seventhCategoryComponents;
    public String fourteenthCategoryLabel;
    public HashSet<String> eighthCategoryComponents;
    public String fifteenthCategoryLabel;
    public HashSet<String> ninthCategoryComponents;
    public String sixteenthCategoryLabel;
    public HashSet<String> tenthCategoryComponents;
    public String seventeenthCategoryLabel;
    public HashSet<String> eleventhCategoryComponents;
    public String eighteenthCategoryLabel;
    public Map<String, String> twentyThirdCategoryPackages;
    public String nineteenthCategoryLabel;
    public Map<String, String> twentyFourthCategoryPackages;
    public String twentiethCategoryLabel;
    public Map<String, String> twentyFifthCategoryPackages;
    public String twentyFirstCategoryLabel;
    public Map<String, String> twentySixthCategoryPackages;
    public List<AppInfo> workspaceItems;
    public Map<String, String> twentySeventhCategoryPackages;
    public Map<String, String> twentyEighthCategoryPackages;
    public Map<String, String> twentyNinthCategoryPackages;
    public Map<String, String> thirtiethCategoryPackages;
    public Map<String, String> thirtyFirstCategoryPackages;
    public Map<String, String> thirtySecondCategoryPackages;
    public Map<String, String> thirtyThirdCategoryPackages;

    public final void appendAppFilterItem(Map<String, Object> mapAppActivity, String categoryName) {
        StringBuilder builder = new StringBuilder();
        builder.append("ComponentInfo{");
        builder.append(mapAppActivity.get("KEY_APP_PACKAGE_NAME"));
        builder.append("/");
        builder.append(mapAppActivity.get("KEY_APP_ACTIVITY_NAME"));
        builder.append("}");
        String component = builder.toString();
        if (mappedComponents.contains(component)) return;
        StringBuilder result = appFilterXml;
        String s = "<item component=\"" + component;
        s += "\" drawable=\"" + categoryName.toLowerCase();
        s += "\" appname=\"" + categoryName + "\" />##";
        result.append(s);
    }

    public Map<String, Object> findActivity(String activityName, String mAppActivityName) {
        List<Map<String, Object>> list;
        int i;
        Map<String, Object> map;
        if (appsByPackage.containsKey(activityName)) {
            list = appsByPackage.get(activityName);
            i = 0;
        } else {
            return null;
        }
        if (list != null) {
            for (int index = 0; index < list.size(); index++) {
                Map<String, Object> item = list.get(index);
                if (item.get("KEY_APP_ACTIVITY_NAME").equals(mAppActivityName) && item.get("KEY_APP_PACKAGE_NAME").equals(activityName)) {
                    return item;
                }
            }
            while (i < list.size()) {
                map = list.get(i);
                String component = map.get("KEY_APP_ACTIVITY_NAME") + "##";
                component += map.get("KEY_APP_PACKAGE_NAME");
                if (installedComponentKeys.contains(component)) {
                    return map;
                } else {
                    i = i + 1;
                }
            }
        }
        return null;
    }

    public final boolean addFirstInstalled(Context mContext, HashSet<String> categoryData, PackageManager mPackageManager, int index) {
        Iterator it = categoryData.iterator();
        while (it.hasNext()) {
            String key = it.next().toString();
            if (!installedComponentKeys.contains(key)) continue;
            Map<String, Object> info = findByComponentKey(key);
            if (info == null) continue;
            this.workspaceItems.add(createAppInfo(info, mPackageManager, index));
            return true;
        }
        return false;
    }

    public final Map findByComponentKey(String mName) {
        Map item;
        String[] parts = mName.split("##");
        String appActivityName = parts[0];
        String appPackageName = parts[1];
        if (appsByPackage.get(appPackageName) == null) return null;
        List<Map<String, Object>> list = appsByPackage.get(appPackageName);

        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            if (item.get("KEY_APP_ACTIVITY_NAME").equals(appActivityName)) {
                return item;
            }
        }
        return null;
    }

    public final void addCategoryApps(Context mContext, Map<String, String> mMap, CategoryEntry mCategoryEntry, String label, PackageManager mPackageManager, int indexReal) {
        List<AppInfo> appFolder = null;
        String appUId = "";
        if (mCategoryEntry.grouped) {
            appFolder = new LinkedList<>();
            appUId = UUID.randomUUID().toString();
        }
        int i = 0;

        for (Map.Entry<String, String> entry : mMap.entrySet()) {
            String appName = String.valueOf(entry.getKey());
            if (this.appsByPackage.get(appName) == null) continue;
            if (!mCategoryEntry.grouped) {
                this.workspaceItems.add(createAppInfo(this.appsByPackage.get(appName).get(0), mPackageManager, indexReal));
                break;
            }
            int pos = i;
            Map mapActivity = this.appsByPackage.get(appName).get(0);
            String appPackageName = (String) mapActivity.get("KEY_APP_PACKAGE_NAME");
            String appActivityName = (String) mapActivity.get("KEY_APP_ACTIVITY_NAME");
            ResolveInfo resolveInfo = ((ResolveInfo) mapActivity.get("KEY_APP_RESOLVE_INFO"));
            String appLabel = " ";
            try {
                appLabel = resolveInfo.activityInfo.loadLabel(mPackageManager).toString();
            } catch (Exception e) {
                appLabel = " ";
            }
            appFolder.add(new AppInfo(pos, appLabel, appPackageName, appActivityName, "ICON", appUId, null));
            i++;
        }
        if (mCategoryEntry.grouped) {
            if (appFolder.size() > 1) {
                this.workspaceItems.add(new AppInfo(
                        indexReal,
                        label,
                        "",
                        "", "FOLDER", appUId, appFolder));
            } else if (appFolder.size() == 1) {
                appFolder.get(0).position = indexReal;
                appFolder.get(0).folderId = "";
                this.workspaceItems.add(appFolder.get(0));
            }
        }
    }

    public final AppInfo createAppInfo(Map appItem, PackageManager mParentPackageManager, int i) {
        String appPackageName = (String) appItem.get("KEY_APP_PACKAGE_NAME");
        String appActivityName = (String) appItem.get("KEY_APP_ACTIVITY_NAME");
        ResolveInfo resolveInfo = ((ResolveInfo) appItem.get("KEY_APP_RESOLVE_INFO"));

        String appLabel = " ";
        try {
            appLabel = resolveInfo.activityInfo.loadLabel(mParentPackageManager).toString();
        } catch (Exception e) {
            appLabel = " ";
        }
        return new AppInfo(i, appLabel, appPackageName, appActivityName, "ICON", "", null);
    }
}
