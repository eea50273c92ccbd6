package live.kindo.app.network;

import rx.d_2;

/**
 * Stateless singleton; call throws ClassCastException unless given a Throwable.
 */
final class SendLoveErrorMapper implements rx.b.f {

  private static final SendLoveErrorMapper INSTANCE = new SendLoveErrorMapper();

  private SendLoveErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
