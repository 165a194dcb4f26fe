/*
 * Checked exception that wraps a Status and builds its message as the status's f value, ": ", then
 * its g string, or nothing when g is null.
 */
package api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class PaintFactory extends Exception {
    @Deprecated
    @RecentlyNonNull
    public final Status status;

    public PaintFactory(@RecentlyNonNull Status status) {
        super(format(status));
        this.status = status;
    }

    /**
     * For f = 7 and g = "x" this gives "7: x"; for a null g it gives "7: ". The 13 extra
     * characters fit the longest int, "-2147483648", plus ": ".
     */
    private static String format(@RecentlyNonNull Status status) {
        int i = status.f;
        String str = status.g;
        if (str == null) {
            str = "";
        }
        int length = str.length();
        return AppCache.join(new StringBuilder(length + 13), i, ": ", str);
    }
}
