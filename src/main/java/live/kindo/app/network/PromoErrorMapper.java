/*
 * Singleton for NetworkCalls.getPromo; call passes the Throwable back through Observable.error,
 * leaving the error exactly as received.
 */
package live.kindo.app.network;

import rx.Observable;

final class PromoErrorMapper implements rx.functions.Func1 {

  private static final PromoErrorMapper INSTANCE = new PromoErrorMapper();

  private PromoErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
