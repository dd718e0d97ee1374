// Stand-in for Umeng's analytics agent: a small replacement that notes when a page and a session
// start and logs each one's duration when it ends.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static final Map<String, Long> pageStarts = new HashMap<>();
    private static long sessionStart = -1;

    public static void onPageStart(String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
    }

    public static void onPageEnd(String page) {
        Long start = pageStarts.remove(page);
        if (start != null) {
            Log.i(TAG, "page " + page + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
        } else {
            Log.w(TAG, "page " + page + " ended without a start");
        }
    }

    public static void onResume(Context context) {
        sessionStart = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        if (sessionStart >= 0) {
            Log.i(TAG, "session " + context.getClass().getSimpleName() + ": "
                    + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
            sessionStart = -1;
        }
    }
}
