// Stand-in for the OPPO ad SDK: no ad service is reached here. Events of a banner ad.
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener {
    void onAdFailed(String message);

    void onAdFailed(int code, String message);

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
