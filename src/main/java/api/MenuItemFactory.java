/*
 * Rebuilds a Scope from a parcel laid out as tagged fields. Field 1 gives the int and field 2 the
 * string, and any other field is skipped. A field that is absent keeps its default of 0 or null,
 * and that default goes into the Scope.
 */
package api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import parcel.ParcelReader;

public final class MenuItemFactory implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is this object's end position, and the loop reads field headers until
        // the parcel reaches it.
        int r = ParcelReader.readObjectEnd(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The char cast keeps only the header's low 16 bits as the field id, while the full
            // header goes to each read or skip call.
            char c = (char) readInt;
            if (c == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                ParcelReader.skip(parcel, readInt);
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        // Called once the loop has stopped, with the same end position the loop used.
        ParcelReader.checkEnd(parcel, r);
        return new Scope(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
