// Stand-in for the OPPO ad SDK: no ad service is reached here. Events of a rewarded video.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String message);

    void onAdFailed(int code, String message);

    void onAdClick(long time);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayClose(long time);

    void onVideoPlayError(String message);

    void onReward(Object... data);
}
