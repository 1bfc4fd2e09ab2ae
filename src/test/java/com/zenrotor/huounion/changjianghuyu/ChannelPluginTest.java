package com.zenrotor.huounion.changjianghuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.kyzh.sdk2.init.KyzhLib;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Goes through the plug-in as the host joins it and reads what the union and channel stand-ins received. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPluginTest {
    /**
     * The pushRoleInfo check expects this role's level 12 to arrive as the text "12", with vip
     * always 0.
     */
    private static final HuoUnionUserInfo ROLE = new HuoUnionUserInfo("r1", "勇士", 12, "s1", "一区");

    private Activity activity;
    /**
     * The same singleton that UserImpl and PayImpl read, so the context and role set here are what
     * the plug-in sees.
     */
    private final HuoUnionSDK host = HuoUnionSDK.getInstance();

    @Before
    public void setUp() {
        // The init flag is static, so a success logged by an earlier test would otherwise stay set
        // and break the checks for failed or retried init.
        HuoUnionAppFetcher.reset();
        activity = Robolectric.buildActivity(Activity.class).create().get();
        host.setContext(activity);
        // Cleared so that a pay test sees only a role it reported itself.
        host.setGameRole(null);
    }

    private static List<String> logs(String tag) {
        // Gives only the message text of the entries under the tag, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> union() {
        return logs("HuoUnion");
    }

    private static List<String> channel() {
        return logs("Kyzh");
    }

    private void noNetwork() {
        // With no active network info, PhoneUtil.isNetworkAvailable returns false, so the
        // plug-in's network check fails while the activity is still there.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The member that the channel issued last, as the union should receive it. */
    private static String lastIssuedMember() {
        // The last issued member is taken, so after a switch the newer member is used, not the one
        // from the first login; if nothing was issued, get(-1) throws.
        List<String> issued = channel().stream().filter(m -> m.startsWith("login memId=")).collect(Collectors.toList());
        // A line such as "login memId=10001 token=abc" splits on '=' or space into login, memId,
        // 10001, token, abc, so parts[2] is the member id and parts[4] the token.
        String[] parts = issued.get(issued.size() - 1).split("[= ]");
        // The expected JSON keeps Mem's field order sdkMemId, sdkToken, sdkExt, and the plug-in
        // sends the text "{}" as the ext.
        return "accountSuccess {\"sdkMemId\":\"" + parts[2] + "\",\"sdkToken\":\"" + parts[4] + "\",\"sdkExt\":\"{}\"}";
    }

    private static PayInfoWrapper order() {
        // The game ext is meant to reach the channel's pay request, and the union ext is meant to
        // come back in the union's pay result.
        return new PayInfoWrapper(new PayInfoWrapper.PayInfo("cp-1", 6.0f, "game-ext"), new PayInfoWrapper.OrderInfo("union-ext"));
    }

    @Test
    public void appStartInitialisesChannelWithApplication() {
        new ChannelProxyApplication().onProxyCreate(activity.getApplication());
        assertTrue(channel().contains("KyzhSdk.init com.zenrotor.huounion.changjianghuyu"));
    }

    @Test
    public void channelInitUsesManifestIdsAndReportsSuccess() {
        new UserImpl(activity);
        // The app id is read from the manifest meta-data through ChannelSDK.getMeta.
        assertTrue(channel().contains("init appId=1234567890123"));
        assertTrue(union().contains("onResult 1 初始化成功"));
        assertTrue(HuoUnionAppFetcher.isSDKInitialized());
        // After init, the channel singleton is the listener that the host forwards activity events
        // to.
        assertEquals(ChannelSDK.getInstance(), host.getActivityListener());
    }

    @Test
    public void channelInitWithoutActivityFails() {
        // Without a host activity, init reports -1 with a message ending in 1, which the check for
        // a missing key tells apart by its ending of 3.
        host.setContext(null);
        new UserImpl(null);
        assertTrue(union().contains("onResult -1 初始化失败1"));
        assertFalse(HuoUnionAppFetcher.isSDKInitialized());
    }

    @Test
    public void channelInitAndLoginErrorsReachUnion() {
        new UserImpl(activity); // the union is initialised, so the later login goes to the channel
        // LOGIN_KEY is removed from the app's meta-data, so getMeta gives "null", which the
        // channel init rejects.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("LOGIN_KEY");
        UserImpl user = new UserImpl(activity);
        assertTrue(union().contains("onResult -1 初始化失败3"));
        // The channel's own init flag is now false, so startLogin answers "not initialised", and
        // that text reaches the union unchanged with isSwitchAccount false.
        user.login();
        assertTrue(union().contains("accountResult -1 not initialised false"));
    }

    @Test
    public void loginHandsChannelMemberToUnion() {
        new UserImpl(activity).login();
        assertTrue(union().contains(lastIssuedMember()));
    }

    @Test
    public void loginBeforeInitFailsAndRetriesInit() {
        // Init fails with no activity, and login before a successful union init reports "游戏资源加载失败"
        // through onResult.
        host.setContext(null);
        UserImpl user = new UserImpl(null);
        user.login();
        assertTrue(union().contains("onResult -1 游戏资源加载失败"));

        host.setContext(activity);
        // Clearing the log makes union().get(0) the first thing the second login reports.
        ShadowLog.reset();
        user.login();
        // With the activity back, login still fails this time but runs init again, which now
        // succeeds; no member is issued.
        assertEquals("accountResult -1 登录失败 false", union().get(0));
        assertTrue(union().contains("onResult 1 初始化成功"));
        assertFalse(channel().stream().anyMatch(m -> m.startsWith("login memId=")));
    }

    @Test
    public void loginAndSwitchWithoutNetworkFail() {
        UserImpl user = new UserImpl(activity);
        // The network goes away after a successful init, so only the network check can fail:
        // switchLogin reports with true and login with false.
        noNetwork();
        user.switchLogin();
        user.login();
        assertTrue(union().contains("accountResult -1 网络不给力 true"));
        assertTrue(union().contains("accountResult -1 网络不给力 false"));
    }

    @Test
    public void switchInChannelWindowHandsNewMemberToUnion() {
        new UserImpl(activity).switchLogin();
        // The new member comes through the switch listener that the plug-in registered with the
        // channel, not through switchLogin itself.
        KyzhLib.accountWindowSwitch();
        assertTrue(union().contains(lastIssuedMember()));
    }

    @Test
    public void logoutReportsChannelLogoutAndMissingActivity() {
        UserImpl user = new UserImpl(activity);
        // This relies on UserImpl having registered the logout listener; a logout in the channel's
        // window reaches the union as code 0.
        KyzhLib.accountWindowLogout();
        assertTrue(union().contains("onLogoutFinished 0"));

        host.setContext(null);
        // A logout from the game with no host activity reports -1.
        user.logout();
        assertTrue(union().contains("onLogoutFinished -1"));
    }

    @Test
    public void roleReportPushesRoleToChannel() {
        new UserImpl(activity).submitRoleEvent(ROLE);
        assertTrue(channel().contains("pushRoleInfo roleName=勇士 roleId=r1 roleLevel=12 vip=0 serverId=s1 serverName=一区"));
    }

    @Test
    public void payStartsChannelPayWithReportedRole() {
        new UserImpl(activity);
        // The role is reported after init and before pay, and the pay request takes serverId s1
        // and roleId r1 from it.
        host.setGameRole(ROLE);
        new PayImpl(activity).pay(order(), new UserToken());
        // The float price 6.0f reaches the channel as the text "6.0".
        assertTrue(channel().contains("startPay cpOrderId=cp-1 serverId=s1 price=6.0 roleId=r1 ext=game-ext"));
        assertTrue(union().contains("onChannelPayResult -1 union-ext"));
    }

    @Test
    public void payFailuresReachUnion() {
        new UserImpl(activity);
        PayImpl pay = new PayImpl(activity);
        // Pay is still sent with no role reported, and the union again gets -1 with its ext.
        pay.pay(order(), new UserToken());
        assertTrue(union().contains("onChannelPayResult -1 union-ext"));

        host.setContext(null);
        // With no activity, pay ends with the restart message and the channel is not called.
        pay.pay(order(), new UserToken());
        assertTrue(union().contains("onChannelPayResult -1 支付失败，关闭游戏重启试试"));
    }

    @Test
    public void registeredListenerForwardsLifecycleToChannel() {
        new UserImpl(activity);
        IActivityListener listener = host.getActivityListener();
        listener.onStart();
        listener.onResume();
        listener.onPause();
        listener.onStop();
        listener.onDestroy();
        // Each event reaches the channel's lifecycle helper with the host's activity, which is
        // logged by its simple class name, in the order the host sent them.
        assertEquals(List.of("onActivityStarted Activity", "onActivityResumed Activity", "onActivityPaused Activity",
                "onActivityStopped Activity", "onActivityDestroyed Activity"),
                channel().stream().filter(m -> m.startsWith("onActivity")).collect(Collectors.toList()));
    }

    @Test
    public void backPressIsTakenOnlyWithActivity() {
        new UserImpl(activity);
        IActivityListener listener = host.getActivityListener();
        // The back press is taken only while the host has an activity.
        assertTrue(listener.onBackPressed());
        host.setContext(null);
        assertFalse(listener.onBackPressed());
    }

    @Test
    public void getMetaDropsLongIdSuffixOnly() {
        // A short value ending in L is added to show that getMeta does not strip every trailing L.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("SHORT", "123L");
        // The APPID comes back as digits only, while "123L" keeps its L and a missing key gives
        // the text "null", not null.
        assertEquals("1234567890123", ChannelSDK.getMeta(activity, "APPID"));
        assertEquals("123L", ChannelSDK.getMeta(activity, "SHORT"));
        assertEquals("null", ChannelSDK.getMeta(activity, "MISSING"));
    }
}
