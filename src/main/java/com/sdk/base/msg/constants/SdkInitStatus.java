/*
 * Integer codes for initialization state, from none through initializing to success or failure.
 */
package com.sdk.base.msg.constants;

public class SdkInitStatus {
    public static final int None = 0;
    public static final int Initializing = 1;
    public static final int Success = 2;
    public static final int Failed = 3;
}
