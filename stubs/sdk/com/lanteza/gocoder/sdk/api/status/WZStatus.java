// Stand-in for the GoCoder streaming SDK's broadcast status.
package com.lanteza.gocoder.sdk.api.status;

import com.lanteza.gocoder.sdk.api.errors.WZStreamingError;

public class WZStatus {

    public static final int IDLE = 0;
    public static final int RUNNING = 3;

    private int state = IDLE;
    private WZStreamingError lastError;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isRunning() {
        return state == RUNNING;
    }

    /**
     * Never set here, so always null; the SDK fills it on errors.
     */
    public WZStreamingError getLastError() {
        return lastError;
    }
}
