/*
 * Bridges the U8 framework to the Oasis SDK through one lazily created shared instance. initSDK
 * reads appID and appKey from the framework params, starts Oasis initialisation, and registers
 * lifecycle forwarding and a logout listener. login and pay later reuse the stored appId and
 * appKey, so initSDK has to run first. Each Oasis call takes the current activity from U8SDK, and
 * every outcome goes back to the game through U8SDK calls such as onResult, onLoginResult,
 * onLogout and exitGame.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.oasissdk.common.ApiListenerInfo;
import com.oasissdk.common.ExitListener;
import com.oasissdk.common.InitListener;
import com.oasissdk.common.OasisSDK;
import com.oasissdk.common.UserApiListenerInfo;
import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LvZhouSDK {

    private static final String TAG = "U8-LvZhou";
    /**
     * Set only by initSDK. Until then, login and pay send 0 here and null for the key.
     */
    private int appId;
    private String appKey;
    private static LvZhouSDK instance;
    /**
     * Creates the instance on the first call and returns that same one afterwards, so every caller
     * shares the stored credentials.
     */
    public static LvZhouSDK getInstance() {
        if (instance == null) {
            instance = new LvZhouSDK();
        }
        return instance;
    }

    public void initSDK(SDKParams data, Application application) {
        try {
            // A missing or malformed appID or appKey throws here and lands in the catch below,
            // which reports code 2 instead of letting the exception escape.
            appId = data.getInt("appID");
            appKey = data.getString("appKey");
            // The initialisation result arrives later through this listener: Success reports code
            // 1 and fail reports code 2.
            OasisSDK.initInterface(getContext(), appId, appKey, new InitListener() {
                @Override
                public void fail(String msg) {
                    Log.d(TAG, msg);
                    U8SDK.getInstance().onResult(2, "init fail");
                }

                @Override
                public void Success(String msg) {
                    Log.d(TAG, "初始化成功" + msg);
                    U8SDK.getInstance().onResult(1, "init success");
                }
            });
            Log.d(TAG, "initSDK" );
            // Called right after initInterface without waiting for the listener, so it runs
            // whether or not initialisation later succeeds.
            OasisSDK.onCreate(getContext());
            // Replaces the framework's activity callback so that each host activity lifecycle
            // event reaches the matching Oasis hook, along with the current activity.
            U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    OasisSDK.onActivityResult(getContext(), requestCode, resultCode, data);
                }
                @Override
                public void onPause() {
                    OasisSDK.onPause(getContext());
                }
                @Override
                public void onResume() {
                    OasisSDK.onResume(getContext());
                }
                @Override
                public void onNewIntent(Intent intent) {
                    OasisSDK.onNewIntent(intent);
                }
                @Override
                public void onStop() {
                    OasisSDK.onStop(getContext());
                }
                @Override
                public void onDestroy() {
                    OasisSDK.onDestroy(getContext());
                }
                @Override
                public void onRestart() {
                    OasisSDK.onRestart(getContext());
                }

                @Override
                public void onStart() {
                    OasisSDK.onStart(getContext());
                }
            });
            // A logout raised inside the Oasis SDK is passed on to U8SDK.onLogout after the base
            // listener has handled it.
            OasisSDK.setUserListener(new UserApiListenerInfo() {
                @Override
                public void onLogout(Object o) {
                    super.onLogout(o);
                    Log.d(TAG, "onLogout: ");
                    U8SDK.getInstance().onLogout();
                }
            });

        } catch (Exception e) {
            U8SDK.getInstance().onResult(2, "init failed with exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void login (){
         // A null reply reports nothing. A result other than "success" reports code 5 with the SDK
         // message. Otherwise uid, time, gametoken and sessid are packed into one JSON string for
         // onLoginResult.
         OasisSDK.login(getContext(),appId,appKey, new ApiListenerInfo() {
             @Override
             public void onSuccess(Object o) {
                 if (o != null) {
                     LoginMessageinfo loginMessageinfo = (LoginMessageinfo) o;
                     String result = loginMessageinfo.getResult();
                     String msg = loginMessageinfo.getMsg();
                     if (!result.equals("success")) {
                         U8SDK.getInstance().onResult(5, "login fail:" + msg);
                     } else {
                         String gametoken = loginMessageinfo.getGametoken();
                         String time = loginMessageinfo.getTime();
                         String uid = loginMessageinfo.getUid();
                         String sessid = loginMessageinfo.getSessid();
                         Log.i("kk", "登录结果:" + result + "|msg" + msg + "|time" + time + "|uid" + uid);
                         JSONObject data = new JSONObject();
                         try {
                             data.put("uid", uid);
                             data.put("tiem", time);
                             data.put("gametoken", gametoken);
                             data.put("sessid", sessid);
                             U8SDK.getInstance().onLoginResult(data.toString());
                         } catch (JSONException e) {
                             e.printStackTrace();
                         }
                     }
                 }
             }

         });
    }
    public void exit() {
        // A failed exit is only logged, which leaves the game running. A successful exit logs out
        // first and then asks U8SDK to exit the game, in that order.
        OasisSDK.exit(getContext(), new ExitListener() {
            @Override
            public void fail(String msg) {

                Log.d(TAG, "fail: "+msg);
            }

            @Override
            public void ExitSuccess(String msg) {
                Log.d(TAG, "ExitSuccess: "+msg);
                U8SDK.getInstance().onLogout();
                U8SDK.getInstance().exitGame();
            }
        });
    }


    public void submitExtraData(UserExtraData data) {
        Log.d(TAG, "submitExtraData: " + data.getDataType());
        // Only data types 2, 3 and 4 are forwarded, as createRole, enterServer and levelUp. Any
        // other type is logged and dropped.
        switch (data.getDataType()) {
            case 2:
                report("createRole", data);
                break;
            case 3:
                report("enterServer", data);
                break;
            case 4:
                report("levelUp", data);
                break;
        }
    }

    private void report(String type, UserExtraData data) {
        Log.d(TAG, "report: " + type);
        // The numeric server ID and the two timestamps become strings by concatenation with an
        // empty string, so a server ID of 12 is sent as "12".
        OasisSDK.setExtData(getContext(), type, data.getRoleID(), data.getRoleName(),
                data.getRoleLevel(), "" + data.getServerID(), data.getServerName(), "6", "6",
                "6", "" + data.getRoleCreateTime(), "" + data.getRoleLevelUpTime());
    }

    public void pay(PayParams payParams) {
        try {
            // Builds the Oasis payment request from the framework's PayParams. The order ID is
            // used as both the bill number and the extra info, so the order can be matched in the
            // reply.
            PaymentInfo paymentInfo = new PaymentInfo();
            paymentInfo.setAppid(appId);
            paymentInfo.setAppKey(appKey);
            paymentInfo.setAgent("");
            // The price is passed in its string form, so a price of 6 becomes "6".
            paymentInfo.setAmount(""+payParams.getPrice());
            paymentInfo.setBillno(payParams.getOrderID());
            paymentInfo.setExtrainfo(payParams.getOrderID());
            paymentInfo.setSubject("元宝");
            paymentInfo.setIstest("");
            paymentInfo.setRoleid(payParams.getRoleId());
            paymentInfo.setRolename(payParams.getRoleName());
            paymentInfo.setRolelevel(""+payParams.getRoleLevel());
            paymentInfo.setServerid(payParams.getServerId());//服务器id
            paymentInfo.setProductid(payParams.getProductId());
            paymentInfo.setUid("");

            // Code 10 is reported whenever the payment screen returns a non-null object. The reply
            // is only logged and not inspected, so this marks the screen closing rather than a
            // confirmed charge.
            OasisSDK.payment(getContext(),paymentInfo, new ApiListenerInfo() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                   if (o!=null){
                       Log.i("kk", "充值界面关闭" + o.toString());
                       U8SDK.getInstance().onResult(10, "done");


                   }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or starting the payment are reported as code 11
            // with the exception message.
            U8SDK.getInstance().onResult(11, "pay failed with exception." + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * All Oasis calls use the activity that U8SDK currently holds, which is read fresh on every
     * call.
     */
    private Activity getContext() {
        return U8SDK.getInstance().getContext();
    }

}
