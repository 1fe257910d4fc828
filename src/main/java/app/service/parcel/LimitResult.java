/*
 * A parcelable numeric limit plus an enabled flag. The limit is written as SafeParcel field 1 and
 * the flag as field 2, and LimitResultCreator reads them back in the same layout.
 */
package app.service.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class LimitResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LimitResult> CREATOR = new LimitResultCreator();
    private final boolean enabled;
    private final int limit;

    /**
     * A one-argument construction defaults enabled to false, so LimitResult(5) equals
     * LimitResult(5, false).
     */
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
        // The field IDs here must match the cases in LimitResultCreator, or values would land in
        // the wrong field or be skipped.
        int a2 = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, getLimit());
        SafeParcelWriter.writeBoolean(out, 2, this.enabled);
        SafeParcelWriter.finishObjectHeader(out, a2);
    }
}
