/*
 * Connects a LiveChatView to the REST client and to PubNub. Each tracked action starts a request,
 * keeps its Rx Subscription in one CompositeSubscription, and reports the outcome through view
 * callbacks. A successful verifyStream chains into endChannel to fetch the finished channel
 * record. dispose() unsubscribes everything pending and detaches the PubNub listener. After that,
 * RxJava unsubscribes immediately any request later added to the same composite.
 */
package live.kindo.app.sections.live;

import android.location.Address;

import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.models.consumer.PNPublishResult;
import com.pubnub.api.models.consumer.PNStatus;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import live.kindo.app.custom.common.PubNubListener;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.EndChannelResponse;
import live.kindo.app.sections.model.StartChannelBody;
import live.kindo.app.sections.model.StartChannelResponse;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.storage.ConnectivityChecker;

import okhttp3.ResponseBody;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import retrofit2.Response;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Drives the live chat screen. Every network call is gated on connectivity.isConnected(). When the
 * check fails, the view gets showLoginRequired() instead.
 */
public class LiveChatPresenter {
    private ConnectivityChecker connectivity;
    /**
     * Package-visible so that LiveChatMessageListener can call the view directly.
     */
    LiveChatView view;
    private NetworkCalls networkService;
    private PubNub pubNub;
    /**
     * Created once in the constructor and shared by every tracked request, so a single unsubscribe
     * in dispose() cancels them all.
     */
    private CompositeSubscription subscriptions;
    /**
     * Stays null until the first subscribe(), and is replaced on each later call.
     */
    private PubNubListener listener;

    public LiveChatPresenter(NetworkCalls networkService, LiveChatView view, PubNub pubNub, ConnectivityChecker connectivity) {
        this.networkService = networkService;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
        this.pubNub = pubNub;
        this.connectivity = connectivity;
    }

    /**
     * Called from the screen and also after each incoming gift message.
     */
    public void loadBalance() {
        if (connectivity.isConnected()) {
            Subscription subscription = networkService.getCurrentBalance(new NetworkCalls.ResponseCallback<BalanceResponse>() {
                @Override
                public void onResult(BalanceResponse balance) {
                    view.showBalance(balance);
                }

                @Override
                public void onFailure(NetworkError error) {
                    view.showFailure(error.getErrorMessage());
                }
            });

            subscriptions.add(subscription);
        } else {
            view.showLoginRequired();
        }
    }

    /**
     * This call is not gated on the connection check. A listener from an earlier call is replaced, and
     * dispose() removes it.
     */
    public void subscribe(String channel) {
        // Detaches the old listener first so that each message is not delivered once per earlier
        // subscribe() call.
        pubNub.removeListener(listener);
        listener = new PubNubListener(LiveChatMessageListener.create(this));
        pubNub.addListener(listener);

        pubNub.subscribe()
            .channels(Arrays.asList(channel))
            .execute();

        // Reported right after execute() returns, not when PubNub confirms the subscription.
        view.onSubscribed(channel);
    }

    public void startChannel(String title, String hashtags, String location) {
        if (connectivity.isConnected()) {
            Subscription subscription = networkService.startChannel(new StartChannelBody(title, hashtags, location), new NetworkCalls.ResponseCallback<StartChannelResponse>() {
                @Override
                public void onResult(StartChannelResponse channel) {
                    view.showStartChannel(channel);
                }

                @Override
                public void onFailure(NetworkError error) {
                    view.showError(error);
                }
            });

            subscriptions.add(subscription);
        } else {
            view.showLoginRequired();
        }
    }

    /**
     * The publish call is not added to subscriptions, so dispose() cannot cancel it. Only failures
     * reach the view; a successful publish stays silent.
     */
    public void publish(final String channel, Map<String, String> message) {
        if (connectivity.isConnected()) {
            pubNub.publish()
                .channel(channel)
                .message(message)
                .async(new PNCallback<PNPublishResult>() {
                     @Override
                     public void onResponse(PNPublishResult result, PNStatus status) {
                        if (status.isError()) {
                            view.showFailure(status.getErrorData().toString());
                        }
                    }
                });
        } else {
            view.showLoginRequired();
        }
    }

    public void reverseGeocode(ReactiveLocationProvider provider, double latitude, double longitude) {
        if (connectivity.isConnected()) {
            Subscription subscription = networkService.getAddresses(provider, latitude, longitude, new NetworkCalls.ResponseCallback<List<Address>>() {
                @Override
                public void onResult(List<Address> addresses) {
                    view.showAddresses(addresses);
                }

                @Override
                public void onFailure(NetworkError error) {
                    // Null goes to the view first, so it can clear any address state before
                    // showError reports the same failure.
                    view.showAddresses(null);
                    view.showError(error);
                }
            });

            subscriptions.add(subscription);
        } else {
            view.showLoginRequired();
        }
    }

    /**
     * Only closes the screen; it makes no network call and does not stop the channel.
     */
    public void endStream() {
        view.closeScreen();
    }

    /**
     * The stop response body is never read. Any onResult leads to endChannel for the same channel
     * name, which then fetches the final record.
     */
    public void verifyStream(final String channel) {
        if (connectivity.isConnected()) {
            Subscription subscription = networkService.stopChannel(channel, new NetworkCalls.ResponseCallback<Response<ResponseBody>>() {
                @Override
                public void onResult(Response<ResponseBody> result) {
                    endChannel(channel);
                }

                @Override
                public void onFailure(NetworkError error) {
                    view.showFailure(error.getErrorMessage());
                }
            });

            subscriptions.add(subscription);
        } else {
            view.showLoginRequired();
        }
    }

    public void dispose() {
        // The guard skips a second unsubscribe when dispose() runs more than once.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // Removing the listener stops incoming messages from reaching a view that is gone.
        pubNub.removeListener(listener);
    }

    public void endChannel(String channel) {
        if (connectivity.isConnected()) {
            Subscription subscription = networkService.getChannel(channel, new NetworkCalls.ResponseCallback<EndChannelResponse>() {
                @Override
                public void onResult(EndChannelResponse result) {
                    // A null result or a result without a channel produces no view call at all, so
                    // the screen gets no feedback in that case.
                    if (result != null) {
                        if (result.getChannel() != null) {
                            view.showEndChannel(result.getChannel());
                        }
                    }
                }

                @Override
                public void onFailure(NetworkError error) {
                    view.showError(error);
                }
            });

            subscriptions.add(subscription);
        } else {
            view.showLoginRequired();
        }
    }
}
