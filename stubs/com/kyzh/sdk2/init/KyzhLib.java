// Stand-in for the channel SDK (a sign-in and billing service, not rebuilt); not the real SDK.
// The pact is accepted at once; init succeeds given an app id and key; login issues a member id and
// a fresh token; pay answers unpaid. The logout and switch listeners are kept for the channel's own
// account window, which accountWindowLogout and accountWindowSwitch stand in for.
package com.kyzh.sdk2.init;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.UUID;

public class KyzhLib {
    static final String TAG = "Kyzh";

    private static boolean initialized;
    private static int lastMemId = 10000;
    private static String memId;
    private static LogoutListener logoutListener;
    private static AccountListener switchListener;

    public static void showGamePactDialog(InitListener listener) {
        Log.i(TAG, "showGamePactDialog accepted");
        listener.success();
    }

    public static void init(Activity activity, String appId, String appKey, String channel, boolean portrait,
                            boolean debug, InitListener listener) {
        Log.i(TAG, "init appId=" + appId);
        initialized = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !"null".equals(appId) && !"null".equals(appKey);
        if (initialized) {
            listener.success();
        } else {
            listener.error();
        }
    }

    public static void setChangeAmountListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public static void setChangeSmallListener(AccountListener listener) {
        switchListener = listener;
    }

    public static void startLogin(AccountListener listener) {
        if (!initialized) {
            Log.i(TAG, "startLogin before init");
            listener.error("not initialised");
            return;
        }
        if (memId == null) {
            memId = String.valueOf(++lastMemId);
        }
        issue(listener);
    }

    /** The player switches to another account in the channel's account window. */
    public static void accountWindowSwitch() {
        memId = String.valueOf(++lastMemId);
        issue(switchListener);
    }

    /** The player logs out in the channel's account window. */
    public static void accountWindowLogout() {
        memId = null;
        Log.i(TAG, "logout");
        logoutListener.success();
    }

    private static void issue(AccountListener listener) {
        String token = UUID.randomUUID().toString();
        Log.i(TAG, "login memId=" + memId + " token=" + token);
        listener.success(token, memId);
    }

    public static void startPay(Activity activity, String cpOrderId, String serverId, String price, String roleId,
                                String ext, PayListener listener) {
        Log.i(TAG, "startPay cpOrderId=" + cpOrderId + " serverId=" + serverId + " price=" + price
                + " roleId=" + roleId + " ext=" + ext);
        listener.error("unpaid");
    }

    public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String vip, String serverId,
                                    String serverName, GuestLoginListener listener) {
        Log.i(TAG, "pushRoleInfo roleName=" + roleName + " roleId=" + roleId + " roleLevel=" + roleLevel
                + " vip=" + vip + " serverId=" + serverId + " serverName=" + serverName);
        listener.success();
    }
}
