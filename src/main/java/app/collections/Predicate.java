/*
 * Declares a generic yes-or-no test applied to one non-null value.
 */
package app.collections;

import androidx.annotation.NonNull;

public interface Predicate<T> {
    /**
     * Implementations get an argument marked non-null and return whether it matches.
     */
    boolean apply(@NonNull T t);
}
