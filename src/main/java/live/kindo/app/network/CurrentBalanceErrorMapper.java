/*
 * Shared instance used by NetworkCalls.getCurrentBalance; call turns the caught Throwable back
 * into Observable.error, so no error is swallowed or replaced.
 */
package live.kindo.app.network;

import rx.Observable;

final class CurrentBalanceErrorMapper implements rx.functions.Func1 {

  private static final CurrentBalanceErrorMapper INSTANCE = new CurrentBalanceErrorMapper();

  private CurrentBalanceErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
