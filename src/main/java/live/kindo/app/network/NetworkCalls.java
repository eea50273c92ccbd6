/*
 * Turns each NetworkService endpoint into a fire-and-callback request using one fixed RxJava
 * chain: the source is subscribed on a fresh thread, results are observed on the Android main
 * thread, errors pass through a per-endpoint mapper, and the emitted value goes to
 * ResponseCallback.onResult. Every mapper in this package re-emits the error unchanged, so the
 * mapper step alters nothing today. getAddresses is the one exception, taking its source from a
 * ReactiveLocationProvider argument and skipping the mapper. The only state is the injected
 * service, so calls are independent and several can be in flight at once.
 */
package live.kindo.app.network;

import android.location.Address;

import com.google.gson.JsonObject;

import java.util.List;

import live.kindo.app.sections.home.PromoResponse;
import live.kindo.app.sections.model.ChannelResponse;
import live.kindo.app.sections.model.EndChannelResponse;
import live.kindo.app.sections.model.FollowBody;
import live.kindo.app.sections.model.FollowResponse;
import live.kindo.app.sections.model.LoveBody;
import live.kindo.app.sections.model.ProfileResponse;
import live.kindo.app.sections.model.SendGiftRequest;
import live.kindo.app.sections.model.StartChannelBody;
import live.kindo.app.sections.model.StartChannelResponse;
import live.kindo.app.sections.model.TokenResponse;
import live.kindo.app.sections.model.UnipinResponse;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.profile.common.follow.FollowListResponse;
import live.kindo.app.sections.profile.edit.UploadUrlResponse;
import live.kindo.app.sections.signin.SignInRequest;
import live.kindo.app.sections.signin.SignInResponse;
import live.kindo.app.sections.signup.SignUpRequest;
import live.kindo.app.sections.signup.SignUpResponse;
import live.kindo.app.sections.watch.gift.ProductsResponse;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.schedulers.Schedulers;

/**
 * Each public method starts one request through NetworkService and hands its outcome to a
 * ResponseCallback. Every error, whatever its type, reaches the callback wrapped in a
 * NetworkError. The rx.Subscription each method returns is the only handle the caller keeps for that request.
 */
public class NetworkCalls {

  /**
   * Injected once by the constructor and used by every method except getAddresses; if it is null,
   * each such method throws NullPointerException synchronously from the service call instead of
   * reporting through onFailure.
   */
  private NetworkService service;

  public NetworkCalls(NetworkService networkService) {
    this.service = networkService;
  }

