/*
 * Runs the Oasis application setup, then logs process creation under the U8-LvZhou tag.
 */
package com.u8.sdk;

import android.util.Log;

import com.oasissdk.common.OasisApplication;

public class LvZhouApplication extends OasisApplication{

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("U8-LvZhou", "app onCreate: ");
    }
}
