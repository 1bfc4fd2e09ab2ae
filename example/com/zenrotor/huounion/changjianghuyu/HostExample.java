// The host's part, played under Robolectric: the union SDK stand-in (stubs/) loads the plug-in with a
// game activity, forwards the activity's lifecycle and relays a game's calls. Not a test; see README.
package com.zenrotor.huounion.changjianghuyu;

import android.app.Activity;
import android.util.Log;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        // Only create runs here; start and resume wait until the plug-in has registered its
        // listener, so that each controller step can be paired with the matching listener call.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        new ChannelProxyApplication().onProxyCreate(activity.getApplication());

        HuoUnionSDK host = HuoUnionSDK.getInstance();
        // The context must be set before UserImpl is built, because its constructor starts the
        // channel init, which fails without an activity.
        host.setContext(activity);
        UserImpl user = new UserImpl(activity);
        PayImpl pay = new PayImpl(activity);
        // Read only after UserImpl exists; before that the host holds no listener and this is
        // null.
        IActivityListener listener = host.getActivityListener();
        controller.start();
        listener.onStart();
        controller.resume();
        listener.onResume();

        user.login();
        HuoUnionUserInfo role = new HuoUnionUserInfo("role-7", "长江勇士", 12, "s1", "一区");
        // The role goes to the host before pay, because the channel's pay request takes its server
        // and role ids from the host's last reported role.
        host.setGameRole(role);
        user.submitRoleEvent(role);
        pay.pay(new PayInfoWrapper(new PayInfoWrapper.PayInfo("cp-order-1", 6.0f, "game-ext"),
                new PayInfoWrapper.OrderInfo("union-ext")), new UserToken());
        user.switchLogin();
        user.logout();
        // The result is true while the host still has an activity.
        Log.i("Host", "onBackPressed " + listener.onBackPressed());

        // Teardown is the reverse of startup, and each controller step is again followed by the
        // matching listener call.
        controller.pause();
        listener.onPause();
        controller.stop();
        listener.onStop();
        controller.destroy();
        listener.onDestroy();
    }
}
