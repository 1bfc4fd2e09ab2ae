// Stand-in for the union SDK's application listener interface; not the real SDK.
package com.zenrotor.huounion.sdk.plugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationPlusListener {
    void onProxyAttachBaseContext(Application app, Context base);

    void onProxyCreate(Application app);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyTerminate();
}
