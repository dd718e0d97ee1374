// Stand-in for the channel SDK's result listener (sign-in and billing are not rebuilt here).
package com.oasissdk.common;

public class ApiListenerInfo {

    public void onSuccess(Object o) {
    }
}
