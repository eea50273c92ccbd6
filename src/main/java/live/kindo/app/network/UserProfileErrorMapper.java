/*
 * Used by NetworkCalls.getUserProfile; call hands the Throwable straight back through
 * Observable.error, so onError receives the failure as it occurred.
 */
package live.kindo.app.network;

import rx.Observable;

final class UserProfileErrorMapper implements rx.functions.Func1 {

  private static final UserProfileErrorMapper INSTANCE = new UserProfileErrorMapper();

  private UserProfileErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
