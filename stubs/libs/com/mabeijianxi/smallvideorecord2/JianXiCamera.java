// Stand-in for small-video-record2's global setup (no registry serves it): where recordings and compressed
// copies go.
package com.mabeijianxi.smallvideorecord2;

public class JianXiCamera {

    private static String videoCachePath;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    /**
     * Ignores both arguments here, unlike the library.
     */
    public static void initialize(boolean isDebug, String logPath) {
    }
}
