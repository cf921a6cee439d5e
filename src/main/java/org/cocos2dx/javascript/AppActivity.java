/*
 * Hosts the Cocos2d-x game and connects it to the game-center SDK and the ad SDK. onCreate stores
 * the running activity in the static mActivity, which every static entry point reads, and then
 * starts login and a top banner. The static entry points move onto the UI thread to load
 * rewarded-video or native ads. Results go back to script as strings run on the GL thread through
 * Cocos2dxJavascriptJavaBridge. The static flag YuanshengShow lets only one native ad be loading
 * or shown at a time, and lifecycle callbacks are forwarded to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.R;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.privacyview.PrivacyPolicyActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {

    private static String TAG = "zzzzzzzzzzzzzzzzzzzzz";

    private static final AppActivity single = new AppActivity();
    private static Object instance;
    /**
     * Holds the activity that passed the task-root check in onCreate. The static entry points
     * dereference it, so they need onCreate to have run first.
     */
    public static AppActivity mActivity;
    public static int nom = 0;
    protected AppActivity mUnityPlayer;

    /**
     * Returns the object built by the field initializer with a plain constructor call, which is a
     * different object from mActivity.
     */
    public static AppActivity getInstance() {
        return single;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Returning here leaves mActivity unchanged and skips login and the banner, so this
        // instance does no SDK setup.
        if (!isTaskRoot()) { // 非任务栈根时直接返回
            return;
        }


        mActivity = this;

        // From Android 9 (API 28), the window may draw into the short-edge display cutout, so the
        // game fills notched screens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Login runs before the banner, but its callbacks are empty, so the banner is requested
        // whatever the login result is.
        oppo_Login();
        ShowBanner();

    }

    /**
     * OPPO 登录
     */
    public void oppo_Login() {
        GameCenterSDK.getInstance().doLogin(this, new ApiCallback() {

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailure(String s, int i) {
            }
        });
    }


    /**
     * The argument is ignored. Each call posts initData to the UI thread, which builds and loads a
     * fresh rewarded ad. No gate like YuanshengShow applies, so two quick calls start two loads.
     */
    public static void playVideo(String str) {//激励视频
        Log.e(TAG, "GameVideo: 2");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.initData();
            }
        });
    }


    /**
     * True means a native ad may be requested. showNative and showInsert clear it before posting a
     * load. It is set again by a failed load, by showAd when there is no valid ad, and by the ad's
     * close button. For example, two quick showNative calls: the first clears it and posts, and
     * the second sees false and does nothing.
     */
    static boolean YuanshengShow = true;

    public static void showNative(String str) {//原生广告
        Log.e(TAG, "showNative: 2");
        if (YuanshengShow) {
            YuanshengShow = false;

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.ShowYuansheng(false);
                }
            });

        }
    }

    /**
     * Behaves exactly like showNative: it shares the same flag and loads the same native placement
     * with ForceShow false, so this call also shows the native layout.
     */
    public static void showInsert(String str) {//插屏广告
        Log.e(TAG, "showNative: 2");
        if (YuanshengShow) {
            YuanshengShow = false;

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.ShowYuansheng(false);
                }
            });

        }
    }

    /**
     * The argument is ignored, and the privacy screen is started from mActivity as a separate
     * activity.
     */
    public static void onPrivacy(String str) {//打开隐私政策
        Log.e(TAG, "打开隐私政策");
        Intent intent = new Intent(mActivity, PrivacyPolicyActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Does the same as moreGame. The argument is ignored.
     */
    public static void onMore(String str) {//跳转游戏中心
        Log.e(TAG, "onMore: ");
        GameCenterSDK.getInstance().jumpLeisureSubject();

    }

    //平台判断
    public static void onPort(String str) {
        Log.e(TAG, "进行平台判断");
        PortCallBack();
    }
    /**
     * Cocos2dxJavascriptJavaBridge.evalString has to run on the GL thread, so the reply is posted
     * there. The script always receives the fixed value 10002.
     */
    public static void PortCallBack() {
        Log.e(TAG, "PortCallBack: ");
        mActivity.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Log.e(TAG, "run:");
                Cocos2dxJavascriptJavaBridge.evalString("onCallback.onPort(10002)");
            }
        });
    }

    /**
     * Entries are compared with equals against both the province and the city from the lookup. The
     * spelling, including any suffix, must match the response exactly, and province and city names
     * can share the one list.
     */
    String[] noAdRegions = {"重庆", "广州市", "深圳市", "厦门市", "北京", "上海", "南京市", "东莞市", "杭州市", "西安市", "武汉市", "合肥市", "成都市", "广东省", "江苏省"};

    /**
     * Returns false when either the province or the city from the lookup equals an entry of
     * noAdRegions, and true otherwise. An IOException also yields true, while malformed JSON is
     * rethrown unchecked. This does blocking network I/O, so Android refuses it on the main thread.
     */
    public boolean Native() {
        try {
            mActivity.getADDress();
            // Each getADDress call is a separate HTTP request; the parsed values come from this
            // one. optString turns the nested data object into its JSON text, which getString then
            // parses again for province and city.
            String str = getString(mActivity.getADDress(), "data");
            String province = getString(str, "province");
            String city = getString(str, "city");
            Log.e(TAG, "MoreGame: " + mActivity.getADDress());
            Log.e(TAG, "MoreGame: " + province + "       " + city);

            // Example: for province 江苏省 the entry 江苏省 matches, and the method returns false. A
            // province and a city that appear in no entry run through the whole loop and reach
            // true.
            for (String shi : noAdRegions) {
                if (shi.equals(province) || shi.equals(city)) {
                    Log.e(TAG, "Native: 不弹广告");
                    return false;
                }
            }
            Log.e(TAG, "Native: 弹广告");
            return true;
        } catch (IOException e) {
            return true;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the whole response body decoded as UTF-8. HttpURLConnection.getInputStream throws an
     * IOException for error statuses, and Native turns that into true.
     */
    private String getADDress() throws IOException {
        //创建一个URL
        URL url = new URL(Constant.ipUrl);
        //获取HttpURLConnection链接
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //获取一个输入流
        InputStream in = conn.getInputStream();
        //建立一个输入流读取器，接下来准备把流里面的东西读取出来
        InputStreamReader isr = new InputStreamReader(in, "UTF-8");//这里的“UTF-8”是怕读取的东西有中文
        //建立一个缓冲读取流
        BufferedReader br = new BufferedReader(isr);
        //建立一个字符串便于装下从网页读下来的字符串
        StringBuffer sb = new StringBuffer();
        String temp = "";//定义一个空字符串用来存储网页信息
        //利用一个while循环以行为单位读取，当读不到时，为null时结束循环
        try {
            // readLine drops line terminators, so lines are joined with no separator. A body of
            // the lines {"a": and 1} becomes {"a":1}, which is still valid JSON.
            while ((temp = br.readLine()) != null) {
                sb.append(temp);//每次把读取的信息放入sb之中
            }
        } finally {
            //全部读取完之后，把IO流关闭
            br.close();
            isr.close();
            in.close();
        }
        return sb.toString();
    }

    /**
     * Throws JSONException when json is not a JSON object, and Native rethrows that unchecked.
     */
    public String getString(String json, String key) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        Log.e(TAG, "getString: " + jsonObject);
        // With a null fallback, a missing key returns null. In Native a null never equals a
        // noAdRegions entry.
        return jsonObject.optString(key, null);
    }

    /**
     * 更多精彩
     */
    public static void moreGame(String str) {//更多精彩

        Log.e(TAG, "更多精彩: moreGame");

        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    /**
     * The SDK decides whether exitGame is called. Only then is the activity finished and the
     * process ended with System.exit(0).
     */
    public static void exit() {
        GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {
            @Override
            public void exitGame() {
                mActivity.finish();
                System.exit(0);
            }
        });
    }

    /**
     * Only logs; no SDK call is made.
     */
    public static void MoreGame(String str) {
        Log.e(TAG, "MoreGame: ");
    }

    /**
     * Sends the same script call as playVideoSccu. Inside this class, only playVideoSccu is called
     * from the rewarded-ad listener.
     */
    public static void VideoCallBack() {
        Log.e(TAG, "VideoCallBack: ");

        mActivity.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                Log.e(TAG, "run:");
                Cocos2dxJavascriptJavaBridge.evalString("onCallback.success()");
            }

        });
    }

    /**
     * Reached from onVideoPlayComplete. The success call reaches script on the GL thread.
     */
    public static void playVideoSccu() {
        Log.e(TAG, "playVideoSccu: 视频成功回调");

        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run:");
                Cocos2dxJavascriptJavaBridge.evalString("onCallback.success()");
            }

        });

    }

    private LinearLayout adMiniLayout;
    private RewardVideoAd mRewardVideoAd;

    /**
     * Each call initializes MobAdManager again and replaces mRewardVideoAd with a new ad. The ad
     * is shown as soon as it loads. Script hears of success only through onVideoPlayComplete and
     * gets no call on failure or early close.
     */
    public void initData() {//激励视频初始化并加载
        final InitParams params = new InitParams.Builder()
                .build();
        MobAdManager.getInstance().init(this, Constant.oppoID, params);
        // The listener reads the field mRewardVideoAd when it fires, so showAd acts on whatever ad
        // the field holds at that moment.
        mRewardVideoAd = new RewardVideoAd(this, Constant.oppoVideoID, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                mRewardVideoAd.showAd();//展示广告
            }

            @Override
            public void onAdFailed(String s) {//广告加载失败
                Log.e(TAG, "onAdFailed: 广告加载失败+再次调用"+s);
                // Only this String overload shows the toast; the (int, String) overload below only
                // logs.
                Toast.makeText(mActivity, "视频加载失败，请稍后再试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAdFailed(int code, String message) {
                Log.e(TAG, "onAdFailed: "+code+message);
            }

            @Override
            public void onAdClick(long p0) {

            }

            @Override
            public void onLandingPageOpen() {

            }

            @Override
            public void onLandingPageClose() {

            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayComplete() {//展示完成回调
                Log.e(TAG, "onVideoPlayComplete: 回调");
                mActivity.playVideoSccu();//成功回调
            }

            @Override
            public void onVideoPlayClose(long p0) {

            }

            @Override
            public void onVideoPlayError(String message) {
                Log.e(TAG, "onVideoPlayError: "+message);
            }

            // The reward event only logs. The game's reward depends on onVideoPlayComplete
            // instead.
            @Override
            public void onReward(Object... p0) {
                Log.e(TAG, "onVideoPlayComplete: 回调");
            }
        });
        // The ad has at most 3000 ms to fetch before the load counts as failed through the
        // listener.
        RewardVideoAdParams params1 = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
        mRewardVideoAd.loadAd(params1);//加载广告
    }

    /**
     * OPPO 调用 BANNER广告
     */
    private RelativeLayout mAdContainer;
    private BannerAd mBannerAd;

    /**
     * Called once from onCreate. The banner view sits in a horizontal wrapper layered over the
     * game at the top centre. When getAdView returns null, nothing is added, but loadAd still
     * runs.
     */
    public void ShowBanner() {
        adMiniLayout = new LinearLayout(this);
        adMiniLayout.setOrientation(LinearLayout.HORIZONTAL);
        mAdContainer = findViewById(R.id.ad_container);
        // banner广告初始化
        mBannerAd = new BannerAd(this, Constant.oppoBannerID);
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdFailed(String s) {
                Log.e(TAG, "onAdFailed: " + s);
            }

            @Override
            public void onAdFailed(int code, String message) {
                Log.e(TAG, "onAdFailed: " + message + message);

            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }
        });
        View adView = mBannerAd.getAdView();
        if (adView != null) {
            //设置广告View的大小
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            //广告显示在顶部居中
            lp.gravity = Gravity.CENTER | Gravity.TOP;
            // addContentView adds the wrapper on top of the existing content instead of replacing
            // the GL surface.
            addContentView(adMiniLayout, lp);
            adMiniLayout.addView(adView);
        }

        mBannerAd.loadAd();
    }

    /**
     * Needs ImageLoader to be initialized. ShowYuansheng does this before loading, and this is
     * reached only from showAd after a load.
     */
    private void showImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    private AQuery mAQuery;
    public RelativeLayout nativeView;
    private NativeAdvanceAd mNativeAdvanceAd;
    private INativeAdvanceData mINativeAdData;

    /**
     * OPPO 调用  原生广告
     */
    //显示原生广告
    public void ShowYuansheng(boolean ForceShow) {
        Log.e(TAG, "ShowYuansheng: ");
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
        String id = Constant.oppoNativeID;
        if (ForceShow) {
            id = Constant.oppoNativeID_30S;
        }
        mNativeAdvanceAd = new NativeAdvanceAd(this, id, new INativeAdvanceLoadListener() {
            @Override
            public void onAdSuccess(List<INativeAdvanceData> list) {
                Log.e(TAG, "onAdSuccess: " + list);
                // Only the first ad of the list is used. An empty list clears the ad of an earlier
                // load, so showAd reopens the gate instead of showing that ad again.
                mINativeAdData = null;
                if (null != list) {
                    if (list.size() > 0) {
                        Log.e(TAG, "onAdSuccess: ");
                        mINativeAdData = list.get(0);
                    }
                }
                // A fresh layout is inflated for every successful load, and the one of the earlier
                // load is taken off the screen. showAd adds it to the content view even when no
                // valid ad data fills it.
                if (nativeView != null) {
                    ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                }
                // Inflated with a null parent, so the XML root's own layout params are not
                // applied; showAd supplies MATCH_PARENT params when adding it.
                nativeView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(com.abtllmnq.nearme.gamecenter.R.layout.activity_native_advance_text_img_640_320, null);
                mAQuery = new AQuery(mActivity);
                showAd();
            }

            @Override
            public void onAdFailed(int i, String s) {
                Log.e(TAG, "onAdFailed: " + i + "   " + s);
                // A failed load adds no view and reopens the gate, so the next showNative or
                // showInsert call can try again.
                YuanshengShow = true;
            }


        });

        mNativeAdvanceAd.loadAd();

    }

    /**
     * Expects onAdSuccess to have inflated nativeView first, since every branch ends by adding
     * nativeView to the content view.
     */
    public void showAd() {
        Log.e(TAG, "showAd: ");
        // With no ad, or one that is no longer valid, there is no close button to reopen the gate,
        // so it reopens here.
        if (mINativeAdData == null) {
            YuanshengShow = true;
        } else {
            if (mINativeAdData.isAdValid()) {
                Log.e(TAG, "showAd: 111");
                nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.native_ad_container).setVisibility(View.VISIBLE);
                // Only the first image of the ad is loaded into img_iv; the logo is optional.
                if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                    showImage(mINativeAdData.getImgFiles().get(0).getUrl(), nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.img_iv));
                }
                if (mINativeAdData.getLogoFile() != null) {
                    showImage(mINativeAdData.getLogoFile().getUrl(), nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.logo_iv));
                }
                ((TextView) nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.title_tv)).setText(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
                ((TextView) nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.desc_tv)).setText(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
                // The button's own listener only logs. The ad SDK receives the button and the
                // container as click views in bindToView.
                Button clickText = nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.click_bn);
                clickText.setText(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
                clickText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "onClick: " + v);
                    }
                });
                nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.native_ad_container).setVisibility(View.GONE);
                        Log.e(TAG, "onClick: " + v);
                        // Closing hides the container and reopens the gate. The inflated view
                        // itself stays attached until the next load replaces it.
                        YuanshengShow = true;
                    }
                });
                nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.native_ad_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "onClick: " + v);
                    }
                });


                // 绑定可点击的视图到广告容器
                NativeAdvanceContainer nativeContainer = nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.native_ad_container);
                List<View> clickViews = new ArrayList<>();
                clickViews.add(nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.click_bn));
                clickViews.add(nativeView.findViewById(com.abtllmnq.nearme.gamecenter.R.id.native_ad_container));
                mINativeAdData.bindToView(this, nativeContainer, clickViews);

            } else {
                YuanshengShow = true;
            }

        }
        // MATCH_PARENT on both axes makes the native layout cover the whole screen above the game.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        //将原生广告View铺满并置顶添加
        lp.gravity = Gravity.TOP;
        addContentView(nativeView, lp);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper gets the surface before Cocos2dxActivity receives it from this method.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        // The lifecycle overrides that follow forward each event to SDKWrapper, some after super
        // and some before.
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        Log.e("aaaaaaaaaa", "exxitbbbbbbbbbbbbbbbb");

        // The ads are released before super.onDestroy tears the activity down.
        if (mNativeAdvanceAd != null) {
            // destroy native ad
            mNativeAdvanceAd.destroyAd();
        }
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }

        // super.onDestroy runs after the ads are released, and SDKWrapper is told last.
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        // SDKWrapper is notified before super here, the reverse of onPause and onResume.
        SDKWrapper.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper sees the back press before super.onBackPressed runs its default handling.
        Log.e("aaaaaaaaaaaaaa", "aaaaaaaaaaaaaaaaback");
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("aaaaaaa", "aaaaaaaaaaaaaback");
        // Back opens the SDK's exit flow, the same one that exit uses but tied to this instance.
        // Every key, back included, returns false, so the event is reported as not handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
                    @Override
                    public void exitGame() {
                        AppActivity.this.finish();
                        System.exit(0);
                    }
                });
                break;
        }
        return false;
    }
}
