// Stand-in for the U8 SDK framework's U8SDK (not served by any registry): a small working replacement
// with only the members that this app calls.
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Keeps the application, the game activity and its listener, reads the channel's params and
 * dispatches the activity's lifecycle to the plug-in's callback.
 */
public class U8SDK {

    private static final String TAG = "U8SDK";
    private static final String CONFIG_FILE = "developer_config.properties";
    private static U8SDK instance;

    private Application application;
    private Activity context;
    private IU8SDKListener listener;
    private ActivityCallbackAdapter activityCallback;
    private SDKParams sdkParams = new SDKParams(new Properties());

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        this.application = application;
    }

    /**
     * Reads the channel's params from the app's assets. A missing file leaves them empty.
     */
    public void onAppCreate(Application application) {
        this.application = application;
        Properties properties = new Properties();
        try (InputStream in = application.getAssets().open(CONFIG_FILE)) {
            properties.load(in);
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + CONFIG_FILE + ": " + e);
        }
        sdkParams = new SDKParams(properties);
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        Log.d(TAG, "onAppConfigurationChanged: " + newConfig);
    }

    public void onTerminate() {
        Log.d(TAG, "onTerminate");
    }

    public void init(Activity context, IU8SDKListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public Activity getContext() {
        return context;
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void onResult(int code, String msg) {
        Log.d(TAG, "onResult: " + code + " " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        if (listener != null) {
            listener.onLoginResult(result);
        }
    }

    public void onLogout() {
        if (listener != null) {
            listener.onLogout();
        }
    }

    /**
     * Ends the game: closes its activity and kills the process.
     */
    public void exitGame() {
        if (context != null) {
            context.finish();
        }
        Process.killProcess(Process.myPid());
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    public void onStart() {
        if (activityCallback != null) activityCallback.onStart();
    }

    public void onResume() {
        if (activityCallback != null) activityCallback.onResume();
    }

    public void onPause() {
        if (activityCallback != null) activityCallback.onPause();
    }

    public void onStop() {
        if (activityCallback != null) activityCallback.onStop();
    }

    public void onRestart() {
        if (activityCallback != null) activityCallback.onRestart();
    }

    public void onDestroy() {
        if (activityCallback != null) activityCallback.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) activityCallback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) activityCallback.onActivityResult(requestCode, resultCode, data);
    }
}
