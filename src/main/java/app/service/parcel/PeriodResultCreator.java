/*
 * Rebuilds a PeriodResult from SafeParcel fields 1 to 5, in the same order PeriodResult writes
 * them, and skips any other ID.
 */
package app.service.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class PeriodResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // start and end stay null when their fields are absent, and the constructor then builds no
        // Range.
        Long end = null;
        int s = SafeParcelReader.validateObjectHeader(in);
        int major = 0;
        int minor = 0;
        Long start = null;
        int flags = 0;
        while (in.dataPosition() < s) {
            int l = SafeParcelReader.readHeader(in);
            // Fields may come in any order, because each case picks its target by ID and not by
            // position.
            switch (SafeParcelReader.getFieldId(l)) {
                case 1:
                    major = SafeParcelReader.readInt(in, l);
                    break;
                case 2:
                    minor = SafeParcelReader.readInt(in, l);
                    break;
                case 3:
                    start = SafeParcelReader.readLongObject(in, l);
                    break;
                case 4:
                    end = SafeParcelReader.readLongObject(in, l);
                    break;
                case 5:
                    flags = SafeParcelReader.readInt(in, l);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, l);
                    break;
            }
        }
        // Throws if reading overran the object's declared end.
        SafeParcelReader.ensureAtEnd(in, s);
        // Going through the constructor recomputes the Range from start and end, since it was not
        // parcelled.
        return new PeriodResult(major, minor, start, end, flags);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PeriodResult[size];
    }
}
