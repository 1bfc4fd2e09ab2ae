// Stand-in for the union SDK's user plug-in interface; not the real SDK.
package com.zenrotor.huounion.sdk.user;

public interface IUser {
    boolean isSupportMethod(String methodName);

    void login();

    void switchLogin();

    void logout();

    void submitRoleEvent(HuoUnionUserInfo userInfo);

    void showFloatButton();

    void hideFloatButton();

    void showAccountCenter();
}
