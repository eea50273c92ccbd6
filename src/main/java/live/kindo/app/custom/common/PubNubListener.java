/*
 * Adapts PubNub's subscribe callbacks to a single MessageCallback given at construction. Each
 * published message goes straight to onMessageReceived. Presence events are ignored, and status
 * events are sorted by operation but cause no callback or state change.
 */
package live.kindo.app.custom.common;

import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.pubnub.api.models.consumer.PNStatus;

public class PubNubListener extends SubscribeCallback {

    private MessageCallback callback;

    public PubNubListener(MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * callback must be non-null. Every PNMessageResult message is forwarded without filtering.
     */
    @Override
    public void message(PubNub pubnub, PNMessageResult message) {
        callback.onMessageReceived(message);
    }

    @Override
    public void presence(PubNub pubnub, PNPresenceEventResult presence) {

    }

    @Override
    public void status(PubNub pubnub, PNStatus status) {

        // A status without an operation is passed over before the switch, since switching on a
        // null enum value throws NullPointerException.
        if(status.getOperation() != null) {
            switch (status.getOperation()) {

                case PNSubscribeOperation:
                case PNUnsubscribeOperation:
                    switch (status.getCategory()) {
                        default:
                            break;
                    }
                    break;

                case PNHeartbeatOperation:
                    break;

                default:
                    return;
            }

            if (status.isError()) {
            }
        }
    }

    /**
     * Implemented by the owner of this listener; it gets the raw PNMessageResult and must unpack
     * the payload itself.
     */
    public interface MessageCallback {
        void onMessageReceived(PNMessageResult message);
    }

}
