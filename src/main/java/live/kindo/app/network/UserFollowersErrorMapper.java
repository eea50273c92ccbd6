/*
 * Singleton for NetworkCalls.getUserFollowers' onErrorResumeNext; call re-emits the incoming
 * Throwable via Observable.error, swallowing and replacing nothing.
 */
package live.kindo.app.network;

import rx.Observable;

final class UserFollowersErrorMapper implements rx.functions.Func1 {

  private static final UserFollowersErrorMapper INSTANCE = new UserFollowersErrorMapper();

  private UserFollowersErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
