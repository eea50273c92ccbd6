/*
 * Error step for NetworkCalls.followUser; call re-emits the same Throwable through
 * Observable.error, leaving the failure for the subscriber's onError.
 */
package live.kindo.app.network;

import rx.Observable;

final class FollowUserErrorMapper implements rx.functions.Func1 {

  private static final FollowUserErrorMapper INSTANCE = new FollowUserErrorMapper();

  private FollowUserErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
