// Stand-in for the channel SDK's init listener (sign-in and billing are not rebuilt here).
package com.oasissdk.common;

public interface InitListener {

    void fail(String msg);

    void Success(String msg);
}
