package live.kindo.app.network;

import rx.d_2;

/**
 * Stateless singleton; call casts its argument to Throwable, so other types fail.
 */
final class ProfileUpdateErrorMapper implements rx.b.f {

  private static final ProfileUpdateErrorMapper INSTANCE = new ProfileUpdateErrorMapper();

  private ProfileUpdateErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
