// Stand-in for small-video-record2's compressor (no registry serves it, and it runs ffmpeg): copies the video
// to <JianXiCamera cache path, else the video's folder>/<time>.mp4 and writes a frame beside it as <time>.jpg.
package com.mabeijianxi.smallvideorecord2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LocalMediaCompress {

    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    /** On a missing input the bean holds the given path and no thumbnail. */
    public OnlyCompressOverBean startCompress() {
        String path = config.getVideoPath();
        if (path == null || !new File(path).isFile()) {
            return new OnlyCompressOverBean(path, null);
        }
        File dir = JianXiCamera.getVideoCachePath() != null
                ? new File(JianXiCamera.getVideoCachePath()) : new File(path).getParentFile();
        String name = String.valueOf(System.currentTimeMillis());
        File video = new File(dir, name + ".mp4");
        if (!copy(new File(path), video)) {
            return new OnlyCompressOverBean(path, null);
        }
        return new OnlyCompressOverBean(video.getAbsolutePath(), saveThumbnail(video, new File(dir, name + ".jpg")));
    }

    static boolean copy(File from, File to) {
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Returns the jpg's path, or null when no frame can be read from the video. */
    static String saveThumbnail(File video, File jpg) {
        Bitmap frame;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            frame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // release() declares IOException from API 29 on
            }
        }
        if (frame == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(jpg)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return jpg.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
