// Stand-in for the GoCoder streaming SDK's broadcast settings.
package com.lanteza.gocoder.sdk.api.broadcast;

import com.lanteza.gocoder.sdk.api.configuration.WZMediaConfig;
import com.lanteza.gocoder.sdk.api.configuration.WowzaConfig;
import com.lanteza.gocoder.sdk.api.devices.WZAudioDevice;
import com.lanteza.gocoder.sdk.api.devices.WZCameraView;

public class WZBroadcastConfig extends WowzaConfig {

    private WZCameraView videoBroadcaster;
    private WZAudioDevice audioBroadcaster;

    public WZBroadcastConfig(WZMediaConfig config) {
        super(config);
    }

    public void setVideoBroadcaster(WZCameraView videoBroadcaster) {
        this.videoBroadcaster = videoBroadcaster;
    }

    public void setAudioBroadcaster(WZAudioDevice audioBroadcaster) {
        this.audioBroadcaster = audioBroadcaster;
    }
}
