package live.kindo.app.network;

import rx.d_2;

/**
 * Only one instance exists; call casts its argument, failing on non-Throwable.
 */
final class UserProfileErrorMapper implements rx.b.f {

  private static final UserProfileErrorMapper INSTANCE = new UserProfileErrorMapper();

  private UserProfileErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
