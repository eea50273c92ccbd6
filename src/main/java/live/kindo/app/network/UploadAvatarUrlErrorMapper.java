package live.kindo.app.network;

import rx.d_2;

/**
 * Only one instance exists; call throws ClassCastException on non-Throwable input.
 */
final class UploadAvatarUrlErrorMapper implements rx.b.f {

  private static final UploadAvatarUrlErrorMapper INSTANCE = new UploadAvatarUrlErrorMapper();

  private UploadAvatarUrlErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
