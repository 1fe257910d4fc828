/*
 * A parcelable record of major and minor numbers, optional start and end times, and flags. It is
 * written as SafeParcel fields 1 to 5. A Range is built from start and end only when both are
 * present and end is non-zero, and because the Range itself is never written, PeriodResultCreator
 * gets it again by calling the constructor.
 */
package app.service.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

public class PeriodResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PeriodResult> CREATOR = new PeriodResultCreator();
    private final Range range;
    private final int flags;
    private final int major;
    private final int minor;
    private final Long start;
    private final Long end;

    public static class Range {
        private final long end;
        private final long start;

        /**
         * checkNotZero throws on an end of 0, which the PeriodResult constructor avoids by
         * checking first.
         */
        Range(long startTime, long endTime) {
            Preconditions.checkNotZero(endTime);
            this.start = startTime;
            this.end = endTime;
        }
    }

    public PeriodResult(int major, int minor, Long start, Long end, int flags) {
        this.major = major;
        this.minor = minor;
        this.start = start;
        this.end = end;
        this.flags = flags;
        // For example, start=5 and end=9 give Range(5, 9), while end=0, or start or end null,
        // leave range null instead of throwing.
        this.range = start != null && end != null && end.longValue() != 0 ? new Range(start.longValue(), end.longValue()) : null;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getMinor() {
        return this.minor;
    }

    public int getMajor() {
        return this.major;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // getFlags() is used below because the parameter flags hides the field of the same name.
        int a2 = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, getMajor());
        SafeParcelWriter.writeInt(out, 2, getMinor());
        // With writeNull false, a null start or end leaves its field out, so the reader sees it as
        // absent and keeps null.
        SafeParcelWriter.writeLongObject(out, 3, this.start, false);
        SafeParcelWriter.writeLongObject(out, 4, this.end, false);
        SafeParcelWriter.writeInt(out, 5, getFlags());
        SafeParcelWriter.finishObjectHeader(out, a2);
    }
}
