package live.kindo.app.network;

import rx.d_2;

/**
 * Only one instance exists; call fails with ClassCastException on non-Throwable input.
 */
final class UserFolloweesErrorMapper implements rx.b.f {

  private static final UserFolloweesErrorMapper INSTANCE = new UserFolloweesErrorMapper();

  private UserFolloweesErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
