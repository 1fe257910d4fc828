package app.service.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class AvailabilityResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        boolean available = false;
        int errorCode = 0;
        int s = s3.b_2.s(in);
        while (in.dataPosition() < s) {
            int l = s3.b_2.l(in);
            int i = s3.b_2.i(l);
            if (i == 1) {
                available = s3.b_2.j(in, l);
            } else if (i == 2) {
                errorCode = s3.b_2.n(in, l);
            } else {
                s3.b_2.r(in, l);
            }
        }
        s3.b_2.h(in, s);
        return new AvailabilityResult(available, errorCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AvailabilityResult[size];
    }
}
