package live.kindo.app.network;

import rx.d_2;

/**
 * One shared instance; non-Throwable input to call throws ClassCastException.
 */
final class SendGiftErrorMapper implements rx.b.f {

  private static final SendGiftErrorMapper INSTANCE = new SendGiftErrorMapper();

  private SendGiftErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
