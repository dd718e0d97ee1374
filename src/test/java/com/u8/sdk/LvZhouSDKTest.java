/*
 * Robolectric tests that drive LvZhouSDK against the U8SDK and OasisSDK stubs and check what it
 * reports back. setUp gives the U8SDK singleton a listener that records every callback as a
 * string. Most tests then call initWith with a properties text, clear the recorded results, make
 * one call and check the code at the start of each result.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class LvZhouSDKTest {

    /**
     * Each entry is "code msg", "login result" or "logout". The list is new for each test, because
     * JUnit makes a new instance per test.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // U8SDK is a process-wide singleton, so init must run before every test. Otherwise its
        // listener would still feed the list of an earlier test instance.
        U8SDK.getInstance().init(Robolectric.buildActivity(Activity.class).get(), new IU8SDKListener() {
            @Override
            public void onResult(int code, String msg) {
                results.add(code + " " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                results.add("login " + result);
            }

            @Override
            public void onLogout() {
                results.add("logout");
            }
        });
    }

    /**
     * Properties.load reads one "key=value" per line. A key that is left out is absent, and the
     * SDKParams stub's getInt then throws NumberFormatException.
     */
    private void initWith(String params) throws IOException {
        Properties properties = new Properties();
        properties.load(new StringReader(params));
        LvZhouSDK.getInstance().initSDK(new SDKParams(properties), U8SDK.getInstance().getApplication());
    }

    @Test
    public void processStartHandsTheApplicationAndTheChannelParamsToU8() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof U8Application);
        assertSame(app, U8SDK.getInstance().getApplication());
        // OasisSDK.setExtData logs under the "OasisSDK" tag, so the last assertion of the
        // role-report test holds only if setExtData was never called.
        assertEquals(3114782, U8SDK.getInstance().getSDKParams().getInt("appID"));
        assertEquals("YOUR_APP_KEY", U8SDK.getInstance().getSDKParams().getString("appKey"));
    }

    @Test
    public void initWithoutAppKeyOrAppIdReportsCode2() throws IOException {
        // The three inputs lack appKey, lack appID, and give a non-numeric appID. Each must report
        // code 2, exactly once.
        initWith("appID=3114782");
        initWith("appKey=YOUR_APP_KEY");
        initWith("appID=first\nappKey=YOUR_APP_KEY");
        assertEquals(3, results.size());
        for (String result : results) {
            assertTrue(result, result.startsWith("2 "));
        }
    }

    @Test
    public void loginAfterAFailedInitIsRefusedWithCode5() throws IOException {
        initWith("appID=3114782");
        // Clearing drops the init failure, so the single result left can come only from login.
        results.clear();
        LvZhouSDK.getInstance().login();
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("5 login fail:"));
    }

    @Test
    public void payWithoutAnOrderIdReportsCode11() throws IOException {
        // No orderID is set, so getOrderID returns null. Exactly one result, with code 11, is
        // expected.
        initWith("appID=3114782\nappKey=YOUR_APP_KEY");
        results.clear();
        PayParams params = new PayParams();
        params.setPrice(6);
        LvZhouSDK.getInstance().pay(params);
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("11 "));
    }

    @Test
    public void roleReportsOfOtherTypesAreIgnored() throws IOException {
        initWith("appID=3114782\nappKey=YOUR_APP_KEY");
        // Clearing first limits the check to logs written by the two calls below.
        ShadowLog.clear();
        for (int type : new int[]{1, 5}) {
            UserExtraData data = new UserExtraData();
            data.setDataType(type);
            LvZhouSDK.getInstance().submitExtraData(data);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("U8-LvZhou")) {
            assertTrue(item.msg, item.msg.startsWith("submitExtraData"));
        }
        assertTrue(ShadowLog.getLogsForTag("OasisSDK").isEmpty());
    }
}
