package live.kindo.app.network;

import rx.d_2;

/**
 * Only one instance exists; call throws ClassCastException on non-Throwable input.
 */
final class CurrentBalanceErrorMapper implements rx.b.f {

  private static final CurrentBalanceErrorMapper INSTANCE = new CurrentBalanceErrorMapper();

  private CurrentBalanceErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
