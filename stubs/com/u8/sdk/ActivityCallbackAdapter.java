// Stand-in for the U8 SDK framework's activity callback (not served by any registry): every method is empty.
package com.u8.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRestart() {
    }

    public void onStart() {
    }
}
