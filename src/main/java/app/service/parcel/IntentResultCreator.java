/*
 * Rebuilds an IntentResult by reading SafeParcel field 1 as a PendingIntent and skipping every
 * other field.
 */
package app.service.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Stays null when field 1 is missing, for example when a null intent was written.
        PendingIntent pendingIntent = null;
        int s = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < s) {
            int l = SafeParcelReader.readHeader(in);
            if (SafeParcelReader.getFieldId(l) != 1) {
                SafeParcelReader.skipUnknownField(in, l);
            } else {
                // The PendingIntent is unparcelled with its own CREATOR from the bytes of this
                // field.
                pendingIntent = SafeParcelReader.createParcelable(in, l, PendingIntent.CREATOR);
            }
        }
        // Throws if the read went past the object's end.
        SafeParcelReader.ensureAtEnd(in, s);
        return new IntentResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentResult[size];
    }
}
