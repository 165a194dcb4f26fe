/*
 * Plain holder for one theme entry: class name, package, label and enabled flag.
 */
package app.icons;

public class ThemeInfo {
    public String className;
    public String packageName;
    public String label;
    public boolean enabled;
}
