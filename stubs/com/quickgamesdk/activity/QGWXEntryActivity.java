// Stand-in for the channel SDK's WeChat entry, which is not rebuilt here: it logs the intent that
// WeChat started it with, and finishes.
package com.quickgamesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class QGWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("QuickSDK", "WeChat " + getIntent());
        finish();
    }
}
