// Stand-in for the GoCoder streaming SDK's media settings (frame size only).
package com.lanteza.gocoder.sdk.api.configuration;

public class WZMediaConfig {

    public static final WZMediaConfig FRAME_SIZE_320x240 = new WZMediaConfig(320, 240);

    private int videoFrameWidth;
    private int videoFrameHeight;

    public WZMediaConfig() {
    }

    public WZMediaConfig(int videoFrameWidth, int videoFrameHeight) {
        this.videoFrameWidth = videoFrameWidth;
        this.videoFrameHeight = videoFrameHeight;
    }

    public void set(WZMediaConfig config) {
        this.videoFrameWidth = config.videoFrameWidth;
        this.videoFrameHeight = config.videoFrameHeight;
    }
}
