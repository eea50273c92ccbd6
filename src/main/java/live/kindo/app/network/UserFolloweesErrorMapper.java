/*
 * Error step for NetworkCalls.getUserFollowees; call returns Observable.error of the same
 * Throwable, so that failure still reaches onError.
 */
package live.kindo.app.network;

import rx.Observable;

final class UserFolloweesErrorMapper implements rx.functions.Func1 {

  private static final UserFolloweesErrorMapper INSTANCE = new UserFolloweesErrorMapper();

  private UserFolloweesErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
