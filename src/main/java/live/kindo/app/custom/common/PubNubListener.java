package live.kindo.app.custom.common;

import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.e.a.c.a_2;
import com.pubnub.api.e.a.c.b;
import com.pubnub.api.models.consumer.PNStatus;

/**
 * Passes incoming PubNub messages on to MessageCallback. Presence events are ignored.
 */
public class PubNubListener extends SubscribeCallback {

    private MessageCallback callback;

    public PubNubListener(MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * callback must be non-null. Every a_2 message is forwarded without filtering.
     */
    @Override
    public void a(PubNub pubnub, a_2 message) {
        callback.onMessageReceived(message);
    }

    @Override
    public void a(PubNub pubnub, b presence) {

    }

    @Override
    public void status(PubNub pubnub, PNStatus status) {

        // Statuses with a null operation are ignored. Operations other than subscribe, unsubscribe
        // or heartbeat return early.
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

            if (status.d()) {
            }
        }
    }

    public interface MessageCallback {
        void onMessageReceived(a_2 message);
    }

}
