/*
 * Adds no behaviour to VideoView and declares only the attribute-set constructor, the one that
 * layout inflation calls.
 */
package com.cydafen.stagebao.activity.video.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view declared in layouts; plays through Android's own MediaPlayer (VideoView), which gives
 * setVideoURI and start.
 */
public class IjkVideoView extends VideoView {

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
