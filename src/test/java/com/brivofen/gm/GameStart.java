/*
 * Launches whichever activity the app's launcher intent names under Robolectric, takes the WebView
 * from its content view, and replays one bridge message per line of the file named by the "page"
 * property. After each line it drains the main looper and prints the page's newest evaluated
 * script, or "(nothing)" when that did not change. It then pauses, stops and destroys the
 * activity. Without the property, no messages are sent.
 */
package com.brivofen.gm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app under Robolectric and plays the page's messages from the file named by -Dpage:
 * mvn -q test -Dtest=GameStart -Dpage=src/test/resources/page-messages.txt
 * It asserts nothing: it is no test.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is read from the launcher intent at run time, so this drives whatever
        // the manifest marks as the launcher.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
        // The WebView is taken to be the first child of the content view, as MainActivity sets it
        // directly as its content.
        WebView webView = (WebView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView page = shadowOf(webView);
        System.out.println("page: " + page.getLastLoadedUrl());
        System.out.println("page got: " + page.getLastEvaluatedJavascript());
        AndroidtoJs bridge = (AndroidtoJs) page.getJavascriptInterface("AndroidtoJs");
        String page_file = System.getProperty("page");
        for (String line : page_file == null ? new String[0] : Files.readAllLines(Paths.get(page_file)).toArray(new String[0])) {
            String before = page.getLastEvaluatedJavascript();
            System.out.println("> " + line);
            bridge.send2Native(line);
            // Bridge work is posted to the main looper, and idling runs it before the page is
            // read.
            ShadowLooper.idleMainLooper();
            String after = page.getLastEvaluatedJavascript();
            // Only a change is detected, so a script identical to the previous one also prints as
            // "(nothing)".
            System.out.println("page got: " + (after == null || after.equals(before) ? "(nothing)" : after));
        }
        System.out.println("finishing: " + controller.get().isFinishing());
        controller.pause().stop().destroy();
        System.out.println("destroyed");
    }
}
