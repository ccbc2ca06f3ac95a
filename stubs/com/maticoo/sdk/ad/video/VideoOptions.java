/*
 * Stand-in for the Maticoo SDK's video options; the stand-in plays no video.
 */
package com.maticoo.sdk.ad.video;

public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
