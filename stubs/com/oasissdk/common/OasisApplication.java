// Stand-in for the channel SDK's application class (sign-in and billing are not rebuilt here).
package com.oasissdk.common;

import android.app.Application;

public class OasisApplication extends Application {
}
