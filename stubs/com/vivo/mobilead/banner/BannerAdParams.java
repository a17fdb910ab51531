/*
 * Stand-in for the vivo ad SDK: the request for a banner.
 */
package com.vivo.mobilead.banner;

/**
 * Keeps only the refresh interval; Builder discards the position id.
 */
public class BannerAdParams {
    final int refreshIntervalSeconds;

    BannerAdParams(int refreshIntervalSeconds) {
        this.refreshIntervalSeconds = refreshIntervalSeconds;
    }

    public static class Builder {
        private int refreshIntervalSeconds;

        public Builder(String positionId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            this.refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(refreshIntervalSeconds);
        }
    }
}
