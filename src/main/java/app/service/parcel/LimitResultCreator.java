package app.service.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class LimitResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        boolean enabled = false;
        int s = s3.b_2.s(in);
        int limit = 0;
        while (in.dataPosition() < s) {
            int l = s3.b_2.l(in);
            int i2 = s3.b_2.i(l);
            if (i2 == 1) {
                limit = s3.b_2.n(in, l);
            } else if (i2 == 2) {
                enabled = s3.b_2.j(in, l);
            } else {
                s3.b_2.r(in, l);
            }
        }
        s3.b_2.h(in, s);
        return new LimitResult(limit, enabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LimitResult[size];
    }
}
