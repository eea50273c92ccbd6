/*
 * Sends each PubNub chat message to the presenter's view according to its JSON type field. The
 * types like, watch and gift each get their own view call, and every other type is shown as a
 * plain chat message. Field values are read from the message's JSON object and flattened into a
 * string map. A gift also makes the presenter reload the balance.
 */
package live.kindo.app.sections.live;

import com.pubnub.api.models.consumer.pubsub.PNMessageResult;

import java.util.HashMap;
import java.util.Map;

import live.kindo.app.custom.common.PubNubListener;

final class LiveChatMessageListener implements PubNubListener.MessageCallback {
  private final LiveChatPresenter presenter;

  private LiveChatMessageListener(LiveChatPresenter presenter) {
    this.presenter = presenter;
  }

  public static PubNubListener.MessageCallback create(LiveChatPresenter presenter) {
    return new LiveChatMessageListener(presenter);
  }

  @Override
  public void onMessageReceived(PNMessageResult message) {
    // One fresh map per message, so the view can keep it without later messages overwriting it.
    Map<String,String> data = new HashMap<>();

    // JsonElement.toString() returns JSON text, so a string value keeps its quotes and has to be
    // compared with the quoted literal. A message with no type field makes get("type") return
    // null, and this first comparison then throws NullPointerException.
    if (message.getMessage().getAsJsonObject().get("type").toString().equals("\"like\"")) {
        presenter.view.showLike(message.getMessage().getAsJsonObject().get("sender").toString());
    } else if(message.getMessage().getAsJsonObject().get("type").toString().equals("\"watch\"")) {
        // replace() strips every double-quote character from the JSON text, so a value like
        // "\"on\"" becomes on.
        data.put("action", message.getMessage().getAsJsonObject().get("action").toString().replace("\"", ""));
        presenter.view.showWatch(data);
    } else if(message.getMessage().getAsJsonObject().get("type").toString().equals("\"gift\"")) {
        data.put("sender", message.getMessage().getAsJsonObject().get("sender").toString().replace("\"", ""));
        data.put("product", message.getMessage().getAsJsonObject().get("product").toString().replace("\"", ""));
        data.put("profile", message.getMessage().getAsJsonObject().get("profile").toString().replace("\"", ""));
        presenter.view.showGift(data);
        // Reloads the balance after a gift, so the view's balance follows each received gift.
        presenter.loadBalance();
    } else {
        data.put("sender", message.getMessage().getAsJsonObject().get("sender").toString().replace("\"", ""));
        // getAsString() returns the decoded string, so quotes and escape sequences inside the chat
        // text are kept as typed.
        data.put("message", message.getMessage().getAsJsonObject().get("message").getAsString());
        data.put("profile", message.getMessage().getAsJsonObject().get("profile").toString().replace("\"", ""));
        presenter.view.showMessage(data);
    }
  }
}
