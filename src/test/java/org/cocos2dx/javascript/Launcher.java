/*
 * Runs from the command line: main runs the single Robolectric test through JUnitCore, prints each
 * failure's trace and exits with status 0 on success or 1 on any failure. The test builds the
 * activity, then performs the calls in order. After each call it idles the main looper, so posted
 * answers and script calls land before the next step, and it builds any activity that step
 * started. At the end it prints every shown text of every activity built, then the latest toast
 * and the latest dialog's message, so the output reads like the screens a player would see.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import regionservice.RegionServer;

/**
 * The start: hosts AppActivity under Robolectric as Android would and plays the game script's
 * part. Each word of the property "calls" calls AppActivity's public static method of that name
 * (with an empty string where it takes one); "back" presses the back key; "Native" runs the region
 * check off the main thread against the region server stand-in, with the table named by the
 * property "regions" (default stubs/regions.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Sends every log line, including the scripts the bridge logs, to standard output as the
        // run goes, in order with the "> call" markers.
        ShadowLog.stream = System.out;
        List<Activity> activities = new ArrayList<>();
        activities.add(Robolectric.buildActivity(AppActivity.class).setup().get());
        // Trimming drops leading and trailing blanks, so "  playVideo  back " splits into two
        // words; an unset or blank property gives one empty word, which the check below skips.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            System.out.println("> " + call);
            if (call.equals("back")) {
                // A back press is sent as key down followed by key up, as the key arrives on a
                // device.
                AppActivity.mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                AppActivity.mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (call.equals("Native")) {
                // A relative path is resolved against the working directory of the run.
                checkRegion(new File(System.getProperty("regions", "stubs/regions.txt")));
            } else {
                callScriptMethod(call);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric records started activities instead of launching them. Each call to
            // getNextStartedActivity takes one, so if a step starts two activities, the second is
            // built after the next step.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                activities.add(Robolectric.buildActivity(
                        Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get());
            }
        }
        for (Activity activity : activities) {
            printTexts(activity.getWindow().getDecorView());
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + (dialog == null ? null : shadowOf(dialog).getMessage()));
    }

    /**
     * Calls the first public method with this name, inherited ones included, with a null target,
     * passing an empty string when the method takes any arguments. An instance method makes invoke
     * throw. When the name is overloaded, getMethods gives no fixed order, so which overload runs
     * is not fixed.
     */
    private static void callScriptMethod(String name) throws Exception {
        for (Method method : AppActivity.class.getMethods()) {
            if (method.getName().equals(name)) {
                method.invoke(null, method.getParameterTypes().length == 0 ? new Object[0] : new Object[]{""});
                return;
            }
        }
        throw new IllegalArgumentException("AppActivity has no method " + name);
    }

    /**
     * Runs Native() on a new thread and waits for it with join, which also makes the thread's
     * write to result visible here. The one-element array carries the answer out of the anonymous
     * Runnable, which can only capture final locals. If Native throws, the thread ends, result
     * stays false and false is printed. The server is stopped only after join, so it answers for
     * the whole call.
     */
    private static void checkRegion(File table) throws Exception {
        RegionServer server = new RegionServer(table);
        Constant.ipUrl = server.getUrl();
        final boolean[] result = new boolean[1];
        Thread caller = new Thread(new Runnable() {
            @Override
            public void run() {
                result[0] = AppActivity.mActivity.Native();
            }
        });
        caller.start();
        caller.join();
        server.stop();
        System.out.println("Native() = " + result[0]);
    }

    /**
     * Walks the view tree depth first, printing each TextView whose isShown is true, meaning it
     * and all its ancestors are visible and it is attached to a window. Buttons are printed too,
     * since Button extends TextView.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("shown: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
