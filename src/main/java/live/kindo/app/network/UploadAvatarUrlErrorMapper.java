/*
 * onErrorResumeNext hook for NetworkCalls.getUploadAvatarUrl; call passes the caught Throwable
 * back as Observable.error, leaving the error as it was.
 */
package live.kindo.app.network;

import rx.Observable;

final class UploadAvatarUrlErrorMapper implements rx.functions.Func1 {

  private static final UploadAvatarUrlErrorMapper INSTANCE = new UploadAvatarUrlErrorMapper();

  private UploadAvatarUrlErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
