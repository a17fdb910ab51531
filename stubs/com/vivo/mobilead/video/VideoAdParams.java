/*
 * Stand-in for the vivo ad SDK: the request for a rewarded video. The stand-in fills every
 * position, so the position id is not kept.
 */
package com.vivo.mobilead.video;

public class VideoAdParams {

    public static class Builder {
        public Builder(String positionId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
