/*
 * Request body for sending a gift to a receiver in a channel.
 */
package live.kindo.app.sections.model;

public class SendGiftRequest {

    private String receiver;

    private String channel;

    public SendGiftRequest(String receiver, String channel) {
        this.receiver = receiver;
        this.channel = channel;
    }
}
