/*
 * Bridges the Unity game and the QuickSDK channel SDK through one lazily created shared instance.
 * Unity sends JSON SdkMsg strings to OnUnityMsg, which starts login or payment. SDK results come
 * back through notifiers registered only after init succeeds. They go to Unity via
 * UnitySendMessage as a JSON SdkMsg whose body is itself JSON, addressed to the GameObject named
 * by SetUnityMessageHandler. CurrSdkInitStatus gates the flow: Login starts InitSdk(true) until
 * init has succeeded. GameActivity must call onCreate first, because the SDK calls here use the
 * activity stored there.
 */
package com.sdk.base;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.sdk.base.msg.LoginResult;
import com.sdk.base.msg.OrderInfo;
import com.sdk.base.msg.Pay;
import com.sdk.base.msg.PayResult;
import com.sdk.base.msg.RoleInfo;
import com.sdk.base.msg.SdkMsg;
import com.sdk.base.msg.constants.SdkInitStatus;
import com.sdk.base.msg.constants.SdkMsgType;
import com.sdk.base.msg.constants.SdkResultStatus;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共方法实现类，主要包括对接sdk方法以及sdk回调事件的处理，以及unity消息的接受和发送等
 */
public class SdkControll {
    /**
     * Set in onCreate and null until then; used by login, pay, exit and the lifecycle forwards.
     */
    private GameActivity gameActivity;
    private String Tag = "SdkControll";
    /**
     * Target GameObject name for UnitySendMessage; SendMessage drops every message while it is
     * null or empty.
     */
    private String unityGameObjectName;
    private String unityMessageFuncName = "OnMessage";
    private Gson gson = new Gson();
    /**
     * Init state, one of SdkInitStatus. Only None and Failed let InitSdk start again.
     */
    private int CurrSdkInitStatus = SdkInitStatus.None;


    private static SdkControll instance;

    /**
     * Created on first call. GameActivity callbacks and Unity messages share this one instance and
     * its init state.
     */
    public static SdkControll getInstance() {
        if (instance == null) {
            instance = new SdkControll();
        }
        return instance;
    }

    /**
     * 绑定Activity
     *
     * @param gameActivity
     */
    public void onCreate(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
        Sdk.getInstance().onCreate(gameActivity);
    }

    /**
     * 初始化SDK
     *
     * @param initAndLogin true:同时发起登陆
     */
    public void InitSdk(final boolean initAndLogin) {
        // Returns while Initializing or Success, so repeated calls neither re-register the
        // notifier nor re-run init. After Failed, a new attempt is allowed.
        if (CurrSdkInitStatus != SdkInitStatus.None && CurrSdkInitStatus != SdkInitStatus.Failed) {
            // 初始化中或已完成
            return;
        }

        //key与客户端id
        String PRODUCT_CODE = "YOUR_PRODUCT_CODE";
        String PRODUCT_KEY = "YOUR_PRODUCT_KEY";
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                CurrSdkInitStatus = SdkInitStatus.Success;
                // The login, pay, logout and exit listeners are registered only here, so their
                // results reach Unity only after init has succeeded.
                initSdkListener();

                // Login runs after the listeners are set, so its result reaches the LoginNotifier.
                // Because the status is already Success, Login calls the channel login directly
                // instead of re-entering InitSdk.
                if (initAndLogin) {
                    //调用渠道登陆
                    Login();
                }
            }

