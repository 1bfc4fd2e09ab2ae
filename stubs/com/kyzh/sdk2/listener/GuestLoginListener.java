// Stand-in for the channel SDK's listener; not the real SDK.
package com.kyzh.sdk2.listener;

public interface GuestLoginListener {
    void error(String msg);

    void success();
}
