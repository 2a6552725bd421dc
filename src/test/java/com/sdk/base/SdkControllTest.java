/*
 * Drives SdkControll through the entry points the Unity scripts use and checks each reply Unity
 * would get. The SDK classes answer by posting to the main looper, so each step idles it before
 * reading results. Replies are read back from the "Unity" log tag as "Go.OnMessage" followed by an
 * envelope whose MsgBody is itself JSON text. setUp first clears the static singletons so no
 * notifier, account or paid flag set by an earlier test is seen.
 */
package com.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.sdk.base.msg.PayResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.util.Base64;
import java.util.List;

/**
 * SdkControll as the game's Unity scripts call it, in a GameActivity, with the channel SDK's
 * stand-ins answering.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkControllTest {
    /**
     * The body is an escaped JSON string holding RoleInfo and OrderInfo; Price 600 reaches the SDK
     * as amount=6, with count fixed at 1 and ProductId 3 as goodsID '3'.
     */
    private static final String PAY = "{\"SdkMsgType\":10201,\"MsgBody\":\"{\\\"RoleInfo\\\":{\\\"RoleId\\\":1001,"
            + "\\\"RoleName\\\":\\\"Hero\\\",\\\"ServerId\\\":7,\\\"ServerName\\\":\\\"S7\\\"},\\\"OrderInfo\\\":"
            + "{\\\"GameOrderId\\\":\\\"G1\\\",\\\"ProductId\\\":3,\\\"Price\\\":600,\\\"ProductName\\\":\\\"Gems\\\"}}\"}";
    private GameActivity game;
    private SdkControll sdk;

    @Before
    public void setUp() {
        // ReflectionHelpers fails if a class lacks a static field named instance; Sdk keeps no
        // state besides its instance, so it is left as is.
        for (Class<?> single : new Class<?>[] {SdkControll.class, QuickSDK.class, User.class, Payment.class}) {
            ReflectionHelpers.setStaticField(single, "instance", null);
        }
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        sdk = SdkControll.getInstance();
        // The game object name that lastToUnity expects at the start of every reply.
        sdk.SetUnityMessageHandler("Go");
    }

    /**
     * Idling runs the posted answers, so their replies are logged before the caller reads them.
     */
    private void fromUnity(String message) {
        sdk.OnUnityMsg(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void init() {
        sdk.InitSdk(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sdk logs "init" plus the product code on each init call, so this counts inits started.
     */
    private long sdkInits() {
        return ShadowLog.getLogsForTag("QuickSDK").stream().filter(item -> item.msg.startsWith("init")).count();
    }

    /** The body of the last message that reached Unity, which must be of the given type. */
    private JsonObject lastToUnity(int type) {
        List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("Unity");
        String line = messages.get(messages.size() - 1).msg;
        assertTrue(line, line.startsWith("Go.OnMessage "));
        // Example: "Go.OnMessage {"SdkMsgType":10201,"MsgBody":"{...}"}" yields type 10201 and the
        // parsed inner object.
        JsonObject message = JsonParser.parseString(line.substring("Go.OnMessage ".length())).getAsJsonObject();
        assertEquals(type, message.get("SdkMsgType").getAsInt());
        return JsonParser.parseString(message.get("MsgBody").getAsString()).getAsJsonObject();
    }

    @Test
    public void loginFromUnityInitsThenSendsTheChannelAccount() {
        UserInfo account = new UserInfo();
        account.setUID("u1");
        account.setToken("t1");
        User.getInstance().setChannelAccount(account);
        // With no earlier init, login from Unity starts one, and the reply arrives within the same
        // idle.
        fromUnity("{\"SdkMsgType\":10101}");
        assertEquals(1, sdkInits());
        JsonObject result = lastToUnity(10101);
        assertEquals(0, result.get("Status").getAsInt());
        // Token is Base64 of a JSON object with the channel account's uid and token and
        // channel_code, which is 1 because Extend reports channel 1.
        JsonObject login = JsonParser.parseString(new String(Base64.getDecoder().decode(result.get("Token").getAsString()))).getAsJsonObject();
        assertEquals("u1", login.get("uid").getAsString());
        assertEquals("t1", login.get("token").getAsString());
        assertEquals(1, login.get("channel_code").getAsInt());
    }

    @Test
    public void payFromUnityHandsTheOrderToTheSdkAndItsOutcomeToUnity() {
        // init registers the pay notifier; Payment drops its answer when none is registered, so
        // without it no reply would reach Unity.
        init();
        fromUnity(PAY);
        List<ShadowLog.LogItem> sdkLog = ShadowLog.getLogsForTag("QuickSDK");
        assertEquals("pay OrderInfo{cpOrderID='G1', goodsName='Gems', count=1, amount=6, goodsID='3', extrasParams=''} "
                + "GameRoleInfo{serverID='7', serverName='S7', gameRoleName='Hero', gameRoleID='1001', gameUserLevel='0', "
                + "vipLevel='0', gameBalance='0', partyName=''}", sdkLog.get(sdkLog.size() - 1).msg);
        // With the paid flag unset, the failure reaches Unity as Status 1 with the game order id.
        JsonObject unpaid = lastToUnity(10201);
        assertEquals(1, unpaid.get("Status").getAsInt());
        assertEquals("G1", unpaid.get("GameOrder").getAsString());

        // Payment reads the flag when pay is called, so it must be set before the second request.
        Payment.getInstance().setPaid(true);
        fromUnity(PAY);
        JsonObject paid = lastToUnity(10201);
        assertEquals(0, paid.get("Status").getAsInt());
        assertEquals("G1", paid.get("GameOrder").getAsString());
        // SdkOrder is a random UUID, so only its presence is checked.
        assertFalse(paid.get("SdkOrder").getAsString().isEmpty());
    }

    @Test
    public void logoutOrExitFromTheSdkFinishesTheGameAndExits() {
        init();
        QuickSDK.getInstance().getLogoutNotifier().onFailed("1", "failed");
        QuickSDK.getInstance().getExitNotifier().onFailed("1", "failed");
        // Failed logout and exit callbacks leave the game running.
        assertFalse(game.isFinishing());
        // System.exit would end the test JVM, so this manager turns it into a SecurityException;
        // checkPermission allows everything else, including removing the manager afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A successful logout must finish the game before calling System.exit, which throws
            // here.
            assertThrows(SecurityException.class, () -> QuickSDK.getInstance().getLogoutNotifier().onSuccess());
            assertTrue(game.isFinishing());
            // The first game is already finishing, so a fresh one shows that the exit path
            // finishes it too.
            game = Robolectric.buildActivity(GameActivity.class).setup().get();
            assertThrows(SecurityException.class, () -> QuickSDK.getInstance().getExitNotifier().onSuccess());
            assertTrue(game.isFinishing());
        } finally {
            // Removed in finally so a failed assertion cannot leave exit blocked for later tests.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void initStartsOnceUntilItFailsAndWithoutLoginOnlyRegisters() {
        // Trace: the second call comes before the first answer and starts nothing; after the idle,
        // init has succeeded, so the third starts nothing either, leaving one init.
        sdk.InitSdk(false);
        sdk.InitSdk(false);
        shadowOf(Looper.getMainLooper()).idle();
        sdk.InitSdk(false);
        assertEquals(1, sdkInits());
        assertNotNull(QuickSDK.getInstance().getLoginNotifier());
        // With false, init registers the notifiers but sends nothing to Unity.
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());

        // After a failure, the next InitSdk starts a fresh init, making two.
        QuickSDK.getInstance().getInitNotifier().onFailed("1", "failed");
        sdk.InitSdk(false);
        assertEquals(2, sdkInits());
    }

    @Test
    public void sendMessageNeedsAGameObjectAndSendsTheBodyAsAString() {
        // With no game object name, the message is dropped.
        sdk.SetUnityMessageHandler(null);
        sdk.SendMessage(10201, new PayResult(0, "S1", "G1", ""));
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
        sdk.SetUnityMessageHandler("Go");
        sdk.SendMessage(10201, new PayResult(0, "S1", "G1", ""));
        // The body is serialised in the order Status, SdkOrder, GameOrder, ExParam and embedded as
        // an escaped string.
        assertEquals("Go.OnMessage {\"SdkMsgType\":10201,\"MsgBody\":"
                        + "\"{\\\"Status\\\":0,\\\"SdkOrder\\\":\\\"S1\\\",\\\"GameOrder\\\":\\\"G1\\\",\\\"ExParam\\\":\\\"\\\"}\"}",
                ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void otherMessageTypesThrow() {
        // A type with no handler, here 10401, throws IllegalStateException instead of being
        // ignored.
        assertThrows(IllegalStateException.class, () -> sdk.OnUnityMsg("{\"SdkMsgType\":10401}"));
    }

    @Test
    public void cancelGivesStatus2AndFailureStatus1() {
        init();
        // Status codes are 0 for success, 1 for failure and 2 for cancel, for login and pay alike.
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals(2, lastToUnity(10101).get("Status").getAsInt());
        QuickSDK.getInstance().getLoginNotifier().onFailed("1", "failed");
        assertEquals(1, lastToUnity(10101).get("Status").getAsInt());
        // A cancelled payment reports Status 2 and keeps its game order id G1.
        QuickSDK.getInstance().getPayNotifier().onCancel("G1");
        JsonObject cancelled = lastToUnity(10201);
        assertEquals(2, cancelled.get("Status").getAsInt());
        assertEquals("G1", cancelled.get("GameOrder").getAsString());
    }
}
