/*
 * Contract for result objects that hand back a Status through getStatus.
 */
package api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public interface ResetCancelListener {
    @RecentlyNonNull
    Status getStatus();
}
