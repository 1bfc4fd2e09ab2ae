// Stand-in for the union SDK's init callback; not the real SDK. It logs each result and counts the
// SDK as initialised once a success (code 1) came.
package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.util.LogUtils;

public class HuoUnionAppFetcher {
    private static boolean initialized;

    public static void onResult(int code, String msg) {
        if (code == 1) {
            initialized = true;
        }
        LogUtils.i("onResult " + code + " " + msg);
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    /** As in a new game process: nothing initialised yet. */
    public static void reset() {
        initialized = false;
    }
}
