/*
 * Server settings for publishing a stream: application, host and port, primary server and stream
 * name.
 */
package live.kindo.app.sections.model;

import com.google.gson.annotations.SerializedName;

public class ProviderBroadcast {

    private String application;

    /**
     * These JSON keys use snake case, so each field needs its own SerializedName mapping.
     */
    @SerializedName("host_port")
    private String hostPort;

    @SerializedName("primary_server")
    private String primaryServer;

    @SerializedName("stream_name")
    private String streamName;


    public String getStreamName() {
        return streamName;
    }

    public String getApplication() {
        return application;
    }

    public String getHostPort() {
        return hostPort;
    }

    public String getPrimaryServer() {
        return primaryServer;
    }
}
