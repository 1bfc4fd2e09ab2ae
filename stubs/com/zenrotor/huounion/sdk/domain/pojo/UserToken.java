// Stand-in for the union SDK's user token; not the real SDK. The plug-in only hands it on.
package com.zenrotor.huounion.sdk.domain.pojo;

public class UserToken {
}
