// Stand-in for the OPPO ad SDK: no ad service is reached here. A banner is a placeholder view with a word; a
// non-empty placement id fills, an empty one fails. Answers come on the main thread; destroying drops
// pending answers and takes the view off the screen.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final String mPosId;
    private final TextView mAdView;
    private IBannerAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BannerAd(Activity activity, String posId) {
        mPosId = posId;
        mAdView = new TextView(activity);
        mAdView.setText("广告");
        mAdView.setTextColor(Color.WHITE);
        mAdView.setBackgroundColor(Color.rgb(30, 136, 229));
    }

    public void setAdListener(IBannerAdListener listener) {
        mListener = listener;
    }

    public View getAdView() {
        return mAdView;
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPosId)) {
                    mListener.onAdFailed("no ad for an empty placement id");
                    mListener.onAdFailed(-1, "no ad for an empty placement id");
                } else {
                    mListener.onAdReady();
                    mListener.onAdShow();
                }
            }
        });
    }

    public void destroyAd() {
        mHandler.removeCallbacksAndMessages(null);
        if (mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
    }
}
