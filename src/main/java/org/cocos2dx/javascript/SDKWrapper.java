/*
 * Offers one shared instance whose methods match the activity's lifecycle, result, intent,
 * back-key, configuration and saved-state callbacks, so each can be passed on in the order the
 * activity receives it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * Hands the activity's lifecycle on to SDK plug-ins. This project registers none (it calls the
 * OPPO SDKs directly), so each call has nothing to forward to.
 */
public class SDKWrapper {
    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final SDKWrapper mInstance = new SDKWrapper();
    private GLSurfaceView mGLSurfaceView;

    public static SDKWrapper getInstance() {
        return mInstance;
    }

    /**
     * Keeps only the latest view; a second call replaces the first.
     */
    public void setGLSurfaceView(GLSurfaceView view) {
        mGLSurfaceView = view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
