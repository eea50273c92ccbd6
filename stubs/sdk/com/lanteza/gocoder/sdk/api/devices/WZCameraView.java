// Stand-in for the GoCoder streaming SDK's camera preview: a plain solid colour instead of the camera picture.
package com.lanteza.gocoder.sdk.api.devices;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class WZCameraView extends View {

    private boolean previewReady;
    private boolean videoPaused;

    public WZCameraView(Context context) {
        this(context, null);
    }

    public WZCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public boolean isPreviewReady() {
        return previewReady;
    }

    public void clearView() {
    }

    /**
     * Opens no camera, unlike the SDK's view; it only sets the flags the getters report.
     */
    public void startPreview() {
        previewReady = true;
        videoPaused = false;
    }

    public void stopPreview() {
        previewReady = false;
    }

    public void setVideoPaused(boolean videoPaused) {
        this.videoPaused = videoPaused;
    }

    public boolean isVideoPaused() {
        return videoPaused;
    }
}