  /**
   * Sets the pattern every method below repeats. subscribeOn(Schedulers.newThread()) starts the
   * source on a new thread per call, and observeOn(mainThread) moves onNext, onError and
   * onCompleted onto the Android main thread, so callbacks may touch views directly. page and
   * pageSize reach the service unchanged, with no range check, and no paging state is kept here.
   */
  public rx.Subscription getChannelList(int page, int pageSize, ResponseCallback<ChannelResponse> callback) {
    return service.getChannelList(page, pageSize)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(ChannelListErrorMapper.instance())
        .subscribe(new rx.Subscriber<ChannelResponse>() {

          // Completion needs no handling because the value already went out through onNext; if the
          // source completes without emitting, neither callback method is called.
          @Override public void onCompleted() {

          }

          // In RxJava onError is terminal for the subscription, so once onFailure runs no onResult
          // follows for this request.
          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          // The parsed response is handed over as is; nothing here checks it for null or inspects
          // its fields.
          @Override public void onNext(ChannelResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * Same chain as getChannelList; userId goes to the service unchanged, with no null or empty
   * check here.
   */
  public rx.Subscription getUserProfile(String userId, ResponseCallback<ProfileResponse> callback) {
    return service.getUserProfile(userId)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(UserProfileErrorMapper.instance())
        .subscribe(new rx.Subscriber<ProfileResponse>() {

          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(ProfileResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * No argument reaches the service; the result type is FollowResponse, not the FollowListResponse
   * returned by getUserFollowers and getUserFollowees.
   */
  public rx.Subscription getFollowing(ResponseCallback<FollowResponse> callback) {
    return service.getFollowing()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(FollowingErrorMapper.instance())
        .subscribe(new rx.Subscriber<FollowResponse>() {

          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(FollowResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * channelId is forwarded as is, and the reply is typed EndChannelResponse rather than the
   * ChannelResponse used by the list calls.
   */
  public rx.Subscription getChannel(String channelId, ResponseCallback<EndChannelResponse> callback) {
    return service.getChannel(channelId)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(ChannelErrorMapper.instance())
        .subscribe(new rx.Subscriber<EndChannelResponse>() {

          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(EndChannelResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * The StartChannelBody is sent exactly as the caller built it; no field is filled in or checked
   * before the request.
   */
  public rx.Subscription startChannel(StartChannelBody body, ResponseCallback<StartChannelResponse> callback) {
    return service.startChannel(body)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(StartChannelErrorMapper.instance())
        .subscribe(new rx.Subscriber<StartChannelResponse>() {

          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(StartChannelResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * Unlike the typed calls, onResult receives the whole retrofit Response, so the caller decides
   * success from its status and reads the ResponseBody itself; this method never looks at either.
   */
  public rx.Subscription stopChannel(String channelId, ResponseCallback<Response<ResponseBody>> callback) {
    return service.stopChannel(channelId)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(StopChannelErrorMapper.instance())
        .subscribe(new rx.Subscriber<Response<ResponseBody>>() {

          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          // A non-success Response lands here too whenever the service emits it as an item rather
          // than as an error.
          @Override public void onNext(Response<ResponseBody> response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * category is passed through unchanged; the result shares ChannelResponse with getChannelList,
   * so both can feed the same handling code.
   */
  public rx.Subscription getChannelCategory(String category, ResponseCallback<ChannelResponse> callback) {
    return service.getChannelCategory(category)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(ChannelCategoryErrorMapper.instance())
        .subscribe(new rx.Subscriber<ChannelResponse>() {

          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(ChannelResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * The SignUpRequest is sent as is and the SignUpResponse is never inspected, so any failure the
   * server reports inside a parsed body still arrives through onResult, not onFailure.
   */
  public rx.Subscription signUp(SignUpRequest request, ResponseCallback<SignUpResponse> callback) {
    return service.signUp(request)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(SignUpErrorMapper.instance())
        .subscribe(new rx.Subscriber<SignUpResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(SignUpResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * As with signUp, the SignInResponse reaches onResult uninspected and nothing from it is stored
   * here; keeping any session data is the callback's job.
   */
  public rx.Subscription signIn(SignInRequest request, ResponseCallback<SignInResponse> callback) {
    return service.signIn(request)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(SignInErrorMapper.instance())
        .subscribe(new rx.Subscriber<SignInResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(SignInResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * No argument and no cache: each call goes back to service.getCurrentBalance and delivers a
   * fresh BalanceResponse.
   */
  public rx.Subscription getCurrentBalance(ResponseCallback<BalanceResponse> callback) {
    return service.getCurrentBalance()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(CurrentBalanceErrorMapper.instance())
        .subscribe(new rx.Subscriber<BalanceResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(BalanceResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * type is forwarded unchanged to service.getProducts.
   */
  public rx.Subscription getProducts(String type, ResponseCallback<ProductsResponse> callback) {
    return service.getProducts(type)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(ProductsErrorMapper.instance())
        .subscribe(new rx.Subscriber<ProductsResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(ProductsResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * code is forwarded unchanged, and the TokenResponse is not kept here, so the callback must hold
   * on to whatever it needs from it.
   */
  public rx.Subscription getAuthToken(String code, ResponseCallback<TokenResponse> callback) {
    return service.getAuthToken(code)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(AuthTokenErrorMapper.instance())
        .subscribe(new rx.Subscriber<TokenResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(TokenResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * recipientId and channelId become a new SendGiftRequest body, while productId is passed
   * separately. As with stopChannel, the raw Response reaches onResult and its status must be
   * checked by the caller.
   */
  public rx.Subscription sendGift(String productId, String recipientId, String channelId,
      ResponseCallback<Response<ResponseBody>> callback) {
    return service.sendGift(productId, new SendGiftRequest(recipientId, channelId))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(SendGiftErrorMapper.instance())
        .subscribe(new rx.Subscriber<Response<ResponseBody>>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(Response<ResponseBody> response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * page and pageSize are forwarded unchanged and nothing here remembers them, so the caller
   * tracks which page to ask for next.
   */
  public rx.Subscription getUserFollowers(String userId, int page, int pageSize,
      ResponseCallback<FollowListResponse> callback) {
    return service.getUserFollowers(userId, page, pageSize)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(UserFollowersErrorMapper.instance())
        .subscribe(new rx.Subscriber<FollowListResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(FollowListResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * Like stopChannel, whatever Response the service emits goes straight to onResult, so the caller
   * checks its status; the LoveBody is sent as the caller built it.
   */
  public rx.Subscription sendLove(LoveBody body, ResponseCallback<Response<ResponseBody>> callback) {
    return service.sendLove(body)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(SendLoveErrorMapper.instance())
        .subscribe(new rx.Subscriber<Response<ResponseBody>>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(Response<ResponseBody> response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * Same shape as getUserFollowers, including the FollowListResponse result type; only the service
   * method and error mapper differ.
   */
  public rx.Subscription getUserFollowees(String userId, int page, int pageSize,
      ResponseCallback<FollowListResponse> callback) {
    return service.getUserFollowees(userId, page, pageSize)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(UserFolloweesErrorMapper.instance())
        .subscribe(new rx.Subscriber<FollowListResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(FollowListResponse response) {
            callback.onResult(response);
          }
        });
  }

  // Looks up at most one address for the given coordinates.
  public rx.Subscription getAddresses(pl.charmas.android.reactivelocation.ReactiveLocationProvider reactiveLocationProvider,
      double latitude, double longitude, ResponseCallback<List<Address>> callback) {
    // Here the source comes from the provider argument, not the service field, and no error mapper
    // is applied, yet a failed reverse geocode is still wrapped in NetworkError like the service
    // calls.
    return reactiveLocationProvider.getReverseGeocodeObservable(latitude, longitude, 1)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .subscribe(new rx.Subscriber<List<Address>>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          // The list is passed on as emitted, with no emptiness check here, so code reading index
          // 0 should check its size first.
          @Override public void onNext(List<Address> response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * The JsonObject is sent as the caller built it, so its keys must already be in the shape the
   * service expects; the reply is delivered as a BalanceResponse.
   */
  public rx.Subscription updateProfile(JsonObject object, ResponseCallback<BalanceResponse> callback) {
    return service.updateProfile(object)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(ProfileUpdateErrorMapper.instance())
        .subscribe(new rx.Subscriber<BalanceResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(BalanceResponse response) {
            callback.onResult(response);
          }
        });
  }

  public rx.Subscription followUser(String userId, ResponseCallback<Response<ResponseBody>> callback) {
    // Only a user id is taken; it is wrapped in a new FollowBody for the request, and, as with
    // stopChannel, the raw Response reaches onResult for the caller to check.
    return service.followUser(new FollowBody(userId))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(FollowUserErrorMapper.instance())
        .subscribe(new rx.Subscriber<Response<ResponseBody>>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(Response<ResponseBody> response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * No argument; the UploadUrlResponse is passed to onResult unchanged.
   */
  public rx.Subscription getUploadAvatarUrl(ResponseCallback<UploadUrlResponse> callback) {
    return service.getUploadAvatarUrl()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(UploadAvatarUrlErrorMapper.instance())
        .subscribe(new rx.Subscriber<UploadUrlResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(UploadUrlResponse response) {
            callback.onResult(response);
          }
        });
  }

  public rx.Subscription getPromo(ResponseCallback<PromoResponse> callback) {
    // No argument and no caching; each call asks the service again and hands back a new
    // PromoResponse.
    return service.getPromo()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(PromoErrorMapper.instance())
        .subscribe(new rx.Subscriber<PromoResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(PromoResponse response) {
            callback.onResult(response);
          }
        });
  }

  public rx.Subscription postUnipinTopup(ResponseCallback<UnipinResponse> callback) {
    // The only value sent is this fixed string literal, so callers cannot choose it; the
    // UnipinResponse goes to onResult unchanged.
    return service.postUnipinTopup("kindo://topup")
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .onErrorResumeNext(UnipinTopupErrorMapper.instance())
        .subscribe(new rx.Subscriber<UnipinResponse>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(UnipinResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * Both methods run on the Android main thread because of observeOn in each chain, and for one
   * request onFailure ends delivery, so onResult never follows it.
   */
  public interface ResponseCallback<R> {

    void onResult(R result);

    /**
     * The NetworkError is built from the Throwable that ended the chain, whether it came from the
     * service, a mapper or the location provider.
     */
    void onFailure(NetworkError error);
  }
}
