/*
 * Holds one zzbs instance, fixed at construction, in a public field.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzbs;

public class AnalyticsHolder {

    public final zzbs delegate;

    public AnalyticsHolder(zzbs delegate) {
        this.delegate = delegate;
    }

}
