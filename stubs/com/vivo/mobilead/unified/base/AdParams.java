// Stand-in for the vivo ad SDK's ad request parameters.
package com.vivo.mobilead.unified.base;

public class AdParams {
    /** How long the stand-in ads take to load, in ms of the main looper's clock. */
    public static final long LOAD_MS = 100;
    public final String posId;
    public final int nativeExpressWidth;

    private AdParams(Builder b) {
        posId = b.posId;
        nativeExpressWidth = b.nativeExpressWidth;
    }

    public static class Builder {
        private final String posId;
        private int nativeExpressWidth;

        public Builder(String posId) {
            this.posId = posId;
        }

        // The stand-in ads play no video in views, so the autoplay policy is not kept.
        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public Builder setNativeExpressWidth(int widthDp) {
            nativeExpressWidth = widthDp;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
