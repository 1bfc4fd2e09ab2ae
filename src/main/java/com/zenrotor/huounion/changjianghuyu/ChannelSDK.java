/*
 * Bridges the union SDK to the Kyzh channel library. It registers itself as the union's activity
 * listener and runs a two-stage channel init. It maps login, account switch, payment and role
 * reporting onto KyzhLib calls, and relays each channel callback back through HuoUnionAppFetcher,
 * HuoUnionUserFetcher or HuoUnionPayFetcher. One lazily created instance holds the switch-account
 * flag that login and switch failures carry. Most entry points first fetch the current activity
 * from HuoUnionSDK and stop early when it is null, some reporting -1 first.
 */
package com.zenrotor.huounion.changjianghuyu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.gson.Gson;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PhoneUtil;
import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.init.KyzhSdk;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;
import com.kyzh.sdk2.utils.UtilsActivityLifecycleImpl;

import java.util.HashMap;
import java.util.regex.Pattern;

public class ChannelSDK implements IActivityListener {
    /**
     * Holder idiom: the instance is built on the first getInstance call under the JVM's
     * class-initialisation locking, so no explicit synchronisation is needed.
     */
    private static class SingletonHolder {
        private final static ChannelSDK instance = new ChannelSDK();

        static ChannelSDK getInstance() {
            return instance;
        }
    }

    public static ChannelSDK getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * UserImpl sets this to false before login and logout and to true before a switch. It is
     * passed as the third argument of every accountResult call in this class.
     */
    private boolean isSwitchAccount = false;
    private String huoOrderId = "";


    /**
     * Returns the manifest meta-data value as text. Any exception, such as a null metaData bundle,
     * is printed and yields null. A missing key instead gives the text "null", because
     * String.valueOf of a null Object returns that.
     */
    public static String getMeta(Context context, String name) {
        String meta = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = appInfo.metaData.get(name);
            meta = String.valueOf(value);
            // 长数字元数据以 "L" 结尾写入，去掉该后缀
            String regex = "[0-9]{10,}L";
            // A value of ten or more digits followed by L loses the L: "12345678901L" becomes
            // "12345678901". "123L" has too few digits and is kept as is.
            if (Pattern.matches(regex, meta)) {
                meta = meta.substring(0, meta.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return meta;
    }


    /**
     * Needs only the Application, so it can run before any activity exists, unlike sdkInit.
     */
    public void appInit(Application application) {
        KyzhSdk.init(application);
    }

    /**
     * Initialisation has two stages: the pact dialog first, then KyzhLib.init inside its success
     * callback. Success is reported to the union only after the inner init succeeds; an error in
     * either stage is reported as -1. A missing activity is reported at once as -1.
     */
    private void sdkInit() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败1");
            return;
        }

        KyzhLib.showGamePactDialog(new InitListener() {
            @Override
            public void error() {
                HuoUnionAppFetcher.onResult(-1, "初始化失败2");
            }

            @Override
            public void success() {
                // Credentials are read only once the pact dialog reports success. A null or "null"
                // from getMeta is passed unchanged to KyzhLib.init.
                String APPID = getMeta(activity,"APPID");
                String LOGIN_KEY = getMeta(activity,"LOGIN_KEY");
                LogUtils.i("sdk_changjianghuyu APP_ID :" + APPID);
                // Only the fact that the key was loaded is logged, not its value.
                LogUtils.i("sdk_changjianghuyu LOGIN_KEY loaded");

                KyzhLib.init(activity, APPID, LOGIN_KEY, "", true, false, new InitListener() {
                    @Override
                    public void error() {
                        // Each failure point uses its own message, so the failing stage can be
                        // told from the text alone.
                        HuoUnionAppFetcher.onResult(-1, "初始化失败3");
                    }

                    @Override
                    public void success() {

                        LogUtils.i("sdk_changjianghuyu 初始化成功");
                        // 记得在初始化成功之后回调
                        HuoUnionAppFetcher.onResult(1, "初始化成功");
                    }
                });
            }
        });

        // These listeners are registered right after showGamePactDialog returns, regardless of
        // whether either init stage has succeeded.
        KyzhLib.setChangeAmountListener(new LogoutListener() {
            @Override
            public void error(String msg) {
                Log.e("TAG", "success: " );
            }

            @Override
            public void success() {
                Log.e("TAG", "success: " );
                // A channel-side logout reaches the union as finished with code 0. This is the
                // only place that reports a successful logout.
                HuoUnionUserFetcher.onLogoutFinished(0);
            }
        });

        //切换账号
        KyzhLib.setChangeSmallListener(new AccountListener() {
            @Override
            public void error(String msg) {

            }

            // Builds the same Mem as sdkLogin's success path. The extension is an empty HashMap
            // serialised by Gson, which is the text "{}".
            @Override
            public void success(String token, String memId) {
                Log.e("success: ", memId);
                Mem mem = new Mem();
                mem.setSdkMemId(memId);
                mem.setSdkToken(token);
                HashMap<String, String> ext = new HashMap<>();
                mem.setSdkExt(new Gson().toJson(ext));
                HuoUnionUserFetcher.accountSuccess(mem);
            }
        });
    }

