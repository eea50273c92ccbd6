package live.kindo.app.network;

import rx.d_2;

/**
 * Single shared instance; call casts its argument, so non-Throwable input fails.
 */
final class ChannelErrorMapper implements rx.b.f {

  private static final ChannelErrorMapper INSTANCE = new ChannelErrorMapper();

  private ChannelErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
