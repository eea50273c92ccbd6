/*
 * Stateless singleton for NetworkCalls.signUp: call re-emits its Throwable argument through
 * Observable.error, so errors pass on unchanged.
 */
package live.kindo.app.network;

import rx.Observable;

final class SignUpErrorMapper implements rx.functions.Func1 {

  private static final SignUpErrorMapper INSTANCE = new SignUpErrorMapper();

  private SignUpErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
