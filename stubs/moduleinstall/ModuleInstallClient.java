package moduleinstall;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.service.parcel.ApiRequest;
import app.service.parcel.LimitResult;
import app.service.parcel.RequestSender;

/**
 * Stand-in for Google Play services' module-install client, a host service that is not here: every request
 * fails with "API not connected".
 */
public final class ModuleInstallClient implements RequestSender {
    public ModuleInstallClient(Context context) {
    }

    @Override
    public Task<LimitResult> send(ApiRequest apiRequest) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Google Play services is not available here")));
    }
}
