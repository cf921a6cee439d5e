/*
 * Drives AppActivity under Robolectric and checks what it sends to the game script, which ads it
 * shows, and which dialogs and activities it opens. Script messages and SDK calls are seen only as
 * log lines, read by tag after the main looper has run, because the engine and ad answers arrive
 * as posted messages. setUp resets the static ad ids and the static YuanshengShow flag before each
 * activity is built, since statics outlive a test. A test that needs a failure blanks an id first,
 * because an empty placement id makes a load fail.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.abtllmnq.nearme.gamecenter.R;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.nearme.game.sdk.GameCenterSDK;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.privacyview.PrivacyPolicyActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import regionservice.RegionServer;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    /**
     * setup() runs create, start and resume, so the login, the banner request and
     * AppActivity.mActivity all exist before a test body starts.
     */
    @Before
    public void setUp() {
        Constant.oppoVideoID = "video-id";
        Constant.oppoNativeID = "native-id";
        AppActivity.YuanshengShow = true;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Idles the main looper before reading, because callbacks and script calls are posted there;
     * without the idle, the list would miss them. Messages come back in the order they were
     * logged.
     */
    private static List<String> logs(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Each element is one script string passed to the bridge, such as onCallback.success().
     */
    private static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /**
     * The content's first child is the engine's frame holding the GL view, and its second child
     * holds the banner. The call to logs also idles the looper, so the banner's posted load answer
     * has run before isShown is checked.
     */
    @Test
    public void startShowsEngineViewLogsInAndAddsBanner() {
        assertSame(activity, AppActivity.mActivity);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals(Collections.singletonList("doLogin"), logs(GameCenterSDK.TAG));
        View banner = ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertTrue(banner.isShown());
    }

    /**
     * onPort must answer with port 10002 through the script bridge. ShadowLog.clear between the
     * two calls keeps the first script out of the second check.
     */
    @Test
    public void scriptCallbacksRunOnGLThread() {
        AppActivity.onPort("");
        assertEquals(Collections.singletonList("onCallback.onPort(10002)"), scripts());
        ShadowLog.clear();
        AppActivity.VideoCallBack();
        assertEquals(Collections.singletonList("onCallback.success()"), scripts());
    }

    /**
     * MoreGame leaves a log line under that tag and must send no script at all.
     */
    @Test
    public void moreGameOnlyLogs() {
        AppActivity.MoreGame("");
        assertTrue(logs("zzzzzzzzzzzzzzzzzzzzz").contains("MoreGame: "));
        assertTrue(scripts().isEmpty());
    }

    /**
     * With a non-empty video id, the load succeeds and the video plays through at once, and the
     * reward yields exactly one success script.
     */
    @Test
    public void playVideoRewardsScript() {
        AppActivity.playVideo("");
        assertEquals(Collections.singletonList("onCallback.success()"), scripts());
    }

    /**
     * A blank video id makes the load fail: AppActivity must show a toast and send no script, so
     * the game grants no reward.
     */
    @Test
    public void failedVideoLoadShowsToastOnly() {
        Constant.oppoVideoID = "";
        AppActivity.playVideo("");
        assertTrue(scripts().isEmpty());
        assertEquals("视频加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The looper is idled after showNative so the posted load answer has filled the view. Title,
     * description and button must each show text containing the placement id, since the loaded
     * ad's texts include it.
     */
    @Test
    public void showNativeFillsTheAdView() {
        AppActivity.showNative("");
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.title_tv, R.id.desc_tv, R.id.click_bn}) {
            TextView text = (TextView) activity.nativeView.findViewById(id);
            assertTrue(text.isShown());
            assertTrue(text.getText().toString().contains("native-id"));
        }
    }

    /**
     * While a native ad is up, showInsert must leave nativeView as it is (same object). Clicking
     * close hides the container and reopens the gate, so the next showInsert builds a new view.
     * assertSame and assertNotSame compare identity, so a rebuilt view with the same content still
     * counts as new.
     */
    @Test
    public void nativeGateStaysClosedUntilTheAdIsClosed() {
        AppActivity.showNative("");
        shadowOf(Looper.getMainLooper()).idle();
        View shown = activity.nativeView;
        AppActivity.showInsert("");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, activity.nativeView);
        shown.findViewById(R.id.close_iv).performClick();
        assertFalse(shown.findViewById(R.id.native_ad_container).isShown());
        AppActivity.showInsert("");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(shown, activity.nativeView);
    }

    /**
     * After a failed load, nativeView must stay null and YuanshengShow must be true again, the
     * state in which the next request can build an ad.
     */
    @Test
    public void failedNativeLoadReopensTheGate() {
        Constant.oppoNativeID = "";
        AppActivity.showNative("");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.nativeView);
        assertTrue(AppActivity.YuanshengShow);
    }

    /**
     * Destroying the activity must call destroyAd on the native ad made by showNative. The test
     * then expects YuanshengShow to be true.
     */
    @Test
    public void destroyReleasesTheNativeAdAndItsInvalidAdReopensTheGate() {
        AppActivity.showNative("");
        controller.pause().stop().destroy();
        assertTrue(logs(NativeAdvanceAd.TAG).contains("destroyAd: native-id"));
        assertTrue(AppActivity.YuanshengShow);
    }

    /**
     * Robolectric records a started activity instead of launching it, so the test builds
     * PrivacyPolicyActivity from the recorded intent. It then checks that its one text is the
     * privacy_policy string.
     */
    @Test
    public void onPrivacyOpensThePolicy() {
        AppActivity.onPrivacy("");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        ViewGroup content = (ViewGroup) policy.findViewById(android.R.id.content);
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(text.isShown());
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void onMoreAsksTheGameCentre() {
        AppActivity.onMore("");
        assertTrue(logs(GameCenterSDK.TAG).contains("jumpLeisureSubject: leisure page asked for"));
    }

    /**
     * The negative button must dismiss the dialog without finishing the activity. A back press,
     * sent as key down then key up, must then open a new exit dialog rather than show the old one
     * again.
     */
    @Test
    public void exitAndBackShowTheExitDialogAndCancelKeepsTheGame() {
        AppActivity.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    private boolean nativeFor(String region) throws Exception {
        File table = folder.newFile();
        Files.write(table.toPath(), ("127.0.0.1 " + region + "\n").getBytes(StandardCharsets.UTF_8));
        RegionServer server = new RegionServer(table);
        try {
            Constant.ipUrl = server.getUrl();
            return activity.Native();
        } finally {
            server.stop();
        }
    }

    /**
     * The first and third cases share the province 四川省, so the refusal in the first turns on the
     * city 深圳市 alone.
     */
    @Test
    public void regionCheckRefusesAdsInListedRegions() throws Exception {
        assertFalse(nativeFor("四川省 深圳市"));
        assertFalse(nativeFor("广东省 佛山市"));
        assertTrue(nativeFor("四川省 绵阳市"));
    }

    /**
     * Binding port 0 picks a free port, and closing the socket leaves nothing listening there, so
     * the look-up cannot connect. Native() must then answer true, which means ads stay on when the
     * service is unreachable.
     */
    @Test
    public void regionCheckAllowsAdsWhenTheServiceIsUnreachable() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        Constant.ipUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/getIp";
        assertTrue(activity.Native());
    }
}
