// Stand-in for the channel SDK's user listener (sign-in and billing are not rebuilt here).
package com.oasissdk.common;

public class UserApiListenerInfo {

    public void onLogout(Object o) {
    }
}
