/*
 * Used by CustomUrlCalls.uploadAvatar, the only mapper used outside NetworkCalls; call re-emits
 * the Throwable as Observable.error, so onFailure receives it unchanged.
 */
package live.kindo.app.network;

import rx.Observable;

final class UploadAvatarErrorMapper implements rx.functions.Func1 {

  private static final UploadAvatarErrorMapper INSTANCE = new UploadAvatarErrorMapper();

  private UploadAvatarErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
