// Stand-in for the channel SDK's logout callback, which is not rebuilt here.
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
