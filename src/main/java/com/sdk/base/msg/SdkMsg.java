/*
 * A message envelope holding an integer type code and a string body, both filled through setters.
 */
package com.sdk.base.msg;

public class SdkMsg {
    private int SdkMsgType;
    private String MsgBody;

    public int getSdkMsgType() {
        return SdkMsgType;
    }

    public void setSdkMsgType(int sdkMsgType) {
        SdkMsgType = sdkMsgType;
    }

    public String getMsgBody() {
        return MsgBody;
    }

    public void setMsgBody(String msgBody) {
        MsgBody = msgBody;
    }
}
