/*
 * Singleton used by NetworkCalls.postUnipinTopup; call returns Observable.error with the incoming
 * Throwable, so nothing about the failure is altered.
 */
package live.kindo.app.network;

import rx.Observable;

final class UnipinTopupErrorMapper implements rx.functions.Func1 {

  private static final UnipinTopupErrorMapper INSTANCE = new UnipinTopupErrorMapper();

  private UnipinTopupErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
