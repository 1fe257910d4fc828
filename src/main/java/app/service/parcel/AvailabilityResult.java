package app.service.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvailabilityResult extends s3.a_2 {
    public static final Parcelable.Creator<AvailabilityResult> CREATOR = new AvailabilityResultCreator();
    private final boolean available;
    private final int errorCode;

    public AvailabilityResult(boolean available, int errorCode) {
        this.available = available;
        this.errorCode = errorCode;
    }

    public boolean isAvailable() {
        return this.available;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a2 = s3.c_2.a(out);
        s3.c_2.c(out, 1, isAvailable());
        s3.c_2.g(out, 2, getErrorCode());
        s3.c_2.b(out, a2);
    }
}
