// Stand-in for the channel SDK's listener; not the real SDK.
package com.kyzh.sdk2.listener;

public interface PayListener {
    void error(String msg);

    void success(String msg);
}
