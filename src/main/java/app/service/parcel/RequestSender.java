package app.service.parcel;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public interface RequestSender {
    @ResultIgnorabilityUnspecified
    k4.k_2<LimitResult> send(ApiRequest apiRequest);
}
