package app.service.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import r3.p_2;

public class PeriodResult extends s3.a_2 {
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

        Range(long startTime, long endTime) {
            p_2.i(endTime);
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
        int a2 = s3.c_2.a(out);
        s3.c_2.g(out, 1, getMajor());
        s3.c_2.g(out, 2, getMinor());
        s3.c_2.j(out, 3, this.start, false);
        s3.c_2.j(out, 4, this.end, false);
        s3.c_2.g(out, 5, getFlags());
        s3.c_2.b(out, a2);
    }
}
