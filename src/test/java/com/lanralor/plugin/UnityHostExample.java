/*
 * Drives the launcher activity through its lifecycle, feeds it the message file line by line,
 * calls CallHomeKey, then tears it down, printing after each step. printWhatHappened drains both
 * the "Unity" log and the queue of started intents and then resets the log, so each printed block
 * shows only what that one step caused.
 */
package com.lanralor.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start, not a test: plays the game's host, since no engine runs here. It launches the app as
 * the launcher would, sends each line of -Dmessages (default examples/messages.txt) as the game
 * would, and prints what the game receives and each intent that the activity starts.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        // A fixed ANDROID_ID gives any getOaid line in the file a non-empty answer.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e7a4d1836");
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity, and
        // the cast before CallHomeKey further assumes it is a GDActivity.
        Class<? extends Activity> launched = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launched, launch).create().start().resume();
        printWhatHappened("launched " + launched.getName());

        // A relative path resolves against the working directory; -Dmessages overrides it.
        for (String message : Files.readAllLines(Paths.get(System.getProperty("messages", "examples/messages.txt")))) {
            if (!message.isBlank()) {
                GDActivity.GameSendMessageToSDK(message);
                printWhatHappened("game sent " + message);
            }
        }
        ((GDActivity) controller.get()).CallHomeKey();
        printWhatHappened("game called CallHomeKey");
        controller.pause().stop().destroy();
        printWhatHappened("activity paused, stopped and destroyed");
    }

    private void printWhatHappened(String step) {
        System.out.println("> " + step);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("  game received: " + item.msg);
        }
        // getNextStartedActivity removes each intent it returns, so the loop prints each started
        // intent once and stops at null.
        for (Intent intent; (intent = shadowOf(application).getNextStartedActivity()) != null; ) {
            System.out.println("  activity started: " + intent.toUri(0));
        }
        ShadowLog.reset();
    }
}
