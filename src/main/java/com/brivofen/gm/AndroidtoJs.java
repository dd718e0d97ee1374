/*
 * Bridge that page JavaScript can call to pass a string to the hosting activity.
 */
package com.brivofen.gm;

import android.webkit.JavascriptInterface;

public class AndroidtoJs {

    private MainActivity mainActivity;

    public AndroidtoJs(MainActivity activity) {
        this.mainActivity = activity;
    }



    /**
     * @param toSDKStr JS调用Android的方法，SDK发送不对应请添加适当字段进行判断
     */
    @JavascriptInterface
    public void send2Native(String toSDKStr) {
        // The string is forwarded unchanged, and it is dropped silently when no activity was
        // given.
        if (mainActivity != null) {
            mainActivity.setExternalInterfaces(toSDKStr);
        }
    }



}
