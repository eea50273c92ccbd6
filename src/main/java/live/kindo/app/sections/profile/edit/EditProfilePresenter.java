/*
 * Does the network work for the edit profile screen and reports back only through EditProfileView.
 * Each request first checks connectivity, then registers its rx subscription in one composite that
 * dispose cancels together. An avatar upload is two chained calls: ask the API for an upload URL,
 * then split that URL into base, path and query and send the image through a Retrofit instance
 * built for that base. Profile loads and updates end in view.showProfile.
 */
package live.kindo.app.sections.profile.edit;

import android.util.Log;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import live.kindo.app.logging.ErrorLogger;
import live.kindo.app.network.CustomUrlCalls;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.network.NetworkServiceCustomUrl;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.storage.ConnectivityChecker;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class EditProfilePresenter {

    private EditProfileView view;
    private NetworkCalls apiService;
    private ConnectivityChecker networkChecker;
    /**
     * Needed only for uploads. The three-argument constructor leaves it null, so uploads require
     * the four-argument form.
     */
    Retrofit.Builder retrofitBuilder;
    /**
     * Rebuilt on every upload because each upload URL can have a different base.
     */
    Retrofit retrofit;
    CustomUrlCalls avatarUploader;

    /**
     * Every request's subscription is added here, so one dispose cancels all of them together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public EditProfilePresenter(EditProfileView view, NetworkCalls apiService, ConnectivityChecker networkChecker) {
        this.view = view;
        this.apiService = apiService;
        this.networkChecker = networkChecker;
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public EditProfilePresenter(EditProfileView view, NetworkCalls apiService,
                                ConnectivityChecker networkChecker, Retrofit.Builder retrofitBuilder) {
        this(view, apiService, networkChecker);
        this.retrofitBuilder = retrofitBuilder;
    }

    /**
     * Splits the query on "&" and decodes keys and values as UTF-8 into an ordered map. For
     * "a=1&b=&c", it yields a=1, b=null and c=null; a part like "=x" has its "=" at index 0, so
     * the whole raw part becomes the key with a null value; a repeated key keeps its last value.
     */
    public static Map<String, String> parseQueryParams(URL url) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<String, String>();

        for (String param : url.getQuery().split("&")) {
            int pos = param.indexOf("=");
            String key =
                    pos > 0 ? URLDecoder.decode(param.substring(0, pos), "UTF-8") : param;
            String val =
                    pos > 0 && param.length() > pos + 1
                            ? URLDecoder.decode(param.substring(pos + 1), "UTF-8")
                            : null;
            params.put(key, val);
        }
        return params;
    }

    public void openImagePicker() {
        view.openImagePicker();
    }

    /**
     * On success the server's updated profile is pushed straight to the view; on failure only its
     * error message is shown.
     */
    public void updateProfile(JsonObject params) {
        if (!networkChecker.isConnected()) {
            view.showNoInternet();
            return;
        }

        rx.Subscription subscription = apiService.updateProfile(params, new NetworkCalls.ResponseCallback<BalanceResponse>() {
            @Override
            public void onResult(BalanceResponse balance) {
                view.showProfile(balance);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                view.showErrorMessage(networkError.getErrorMessage());
            }
        });

        subscriptions.add(subscription);
    }


    public void uploadAvatarToUrl(String url, MultipartBody.Part imageMultiPart,
                                  RequestBody imageRequestBody) {

        // hideLoading restores the upload button that the activity hid before starting.
        if (!networkChecker.isConnected()) {
            view.showNoInternet();
            view.hideLoading();
            return;
        }

        URL uploadUrl = null;
        try {
            uploadUrl = new URL(url);
        } catch (MalformedURLException e) {
            ErrorLogger.logError("UPLOAD AVATAR generate URL", e);
            e.printStackTrace();
        }

        // The protocol and authority are kept, so a port in the URL stays part of the base.
        String uploadBaseUrl = uploadUrl.getProtocol() + "://" + uploadUrl.getAuthority();
        String uploadPath = uploadUrl.getFile().substring(0, uploadUrl.getFile().lastIndexOf('?'));

        Map<String, String> queryParams = null;
        try {
            queryParams = parseQueryParams(uploadUrl);
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logError("UPLOAD AVATAR split query URL", e);
            e.printStackTrace();
        }

        Log.e("AVATAR BASE", uploadBaseUrl);
        Log.e("AVATAR PATH", uploadPath);
        Log.e("AVATAR URI", uploadBaseUrl + uploadPath);

        // The injected builder is shared, so each call overwrites its base URL before building.
        retrofit = retrofitBuilder
                .baseUrl(uploadBaseUrl)
                .build();

        NetworkServiceCustomUrl customUrlService = retrofit.create(NetworkServiceCustomUrl.class);
        avatarUploader = new CustomUrlCalls(customUrlService);

        // The untyped onResult and onFailure cast their argument and forward to the typed methods,
        // so the view receives onAvatarUploaded or onError.
        rx.Subscription subscription = avatarUploader.uploadAvatar(imageRequestBody, uploadPath, queryParams, new CustomUrlCalls.UploadCallback() {
            public void onUploadSuccess(Void aVoid) {
                view.onAvatarUploaded();
            }

            public void onUploadFailure(Throwable throwable) {
                view.onError(new NetworkError(throwable));
            }

            @Override
            public void onResult(Object result) {
                onUploadSuccess((Void) result);
            }

            @Override
            public void onFailure(Object errorData) {
                onUploadFailure((Throwable) errorData);
            }
        });

        subscriptions.add(subscription);
    }

    /**
     * First step of an upload: only a non-empty URL from the API leads to uploadAvatarToUrl.
     */
    public void requestUploadUrlAndUpload(final MultipartBody.Part imageMultiPart,
                                          final RequestBody imageRequestBody) {
        if (!networkChecker.isConnected()) {
            view.showNoInternet();
            view.hideLoading();
            return;
        }

        rx.Subscription subscription = apiService.getUploadAvatarUrl(new NetworkCalls.ResponseCallback<UploadUrlResponse>() {
            @Override
            public void onResult(UploadUrlResponse result) {
                if (result != null && result.uploadUrl != null && !result.uploadUrl.equals("")) {
                    uploadAvatarToUrl(result.uploadUrl, imageMultiPart, imageRequestBody);
                    Log.e("AVATAR", result.uploadUrl);
                } else {
                    // A null or empty URL is turned into a NetworkError and sent down the same
                    // path as a request failure, so the view's onError restores the button.
                    onFailure(new NetworkError(new Throwable("Cannot get URL for upload avatar")));
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {
                view.onError(networkError);
            }
        });

        subscriptions.add(subscription);
    }

    public void loadProfile() {

        if (!networkChecker.isConnected()) {
            view.showNoInternet();
            return;
        }

        // The result goes to showProfile, the same path the intent extra and sub-screen results
        // use.
        rx.Subscription subscription = apiService.getCurrentBalance(new NetworkCalls.ResponseCallback<BalanceResponse>() {
            @Override
            public void onResult(BalanceResponse results) {
                view.showProfile(results);
            }

            @Override
            public void onFailure(NetworkError networkError) {
            }
        });

        subscriptions.add(subscription);
    }

    /**
     * In RxJava 1 an unsubscribed composite stays that way and unsubscribes any subscription added
     * later, so the presenter cannot be reused after this.
     */
    public void dispose() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
