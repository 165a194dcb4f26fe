/*
 * Plain holder for one settings list entry: header and action flags, its text, an icon resource id
 * and a tag, all public and mutable.
 */
package settings;

public class SettingsItem {
    public boolean isHeader;
    public boolean isAction;
    public String text;
    public int iconRes;
    public String tag;

    public SettingsItem(boolean isHeader, boolean isAction, String text, int iconRes, String tag) {
        this.isHeader = isHeader;
        this.isAction = isAction;
        this.text = text;
        this.iconRes = iconRes;
        this.tag = tag;
    }
}
