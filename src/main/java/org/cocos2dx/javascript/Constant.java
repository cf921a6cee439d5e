/*
 * Plain public static strings that any code may overwrite. The tests set the ad ids and ipUrl
 * before they call AppActivity, and a value that is set stays until it is set again.
 */
package org.cocos2dx.javascript;

/**
 * Ids the OPPO platform issues for this game. The values here are placeholders: the platform
 * hands out the real ones.
 */
public class Constant {
    public static String oppoID = "oppo-app-id";
    public static String oppoVideoID = "oppo-video-id";
    public static String oppoBannerID = "oppo-banner-id";
    public static String oppoNativeID = "oppo-native-id";
    public static String oppoNativeID_30S = "oppo-native-30s-id";
    // Address of the region look-up service that AppActivity.getADDress reads.
    public static String ipUrl = "https://yxapi.example/getIp";
}
