/*
 * Splash screen built on the QuickSDK splash base class, drawn on a white background.
 */
package com.sdk.quick;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;
import com.sdk.base.GameActivity;

public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    public void onSplashStop() {
        // Starts the game screen, then finishes so Back does not return to the splash.
        Intent i = new Intent(this, GameActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

}
