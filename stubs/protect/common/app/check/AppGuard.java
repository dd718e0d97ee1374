// Stand-in for an app guard library: it checks for real and stays in force.
package protect.common.app.check;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.util.Log;

public class AppGuard {

    private static final String TAG = "AppGuard";
    private static String appLabel;

    /**
     * A debuggable package is the mark of a rebuilt one. Notes the app's label.
     */
    public static boolean isTampered(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        appLabel = String.valueOf(context.getPackageManager().getApplicationLabel(info));
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Kills the process when the name is not the app's label.
     */
    public static void verifyAppName(String name) {
        if (name == null || !name.equals(appLabel)) {
            Log.e(TAG, "app name " + name + " is not " + appLabel);
            Process.killProcess(Process.myPid());
        }
    }
}