    private ChannelSDK() {

    }

    /**
     * Lifecycle callbacks carry no activity, so the union's current activity is forwarded to the
     * Kyzh lifecycle helper. When it is null the event is dropped.
     */
    @Override
    public void onStart() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity != null) {
            UtilsActivityLifecycleImpl.INSTANCE.onActivityStarted(activity);
        }
    }

    @Override
    public void onRestart() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
    }

    @Override
    public void onResume() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
        UtilsActivityLifecycleImpl.INSTANCE.onActivityResumed(activity);
    }

    @Override
    public void onPause() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
        UtilsActivityLifecycleImpl.INSTANCE.onActivityPaused(activity);
    }


    @Override
    public void onStop() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
        UtilsActivityLifecycleImpl.INSTANCE.onActivityStopped(activity);
    }

    @Override
    public void onDestroy() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
        UtilsActivityLifecycleImpl.INSTANCE.onActivityDestroyed(activity);
    }

    /**
     * Returns false without calling exitGame when there is no activity. Otherwise it calls
     * exitGame and returns true.
     */
    @Override
    public boolean onBackPressed() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return false;
        }
        exitGame();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
    }

    /**
     * 发起渠道支付，渠道支付失败或异常时以 errExtension 回调支付失败
     */
    public void pay(PayInfoWrapper payInfoWrapper, final String errExtension, UserToken mToken) {
        LogUtils.i("sdk_changjianghuyu pay");
        Activity activity = HuoUnionSDK.getInstance().getContext();
        // A missing activity is reported on the app-result channel with -1, not through
        // HuoUnionPayFetcher.
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败8");
            return;
        }
        // Any exception while building the call is reported exactly like a channel error, as -1
        // with errExtension. For example, a null game role throws on getServerId.
        try {
            HuoUnionUserInfo userInfo = HuoUnionSDK.getInstance().getGameRole();
            // Arguments in order are the CP order id, server id, price as String.valueOf text,
            // role id, pay-info extension and listener.
            KyzhLib.startPay(activity, payInfoWrapper.payInfo.getCpOrderId()
                    , userInfo.getServerId(), String.valueOf(payInfoWrapper.payInfo.getProductPrice()), userInfo.getRoleId(), payInfoWrapper.payInfo.getExt(), new PayListener() {
                        @Override
                        public void error(String msg) {
                            LogUtils.i("zhixuanwan 支付失败 : " + msg);
                            HuoUnionPayFetcher.onChannelPayResult(-1, errExtension);
                        }

                        @Override
                        public void success(String msg) {
                            LogUtils.i("zhixuanwan 支付成功,订单号为 : " + msg);
                            // On success the channel's message, logged as the order number, is
                            // passed back instead of errExtension.
                            HuoUnionPayFetcher.onChannelPayResult(1, msg);
                        }
                    });

        } catch (final Exception e) {
            LogUtils.i("zhixuanwan pay Exception errorMsg:" + e.getMessage());
            e.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(-1, errExtension);
        }
    }

    public void setSwitchAccount(boolean switchAccount) {
        isSwitchAccount = switchAccount;
    }

    /**
     * Registers this object for activity events before starting init. It is called from UserImpl's
     * constructor, and again from login when the union reports the SDK as uninitialised.
     */
    public void sdkInitWrapper() {
        HuoUnionSDK.getInstance().setActivityListener(this);
        sdkInit();
    }

    /**
     * Checks run in order: activity first, then network. Only the network failure is reported as
     * an account result carrying isSwitchAccount.
     */
    public void sdkLogin() {
        LogUtils.i("sdk_changjianghuyu on sdkLogin");
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败5");
            return;
        }

        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(-1, "网络不给力", isSwitchAccount);
            return;
        }

        KyzhLib.startLogin(new AccountListener() {
            @Override
            public void error(String msg) {
                Log.e("success: ", msg);
                // Failure messages from the channel go to the union unchanged, tagged with the
                // current switch flag.
                HuoUnionUserFetcher.accountResult(-1, msg, isSwitchAccount);
            }

            @Override
            public void success(String token, String memId) {
                Log.e("success: ", memId);
                Mem mem =new Mem();
                mem.setSdkMemId(memId);
                mem.setSdkToken(token);
                HashMap<String,String> ext = new HashMap<>();
                mem.setSdkExt(new Gson().toJson(ext));
                HuoUnionUserFetcher.accountSuccess(mem);
            }
        });



    }


    public void exitGame() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }


    }
    /**
     * Reports -1 only when there is no activity. A completed logout is reported by the listener
     * registered in sdkInit.
     */
    public void logout() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionUserFetcher.onLogoutFinished(-1);
            return;
        }

    }


    /**
     * UserImpl sets isSwitchAccount to true before calling this, so a network failure here is
     * reported as a failed switch. An account change from the channel arrives through the switch
     * listener registered in sdkInit.
     */
    public void switchAccount() {
        LogUtils.i("sdk_changjianghuyu on switchAccount");
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败6");
            return;
        }

        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(-1, "网络不给力", isSwitchAccount);
        }

    }

    /**
     * 上报角色信息
     *
     * @param roleInfo
     */
    public void submitRoleEvent(final HuoUnionUserInfo roleInfo) {
        LogUtils.i("sdk_changjianghuyu submitRoleEvent 1 ");
        Activity activity = HuoUnionSDK.getInstance().getContext();
        // roleInfo must be non-null, because its getters are called while building the log line
        // below.
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败7");
            return;
        }

        LogUtils.i("sdk_changjianghuyu submitRoleEvent 2 " +
                "userInfo.getRoleName:" + roleInfo.getRoleName() +
                "userInfo.getRoleId:" + roleInfo.getRoleId() +
                "userInfo.getRoleLevel:" + roleInfo.getRoleLevel() +
                "userInfo.0:" + 0 +
                "userInfo.getServerId:" + roleInfo.getServerId() +
                "userInfo.getServerName:" + roleInfo.getServerName()
        );
        // Arguments are role name, role id, level as text (a level of 12 is sent as "12"), a fixed
        // "0", server id and server name. The outcome is only logged and is not passed to the
        // union.
        KyzhLib.pushRoleInfo(roleInfo.getRoleName(), roleInfo.getRoleId(), roleInfo.getRoleLevel() + "", "0", roleInfo.getServerId(), roleInfo.getServerName(), new GuestLoginListener() {
            @Override
            public void error(String msg) {
                LogUtils.i("zhixuanwan 上报失败");
            }

            @Override
            public void success() {
                LogUtils.i("zhixuanwan 上报成功");
            }
        });
    }

    public void hideFloatButton() {

    }

    public void showFloatButton() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }

    }

    /**
     * 账号中心
     */

    public void showAccountCenter() {
        // The account center uses the same entry point as the float button.
        showFloatButton();

    }


}
