package live.kindo.app.network;

import rx.d_2;

/**
 * Shared stateless instance; non-Throwable input makes call throw ClassCastException.
 */
final class FollowUserErrorMapper implements rx.b.f {

  private static final FollowUserErrorMapper INSTANCE = new FollowUserErrorMapper();

  private FollowUserErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
