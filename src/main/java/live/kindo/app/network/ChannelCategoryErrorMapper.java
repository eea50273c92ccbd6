package live.kindo.app.network;

import rx.d_2;

/**
 * Single shared instance; call casts its argument to Throwable, failing on other types.
 */
final class ChannelCategoryErrorMapper implements rx.b.f {

  private static final ChannelCategoryErrorMapper INSTANCE = new ChannelCategoryErrorMapper();

  private ChannelCategoryErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
