// Stand-in for the OPPO game SDK (sign-in and game centre). No platform is reached here: login
// succeeds, the game centre jump is logged, and the exit flow is a plain dialog.
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    public static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK sInstance = new GameCenterSDK();

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        Log.i(TAG, "doLogin");
        callback.onSuccess("login success");
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject: leisure page asked for");
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.exitGame();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
