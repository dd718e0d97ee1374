/*
 * Exposes Oasis-backed login, exit and role-data reporting to the U8 user plugin by passing each
 * call to the shared LvZhouSDK instance. Constructing it starts SDK initialisation with the
 * framework's params, so it must exist before login is invoked. isSupportMethod answers from a
 * list of three method names.
 */
package com.u8.sdk;

import android.app.Activity;
import android.util.Log;

import com.u8.sdk.plugin.utils.Arrays;

public class LvZhouUser extends U8UserAdapter {
	private final static String TAG = "U8-LvZhouUser";
	private String[] supportedMethods = new String[]{"login", "exit", "submitExtraData"};

	public LvZhouUser(Activity context) {
		Log.i(TAG, "LvZhouUser");
		LvZhouSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams(),U8SDK.getInstance().getApplication());
	
	}

	@Override
	public void login() {
		LvZhouSDK.getInstance().login();
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		LvZhouSDK.getInstance().submitExtraData(extraData);
	}

	@Override
	public void exit() {
		LvZhouSDK.getInstance().exit();
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}
}
