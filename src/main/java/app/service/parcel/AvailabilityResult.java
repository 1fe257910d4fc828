/*
 * A parcelable availability flag plus an error code. writeToParcel writes the flag as SafeParcel
 * field 1 and the code as field 2 inside an object header. AvailabilityResultCreator reads them
 * back by the same field IDs.
 */
package app.service.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class AvailabilityResult extends AbstractSafeParcelable {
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
        // beginObjectHeader returns the header position, and finishObjectHeader needs it to fill
        // in the object's length once the fields are written.
        int a2 = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, isAvailable());
        SafeParcelWriter.writeInt(out, 2, getErrorCode());
        SafeParcelWriter.finishObjectHeader(out, a2);
    }
}
