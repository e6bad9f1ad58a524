// Stand-in for the renronor VAD library (VadConfig), not the real library.
package com.renronor.vad;

public class VadConfig {
    public enum SampleRate {
        SAMPLE_RATE_8K(8000), SAMPLE_RATE_16K(16000), SAMPLE_RATE_32K(32000), SAMPLE_RATE_48K(48000);

        private final int value;

        SampleRate(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum FrameSize {
        FRAME_SIZE_80(80), FRAME_SIZE_160(160), FRAME_SIZE_240(240), FRAME_SIZE_320(320), FRAME_SIZE_480(480);

        private final int value;

        FrameSize(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum Mode { NORMAL, LOW_BITRATE, AGGRESSIVE, VERY_AGGRESSIVE }
}
