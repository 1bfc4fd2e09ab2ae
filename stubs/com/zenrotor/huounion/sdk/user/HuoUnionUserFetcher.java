// Stand-in for the union SDK's account callbacks; not the real SDK. Each logs what it gets.
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.gson.Gson;
import com.zenrotor.huounion.sdk.util.LogUtils;

public class HuoUnionUserFetcher {
    public static void accountSuccess(Mem mem) {
        LogUtils.i("accountSuccess " + new Gson().toJson(mem));
    }

    public static void accountResult(int code, String msg, boolean isSwitchAccount) {
        LogUtils.i("accountResult " + code + " " + msg + " " + isSwitchAccount);
    }

    public static void onLogoutFinished(int code) {
        LogUtils.i("onLogoutFinished " + code);
    }
}
