/*
 * Used by NetworkCalls.signIn; call turns the caught Throwable back into Observable.error, so the
 * sign-in failure still reaches onError.
 */
package live.kindo.app.network;

import rx.Observable;

final class SignInErrorMapper implements rx.functions.Func1 {

  private static final SignInErrorMapper INSTANCE = new SignInErrorMapper();

  private SignInErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
