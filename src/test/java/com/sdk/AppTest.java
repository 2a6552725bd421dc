/*
 * Robolectric tests that boot the app's activities and check what they leave behind. They cover
 * the launch chain from splash to game, the order of lifecycle calls the game forwards to Sdk
 * (read back from its "QuickSDK" log tag), and the frame rate asked of the render surface. They
 * also cover the display mode chosen below API 31 and the WeChat entries' export flag. Each test
 * builds its own activities; only the application context is shared.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.sdk.base.GameActivity;
import com.sdk.quick.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The Robolectric application, whose package manager answers from the app's manifest.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensTheSplashWhichStartsTheGame() {
        // The launch intent names the manifest's MAIN/LAUNCHER activity; without one it is null
        // and the next line fails with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash posts onSplashStop to the main looper, so without this idle nothing would
        // have been started yet and the next line would read a null intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameActivityHandsItsLifecycleToTheSdk() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // Restart yields onRestart then onStart, which is why those two appear between onStop and
        // onResume in the expected list.
        game.pause().stop().restart().resume().newIntent(new Intent());
        Intent request = new Intent(Intent.ACTION_PICK);
        game.get().startActivityForResult(request, 1);
        // Delivers onActivityResult for request code 1 with result code 0 and no data.
        shadowOf(game.get()).receiveResult(request, 0, null);
        // Back must leave the game running, and the expected list shows it forwards nothing to
        // Sdk.
        game.get().onBackPressed();
        assertFalse(game.get().isFinishing());
        game.pause().stop().destroy();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                        "onResume", "onNewIntent", "onActivityResult", "onPause", "onStop", "onDestroy"),
                ShadowLog.getLogsForTag("QuickSDK").stream().map(item -> item.msg).collect(Collectors.toList()));
    }

    @Test
    public void unitySurfaceAsksFor60Hz() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Assumes the content root's first child is a group whose first child is the SurfaceView,
        // the shape UnityPlayer builds; any other layout makes these casts throw.
        SurfaceView view = (SurfaceView) ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Takes the first callback registered on the fake holder, which must be the one that sets
        // the frame rate.
        SurfaceHolder.Callback callback = shadowOf(view).getFakeSurfaceHolder().getCallbacks().iterator().next();
        List<Float> rates = new ArrayList<>();
        Surface surface = new Surface() {
            @Override
            public void setFrameRate(float frameRate, int compatibility, int changeFrameRateStrategy) {
                rates.add(frameRate);
            }
        };
        // Every holder method returns the same Surface, so the callback may only call getSurface
        // or methods whose result can be a Surface; one returning, say, a Rect or a boolean would
        // fail with a ClassCastException.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> surface);
        callback.surfaceCreated(holder);
        callback.surfaceChanged(holder, 0, 1080, 1920);
        // One 60 Hz request from surfaceCreated and one from surfaceChanged.
        assertEquals(List.of(60f, 60f), rates);
    }

    /**
     * Runs once on API 28 and once on API 30.
     */
    @Test
    @Config(sdk = {28, 30})
    public void below31TheFirst60HzModeOfTheSameWidthIsPreferred() {
        int current = ShadowDisplay.getDefaultDisplay().getMode().getModeId();
        // Trace: the current mode is 1080 wide at 50 Hz; current+1 is 60 Hz but 720 wide, so it is
        // skipped; current+2 is the first 60 Hz mode 1080 wide and wins over the equal current+3.
        assertEquals(current + 2, preferredModeWith(new Display.Mode(current, 1080, 1920, 50f),
                new Display.Mode(current + 1, 720, 1280, 60f), new Display.Mode(current + 2, 1080, 1920, 60f),
                new Display.Mode(current + 3, 1080, 1920, 60f)));
        // No 60 Hz mode shares the 1080 width, so the preferred id stays 0, meaning no preference.
        assertEquals(0, preferredModeWith(new Display.Mode(current, 1080, 1920, 50f),
                new Display.Mode(current + 1, 720, 1280, 60f)));
        // The current mode is already 60 Hz, so nothing is preferred even though current+1 also
        // matches.
        assertEquals(0, preferredModeWith(new Display.Mode(current, 1080, 1920, 60f),
                new Display.Mode(current + 1, 1080, 1920, 60f)));
    }

    private int preferredModeWith(Display.Mode... modes) {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, modes);
        // A fresh GameActivity is built after the modes are set so its setup sees them; the result
        // is what it wrote into its window attributes.
        return Robolectric.buildActivity(GameActivity.class).setup().get().getWindow().getAttributes().preferredDisplayModeId;
    }

    @Test
    public void weChatEntriesAreExportedUnderTheApplicationId() throws Exception {
        String app = context.getPackageName();
        for (String entry : new String[] {"WXEntryActivity", "WXPayEntryActivity"}) {
            // getActivityInfo throws NameNotFoundException when an entry is not declared under the
            // application id's wxapi package, failing the test before the assertion.
            assertTrue(context.getPackageManager().getActivityInfo(new ComponentName(app, app + ".wxapi." + entry), 0).exported);
        }
    }
}
