// Stand-in for the channel SDK's activity lifecycle helper; not the real SDK. It logs each event.
package com.kyzh.sdk2.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Only logs each lifecycle event under the Kyzh tag with the activity's simple class name.
 */
public class UtilsActivityLifecycleImpl {
    public static final UtilsActivityLifecycleImpl INSTANCE = new UtilsActivityLifecycleImpl();

    private void log(String event, Activity activity) {
        Log.i("Kyzh", event + " " + activity.getClass().getSimpleName());
    }

    public void onActivityStarted(Activity activity) {
        log("onActivityStarted", activity);
    }

    public void onActivityResumed(Activity activity) {
        log("onActivityResumed", activity);
    }

    public void onActivityPaused(Activity activity) {
        log("onActivityPaused", activity);
    }

    public void onActivityStopped(Activity activity) {
        log("onActivityStopped", activity);
    }

    public void onActivityDestroyed(Activity activity) {
        log("onActivityDestroyed", activity);
    }
}
