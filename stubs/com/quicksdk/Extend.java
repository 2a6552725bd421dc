// Stand-in for the channel SDK's channel information, which is not rebuilt here.
package com.quicksdk;

public class Extend {
    private static Extend instance;

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    /**
     * The stand-in's channel number.
     */
    public int getChannelType() {
        return 1;
    }
}
