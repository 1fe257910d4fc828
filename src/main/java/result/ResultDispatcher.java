package result;

import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

// Completes the handler with the result when the status succeeded, otherwise with an error built from the status.
public class ResultDispatcher {

  @ResultIgnorabilityUnspecified
  public static <ResultT> boolean dispatchResult(
      Status status, ResultT result, k4.l_2<ResultT> resultHandler) {
    if (status.o()) {
      return resultHandler.e(result);
    }
    return resultHandler.d(r3.b_2.a(status));
  }
}
