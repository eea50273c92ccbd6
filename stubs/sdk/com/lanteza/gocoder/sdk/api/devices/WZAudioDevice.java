// Stand-in for the GoCoder streaming SDK's microphone source.
package com.lanteza.gocoder.sdk.api.devices;

public class WZAudioDevice {

    private boolean audioPaused;

    public void setAudioPaused(boolean audioPaused) {
        this.audioPaused = audioPaused;
    }
}
