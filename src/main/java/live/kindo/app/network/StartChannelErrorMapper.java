/*
 * onErrorResumeNext hook for NetworkCalls.startChannel; call wraps the same Throwable in
 * Observable.error, so the subscriber's onError gets that very failure.
 */
package live.kindo.app.network;

import rx.Observable;

final class StartChannelErrorMapper implements rx.functions.Func1 {

  private static final StartChannelErrorMapper INSTANCE = new StartChannelErrorMapper();

  private StartChannelErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
