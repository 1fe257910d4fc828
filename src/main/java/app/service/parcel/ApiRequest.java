/*
 * Describes a request for one or more optional Play services module APIs, with an optional
 * listener and executor. Callers collect APIs through Builder.addApi and call build, and the
 * ApiRequest constructor then checks the inputs. RequestSender.send takes the finished request.
 */
package app.service.parcel;

import com.google.android.gms.common.api.OptionalModuleApi;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.Preconditions;

public final class ApiRequest {
    private final ApiListener listener;
    private final Executor executor;
    private final List apis;

    /**
     * Fails fast through Preconditions: a null list or an empty list is rejected, and a listener
     * is required only when an executor is given.
     */
    ApiRequest(List apis, ApiListener listener, Executor listenerExecutor, boolean ignored, BuilderTag tag) {
        Preconditions.checkNotNull(apis, "APIs must not be null.");
        Preconditions.checkArgument(!apis.isEmpty(), "APIs must not be empty.");
        if (listenerExecutor != null) {
            Preconditions.checkNotNull(listener, "Listener must not be null when listener executor is set.");
        }
        // The list is stored without copying, so the builder's list and this request share one
        // instance; addApi after build also changes getApis.
        this.apis = apis;
        this.listener = listener;
        this.executor = listenerExecutor;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<OptionalModuleApi> getApis() {
        return this.apis;
    }

    public ApiListener getListener() {
        return this.listener;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public static class Builder {
        private ApiListener listener;
        private Executor executor;
        private final List apis = new ArrayList<>();

        @CanIgnoreReturnValue
        public Builder addApi(OptionalModuleApi api) {
            this.apis.add(api);
            return this;
        }

        /**
         * Throws when addApi was never called, because the constructor rejects an empty list.
         */
        public ApiRequest build() {
            return new ApiRequest(this.apis, this.listener, this.executor, true, null);
        }
    }
}
