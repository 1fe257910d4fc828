/*
 * Rebuilds a LimitResult from SafeParcel fields 1 (limit) and 2 (enabled), skipping any other IDs.
 */
package app.service.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class LimitResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Missing fields fall back to false and, for the limit below, 0.
        boolean enabled = false;
        int s = SafeParcelReader.validateObjectHeader(in);
        int limit = 0;
        while (in.dataPosition() < s) {
            int l = SafeParcelReader.readHeader(in);
            int i = SafeParcelReader.getFieldId(l);
            // The ID mapping mirrors LimitResult.writeToParcel: 1 is the limit, 2 is the flag.
            if (i == 1) {
                limit = SafeParcelReader.readInt(in, l);
            } else if (i == 2) {
                enabled = SafeParcelReader.readBoolean(in, l);
            } else {
                SafeParcelReader.skipUnknownField(in, l);
            }
        }
        // Throws if reading overran the object's declared end.
        SafeParcelReader.ensureAtEnd(in, s);
        return new LimitResult(limit, enabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LimitResult[size];
    }
}
