package live.kindo.app.network;

import rx.d_2;

/**
 * Private constructor keeps one instance; call throws ClassCastException for non-Throwable input.
 */
final class UserFollowersErrorMapper implements rx.b.f {

  private static final UserFollowersErrorMapper INSTANCE = new UserFollowersErrorMapper();

  private UserFollowersErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
