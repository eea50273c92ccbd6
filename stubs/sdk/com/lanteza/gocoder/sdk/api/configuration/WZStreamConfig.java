// Stand-in for the GoCoder streaming SDK's stream target settings.
package com.lanteza.gocoder.sdk.api.configuration;

import com.lanteza.gocoder.sdk.api.errors.WZStreamingError;

public class WZStreamConfig extends WZMediaConfig {

    private String hostAddress;
    private int portNumber;
    private String applicationName;
    private String streamName;

    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    /**
     * Null when host, port, application and stream name are all set.
     */
    public WZStreamingError validateForBroadcast() {
        if (isEmpty(hostAddress) || portNumber <= 0 || isEmpty(applicationName) || isEmpty(streamName)) {
            return new WZStreamingError("The host address, port, application name and stream name must be set.");
        }
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
