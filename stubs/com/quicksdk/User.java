// Stand-in for the channel's sign-in service, which is not rebuilt here: login succeeds only with the
// account that a test's own call signed in.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class User {
    private static User instance;
    private UserInfo channelAccount;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public void setChannelAccount(UserInfo account) {
        channelAccount = account;
    }

    public void login(Activity activity) {
        final UserInfo account = channelAccount;
        QuickSDK.answer(() -> {
            LoginNotifier notifier = QuickSDK.getInstance().getLoginNotifier();
            if (notifier == null) {
                return;
            }
            if (account != null) {
                notifier.onSuccess(account);
            } else {
                notifier.onFailed("-1", "no channel account");
            }
        });
    }
}
