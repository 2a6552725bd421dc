// Stand-in for the Unity engine's player view, which is not rebuilt here: it holds the game's render
// surface and logs the messages that would reach the game's scripts.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        addView(new SurfaceView(context));
    }

    /**
     * Hands a message to a method of a game object's scripts: here one log line with tag "Unity".
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + " " + message);
    }
}
