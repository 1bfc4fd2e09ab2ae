// Stand-in for the union SDK's logger; not the real SDK.
package com.zenrotor.huounion.sdk.util;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "HuoUnion";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
