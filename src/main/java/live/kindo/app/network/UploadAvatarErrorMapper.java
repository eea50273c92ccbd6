package live.kindo.app.network;

import rx.d_2;

/**
 * Single shared instance; call throws ClassCastException for non-Throwable input.
 */
final class UploadAvatarErrorMapper implements rx.b.f {

  private static final UploadAvatarErrorMapper INSTANCE = new UploadAvatarErrorMapper();

  private UploadAvatarErrorMapper() {

  }

  public static rx.b.f instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return d_2.a((Throwable) error);
  }
}
