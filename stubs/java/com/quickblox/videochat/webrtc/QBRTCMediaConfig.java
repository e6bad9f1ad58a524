// Stand-in for the QuickBlox video-chat SDK (QBRTCMediaConfig), not the real library: settings are kept, no media runs.
package com.quickblox.videochat.webrtc;

/**
 * The setters only store values that nothing here reads, so no capture size, bitrate or codec
 * changes.
 */
public final class QBRTCMediaConfig {
    public enum VideoQuality {
        HD_VIDEO(1280, 720), VGA_VIDEO(640, 480), QVGA_VIDEO(320, 240);

        public final int width;
        public final int height;

        VideoQuality(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum VideoCodec { VP8, VP9, H264 }

    public enum AudioCodec { OPUS, ISAC }

    private static int videoWidth = VideoQuality.VGA_VIDEO.width;
    private static int videoHeight = VideoQuality.VGA_VIDEO.height;
    private static int videoFps = 30;
    private static int videoStartBitrate;
    private static boolean videoHWAcceleration;
    private static AudioCodec audioCodec = AudioCodec.OPUS;
    private static int audioStartBitrate;
    private static boolean audioProcessingEnabled = true;
    private static boolean useBuildInAEC = true;
    private static boolean useOpenSLES;

    private QBRTCMediaConfig() {
    }

    public static void setVideoWidth(int width) {
        videoWidth = width;
    }

    public static void setVideoHeight(int height) {
        videoHeight = height;
    }

    public static void setVideoFps(int fps) {
        videoFps = fps;
    }

    public static void setVideoStartBitrate(int bitrate) {
        videoStartBitrate = bitrate;
    }

    public static void setVideoHWAcceleration(boolean enabled) {
        videoHWAcceleration = enabled;
    }

    public static void setAudioCodec(AudioCodec codec) {
        audioCodec = codec;
    }

    public static void setAudioStartBitrate(int bitrate) {
        audioStartBitrate = bitrate;
    }

    public static void setAudioProcessingEnabled(boolean enabled) {
        audioProcessingEnabled = enabled;
    }

    public static void setUseBuildInAEC(boolean enabled) {
        useBuildInAEC = enabled;
    }

    public static void setUseOpenSLES(boolean enabled) {
        useOpenSLES = enabled;
    }
}
