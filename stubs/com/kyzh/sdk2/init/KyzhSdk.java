// Stand-in for the channel SDK's process entry (a sign-in and billing service, not rebuilt); not the real SDK.
package com.kyzh.sdk2.init;

import android.app.Application;
import android.util.Log;

public class KyzhSdk {
    public static void init(Application app) {
        Log.i(KyzhLib.TAG, "KyzhSdk.init " + app.getPackageName());
    }
}
