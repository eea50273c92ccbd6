// Stand-in for the GoCoder streaming SDK's status listener.
package com.lanteza.gocoder.sdk.api.status;

public interface WZStatusCallback {

    void onWZStatus(WZStatus status);

    void onWZError(WZStatus status);
}
