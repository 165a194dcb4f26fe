/*
 * Callback that receives one result object, typed to anything that exposes a Status through
 * ResetCancelListener.
 */
package api;

import androidx.annotation.RecentlyNonNull;

public interface BackButtonListener<R extends ResetCancelListener> {
    void onResult(@RecentlyNonNull R r);
}
