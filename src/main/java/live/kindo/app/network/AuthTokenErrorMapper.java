/*
 * Stateless singleton for NetworkCalls.getAuthToken's onErrorResumeNext: call re-emits the
 * incoming Throwable as Observable.error, leaving the failure unchanged.
 */
package live.kindo.app.network;

import rx.Observable;

final class AuthTokenErrorMapper implements rx.functions.Func1 {

  private static final AuthTokenErrorMapper INSTANCE = new AuthTokenErrorMapper();

  private AuthTokenErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
