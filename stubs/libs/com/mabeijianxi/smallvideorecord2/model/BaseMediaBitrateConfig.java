// Stand-in for small-video-record2's bitrate setting (a video device library; no registry serves it).
package com.mabeijianxi.smallvideorecord2.model;

public abstract class BaseMediaBitrateConfig {
}
