package app.service.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class PeriodResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        Long end = null;
        int s = s3.b_2.s(in);
        int major = 0;
        int minor = 0;
        Long start = null;
        int flags = 0;
        while (in.dataPosition() < s) {
            int l = s3.b_2.l(in);
            switch (s3.b_2.i(l)) {
                case 1:
                    major = s3.b_2.n(in, l);
                    break;
                case 2:
                    minor = s3.b_2.n(in, l);
                    break;
                case 3:
                    start = s3.b_2.p(in, l);
                    break;
                case 4:
                    end = s3.b_2.p(in, l);
                    break;
                case 5:
                    flags = s3.b_2.n(in, l);
                    break;
                default:
                    s3.b_2.r(in, l);
                    break;
            }
        }
        s3.b_2.h(in, s);
        return new PeriodResult(major, minor, start, end, flags);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PeriodResult[size];
    }
}
