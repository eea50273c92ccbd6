/*
 * Shared instance for NetworkCalls.sendLove's onErrorResumeNext; call re-emits the same Throwable
 * via Observable.error, swallowing and replacing nothing.
 */
package live.kindo.app.network;

import rx.Observable;

final class SendLoveErrorMapper implements rx.functions.Func1 {

  private static final SendLoveErrorMapper INSTANCE = new SendLoveErrorMapper();

  private SendLoveErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
