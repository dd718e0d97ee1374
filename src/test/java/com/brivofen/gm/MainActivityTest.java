/*
 * Tests MainActivity end to end under Robolectric with the channel SDK it links. Each test
 * launches through the launcher intent, hands JSON to the page bridge, idles the main looper, and
 * then reads what reached the page or the "OasisSDK" log tag. pageMessage undoes the quoting that
 * send2JS adds, so the assertions work on the JSON object itself.
 */
package com.brivofen.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.oasissdk.common.OasisSDK;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private ShadowWebView page;
    private AndroidtoJs bridge;

    @Before
    public void launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the launcher activity is MainActivity, so the tests cover the screen the
        // app actually opens.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        WebView webView = (WebView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        page = shadowOf(webView);
        bridge = (AndroidtoJs) page.getJavascriptInterface("AndroidtoJs");
    }

    private JSONObject send(String message) throws Exception {
        bridge.send2Native(message);
        // The bridge work and the send2JS it triggers are both posted to the main looper; idling
        // runs them before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        return pageMessage();
    }

    /** The JSON of the page's last send2JS("...") call. */
    private JSONObject pageMessage() throws Exception {
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("send2JS(") && js.endsWith(")"));
        // Drops "send2JS(" (8 characters) and the closing ")". JSONTokener then reads the quoted
        // literal back to its text, which is parsed again: send2JS("{\"code\":1}") gives
        // {"code":1}.
        return new JSONObject((String) new JSONTokener(js.substring(8, js.length() - 1)).nextValue());
    }

    private List<String> channelLog() {
        List<String> lines = new ArrayList<>();
        // Keeps only the message texts logged under the channel's tag, in the order they were
        // logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OasisSDK")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void showsTheGamePageAndReportsTheChannelInit() throws Exception {
        assertEquals(Constants.GAME_URL + "index.html", page.getLastLoadedUrl());
        JSONObject init = pageMessage();
        assertEquals("onResult", init.getString("method"));
        // Code 1 is the init result that the channel reports while the activity is created.
        assertEquals(1, init.getInt("code"));
    }

    @Test
    public void loginSendsTheLoginJsonToThePage() throws Exception {
        JSONObject login = send("{\"method\":\"login\"}");
        assertEquals("onLoginResult", login.getString("method"));
        JSONObject data = login.getJSONObject("data");
        for (String key : new String[]{"uid", "tiem", "gametoken", "sessid"}) {
            // getString throws when a key is absent, so each of the four keys must be present and
            // non-empty.
            assertFalse(key, data.getString(key).isEmpty());
        }
    }

    @Test
    public void roleReportsOfTypes2To4ReachTheChannel() throws Exception {
        // Clears earlier output so that only these three reports are counted.
        ShadowLog.clear();
        for (int type = 2; type <= 4; type++) {
            send("{\"method\":\"submitExtraData\",\"dataType\":" + type + ",\"roleID\":\"r1\",\"roleName\":\"Hero\","
                    + "\"roleLevel\":\"3\",\"serverID\":7,\"serverName\":\"S7\",\"roleCreateTime\":100,\"roleLevelUpTime\":200}");
        }
        List<String> log = channelLog();
        assertEquals(3, log.size());
        // Only the first report is checked in full. The logs show dataType 2 as createRole, 3 as
        // enterServer and 4 as levelUp.
        assertEquals("setExtData: createRole role r1 Hero level 3 server 7 S7 created 100 levelUp 200", log.get(0));
        assertTrue(log.get(1), log.get(1).startsWith("setExtData: enterServer "));
        assertTrue(log.get(2), log.get(2).startsWith("setExtData: levelUp "));
    }

    @Test
    public void payReportsCode10WhenThePaymentScreenCloses() throws Exception {
        JSONObject pay = send("{\"method\":\"pay\",\"price\":6,\"orderID\":\"order-1\",\"productId\":\"p6\","
                + "\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":3,\"serverId\":\"7\"}");
        // send returns the last page message, which must be the onResult sent after the channel's
        // payment screen closes.
        assertEquals(10, pay.getInt("code"));
    }

    @Test
    public void exitLogsOutAndEndsTheGame() throws Exception {
        assertEquals("onLogout", send("{\"method\":\"exit\"}").getString("method"));
        // Exit both finishes the activity and kills the process. ShadowProcess only records the
        // kill, so the test JVM keeps running.
        assertTrue(controller.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aLogoutInsideTheChannelReachesThePage() throws Exception {
        // A logout started inside the channel rather than by the page must still reach the page
        // through onLogout.
        OasisSDK.logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onLogout", pageMessage().getString("method"));
    }

    @Test
    public void theLifecycleReachesTheChannel() {
        ShadowLog.clear();
        // Walks through each lifecycle step that MainActivity forwards. The activity result is
        // delivered through the shadow because the controller has no step for it.
        controller.pause().stop().restart().start().resume().newIntent(new Intent("next"));
        shadowOf(controller.get()).callOnActivityResult(1, 2, null);
        controller.pause().stop().destroy();
        List<String> log = channelLog();
        String[] expected = {"onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult: 1 2", "onDestroy"};
        for (String call : expected) {
            // Each call is matched by prefix anywhere in the log, so presence is checked but order
            // is not.
            assertTrue(call + " in " + log, log.stream().anyMatch(line -> line.startsWith(call)));
        }
    }

    @Test
    public void messagesWithNoKnownMethodAreDropped() throws Exception {
        String before = page.getLastEvaluatedJavascript();
        ShadowLog.clear();
        bridge.send2Native("{\"method\":\"share\"}");
        bridge.send2Native("not json");
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the unknown method nor the non-JSON text may change the page or reach the
        // channel.
        assertEquals(before, page.getLastEvaluatedJavascript());
        assertTrue(channelLog().isEmpty());
    }
}
