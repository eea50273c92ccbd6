/*
 * Error step in NetworkCalls.sendGift; call returns Observable.error of the incoming Throwable, so
 * failures continue to the subscriber's onError unchanged.
 */
package live.kindo.app.network;

import rx.Observable;

final class SendGiftErrorMapper implements rx.functions.Func1 {

  private static final SendGiftErrorMapper INSTANCE = new SendGiftErrorMapper();

  private SendGiftErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
