package app.service.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class LimitResult extends s3.a_2 {
    public static final Parcelable.Creator<LimitResult> CREATOR = new LimitResultCreator();
    private final boolean enabled;
    private final int limit;

    public LimitResult(int limit2) {
        this(limit2, false);
    }

    public LimitResult(int limit2, boolean isEnabled) {
        this.limit = limit2;
        this.enabled = isEnabled;
    }

    public int getLimit() {
        return this.limit;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a2 = s3.c_2.a(out);
        s3.c_2.g(out, 1, getLimit());
        s3.c_2.c(out, 2, this.enabled);
        s3.c_2.b(out, a2);
    }
}
