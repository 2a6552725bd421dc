/*
 * Runs the app as a device would and replays recorded Unity traffic, printing rather than
 * asserting. The launch loop builds each activity from the intent its predecessor started, idling
 * the main looper so posted work can start the next, and ends when one starts nothing. Each line
 * of the messages file then goes through SdkControll, and the new "Unity" log lines are printed as
 * replies.
 */
package com.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sdk.base.SdkControll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start: Android launches the app, then the game's Unity scripts send the messages of the file
 * named by -Dmessages, one JSON message a line.
 * mvn test -Dtest=Start -Dmessages=src/test/java/com/sdk/messages.jsonl
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("started " + activity.getClass().getName());
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }

        // With no game object name nothing is sent to Unity, so it is set before any message.
        SdkControll.getInstance().SetUnityMessageHandler("SdkManager");
        int shown = 0;
        // The messages property is required: when it is missing, Paths.get receives null and
        // throws.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
            System.out.println("from Unity: " + line);
            try {
                SdkControll.getInstance().OnUnityMsg(line);
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                System.out.println("  " + e);
            }
            List<ShadowLog.LogItem> toUnity = ShadowLog.getLogsForTag("Unity");
            // shown persists across lines because the log keeps earlier entries, so only new
            // replies print.
            for (; shown < toUnity.size(); shown++) {
                System.out.println("  to Unity: " + toUnity.get(shown).msg);
            }
        }
    }
}
