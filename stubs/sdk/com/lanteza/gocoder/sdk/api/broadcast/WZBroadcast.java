// Stand-in for the GoCoder streaming SDK's broadcaster: no stream is sent, only the status moves.
package com.lanteza.gocoder.sdk.api.broadcast;

import com.lanteza.gocoder.sdk.api.status.WZStatus;
import com.lanteza.gocoder.sdk.api.status.WZStatusCallback;

public class WZBroadcast {

    private WZStatus status = new WZStatus();

    public WZStatus getStatus() {
        return status;
    }

    public void startBroadcast(WZBroadcastConfig config, WZStatusCallback callback) {
        status.setState(WZStatus.RUNNING);
        callback.onWZStatus(status);
    }

    public void endBroadcast(WZStatusCallback callback) {
        status.setState(WZStatus.IDLE);
        callback.onWZStatus(status);
    }
}
