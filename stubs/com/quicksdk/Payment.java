// Stand-in for the channel's billing service, which is not rebuilt here: it answers unpaid unless a
// test's own call set it paid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import java.util.UUID;

public class Payment {
    private static Payment instance;
    private boolean paid;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(QuickSDK.TAG, "pay " + orderInfo + " " + roleInfo);
        final boolean done = paid;
        QuickSDK.answer(() -> {
            PayNotifier notifier = QuickSDK.getInstance().getPayNotifier();
            if (notifier == null) {
                return;
            }
            if (done) {
                notifier.onSuccess(UUID.randomUUID().toString(), orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
            } else {
                notifier.onFailed(orderInfo.getCpOrderID(), "-1", "unpaid");
            }
        });
    }
}
