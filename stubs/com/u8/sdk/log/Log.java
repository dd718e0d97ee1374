// Stand-in for the U8 SDK framework's log (not served by any registry): it notes its start and end.
package com.u8.sdk.log;

import android.content.Context;

public class Log {

    public static void init(Context base) {
        android.util.Log.d("U8Log", "init: " + base.getPackageName());
    }

    public static void destory() {
        android.util.Log.d("U8Log", "destory");
    }
}
