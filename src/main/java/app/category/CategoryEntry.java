/*
 * Pairs an int type with a grouped flag; both stay mutable.
 */
package app.category;

public class CategoryEntry {
    public int type;
    public boolean grouped;

    public CategoryEntry(int type, boolean grouped) {
        this.type = type;
        this.grouped = grouped;
    }
}
