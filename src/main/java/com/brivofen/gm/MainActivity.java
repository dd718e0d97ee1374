/*
 * Shows the game page in a WebView and connects it to the channel SDK in both directions. JSON
 * messages from the page reach setExternalInterfaces, are parsed on the UI thread, and go to
 * LvZhouUser or LvZhouSDK according to their "method" field. SDK results come back through the
 * IU8SDKListener callbacks, which wrap them as JSON and pass them to the page's send2JS function.
 * The lifecycle callbacks from onStart on each call the superclass first and then pass the event
 * to U8SDK.
 */
package com.brivofen.gm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.LvZhouSDK;
import com.u8.sdk.LvZhouUser;
import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏界面：WebView 显示游戏页面，页面通过 AndroidtoJs 调用渠道 SDK，SDK 的结果经 send2JS 回到页面
 */
public class MainActivity extends Activity implements IU8SDKListener {

    private static final String TAG = "MainActivity";
    /**
     * The activity's only view; send2JS runs script in it, so it must exist before any SDK
     * callback can arrive.
     */
    private WebView webView;
    /**
     * Handles login, exit and role reports; payment does not go through this object.
     */
    private LvZhouUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // JavaScript must be enabled both for the page's script to run and for evaluateJavascript
        // to reach send2JS.
        webView.getSettings().setJavaScriptEnabled(true);
        // The page script uses the global name "AndroidtoJs", and the tests look the object up
        // under the same name.
        webView.addJavascriptInterface(new AndroidtoJs(this), "AndroidtoJs");
        setContentView(webView);

        // Init comes after the WebView exists, because an init result reported during this call
        // goes through send2JS. Here we are already on the UI thread, so runOnUiThread runs at
        // once and needs webView.
        U8SDK.getInstance().init(this, this);
        // The page is loaded only on the next line, so user is set before any page message can
        // arrive.
        user = new LvZhouUser(this);
        webView.loadUrl(Constants.GAME_URL + "index.html");
    }

    /**
     * 页面发来的 JSON，method 字段指明要调用的 SDK 方法；在 UI 线程执行
     */
    public void setExternalInterfaces(final String toSDKStr) {
        // Callers may be on any thread; the SDK calls and JSON handling are always made on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(toSDKStr);
                    // optString returns an empty string, not an exception, when "method" is
                    // missing.
                    String method = json.optString("method");
                    // Only methods the user object reports as supported reach the switch. A
                    // supported name other than the three cases is ignored without a log line.
                    if (user.isSupportMethod(method)) {
                        switch (method) {
                            case "login":
                                user.login();
                                break;
                            case "exit":
                                user.exit();
                                break;
                            case "submitExtraData":
                                UserExtraData data = new UserExtraData();
                                // The opt getters turn absent numbers into 0 and absent strings
                                // into "", so a partial report is still submitted with those
                                // defaults; a missing dataType becomes 0.
                                data.setDataType(json.optInt("dataType"));
                                data.setRoleID(json.optString("roleID"));
                                data.setRoleName(json.optString("roleName"));
                                data.setRoleLevel(json.optString("roleLevel"));
                                data.setServerID(json.optInt("serverID"));
                                data.setServerName(json.optString("serverName"));
                                data.setRoleCreateTime(json.optLong("roleCreateTime"));
                                data.setRoleLevelUpTime(json.optLong("roleLevelUpTime"));
                                user.submitExtraData(data);
                                break;
                        }
                    } else if ("pay".equals(method)) {
                        PayParams params = new PayParams();
                        // optInt truncates a fractional price, so 6.5 becomes 6.
                        params.setPrice(json.optInt("price"));
                        params.setOrderID(json.optString("orderID"));
                        params.setProductId(json.optString("productId"));
                        // Here the keys are spelled roleId and serverId, while submitExtraData
                        // reads roleID and serverID. The page must use each spelling exactly, or
                        // it gets the defaults.
                        params.setRoleId(json.optString("roleId"));
                        params.setRoleName(json.optString("roleName"));
                        params.setRoleLevel(json.optInt("roleLevel"));
                        params.setServerId(json.optString("serverId"));
                        LvZhouSDK.getInstance().pay(params);
                    } else {
                        Log.w(TAG, "unknown method: " + toSDKStr);
                    }
                } catch (JSONException e) {
                    Log.w(TAG, "not a JSON message: " + toSDKStr);
                }
            }
        });
    }

    /**
     * Posts to the UI thread, since evaluateJavascript must run there and SDK callbacks may arrive
     * on other threads.
     */
    private void send2JS(final JSONObject message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The JSON text is quoted as a JavaScript string literal, so the page function
                // receives a string it must parse: {"method":"onLogout"} becomes
                // send2JS("{\"method\":\"onLogout\"}"). The script's return value is discarded.
                webView.evaluateJavascript("send2JS(" + JSONObject.quote(message.toString()) + ")", null);
            }
        });
    }

    @Override
    public void onResult(int code, String msg) {
        try {
            // The code and msg pass through unchanged; the tests expect code 1 after init.
            send2JS(new JSONObject().put("method", "onResult").put("code", code).put("msg", msg));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginResult(String result) {
        try {
            // The login result must itself be JSON, because it is embedded as an object under
            // "data". If it is not, the JSONException is caught and nothing reaches the page.
            send2JS(new JSONObject().put("method", "onLoginResult").put("data", new JSONObject(result)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogout() {
        try {
            send2JS(new JSONObject().put("method", "onLogout"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        U8SDK.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        U8SDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        U8SDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        U8SDK.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        U8SDK.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        U8SDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        U8SDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
