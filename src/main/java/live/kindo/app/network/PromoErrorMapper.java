package live.kindo.app.network;

import rx.d_2;

/**
 * Stateless singleton; call fails with ClassCastException on non-Throwable input.
 */
final class PromoErrorMapper implements rx.b.f {

  private static final PromoErrorMapper INSTANCE = new PromoErrorMapper();

  private PromoErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
