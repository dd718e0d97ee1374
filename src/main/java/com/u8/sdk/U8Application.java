/*
 * Forwards application process events to U8SDK after the Oasis application base has handled them.
 * attachBaseContext sets up the log before U8SDK sees the context. onTerminate shuts the log down
 * only after U8SDK has terminated. onCreate runs the LvZhou and Oasis setup before calling
 * U8SDK.onAppCreate.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.u8.sdk.log.Log;

/**
 * 该类将作为SDK接口使用，游戏进程所有生命周期回调都将由该类向SDK框架派发
 * 如果游戏不使用该类作为进程的入口类，请参考使用下述U8SDK中的各个生命周期进行回调
 *
 */
public class U8Application extends LvZhouApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        U8SDK.getInstance().onAppCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        Log.init(base);

        U8SDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        U8SDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        U8SDK.getInstance().onTerminate();

        Log.destory();
    }
}
