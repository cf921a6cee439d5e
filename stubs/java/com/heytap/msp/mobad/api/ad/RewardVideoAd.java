// Stand-in for the OPPO ad SDK: no ad service is reached here. A non-empty placement id loads a video, an empty
// one fails; showing plays it through at once. Answers come on the main thread; destroying drops
// pending ones.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final String mPosId;
    private final IRewardVideoAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPosId)) {
                    mListener.onAdFailed("no video for an empty placement id");
                    mListener.onAdFailed(-1, "no video for an empty placement id");
                } else {
                    mListener.onAdSuccess();
                }
            }
        });
    }

    public void showAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onVideoPlayStart();
                mListener.onVideoPlayComplete();
                mListener.onReward();
                mListener.onVideoPlayClose(0);
            }
        });
    }

    public void destroyAd() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
