// Stand-in for the U8 SDK framework's listener interface (not served by any registry).
package com.u8.sdk;

public interface IU8SDKListener {

    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onLogout();
}
