// Stand-in for the OPPO ad SDK: no ad service is reached here. A non-empty placement id loads one ad whose texts
// name the placement and whose images are a placeholder; an empty one fails. Answers come on the
// main thread.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.R;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd {
    public static final String TAG = "NativeAdvanceAd";
    private final String mPosId;
    private final INativeAdvanceLoadListener mListener;
    private boolean mDestroyed;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd: " + mPosId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPosId)) {
                    mListener.onAdFailed(-1, "no ad for an empty placement id");
                } else {
                    mListener.onAdSuccess(Collections.<INativeAdvanceData>singletonList(new Data()));
                }
            }
        });
    }

    public void destroyAd() {
        Log.i(TAG, "destroyAd: " + mPosId);
        mDestroyed = true;
    }

    private class Data implements INativeAdvanceData {
        private final INativeAdFile mImage = new INativeAdFile() {
            @Override
            public String getUrl() {
                return "drawable://" + R.drawable.ad_placeholder;
            }
        };

        @Override
        public boolean isAdValid() {
            return !mDestroyed;
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.singletonList(mImage);
        }

        @Override
        public INativeAdFile getLogoFile() {
            return mImage;
        }

        @Override
        public String getTitle() {
            return "原生广告 " + mPosId;
        }

        @Override
        public String getDesc() {
            return "广告位 " + mPosId + " 的广告";
        }

        @Override
        public String getClickBnText() {
            return "查看 " + mPosId;
        }

        @Override
        public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(TAG, "onAdClick: " + mPosId);
                    }
                });
            }
        }
    }
}
