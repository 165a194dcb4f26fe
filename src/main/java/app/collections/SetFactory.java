package app.collections;

import androidx.collection.ArraySet;

import java.util.HashSet;
import java.util.Set;

public final class SetFactory {
    public static <T> Set<T> createSet(int size, boolean isLru) {
        float loadFactor = (isLru != true)?1.0f:0.75f;
        // Small sizes use the compact set, larger ones a HashSet
        return ((size <= 	((isLru != true)?256:128))?new ArraySet<T>(size):new HashSet<T>(size, loadFactor));
    }
}
