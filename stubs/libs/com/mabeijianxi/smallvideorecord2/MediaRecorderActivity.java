// Stand-in for small-video-record2's recorder screen (a camera device; no registry serves it). It records
// nothing: "完成" takes the newest .mp4 of the public Movies folder as the recording (disabled when there is
// none), copies it to <JianXiCamera cache path, else the cache dir>/<time>/<time>.mp4 with a frame as <time>.jpg,
// and starts the activity named by the caller with the extras video_uri, output_directory, video_screenshot.
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;

public class MediaRecorderActivity extends Activity {

    private static final String OVER_ACTIVITY_NAME = "over_activity_name";

    private File source;

    public static void goSmallVideoRecorder(Activity context, String overGOActivityName, MediaRecorderConfig config) {
        // The config argument is ignored in this stub, unlike the library, which records with the
        // limits and quality it sets.
        context.startActivity(new Intent(context, MediaRecorderActivity.class)
                .putExtra(OVER_ACTIVITY_NAME, overGOActivityName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")
                        && (source == null || file.lastModified() > source.lastModified())) {
                    source = file;
                }
            }
        }
        Button done = new Button(this);
        done.setText("完成");
        done.setEnabled(source != null);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRecording();
            }
        });
        setContentView(done);
    }

    private void finishRecording() {
        String name = String.valueOf(System.currentTimeMillis());
        File dir = new File(JianXiCamera.getVideoCachePath() != null
                ? new File(JianXiCamera.getVideoCachePath()) : getCacheDir(), name);
        File video = new File(dir, name + ".mp4");
        if (!LocalMediaCompress.copy(source, video)) {
            return;
        }
        String screenshot = LocalMediaCompress.saveThumbnail(video, new File(dir, name + ".jpg"));
        Intent intent = new Intent().setClassName(this, getIntent().getStringExtra(OVER_ACTIVITY_NAME))
                .putExtra("video_uri", video.getAbsolutePath())
                .putExtra("output_directory", dir.getAbsolutePath())
                .putExtra("video_screenshot", screenshot);
        startActivity(intent);
        finish();
    }
}
