package live.kindo.app.network;

import rx.d_2;

/**
 * Private constructor keeps one instance; call fails on non-Throwable input.
 */
final class StopChannelErrorMapper implements rx.b.f {

  private static final StopChannelErrorMapper INSTANCE = new StopChannelErrorMapper();

  private StopChannelErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
