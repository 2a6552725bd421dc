// Stand-in for the channel SDK's lifecycle and init, which are not rebuilt here: it logs each call and
// answers init with success.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.notifier.InitNotifier;

public class Sdk {
    private static Sdk instance;

    public static Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d(QuickSDK.TAG, "init " + productCode);
        QuickSDK.answer(() -> {
            InitNotifier notifier = QuickSDK.getInstance().getInitNotifier();
            if (notifier != null) {
                notifier.onSuccess();
            }
        });
    }

    public void onCreate(Activity activity) {
        Log.d(QuickSDK.TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d(QuickSDK.TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d(QuickSDK.TAG, "onRestart");
    }

    public void onPause(Activity activity) {
        Log.d(QuickSDK.TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.d(QuickSDK.TAG, "onResume");
    }

    public void onStop(Activity activity) {
        Log.d(QuickSDK.TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(QuickSDK.TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(QuickSDK.TAG, "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(QuickSDK.TAG, "onActivityResult");
    }
}
