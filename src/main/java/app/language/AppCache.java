/*
 * Appends a LanguageItem to the caller's list. The item is an inner-class instance, which is why
 * the enclosing fragment must be passed in.
 */
package app.language;

import java.util.List;

public final class AppCache {

    public static void addLanguage(LanguageFragment fragment, String label, String code, List<LanguageFragment.LanguageItem> list) {
        list.add(fragment.new LanguageItem(label, code));
    }
}
