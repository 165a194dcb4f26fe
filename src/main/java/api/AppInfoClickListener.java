/*
 * Unchecked exception that holds a Feature and builds its message only when asked, passing the
 * prefix "Missing " and the feature's string form to StringConcat.join.
 */
package api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.Feature;

import text.StringConcat;

public final class AppInfoClickListener extends UnsupportedOperationException {
    public final Feature feature;

    public AppInfoClickListener(@RecentlyNonNull Feature feature) {
        this.feature = feature;
    }

    @Override
    @RecentlyNonNull
    public String getMessage() {
        String valueOf = String.valueOf(feature);
        // String.valueOf turns a null feature into "null", and the extra capacity of 8 covers the
        // eight-character prefix.
        return StringConcat.join(new StringBuilder(valueOf.length() + 8), "Missing ", valueOf);
    }
}
