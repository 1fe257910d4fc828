/*
 * Sends an ApiRequest and delivers its LimitResult asynchronously through a Play services Task.
 */
package app.service.parcel;

import com.google.android.gms.tasks.Task;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public interface RequestSender {
    @ResultIgnorabilityUnspecified
    Task<LimitResult> send(ApiRequest apiRequest);
}
