// Stand-in for small-video-record2's recorder settings (no registry serves it). The stand-in recorder has no
// camera, so it uses none of them.
package com.mabeijianxi.smallvideorecord2.model;

public class MediaRecorderConfig {

    /**
     * Every setter here ignores its argument; the library's builder keeps each one as a recording
     * setting.
     */
    public static class Buidler {

        public Buidler fullScreen(boolean fullScreen) {
            return this;
        }

        public Buidler recordTimeMax(int recordTimeMax) {
            return this;
        }

        public Buidler recordTimeMin(int recordTimeMin) {
            return this;
        }

        public Buidler maxFrameRate(int maxFrameRate) {
            return this;
        }

        public Buidler videoBitrate(int videoBitrate) {
            return this;
        }

        public Buidler captureThumbnailsTime(int captureThumbnailsTime) {
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig();
        }
    }
}
