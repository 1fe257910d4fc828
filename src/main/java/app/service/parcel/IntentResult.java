/*
 * A parcelable wrapper around one PendingIntent, written as SafeParcel field 1.
 * IntentResultCreator restores it through PendingIntent.CREATOR.
 */
package app.service.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class IntentResult extends AbstractSafeParcelable {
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
        int a2 = SafeParcelWriter.beginObjectHeader(out);
        // With writeNull false, a null PendingIntent leaves field 1 out entirely, so the reader
        // keeps its null default.
        SafeParcelWriter.writeParcelable(out, 1, getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, a2);
    }
}
