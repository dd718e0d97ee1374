// Stand-in for the channel SDK (sign-in and billing are not rebuilt here): it checks its init, signs in
// with made-up ids, closes every payment screen unpaid and logs the calls it gets.
package com.oasissdk.common;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;

import java.util.UUID;

public class OasisSDK {

    private static final String TAG = "OasisSDK";
    private static int initAppId;
    private static String initAppKey;
    private static String uid;
    private static UserApiListenerInfo userListener;

    /**
     * Succeeds and remembers both values when appId is above 0 and appKey is not empty; a failed
     * init forgets the values of an earlier one.
     */
    public static void initInterface(Context context, int appId, String appKey, InitListener listener) {
        initAppKey = null;
        if (appId <= 0) {
            listener.fail("invalid appId " + appId);
        } else if (appKey == null || appKey.isEmpty()) {
            listener.fail("missing appKey");
        } else {
            initAppId = appId;
            initAppKey = appKey;
            listener.Success(" appId " + appId);
        }
    }

    /**
     * Signs in only with the appId and appKey that a successful init took.
     */
    public static void login(Context context, int appId, String appKey, ApiListenerInfo listener) {
        if (initAppKey == null || appId != initAppId || !initAppKey.equals(appKey)) {
            listener.onSuccess(new LoginMessageinfo("fail", "not initialized for appId " + appId, null, null, null, null));
            return;
        }
        if (uid == null) {
            uid = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 100000000L));
        }
        listener.onSuccess(new LoginMessageinfo("success", "login ok", uid, UUID.randomUUID().toString(),
                String.valueOf(System.currentTimeMillis() / 1000), UUID.randomUUID().toString()));
    }

    /**
     * No billing here: the payment screen closes unpaid.
     */
    public static void payment(Context context, PaymentInfo info, ApiListenerInfo listener) {
        if (info.getBillno() == null || info.getBillno().isEmpty()) {
            throw new IllegalArgumentException("billno is empty");
        }
        listener.onSuccess("payment screen closed, unpaid: billno " + info.getBillno() + ", amount " + info.getAmount());
    }

    public static void exit(Context context, ExitListener listener) {
        listener.ExitSuccess("exit");
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        userListener = listener;
    }

    /**
     * What the SDK's own logout button does.
     */
    public static void logout() {
        if (userListener != null) {
            userListener.onLogout("logout");
        }
    }

    public static void setExtData(Context context, String type, String roleId, String roleName, String roleLevel,
                                  String serverId, String serverName, String balance, String vip, String partyName,
                                  String roleCreateTime, String roleLevelUpTime) {
        Log.d(TAG, "setExtData: " + type + " role " + roleId + " " + roleName + " level " + roleLevel
                + " server " + serverId + " " + serverName + " created " + roleCreateTime + " levelUp " + roleLevelUpTime);
    }

    public static void onCreate(Context context) {
        Log.d(TAG, "onCreate");
    }

    public static void onStart(Context context) {
        Log.d(TAG, "onStart");
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Context context) {
        Log.d(TAG, "onStop");
    }

    public static void onRestart(Context context) {
        Log.d(TAG, "onRestart");
    }

    public static void onDestroy(Context context) {
        Log.d(TAG, "onDestroy");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent: " + intent);
    }

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode + " " + resultCode);
    }
}
