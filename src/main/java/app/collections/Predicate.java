package app.collections;

import androidx.annotation.RecentlyNonNull;

public interface Predicate<T> {
    boolean apply(@RecentlyNonNull T t);
}
