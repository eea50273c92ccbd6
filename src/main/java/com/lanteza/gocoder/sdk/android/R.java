package com.lanteza.gocoder.sdk.android;

public final class R {
    public static final class attr {
        public static final int defaultCamera = 2130772387;
        public static final int frameSizePreset = 2130772388;
        public static final int scaleMode = 2130772389;
    }

    public static final class id {
        public static final int back = 2131558496;
        public static final int center = 2131558430;
        public static final int crop = 2131558504;
        public static final int fill = 2131558467;
        public static final int frameSize1280x720 = 2131558498;
        public static final int frameSize1920x1080 = 2131558499;
        public static final int frameSize320x240 = 2131558500;
        public static final int frameSize3840x2160 = 2131558501;
        public static final int frameSize640x480 = 2131558502;
        public static final int frameSize960x540 = 2131558503;
        public static final int front = 2131558497;
    }

    public static final class styleable {
        public static final int WZCameraView_defaultCamera = 0;
        public static final int WZCameraView_frameSizePreset = 1;
        public static final int WZCameraView_scaleMode = 2;
        public static final int[] WZCameraView;

        static {
            WZCameraView = new int[]{0x7F0101A3, 0x7F0101A4, 0x7F0101A5};
        }
    }

}
