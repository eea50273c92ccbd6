package live.kindo.app.network;

import rx.d_2;

/**
 * Private constructor keeps one instance; non-Throwable input makes call throw ClassCastException.
 */
final class StartChannelErrorMapper implements rx.b.f {

  private static final StartChannelErrorMapper INSTANCE = new StartChannelErrorMapper();

  private StartChannelErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
