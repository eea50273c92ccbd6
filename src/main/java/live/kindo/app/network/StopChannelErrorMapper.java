/*
 * Error step for NetworkCalls.stopChannel; call hands back Observable.error of the received
 * Throwable, so the error keeps flowing unchanged to onError.
 */
package live.kindo.app.network;

import rx.Observable;

final class StopChannelErrorMapper implements rx.functions.Func1 {

  private static final StopChannelErrorMapper INSTANCE = new StopChannelErrorMapper();

  private StopChannelErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
