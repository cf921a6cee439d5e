// Stand-in for the Cocos2d-x engine's script bridge. No script engine runs here: each script is
// logged under this class's tag, which is how runs and tests see what the script was sent.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
