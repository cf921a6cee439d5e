// Stand-in for the OPPO ad SDK: no ad service is reached here. Initialising records the app id in the log.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    public static final String TAG = "MobAdManager";
    private static final MobAdManager sInstance = new MobAdManager();

    public static MobAdManager getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.i(TAG, "init: " + appId);
    }
}
