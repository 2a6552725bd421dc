/*
 * Result codes where zero means success, one failure and two cancellation.
 */
package com.sdk.base.msg.constants;

public class SdkResultStatus {
    public static final int Success = 0;
    public static final int Fail = 1;
    public static final int Cancel = 2;
}
