/*
 * Carries a payment outcome: an integer status plus three strings for the SDK-side order, the
 * game-side order and an extra parameter. The constructor fills all four fields at once, and
 * setters allow later changes.
 */
package com.sdk.base.msg;

public class PayResult {
    private int Status;
    private String SdkOrder;
    private String GameOrder;
    private String ExParam;

    /**
     * Arguments are stored as given with no checks, so null strings stay null and any int is
     * accepted as a status.
     */
    public PayResult(int status, String sdkOrder, String gameOrder, String exParam) {
        Status = status;
        SdkOrder = sdkOrder;
        GameOrder = gameOrder;
        ExParam = exParam;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getSdkOrder() {
        return SdkOrder;
    }

    public void setSdkOrder(String sdkOrder) {
        SdkOrder = sdkOrder;
    }

    public String getGameOrder() {
        return GameOrder;
    }

    public void setGameOrder(String gameOrder) {
        GameOrder = gameOrder;
    }

    public String getExParam() {
        return ExParam;
    }

    public void setExParam(String exParam) {
        ExParam = exParam;
    }

    @Override
    public String toString() {
        // The status is printed unquoted and each string field is single-quoted.
        return "PayResult{" +
               "Status=" + Status +
               ", SdkOrder='" + SdkOrder + '\'' +
               ", GameOrder='" + GameOrder + '\'' +
               ", ExParam='" + ExParam + '\'' +
               '}';
    }
}
