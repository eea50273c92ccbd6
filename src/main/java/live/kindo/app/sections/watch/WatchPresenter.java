/*
 * Drives the live watch screen. REST calls go through NetworkCalls, and their Subscriptions are
 * collected so they can be cancelled together. Chat, likes and gifts travel over PubNub publish
 * and subscribe. subscribeToChannel registers a PresenterCallback that reads this presenter's view
 * field to deliver incoming events. A gift purchase runs in order: the REST purchase, then a
 * PubNub gift message to the channel, then a balance reload. unsubscribeAll tears down both the
 * pending REST calls and the PubNub listener and channels.
 */
package live.kindo.app.sections.watch;

import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.models.consumer.PNPublishResult;
import com.pubnub.api.models.consumer.PNStatus;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import live.kindo.app.custom.common.PubNubListener;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.FollowItem;
import live.kindo.app.sections.model.FollowResponse;
import live.kindo.app.sections.model.LoveBody;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.watch.gift.ProductItemResponse;
import live.kindo.app.sections.watch.gift.ProductsResponse;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Every network call checks the connection first. When it is not connected, the view shows the login
 * prompt and no request is made.
 */
public class WatchPresenter {
    /**
     * Package-private so PresenterCallback can call the view directly.
     */
    WatchView view;
    private NetworkCalls apiClient;
    private PubNub pubnub;
    private Prefs preferences;
    /**
     * An RxJava CompositeSubscription stays unsubscribed for good, so any call added after
     * unsubscribeAll is cancelled as soon as it is added.
     */
    private CompositeSubscription subscriptions;
    private ConnectivityChecker connectivity;
    /**
     * Stays null until subscribeToChannel runs, and holds only the most recent listener.
     */
    private PubNubListener listener;

    public WatchPresenter(WatchView view, NetworkCalls apiClient, PubNub pubnub, Prefs prefs,
                          ConnectivityChecker connectivity) {
        this.view = view;
        this.apiClient = apiClient;
        this.pubnub = pubnub;
        preferences = prefs;
        subscriptions = new CompositeSubscription();
        this.connectivity = connectivity;
    }

