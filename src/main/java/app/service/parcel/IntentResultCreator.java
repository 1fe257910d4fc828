package app.service.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        PendingIntent pendingIntent = null;
        int s = s3.b_2.s(in);
        while (in.dataPosition() < s) {
            int l = s3.b_2.l(in);
            if (s3.b_2.i(l) != 1) {
                s3.b_2.r(in, l);
            } else {
                pendingIntent = s3.b_2.c(in, l, PendingIntent.CREATOR);
            }
        }
        s3.b_2.h(in, s);
        return new IntentResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentResult[size];
    }
}
