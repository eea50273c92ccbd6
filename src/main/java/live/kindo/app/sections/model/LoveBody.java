/*
 * Request body naming the channel, the type and the receiver of a love reaction.
 */
package live.kindo.app.sections.model;

public class LoveBody {

    private String channel;

    private String type;

    private String receiver;

    public LoveBody(String channel, String type, String receiver) {
        this.channel = channel;
        this.type = type;
        this.receiver = receiver;
    }
}
