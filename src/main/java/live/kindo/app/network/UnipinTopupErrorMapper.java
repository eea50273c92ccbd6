package live.kindo.app.network;

import rx.d_2;

/**
 * One shared instance; call throws ClassCastException for any non-Throwable input.
 */
final class UnipinTopupErrorMapper implements rx.b.f {

  private static final UnipinTopupErrorMapper INSTANCE = new UnipinTopupErrorMapper();

  private UnipinTopupErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
