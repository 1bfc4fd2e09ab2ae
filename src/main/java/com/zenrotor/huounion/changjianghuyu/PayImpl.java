package com.zenrotor.huounion.changjianghuyu;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;

/**
 * IPay implementation that passes payment to ChannelSDK. It reports every method as supported.
 */
public class PayImpl implements IPay {

    public PayImpl(Activity activity) {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public void pay(PayInfoWrapper payInfoWrapper, UserToken mToken) {
        Activity activity = HuoUnionSDK.getInstance().getContext();

        // 假如在支付的时候上下文丢失了，提醒用户重启
        if (activity == null) {
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败，关闭游戏重启试试");
            return;
        }

        // The order info's extension goes with the pay so that a failed channel pay hands it back
        // to the union.
        ChannelSDK.getInstance().pay(payInfoWrapper, payInfoWrapper.orderInfo.getExt(), mToken);
    }
}
