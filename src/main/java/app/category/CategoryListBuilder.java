/*
 * Appends a new CategoryEntry built from type and grouped to the given list.
 */
package app.category;

import java.util.List;

public final class CategoryListBuilder {
    public static void addEntry(int type, boolean grouped, List<CategoryEntry> list) {
        list.add(new CategoryEntry(type, grouped));
    }
}
