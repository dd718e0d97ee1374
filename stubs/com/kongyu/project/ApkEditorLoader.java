// Stand-in for a loader that an APK editing tool injects: it logs and does nothing else.
package com.kongyu.project;

import android.app.Activity;
import android.util.Log;

public class ApkEditorLoader {

    public static void load(Activity activity) {
        Log.d("ApkEditorLoader", "load: " + activity.getClass().getName());
    }
}
