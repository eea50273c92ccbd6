/*
 * Wrapper whose single channel field holds the ended channel's summary.
 */
package live.kindo.app.sections.model;

public class EndChannelResponse {

    private EndChannel channel;

    public EndChannel getChannel() {
        return channel;
    }
}
