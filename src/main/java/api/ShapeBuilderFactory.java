/*
 * Abstract generic base bounded to ResetCancelListener results; it only declares a nested callback
 * that receives a Status.
 */
package api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public abstract class ShapeBuilderFactory<R extends ResetCancelListener> {
    public interface StatusCallback {
        void onStatus(@RecentlyNonNull Status status);
    }
}
