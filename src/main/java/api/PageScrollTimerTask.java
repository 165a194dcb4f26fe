/*
 * Rebuilds a Status from a tagged parcel. Field 1 gives the status code, 2 the message string, 3 a
 * PendingIntent, 4 a ConnectionResult and 1000 the first constructor argument, and any other field
 * is skipped. Fields may come in any order, and one that never appears stays 0 or null. Nested
 * parcelables are read with their own platform CREATORs.
 */
package api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import parcel.ParcelReader;

public final class PageScrollTimerTask implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = ParcelReader.readObjectEnd(parcel);
        // These are the defaults for fields absent from the parcel; the 1000 field fills i, not
        // statusCode.
        int i = 0;
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        String str = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The field id comes from the header's low 16 bits, so ids 1000 and 4 both fit in a
            // char.
            char c = (char) readInt;
            if (c == 1) {
                statusCode = ParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (c == 3) {
                pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
            } else if (c != 4) {
                if (c != 1000) {
                    ParcelReader.skip(parcel, readInt);
                } else {
                    i = ParcelReader.readInt(parcel, readInt);
                }
            } else {
                connectionResult = ParcelReader.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, r);
        // Argument order matters: i from field 1000 comes first and statusCode from field 1
        // second, followed by the string, the intent and the connection result.
        return new Status(i, statusCode, str, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
