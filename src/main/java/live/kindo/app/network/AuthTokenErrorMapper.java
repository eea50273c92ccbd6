package live.kindo.app.network;

import rx.d_2;

/**
 * One shared instance; non-Throwable input makes call throw ClassCastException.
 */
final class AuthTokenErrorMapper implements rx.b.f {

  private static final AuthTokenErrorMapper INSTANCE = new AuthTokenErrorMapper();

  private AuthTokenErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
