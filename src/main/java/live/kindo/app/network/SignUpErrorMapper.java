package live.kindo.app.network;

import rx.d_2;

/**
 * One shared instance; call throws ClassCastException unless given a Throwable.
 */
final class SignUpErrorMapper implements rx.b.f {

  private static final SignUpErrorMapper INSTANCE = new SignUpErrorMapper();

  private SignUpErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
