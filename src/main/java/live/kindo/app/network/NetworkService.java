/*
 * Declares the app's REST endpoints as a Retrofit interface, with each method returning an RxJava
 * 1 Observable that performs its HTTP call when subscribed. Paths without a leading slash resolve
 * relative to the Retrofit base URL, while "/reactions" starts with a slash and so resolves
 * against the host root. Methods typed as Response<ResponseBody> hand back the raw status and body
 * unparsed and still emit on non-2xx codes; the typed ones emit the parsed model and signal an
 * error on a non-2xx status.
 */
package live.kindo.app.network;

import com.google.gson.JsonObject;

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
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Defines API calls to be used in the app
 */
public interface NetworkService {

    /**
     * Plain paged listing; 1-based or 0-based page numbering is decided by the server, not here.
     */
    @GET("channels")
    Observable<ChannelResponse> getChannelList(
            @Query("page") int page,
            @Query("pageSize") int size);

    /**
     * Same endpoint as getChannelList plus sortBy and sortDirection, with the direction sent as an
     * integer query value.
     */
    @GET("channels")
    Observable<ChannelResponse> getChannelListDebug(
            @Query("page") int page,
            @Query("pageSize") int size,
            @Query("sortBy") String sort,
            @Query("sortDirection") int order);

    /**
     * Filters by category only; no paging parameters are sent, so the server's default page
     * applies.
     */
    @GET("channels")
    Observable<ChannelResponse> getChannelCategory(@Query("category") String category);

    /**
     * The channelId is inserted into the path segment and URL-encoded by Retrofit, since encoded
     * defaults to false.
     */
    @GET("channels/{channelId}")
    Observable<EndChannelResponse> getChannel(@Path("channelId") String channelId);

    /**
     * Sends Love
     *
     * @param body LoveBody
     */
    @POST("/reactions")
    Observable<Response<ResponseBody>> sendLove(@Body LoveBody body);

    /**
     * Follows another user
     *
     * @param body FollowBody
     */
    @POST("me/followees")
    Observable<Response<ResponseBody>> followUser(@Body FollowBody body);

    /**
     * Stops Channel
     */
    @GET("channels/{channelId}/stop")
    Observable<Response<ResponseBody>> stopChannel(@Path("channelId") String channelId);

    /**
     * The type value is sent as a query filter.
     */
    @GET("products")
    Observable<ProductsResponse> getProducts(@Query("type") String type);

    /**
     * Combines a path id with a request body; the raw Response lets callers check the status code,
     * because no model is parsed.
     */
    @POST("products/{productId}/send")
    Observable<Response<ResponseBody>> sendGift(@Path("productId") String productId, @Body SendGiftRequest body);

    /**
     * Posts the start parameters and parses the reply into StartChannelResponse.
     */
    @POST("channels")
    Observable<StartChannelResponse> startChannel(@Body StartChannelBody body);

    /**
     * Username/password style sign-in, as opposed to the token exchange in getAuthToken.
     */
    @POST("auth/plain/signin")
    Observable<SignInResponse> signIn(@Body SignInRequest body);

    @POST("auth/plain/signup")
    Observable<SignUpResponse> signUp(@Body SignUpRequest body);

    /**
     * Sends the Facebook access token as a query parameter and parses the returned token response.
     */
    @GET("auth/facebook/token")
    Observable<TokenResponse> getAuthToken(@Query("token") String accessToken);

    /**
     * Fetches the current user record and maps it to BalanceResponse, the same type updateProfile
     * returns.
     */
    @GET("me")
    Observable<BalanceResponse> getCurrentBalance();

    /**
     * Paged list of the current user's followers.
     */
    @GET("me/followers")
    Observable<FollowListResponse> getFollowers(@Query("page") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same path as getFollowees below. This variant sends no paging and maps to FollowResponse;
     * the paged one maps to FollowListResponse.
     */
    @GET("me/followees")
    Observable<FollowResponse> getFollowing();

    @GET("me/followees")
    Observable<FollowListResponse> getFollowees(@Query("page") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same paging as the current-user variants, but for the user whose id fills the path.
     */
    @GET("users/{userId}/followers")
    Observable<FollowListResponse> getUserFollowers(@Path("userId") String userId, @Query("page") int pageNum, @Query("pageSize") int pageSize);

    @GET("users/{userId}/followees")
    Observable<FollowListResponse> getUserFollowees(@Path("userId") String userId, @Query("page") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The settings endpoint is mapped to PromoResponse.
     */
    @GET("settings")
    Observable<PromoResponse> getPromo();

    /**
     * Sends whatever fields the JsonObject holds as the PUT body, so only the properties the
     * caller adds reach the server.
     */
    @PUT("me")
    Observable<BalanceResponse> updateProfile(@Body JsonObject jsonObject);

    /**
     * POST with no request body.
     */
    @POST("me/avatar")
    Observable<UploadUrlResponse> getUploadAvatarUrl();

    /**
     * Public profile of another user, looked up by id.
     */
    @GET("users/{userId}")
    Observable<ProfileResponse>getUserProfile(@Path("userId") String userId);

    /**
     * Form-encoded POST carrying a single returnURL field.
     */
    @FormUrlEncoded
    @POST("payments/unipin/topUp")
    Observable<UnipinResponse> postUnipinTopup(@Field("returnURL") String returnUrl);

}
