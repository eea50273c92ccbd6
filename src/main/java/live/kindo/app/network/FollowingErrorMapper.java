/*
 * Stateless singleton for NetworkCalls.getFollowing: call hands the received Throwable back as
 * Observable.error, so it propagates unchanged.
 */
package live.kindo.app.network;

import rx.Observable;

final class FollowingErrorMapper implements rx.functions.Func1 {

  private static final FollowingErrorMapper INSTANCE = new FollowingErrorMapper();

  private FollowingErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
