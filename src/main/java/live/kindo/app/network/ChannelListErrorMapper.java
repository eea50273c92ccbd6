package live.kindo.app.network;

import rx.d_2;

/**
 * Single stateless instance; call throws ClassCastException for non-Throwable input.
 */
final class ChannelListErrorMapper implements rx.b.f {

  private static final ChannelListErrorMapper INSTANCE = new ChannelListErrorMapper();

  private ChannelListErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
