// Stand-in for small-video-record2's local compress settings (no registry serves it). The stand-in compressor
// copies the file, so only the video path is kept.
package com.mabeijianxi.smallvideorecord2.model;

public class LocalMediaConfig {

    private final String videoPath;

    private LocalMediaConfig(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public static class Buidler {

        private String videoPath;

        public Buidler setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        /**
         * This setter and the next three ignore their argument in this stub; the library's builder
         * keeps them as compression settings.
         */
        public Buidler captureThumbnailsTime(int captureThumbnailsTime) {
            return this;
        }

        public Buidler doH264Compress(BaseMediaBitrateConfig config) {
            return this;
        }

        public Buidler setFramerate(int framerate) {
            return this;
        }

        public Buidler setScale(float scale) {
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(videoPath);
        }
    }
}
