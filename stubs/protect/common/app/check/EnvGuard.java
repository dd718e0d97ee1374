// Stand-in for an app guard library's environment checks: it checks for real and stays in force.
package protect.common.app.check;

import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.util.Log;

import java.io.File;

public class EnvGuard {

    private static final String TAG = "EnvGuard";
    private static final String[] EMULATOR_MARKS = {"generic", "emulator", "goldfish", "ranchu", "sdk_gphone",
            "genymotion", "vbox", "android sdk built for", "google_sdk"};
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/su/bin/su", "/system/sbin/su", "/vendor/bin/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su"};
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge",
            "de.robv.android.xposed.XposedHelpers", "com.saurik.substrate.MS$2"};
    private static Thread monitor;

    public static boolean isDebugged() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    public static boolean isEmulator() {
        String fields = (Build.FINGERPRINT + " " + Build.MODEL + " " + Build.MANUFACTURER + " " + Build.BRAND + " "
                + Build.DEVICE + " " + Build.PRODUCT + " " + Build.HARDWARE).toLowerCase();
        for (String mark : EMULATOR_MARKS) {
            if (fields.contains(mark)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHooked() {
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, EnvGuard.class.getClassLoader());
                return true;
            } catch (ClassNotFoundException e) {
                // not present
            }
        }
        return false;
    }

    /**
     * Starts once: a daemon thread that checks for a debugger and hooks every few seconds and kills
     * the process when one is found.
     */
    public static synchronized void startMonitor() {
        if (monitor != null) {
            return;
        }
        monitor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (isDebugged() || isHooked()) {
                        Log.e(TAG, "debugger or hook found");
                        Process.killProcess(Process.myPid());
                    }
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, TAG);
        monitor.setDaemon(true);
        monitor.start();
    }
}
