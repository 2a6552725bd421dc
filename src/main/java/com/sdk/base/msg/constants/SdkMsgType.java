/*
 * Integer codes naming four message kinds: login, logout, pay and exit game.
 */
package com.sdk.base.msg.constants;

public final class SdkMsgType {
    public static final int Login = 10101;
    public static final int Logout = 10401;
    public static final int Pay = 10201;
    public static final int ExitGame = 10301;
}