            @Override
            public void onFailed(String code, String message) {
                // Failed lets the next InitSdk or Login call retry init; nothing is sent to Unity.
                CurrSdkInitStatus = SdkInitStatus.Failed;
            }
        });
        // Set before init so that a call arriving during init sees Initializing and returns.
        CurrSdkInitStatus = SdkInitStatus.Initializing;
        Sdk.getInstance().init(gameActivity, PRODUCT_CODE, PRODUCT_KEY);
    }

    /**
     * 设置Unity消息处理类
     * @param aGoname
     */
    public void SetUnityMessageHandler(String aGoname){
        unityGameObjectName = aGoname;
    }

    /**
     * Serializes body to JSON, stores that string as the SdkMsg body, then serializes the SdkMsg
     * again. Unity therefore receives one JSON string whose message body is another JSON string
     * needing its own parse.
     */
    public void SendMessage(int msgType,Object body){
        if(unityGameObjectName == null || unityGameObjectName.isEmpty()){
            Log.e(Tag,"unityGameObjectName is null");
            return;
        }
        SdkMsg smsg = new SdkMsg();
        smsg.setSdkMsgType(msgType);
        smsg.setMsgBody(gson.toJson(body));
        UnityPlayer.UnitySendMessage(unityGameObjectName, unityMessageFuncName, gson.toJson(smsg));

    }

    /**
     * 处理unity sdk消息
     * @param sdkMsgStr
     */
    public void OnUnityMsg(String sdkMsgStr){
        // The body is parsed a second time, into Pay, only for Pay messages. Any type other than
        // Login or Pay throws IllegalStateException back to the caller.
        SdkMsg sdkMsg = gson.fromJson(sdkMsgStr, SdkMsg.class);
        switch (sdkMsg.getSdkMsgType()) {
            case SdkMsgType.Login:
                Login();
                break;
            case SdkMsgType.Pay:
                Pay pay = gson.fromJson(sdkMsg.getMsgBody(), Pay.class);
                Pay(pay);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + sdkMsg.getSdkMsgType());
        }

    }

    /**
     * 发送登陆消息
     */
    public void Login() {

        // When not initialized, this starts init with login on success. If init is already in
        // progress (Initializing), InitSdk returns and this request adds nothing.
        if (CurrSdkInitStatus != SdkInitStatus.Success) {
            Log.d(Tag, "sdk not init");
            InitSdk(true);
            return;
        }
        // The outcome is not returned here. It arrives through the LoginNotifier set in
        // initSdkListener and goes to Unity as a Login message.
        Log.d(Tag, "Call Login");

        //调用渠道登陆
        User.getInstance().login(gameActivity);

    }

    /**
     * 发起支付
     * @param pay 订单信息
     */
    private void Pay(Pay pay) {
        // Reached only from OnUnityMsg, and both order and role info must be present in the Pay
        // body. Role data is copied into the SDK's GameRoleInfo, with level, VIP level and balance
        // fixed at "0" and an empty party name.
        OrderInfo orderInfo = pay.getOrderInfo();
        RoleInfo roleInfo = pay.getRoleInfo();
        //设置游戏角色信息 (一些渠道可能会检查是否有设置).
        GameRoleInfo mGameRoleInfo = new GameRoleInfo();
        //区服ID,必填;
        mGameRoleInfo.setServerID(String.valueOf(roleInfo.getServerId()));
        ////区服名称,必填;
        mGameRoleInfo.setServerName(roleInfo.getServerName());
        ////角色名称,必填;
        mGameRoleInfo.setGameRoleName(roleInfo.getRoleName());
        ////角色ID,必填;
        mGameRoleInfo.setGameRoleID(String.valueOf(roleInfo.getRoleId()));
        ////用户等级,必填;
        mGameRoleInfo.setGameUserLevel("0");
        ////vip等级,必填;
        mGameRoleInfo.setVipLevel("0");
        ////用户余额,必填;
        mGameRoleInfo.setGameBalance("0");
        ////所属帮派,必填;
        mGameRoleInfo.setPartyName("");

        //支付订单
        com.quicksdk.entity.OrderInfo mOrderInfo = new com.quicksdk.entity.OrderInfo();
        mOrderInfo.setCpOrderID(orderInfo.getGameOrderId());//订单号唯一
        mOrderInfo.setGoodsName(orderInfo.getProductName());//商品名称
        mOrderInfo.setCount(1);//购买数量,非游戏币数量
        // Price is divided by 100 to give the amount, e.g. a price of 600 becomes 6.
        mOrderInfo.setAmount(orderInfo.getPrice() / 100);//支付金额,单位元,必须大于0
        mOrderInfo.setGoodsID(String.valueOf(orderInfo.getProductId()));//商品ID
        mOrderInfo.setExtrasParams("");
        //QuickSDK支付接口
        Payment.getInstance().pay(gameActivity, mOrderInfo, mGameRoleInfo);
    }

    // 退出游戏
    public void ExitGame(){
        // finish() alone would leave the process running; System.exit(0) then ends it, so nothing
        // after ExitGame runs.
        Log.d(Tag,"Call ExitGame");
        gameActivity.finish();
        System.exit(0);
    }

    private void initSdkListener() {
        // Chains the four notifier setters on the QuickSDK instance. Each login and pay outcome
        // becomes a LoginResult or PayResult sent to Unity. Logout or exit success quits the game,
        // and their failure handlers do nothing.
        QuickSDK.getInstance().

                setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // uid, token and channel code go into a map, which is turned into JSON and
                        // then Base64-encoded with NO_WRAP, so the result carries one single-line
                        // string.
                        Map<String, Object> loginResultData = new HashMap<>();
                        loginResultData.put("uid", userInfo.getUID());
                        loginResultData.put("token", userInfo.getToken());
                        loginResultData.put("channel_code", Extend.getInstance().getChannelType());
                        byte[] jsonbyte = gson.toJson(loginResultData).getBytes();
                        String base64Str = Base64.encodeToString(jsonbyte, Base64.NO_WRAP);
                        LoginResult result = new LoginResult(SdkResultStatus.Success, base64Str);
                        SendMessage(SdkMsgType.Login, result);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and failure carry no data, and the failure code and message are
                        // not passed on.
                        LoginResult result = new LoginResult(SdkResultStatus.Cancel, null);
                        SendMessage(SdkMsgType.Login, result);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        LoginResult result = new LoginResult(SdkResultStatus.Fail, null);
                        SendMessage(SdkMsgType.Login, result);
                    }
                }).

                setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                        PayResult result = new PayResult(SdkResultStatus.Success, sdkOrderID, cpOrderID, extrasParams);
                        SendMessage(SdkMsgType.Pay, result);
                    }

                    @Override
                    public void onCancel(String cpOrderID) {
                        // On cancel or failure, only the CP order id is kept; sdkOrderID and
                        // extras are null.
                        PayResult result = new PayResult(SdkResultStatus.Cancel, null, cpOrderID, null);
                        SendMessage(SdkMsgType.Pay, result);
                    }

                    @Override
                    public void onFailed(String cpOrderID, String code, String msg) {
                        PayResult result = new PayResult(SdkResultStatus.Fail, null, cpOrderID, null);
                        SendMessage(SdkMsgType.Pay, result);
                    }
                }).

                setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        ExitGame();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                    }
                }).

                setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        ExitGame();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                    }
                });
    }

    /**
     * Each lifecycle forward passes the stored activity to Sdk, so onCreate must already have run.
     */
    public void onStart() {
        Sdk.getInstance().onStart(gameActivity);
    }

    public void onRestart() {
        Sdk.getInstance().onRestart(gameActivity);
    }

    public void onPause() {
        Sdk.getInstance().onPause(gameActivity);
    }

    public void onResume() {
        Sdk.getInstance().onResume(gameActivity);
    }

    public void onStop() {
        Sdk.getInstance().onStop(gameActivity);

    }

    public void onDestroy() {
        Sdk.getInstance().onDestroy(gameActivity);
    }

    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(gameActivity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only logs; the permission result is not passed to Sdk.
        Log.d(Tag, "call onRequestPermissionsResult");
    }

}
