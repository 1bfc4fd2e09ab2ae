/*
 * Hooks the host application's lifecycle into the channel. Only creation does any work: it hands
 * the Application to ChannelSDK.appInit, and the other three callbacks are empty.
 */
package com.zenrotor.huounion.changjianghuyu;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.plugin.IApplicationPlusListener;

//application 生命周期执行在此处
public class ChannelProxyApplication implements IApplicationPlusListener {


    @Override
    public void onProxyAttachBaseContext(Application app, Context base) {

    }

    @Override
    public void onProxyCreate(Application app) {

        // Only the application-wide KyzhSdk setup runs here. The activity-bound KyzhLib init is
        // started separately, from UserImpl's constructor.
        ChannelSDK.getInstance().appInit( app);
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyTerminate() {

    }
}
