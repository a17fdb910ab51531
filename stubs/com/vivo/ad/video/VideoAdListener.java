/*
 * Stand-in for the vivo ad SDK: what a rewarded video reports.
 */
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int playTime);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);

    void onVideoCached();

    void onFrequency();

    void onNetError(String msg);

    void onRequestLimit();

    void onRewardVerify();
}
