package live.kindo.app.network;

import rx.d_2;

/**
 * Stateless singleton; non-Throwable input makes call throw ClassCastException.
 */
final class SignInErrorMapper implements rx.b.f {

  private static final SignInErrorMapper INSTANCE = new SignInErrorMapper();

  private SignInErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
