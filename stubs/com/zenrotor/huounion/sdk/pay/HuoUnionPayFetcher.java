// Stand-in for the union SDK's pay callback; not the real SDK. It logs what it gets.
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.util.LogUtils;

public class HuoUnionPayFetcher {
    public static void onChannelPayResult(int code, String msg) {
        LogUtils.i("onChannelPayResult " + code + " " + msg);
    }
}
