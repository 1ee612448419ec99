/*
 * Drives GDActivity under Robolectric and checks what reaches the game, which
 * UnityPlayer.UnitySendMessage writes to the log under the tag "Unity". The tests cover the
 * lifecycle order on launch and teardown, the answers to getOaid and jumpToOtherApp, silence on a
 * non-JSON message, the home intent from CallHomeKey, and a control listener swallowing back.
 * createdActivity clears the log after setup, so each test sees only the messages its own steps
 * cause.
 */
package com.lanralor.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GDActivityTest {

    /** What the game received, read from the Unity stand-in's log. */
    private static List<String> gameMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // UnitySendMessage logs gameObject.methodName, a space, then the message, so removing
            // that prefix leaves the bare JSON the game would parse.
            messages.add(item.msg.replace("GDGameService.SDKSendMessageToGame ", ""));
        }
        return messages;
    }

    private static GDActivity createdActivity() {
        // setup() runs create, start and resume before the log is reset, so those lifecycle
        // messages are discarded.
        GDActivity activity = Robolectric.buildActivity(GDActivity.class).setup().get();
        ShadowLog.reset();
        return activity;
    }

    @Test
    public void launcherStartsGDActivityAndTheGameReceivesItsLifecycle() {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry must resolve to GDActivity for this test to reach the
        // lifecycle checks.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.lanralor.plugin");
        assertEquals(GDActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<GDActivity> controller = Robolectric.buildActivity(GDActivity.class, launch).create().start().resume();
        // Lifecycle events carry no data, so each message holds only its method key.
        assertEquals(List.of("{\"method\":\"onCreate\"}", "{\"method\":\"onStart\"}", "{\"method\":\"onResume\"}"), gameMessages());
        ShadowLog.reset();
        controller.pause().stop().destroy();
        assertEquals(List.of("{\"method\":\"onPause\"}", "{\"method\":\"onStop\"}", "{\"method\":\"onDestroy\"}"), gameMessages());
    }

    @Test
    public void getOaidIsAnsweredWithTheAndroidId() {
        createdActivity();
        // ANDROID_ID is set after creation, and the answer is read straight after the call, so the
        // reply must be sent synchronously.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        GDActivity.GameSendMessageToSDK("{\"method\":\"getOaid\"}");
        assertEquals(List.of("{\"method\":\"getOaid\",\"data\":\"a1b2c3d4e5f60718\"}"), gameMessages());
    }

    @Test
    public void jumpToOtherAppStartsTheUrlAndAnswersWhetherItCould() {
        GDActivity activity = createdActivity();
        String jump = "{\"method\":\"jumpToOtherApp\",\"data\":\"https://example.com/game\"}";
        GDActivity.GameSendMessageToSDK(jump);
        assertEquals("https://example.com/game", shadowOf(activity).getNextStartedActivity().getDataString());
        // With no current activity the same jump cannot start anything, so the answers are 1 for
        // the first attempt and 0 for the second.
        UnityPlayer.currentActivity = null;
        GDActivity.GameSendMessageToSDK(jump);
        assertEquals(List.of("{\"method\":\"jumpToOtherApp\",\"data\":1}", "{\"method\":\"jumpToOtherApp\",\"data\":0}"), gameMessages());
    }

    @Test
    public void aMessageThatIsNotJsonGetsNoAnswer() {
        createdActivity();
        // A bare method name fails JSON parsing, so nothing is sent back.
        GDActivity.GameSendMessageToSDK("getIMEI");
        assertEquals(List.of(), gameMessages());
    }

    @Test
    public void callHomeKeyStartsTheHomeScreenInANewTask() {
        GDActivity activity = createdActivity();
        activity.CallHomeKey();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // assertEquals on getFlags requires NEW_TASK to be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }

    @Test
    public void aControlListenerThatConsumesBackKeepsItFromTheActivity() {
        GDActivity activity = createdActivity();
        activity.setControlListener(new IActivityControlListener() {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                return true;
            }

            @Override
            public boolean dispatchGenericMotionEvent(MotionEvent event) {
                return false;
            }
        });
        // The listener returns true for every key event, so back never reaches the activity and
        // onBackPressed is not forwarded.
        pressBack(activity);
        assertFalse(gameMessages().contains("{\"method\":\"onBackPressed\"}"));

        activity.setControlListener(null);
        pressBack(activity);
        assertTrue(gameMessages().contains("{\"method\":\"onBackPressed\"}"));
    }

    private static void pressBack(GDActivity activity) {
        // Both down and up are sent because back is handled as a full press, not on the down event
        // alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
