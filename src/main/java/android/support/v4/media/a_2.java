package android.support.v4.media;

public final class a_2 {
    public static StringBuilder a(String prefix) {
        return new StringBuilder(prefix);
    }
}
