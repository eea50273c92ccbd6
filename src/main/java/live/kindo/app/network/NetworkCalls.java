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
import live.kindo.app.sections.profile.common.follow.FollowResponse2;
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
 * NetworkError. The rx.k each method returns is the only handle the caller keeps for that request.
 */
public class NetworkCalls {

  /**
   * Set once in the constructor. Every call except getAddresses goes through this one service.
   */
  private NetworkService service;

  public NetworkCalls(NetworkService networkService) {
    this.service = networkService;
  }

  /**
   * page and pageSize pass through unchanged. Nothing checks their range here, so zero or negative
   * values reach the service as given.
   */
  public rx.k getChannelList(int page, int pageSize, ResponseCallback<ChannelResponse> callback) {
    return service.getChannelList(page, pageSize)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(ChannelListErrorMapper.instance())
        .b(new rx.j<ChannelResponse>() {

          // Empty because ResponseCallback has no completion method. A source that ends without
          // emitting calls neither onResult nor onFailure.
          @Override public void onCompleted() {

          }

          // The raw Throwable is not passed on; callers only ever see it inside a NetworkError.
          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          // Runs once per emitted value, so a source emitting twice would call onResult twice.
          @Override public void onNext(ChannelResponse response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * userId is forwarded as given; a null or empty id is not rejected here.
   */
  public rx.k getUserProfile(String userId, ResponseCallback<ProfileResponse> callback) {
    return service.getUserProfile(userId)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(UserProfileErrorMapper.instance())
        .b(new rx.j<ProfileResponse>() {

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
   * No user id is passed, so the list returned depends only on what NetworkService sends.
   */
  public rx.k getFollowing(ResponseCallback<FollowResponse> callback) {
    return service.getFollowing()
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(FollowingErrorMapper.instance())
        .b(new rx.j<FollowResponse>() {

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
   * Delivers an EndChannelResponse for channelId; the id is not checked here.
   */
  public rx.k getChannel(String channelId, ResponseCallback<EndChannelResponse> callback) {
    return service.getChannel(channelId)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(ChannelErrorMapper.instance())
        .b(new rx.j<EndChannelResponse>() {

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
   * body is forwarded unchanged to service.startChannel.
   */
  public rx.k startChannel(StartChannelBody body, ResponseCallback<StartChannelResponse> callback) {
    return service.startChannel(body)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(StartChannelErrorMapper.instance())
        .b(new rx.j<StartChannelResponse>() {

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
   * The callback gets the whole retrofit Response, so a non-success HTTP status arrives through
   * onResult. The caller must check it.
   */
  public rx.k stopChannel(String channelId, ResponseCallback<Response<ResponseBody>> callback) {
    return service.stopChannel(channelId)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(StopChannelErrorMapper.instance())
        .b(new rx.j<Response<ResponseBody>>() {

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
   * category is forwarded as given. The result has the same ChannelResponse type as
   * getChannelList.
   */
  public rx.k getChannelCategory(String category, ResponseCallback<ChannelResponse> callback) {
    return service.getChannelCategory(category)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(ChannelCategoryErrorMapper.instance())
        .b(new rx.j<ChannelResponse>() {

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
   * request is sent unchanged; a failed sign-up reaches onFailure as a NetworkError like any other
   * call.
   */
  public rx.k signUp(SignUpRequest request, ResponseCallback<SignUpResponse> callback) {
    return service.signUp(request)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(SignUpErrorMapper.instance())
        .b(new rx.j<SignUpResponse>() {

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
   * request is sent unchanged. The SignInResponse is handed to the callback without being stored
   * here.
   */
  public rx.k signIn(SignInRequest request, ResponseCallback<SignInResponse> callback) {
    return service.signIn(request)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(SignInErrorMapper.instance())
        .b(new rx.j<SignInResponse>() {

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
   * Takes no arguments; the BalanceResponse is passed through unchanged.
   */
  public rx.k getCurrentBalance(ResponseCallback<BalanceResponse> callback) {
    return service.getCurrentBalance()
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(CurrentBalanceErrorMapper.instance())
        .b(new rx.j<BalanceResponse>() {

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
   * channelId is forwarded unchanged to service.getProducts.
   */
  public rx.k getProducts(String channelId, ResponseCallback<ProductsResponse> callback) {
    return service.getProducts(channelId)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(ProductsErrorMapper.instance())
        .b(new rx.j<ProductsResponse>() {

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
   * code is forwarded unchanged. The TokenResponse goes straight to the callback and nothing is
   * kept here.
   */
  public rx.k getAuthToken(String code, ResponseCallback<TokenResponse> callback) {
    return service.getAuthToken(code)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(AuthTokenErrorMapper.instance())
        .b(new rx.j<TokenResponse>() {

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
   * productId and recipientId become a new SendGiftRequest body, while channelId is passed
   * separately. As with stopChannel, the raw Response reaches onResult and its status must be
   * checked by the caller.
   */
  public rx.k sendGift(String channelId, String productId, String recipientId,
      ResponseCallback<Response<ResponseBody>> callback) {
    return service.sendGift(channelId, new SendGiftRequest(productId, recipientId))
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(SendGiftErrorMapper.instance())
        .b(new rx.j<Response<ResponseBody>>() {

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
   * Same paging pass-through as getChannelList. userId, page and pageSize reach the service
   * unchecked.
   */
  public rx.k getUserFollowers(String userId, int page, int pageSize,
      ResponseCallback<FollowResponse2> callback) {
    return service.getUserFollowers(userId, page, pageSize)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(UserFollowersErrorMapper.instance())
        .b(new rx.j<FollowResponse2>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(FollowResponse2 response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * body is sent unchanged. The raw Response reaches onResult, so the caller must check the
   * status.
   */
  public rx.k sendLove(LoveBody body, ResponseCallback<Response<ResponseBody>> callback) {
    return service.sendLove(body)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(SendLoveErrorMapper.instance())
        .b(new rx.j<Response<ResponseBody>>() {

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
   * Same shape as getUserFollowers, including the FollowResponse2 result type; only the service
   * method and error mapper differ.
   */
  public rx.k getUserFollowees(String userId, int page, int pageSize,
      ResponseCallback<FollowResponse2> callback) {
    return service.getUserFollowees(userId, page, pageSize)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(UserFolloweesErrorMapper.instance())
        .b(new rx.j<FollowResponse2>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          @Override public void onNext(FollowResponse2 response) {
            callback.onResult(response);
          }
        });
  }

  // Looks up at most one address for the given coordinates.
  public rx.k getAddresses(pl.charmas.android.reactivelocation.a_2 reactiveLocationProvider,
      double latitude, double longitude, ResponseCallback<List<Address>> callback) {
    // Unlike the other calls, this one uses the caller-supplied provider rather than
    // NetworkService, and no error mapper sits in the chain.
    return reactiveLocationProvider.a(latitude, longitude, 1)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(new rx.j<List<Address>>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            callback.onFailure(new NetworkError(e));
          }

          // An empty list is passed to onResult as is.
          @Override public void onNext(List<Address> response) {
            callback.onResult(response);
          }
        });
  }

  /**
   * The JsonObject is sent as is, with no field checks here. The reply arrives typed as
   * BalanceResponse.
   */
  public rx.k updateProfile(JsonObject object, ResponseCallback<BalanceResponse> callback) {
    return service.updateProfile(object)
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(ProfileUpdateErrorMapper.instance())
        .b(new rx.j<BalanceResponse>() {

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
   * userId is wrapped in a new FollowBody. The raw Response reaches onResult, and the caller must
   * check its status.
   */
  public rx.k followUser(String userId, ResponseCallback<Response<ResponseBody>> callback) {
    return service.followUser(new FollowBody(userId))
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(FollowUserErrorMapper.instance())
        .b(new rx.j<Response<ResponseBody>>() {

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
   * Takes no arguments; the UploadUrlResponse is passed through unchanged.
   */
  public rx.k getUploadAvatarUrl(ResponseCallback<UploadUrlResponse> callback) {
    return service.getUploadAvatarUrl()
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(UploadAvatarUrlErrorMapper.instance())
        .b(new rx.j<UploadUrlResponse>() {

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

  /**
   * Takes no arguments; the PromoResponse is passed through unchanged.
   */
  public rx.k getPromo(ResponseCallback<PromoResponse> callback) {
    return service.getPromo()
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(PromoErrorMapper.instance())
        .b(new rx.j<PromoResponse>() {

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

  public rx.k postUnipinTopup(ResponseCallback<UnipinResponse> callback) {
    return service.postUnipinTopup("kindo://topup")
        .a(rx.a.b.a_2.a())
        .b(Schedulers.newThread())
        .b(UnipinTopupErrorMapper.instance())
        .b(new rx.j<UnipinResponse>() {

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
   * For one request, onResult runs once per emitted value and onFailure runs at most once.
   * Completion is never reported.
   */
  public interface ResponseCallback<R> {

    void onResult(R result);

    /**
     * error always wraps the original Throwable.
     */
    void onFailure(NetworkError error);
  }
}
