package live.kindo.app.network;

import rx.d_2;

/**
 * Stateless singleton; call throws ClassCastException unless given a Throwable.
 */
final class FollowingErrorMapper implements rx.b.f {

  private static final FollowingErrorMapper INSTANCE = new FollowingErrorMapper();

  private FollowingErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
