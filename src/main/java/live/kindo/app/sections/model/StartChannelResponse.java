/*
 * Response wrapper around the started LiveChannel.
 */
package live.kindo.app.sections.model;

public class StartChannelResponse {

    private LiveChannel channel;

    public LiveChannel getChannel() {
        return channel;
    }
}
