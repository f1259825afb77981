// Stand-in for small-video-record2's automatic variable bitrate setting (no registry serves it).
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode extends BaseMediaBitrateConfig {
}
