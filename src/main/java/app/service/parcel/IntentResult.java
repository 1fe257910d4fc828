package app.service.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class IntentResult extends s3.a_2 {
    public static final Parcelable.Creator<IntentResult> CREATOR = new IntentResultCreator();
    private final PendingIntent pendingIntent;

    public IntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a2 = s3.c_2.a(out);
        s3.c_2.k(out, 1, getPendingIntent(), flags, false);
        s3.c_2.b(out, a2);
    }
}
