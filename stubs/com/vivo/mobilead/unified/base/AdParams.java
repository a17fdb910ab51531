/*
 * Stand-in for the vivo ad SDK: the request for a native express ad. The placeholder plays no
 * video, so the video policy is not kept.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final int nativeExpressWidth;
    private final int nativeExpressHeight;

    AdParams(int nativeExpressWidth, int nativeExpressHeight) {
        this.nativeExpressWidth = nativeExpressWidth;
        this.nativeExpressHeight = nativeExpressHeight;
    }

    /** In dp. */
    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    /** In dp. */
    public int getNativeExpressHeight() {
        return nativeExpressHeight;
    }

    public static class Builder {
        private int nativeExpressWidth;
        private int nativeExpressHeight;

        public Builder(String positionId) {
        }

        public Builder setVideoPolicy(int videoPolicy) {
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            this.nativeExpressWidth = width;
            return this;
        }

        public Builder setNativeExpressHegiht(int height) {
            this.nativeExpressHeight = height;
            return this;
        }

        public AdParams build() {
            return new AdParams(nativeExpressWidth, nativeExpressHeight);
        }
    }
}