    public void loadProducts(String streamId) {
        if (!connectivity.isConnected())
            view.showLoginRequired();
        else {
            Subscription subscription = apiClient.getProducts(streamId,
                    new NetworkCalls.ResponseCallback<ProductsResponse>() {
                        @Override
                        public void onFailure(NetworkError error) {
                            view.showError(error.getErrorMessage());
                        }

                        @Override
                        public void onResult(ProductsResponse response) {
                            view.showProducts(response);
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    /**
     * Failures here go to showBalanceError rather than showError, so the view can report balance
     * problems separately.
     */
    public void loadBalance() {
        if (!connectivity.isConnected())
            view.showLoginRequired();
        else {
            Subscription subscription = apiClient.getCurrentBalance(
                    new NetworkCalls.ResponseCallback<BalanceResponse>() {
                        @Override
                        public void onFailure(NetworkError error) {
                            view.showBalanceError(error.getErrorMessage());
                        }

                        @Override
                        public void onResult(BalanceResponse response) {
                            view.showBalance(response);
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    /**
     * Unlike most calls here, this skips the connection check. The listener is registered before the
     * channel list is built, so no early message is missed.
     */
    public void subscribeToChannel(String channel) {
        // Each call makes and registers a new listener and overwrites the field, so unsubscribeAll
        // removes only the one stored last.
        listener = new PubNubListener(PresenterCallback.create(this));
        pubnub.addListener(listener);
        pubnub.subscribe().channels(Arrays.asList(channel)).execute();
        // The view receives the channel it was subscribed to.
        view.onSubscribed(channel);
    }

    /**
     * Called only after a successful purchase. The keys written here (type, product, sender,
     * profile) are exactly the ones PresenterCallback's gift branch reads. A publish error is
     * shown, and success produces no view call.
     */
    private void sendGift(String channel, String productImageUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "gift");
        map.put("product", productImageUrl);
        map.put("sender", preferences.getString("user_name"));
        map.put("profile", preferences.getString("user_pic"));
        pubnub.publish().channel(channel).message(map).
                async(new PNCallback<PNPublishResult>() {
                    @Override
                    public void onResponse(PNPublishResult result,
                                           PNStatus status) {
                        if (status.isError()) {
                            view.showError(status.getErrorData().toString());
                        }
                    }
                });
    }

    /**
     * Fetches the whole following list and matches userId on the client side.
     */
    public void checkFollowing(String userId) {
        if (!connectivity.isConnected()) {
            view.showLoginRequired();
        } else {
            Subscription subscription = apiClient.getFollowing(
                    new NetworkCalls.ResponseCallback<FollowResponse>() {
                        @Override
                        public void onFailure(NetworkError error) {
                            view.showError(error.getErrorMessage());
                        }

                        @Override
                        public void onResult(FollowResponse response) {
                            // onFollowingFound is called once per matching item. It is never
                            // called when no item's target ID equals userId.
                            for (FollowItem item : response.getItems()) {
                                if (item.getTo().getId().equals(userId)) {
                                    view.onFollowingFound();
                                }
                            }
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    /**
     * Only a 2xx response reaches onFollowed; a non-2xx response that still reaches onResult
     * produces no view call.
     */
    public void followUser(String userId) {
        if (!connectivity.isConnected()) {
            view.showLoginRequired();
        } else {
            Subscription subscription = apiClient.followUser(userId,
                    new NetworkCalls.ResponseCallback<Response<ResponseBody>>() {
                        @Override
                        public void onFailure(NetworkError error) {
                            view.showError(error.getErrorMessage());
                        }

                        @Override
                        public void onResult(Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                view.onFollowed();
                            }
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    /**
     * The love body always carries the kind "like". The view's onLiked fires only for a 2xx
     * response.
     */
    public void sendLike(String liveID, String ownerId) {
        if (!connectivity.isConnected()) {
            view.showLoginRequired();
        } else {
            Subscription subscription =
                    apiClient.sendLove(new LoveBody(liveID, "like", ownerId),
                            new NetworkCalls.ResponseCallback<Response<ResponseBody>>() {
                                @Override
                                public void onFailure(NetworkError error) {
                                    view.showError(error.getErrorMessage());
                                }

                                @Override
                                public void onResult(Response<ResponseBody> response) {
                                    if (response.isSuccessful()) {
                                        view.onLiked();
                                    }
                                }
                            });
            subscriptions.add(subscription);
        }
    }

    /**
     * The product's id goes to the server, but the channel message later uses the URL of the
     * product's fifth image (index 4), so the images list must hold at least five entries.
     */
    public void purchaseProduct(ProductItemResponse product, String ownerId, String channel,
                                String liveID) {
        if (!connectivity.isConnected()) {
            view.showLoginRequired();
        } else {
            Subscription subscription =
                    apiClient.sendGift(product.id,
                            ownerId,
                            liveID,
                            new NetworkCalls.ResponseCallback<Response<ResponseBody>>() {
                                @Override
                                public void onFailure(NetworkError error) {
                                    view.showError(error.getErrorMessage());
                                }

                                @Override
                                public void onResult(Response<ResponseBody> response) {
                                    if (response.isSuccessful()) {
                                        // The gift is announced on the channel before the balance
                                        // is reloaded; both happen only after the server accepted
                                        // the purchase.
                                        sendGift(channel, product.images
                                                .get(4).url);
                                        loadBalance();
                                    } else {
                                        // Starts with the HTTP reason phrase and replaces it with
                                        // the body's "error" field when that can be read. For
                                        // example, a body {"error":"x"} shows x. An unreadable
                                        // body, non-JSON text or a missing "error" key is caught
                                        // and leaves the reason phrase.
                                        String errorMessage = response.message();
                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            errorMessage = object.get("error").toString();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        view.showError(errorMessage);
                                    }
                                }
                            });
            subscriptions.add(subscription);
        }
    }

    /**
     * The map is published as given. Chat receivers parse the keys sender, message and profile,
     * and a map without a "type" key falls into that chat branch. The publish is not added to
     * subscriptions, so unsubscribeAll does not cancel it.
     */
    public void sendMessage(String channelID, Map<String, String> message) {
        if (!connectivity.isConnected()) {
            view.showLoginRequired();
        } else {
            pubnub.publish().channel(channelID).message(message)
                    .async(new PNCallback<PNPublishResult>() {
                        @Override
                        public void onResponse(PNPublishResult result,
                                               PNStatus status) {
                            if (status.isError()) {
                                view.showError(status.getErrorData().toString());
                            }
                        }
                    });
        }
    }

    /**
     * Cancels every pending REST call, then detaches the stored PubNub listener and leaves all
     * channels, so no further view calls come from either source.
     */
    public void unsubscribeAll() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        pubnub.removeListener(listener);
        pubnub.unsubscribeAll();
    }

    public void closeGiftPanel() {
        view.closeGiftPanel();
    }
}
