/*
 * Pairs a role description with an order description as one payment request, each part set
 * separately after construction.
 */
package com.sdk.base.msg;

public class Pay {
    private RoleInfo RoleInfo;
    private OrderInfo OrderInfo;

    public com.sdk.base.msg.RoleInfo getRoleInfo() {
        return RoleInfo;
    }

    public void setRoleInfo(com.sdk.base.msg.RoleInfo roleInfo) {
        RoleInfo = roleInfo;
    }

    public com.sdk.base.msg.OrderInfo getOrderInfo() {
        return OrderInfo;
    }

    public void setOrderInfo(com.sdk.base.msg.OrderInfo orderInfo) {
        OrderInfo = orderInfo;
    }

    @Override
    public String toString() {
        // Calls toString on each part directly, so both parts must be set first; a null part
        // throws NullPointerException.
        return "Pay{" +
               "RoleInfo=" + RoleInfo.toString() +
               ", OrderInfo=" + OrderInfo.toString() +
               '}';
    }
}
