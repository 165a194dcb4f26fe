/*
 * PaintFactory subclass that adds nothing and passes the Status up unchanged, so it gets the same
 * message.
 */
package api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class ColorCodec extends PaintFactory {
    public ColorCodec(@RecentlyNonNull Status status) {
        super(status);
    }
}
