/*
 * Rebuilds an AvailabilityResult from a parcel by walking SafeParcel fields until the object's
 * end, matching IDs 1 and 2 to the flag and the error code.
 */
package app.service.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class AvailabilityResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // A field that is absent from the parcel keeps these defaults: false and 0.
        boolean available = false;
        int errorCode = 0;
        // s is the end position of the object, and the loop below stops at it.
        int s = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < s) {
            int l = SafeParcelReader.readHeader(in);
            int i = SafeParcelReader.getFieldId(l);
            if (i == 1) {
                available = SafeParcelReader.readBoolean(in, l);
            } else if (i == 2) {
                errorCode = SafeParcelReader.readInt(in, l);
            } else {
                // Skipping unknown IDs lets a parcel that carries extra fields still be read.
                SafeParcelReader.skipUnknownField(in, l);
            }
        }
        // Throws if reading went past the object's declared end.
        SafeParcelReader.ensureAtEnd(in, s);
        return new AvailabilityResult(available, errorCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AvailabilityResult[size];
    }
}
