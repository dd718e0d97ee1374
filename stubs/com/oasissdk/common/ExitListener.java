// Stand-in for the channel SDK's exit listener (sign-in and billing are not rebuilt here).
package com.oasissdk.common;

public interface ExitListener {

    void fail(String msg);

    void ExitSuccess(String msg);
}
