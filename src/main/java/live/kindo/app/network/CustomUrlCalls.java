/*
 * Uploads avatar bytes to a caller-chosen URL through NetworkServiceCustomUrl and reports the
 * outcome to an UploadCallback on the Android main thread. Unlike NetworkCalls, onFailure receives
 * the raw Throwable rather than a NetworkError.
 */
package live.kindo.app.network;

import java.util.Map;

import okhttp3.RequestBody;

import rx.schedulers.Schedulers;

public class CustomUrlCalls {

  private NetworkServiceCustomUrl service;

  public CustomUrlCalls(NetworkServiceCustomUrl customUrlService) {
    this.service = customUrlService;
  }

  /**
   * The content type sent is always image/jpeg, whatever the body holds; uploadUrl and options go
   * to the service unchanged, and onResult receives a Void item, which can only be null.
   */
  public rx.Subscription uploadAvatar(RequestBody body, String uploadUrl, Map<String, String> options,
      UploadCallback<Void, Throwable> callback) {
    return service.doUploadAvatar(uploadUrl, "image/jpeg", body, options)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(UploadAvatarErrorMapper.instance())
        .subscribe(new rx.Subscriber<Void>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(e);
          }

          @Override public void onNext(Void value) {
            callback.onResult(value);
          }
        });
  }

  public interface UploadCallback<R, E> {

    void onResult(R result);

    void onFailure(E error);
  }
}
