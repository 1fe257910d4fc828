package result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

// Completes the handler with the result when the status succeeded, otherwise with an error built from the status.
public class ResultDispatcher {

  @ResultIgnorabilityUnspecified
  public static <ResultT> boolean dispatchResult(
      Status status, ResultT result, TaskCompletionSource<ResultT> resultHandler) {
    if (status.isSuccess()) {
      return resultHandler.trySetResult(result);
    }
    return resultHandler.trySetException(ApiExceptionUtil.fromStatus(status));
  }
}
