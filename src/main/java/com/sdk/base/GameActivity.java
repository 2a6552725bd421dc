/*
 * Hosts the Unity player as the game's main activity. After the Unity base class handles each
 * lifecycle, intent, activity-result and permission callback it overrides, it forwards that
 * callback to the shared SdkControll. Back press is the one exception. onCreate runs first and
 * binds this activity into SdkControll, which the later forwards pass on to the channel SDK. It
 * also asks for 60 Hz, through the surface on Android 12 and later or through a display mode on
 * Android 6 to 11.
 */
package com.sdk.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayerActivity;

/**
 * 主入口
 */
public class GameActivity extends UnityPlayerActivity {

    /**
     * The body is empty and super is not called, so the back key neither finishes the activity nor
     * reaches the Unity base class's handling.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is bound before any other SdkControll call uses it. The refresh-rate
        // request follows super.onCreate, so it searches whatever views exist at that point.
        SdkControll.getInstance().onCreate(this);
        SetRefreshRateTo60();


    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkControll.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkControll.getInstance().onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkControll.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        SdkControll.getInstance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkControll.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkControll.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkControll.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkControll.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkControll.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    protected void SetRefreshRateTo60() {

        Log.d("SUN TEST","SUN TEST 60FPS");
        // S is API 31 and M is API 23. Devices below API 23 get no refresh-rate change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            // Android 12+: 通过 Surface.setFrameRate 锁帧率
            SurfaceView sv = findUnitySurfaceView();
            if (sv != null)
            {
                // The rate is applied in both surfaceCreated and surfaceChanged, so each new or
                // resized surface carries the 60 fps request, and destroy needs no action. If no
                // SurfaceView was found, this branch requests nothing.
                sv.getHolder().addCallback(new SurfaceHolder.Callback()
                {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder)
                    {
                        holder.getSurface().setFrameRate(
                                60f,
                                Surface.FRAME_RATE_COMPATIBILITY_DEFAULT,
                                Surface.CHANGE_FRAME_RATE_ALWAYS
                        );
                    }
                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
                    {
                        // surface 变化后重新设置帧率
                        holder.getSurface().setFrameRate(
                                60f,
                                Surface.FRAME_RATE_COMPATIBILITY_DEFAULT,
                                Surface.CHANGE_FRAME_RATE_ALWAYS
                        );
                    }
                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {}
                });
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Android 6-11: 通过 preferredDisplayModeId 切换显示模式
            Display display = getWindowManager().getDefaultDisplay();
            // Refresh rates are floats cut to int before comparing, so 60.0 matches while 59.94
            // becomes 59 and does not.
            Display.Mode curMode = display.getMode();

            // 当前帧率已匹配则跳过
            if ((int) curMode.getRefreshRate() == 60) return;

            // 遍历找到同宽度下 60Hz 的模式
            int bestModeId = 0;
            // Takes the first supported mode whose rate truncates to 60 and whose physical width
            // equals the current one. For example, a current 1080-wide 90 Hz mode picks the
            // 1080-wide 60 Hz mode and skips a 720-wide one.
            Display.Mode[] modes = display.getSupportedModes();
            for (Display.Mode m : modes)
            {
                if ((int) m.getRefreshRate() == 60
                        && m.getPhysicalWidth() == curMode.getPhysicalWidth())
                {
                    bestModeId = m.getModeId();
                    break;
                }
            }

            // bestModeId stays 0 when no mode matched, and the window is then left unchanged.
            if (bestModeId > 0)
            {
                Window w = getWindow();
                WindowManager.LayoutParams lp = w.getAttributes();
                // The edited attributes take effect only once setAttributes hands them back to the
                // window.
                lp.preferredDisplayModeId = bestModeId;
                w.setAttributes(lp);
            }
        }
    }

    private SurfaceView findUnitySurfaceView()
    {
        // 递归查找第一个 SurfaceView
        return findSurfaceViewRecursive(getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order. It returns the view itself if it is a SurfaceView,
     * otherwise the first match among its descendants, or null when the tree has none.
     */
    private SurfaceView findSurfaceViewRecursive(View v)
    {
        if (v instanceof SurfaceView) return (SurfaceView) v;
        if (v instanceof ViewGroup)
        {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++)
            {
                SurfaceView sv = findSurfaceViewRecursive(vg.getChildAt(i));
                if (sv != null) return sv;
            }
        }
        return null;
    }


}
