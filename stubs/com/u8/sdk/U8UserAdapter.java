// Stand-in for the U8 SDK framework's user plug-in base (not served by any registry).
package com.u8.sdk;

public abstract class U8UserAdapter {

    public abstract void login();

    public abstract void exit();

    public abstract void submitExtraData(UserExtraData extraData);

    public abstract boolean isSupportMethod(String methodName);
}
