/*
 * Turns each incoming PubNub message into one call on the presenter's view, choosing the view
 * method by the message's "type" field: like, watch and gift each have a branch, and any other
 * type is treated as a chat message. Field values are read as JSON text and have their quote
 * characters stripped. The results are packed into a string map for the view, except for likes.
 */
package live.kindo.app.sections.watch;

import com.pubnub.api.models.consumer.pubsub.PNMessageResult;

import java.util.HashMap;
import java.util.Map;

import live.kindo.app.custom.common.PubNubListener;

final class PresenterCallback implements PubNubListener.MessageCallback {
    private final WatchPresenter presenter;

    private PresenterCallback(WatchPresenter presenter) {
        this.presenter = presenter;
    }

    public static PubNubListener.MessageCallback create(WatchPresenter presenter) {
        return new PresenterCallback(presenter);
    }

    @Override
    public void onMessageReceived(PNMessageResult message) {
        // Shared by the watch, gift and chat branches; the like branch passes a plain string and
        // leaves it unused.
        Map<String, String> map = new HashMap<>();
        // toString gives the JSON text, so the string value like arrives as "\"like\"" with its
        // quotes. If there is no "type" field, Gson's get returns null and this line throws.
        if (message.getMessage().getAsJsonObject().get("type")
                .toString().equals("\"like\"")) {
            // Unlike the other branches, the sender's quotes are not stripped here, so the view
            // receives the JSON text, for example "\"abc\"".
            presenter.view.onLikeReceived(message.getMessage()
                    .getAsJsonObject().get("sender").toString());
        } else if (message.getMessage().getAsJsonObject().get("type")
                .toString().equals("\"watch\"")) {
            // The replace turns JSON text "\"abc\"" into abc, and it would also remove any quote
            // inside the value.
            map.put("action", message.getMessage()
                    .getAsJsonObject().get("action").toString()
                    .replace("\"", ""));
            presenter.view.onWatchAction(map);
        } else if (message.getMessage().getAsJsonObject().get("type")
                .toString().equals("\"gift\"")) {
            map.put("sender", message.getMessage()
                    .getAsJsonObject().get("sender").toString()
                    .replace("\"", ""));
            map.put("product", message.getMessage()
                    .getAsJsonObject().get("product").toString()
                    .replace("\"", ""));
            map.put("profile", message.getMessage()
                    .getAsJsonObject().get("profile").toString()
                    .replace("\"", ""));
            presenter.view.onGiftReceived(map);
        } else {
            map.put("sender", message.getMessage()
                    .getAsJsonObject().get("sender").toString()
                    .replace("\"", ""));
            // getAsString returns the unquoted text directly, so quotes typed inside a chat
            // message survive.
            map.put("message", message.getMessage()
                    .getAsJsonObject().get("message").getAsString());
            map.put("profile", message.getMessage()
                    .getAsJsonObject().get("profile").toString()
                    .replace("\"", ""));
            presenter.view.onMessageReceived(map);
        }
    }
}
