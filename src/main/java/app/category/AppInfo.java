/*
 * Plain holder for a home item's fields; getKey joins activity and package with "##", activity
 * first, so activity Main and package pkg give Main##pkg.
 */
package app.category;

import java.util.List;

public class AppInfo {
    public int position;
    public String appName;
    public String packageName;
    public String activityName;
    public String type;
    public String folderId;
    public List<AppInfo> folderItems;

    public AppInfo(int position, String appName, String packageName, String activityName, String type, String folderId, List<AppInfo> folderItems) {
        this.position = position;
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.type = type;
        this.folderId = folderId;
        this.folderItems = folderItems;
    }

    public String getKey() {
        return activityName + "##" + packageName;
    }
}
