/*
 * onErrorResumeNext hook for NetworkCalls.updateProfile; call re-emits the caught Throwable as
 * Observable.error, so the same failure reaches onError unchanged.
 */
package live.kindo.app.network;

import rx.Observable;

final class ProfileUpdateErrorMapper implements rx.functions.Func1 {

  private static final ProfileUpdateErrorMapper INSTANCE = new ProfileUpdateErrorMapper();

  private ProfileUpdateErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
