/*
 * Tests HttpUtils' form encoding, query parsing and request sending, and HttpParam's query
 * building; the sending is done against a LoopbackServer on 127.0.0.1.
 */
package com.brivofen.gm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpUtilsTest {

    @Test
    public void makeRequestDataEncodesTheValues() {
        // LinkedHashMap keeps insertion order, so the encoded string has a fixed order.
        Map<String, String> values = new LinkedHashMap<>();
        values.put("a", "x y");
        values.put("b", "1@2");
        // Values are form-encoded, so a space becomes "+" and "@" becomes "%40"; a null map gives
        // "".
        assertEquals("a=x+y&b=1%402", HttpUtils.makeRequestData(values));
        assertEquals("", HttpUtils.makeRequestData(null));
    }

    @Test
    public void parseQueryTurnsARepeatedKeyIntoAList() throws Exception {
        // Both strings go into one map. A repeated key becomes a list in order, a key without "="
        // maps to "", "b=c=d" keeps only "c", the empty key from "=" is not stored, and values are
        // URL-decoded. That leaves k, flag, b and n.
        Map<String, Object> params = HttpUtils.parseQuery("k=1&k=2&k=3&flag", "b=c=d&=&n=x%20y");
        assertEquals(Arrays.asList("1", "2", "3"), params.get("k"));
        assertEquals("", params.get("flag"));
        assertEquals("c", params.get("b"));
        assertEquals("x y", params.get("n"));
        assertEquals(4, params.size());
    }

    @Test
    public void parseParamsReadsTheBodyOfAPostOnly() throws Exception {
        Map<String, Object> post = HttpUtils.parseParams("post", "q=1",
                new ByteArrayInputStream("x=2\ny=3".getBytes()));
        // "post" is matched regardless of case, and the body's lines are added after the query's
        // pairs; for GET the body is ignored.
        assertEquals("{q=1, x=2, y=3}", post.toString());
        Map<String, Object> get = HttpUtils.parseParams("GET", "q=1",
                new ByteArrayInputStream("x=2".getBytes()));
        assertEquals("{q=1}", get.toString());
    }

    @Test
    public void queryStringSkipsEmptyValuesAndEncodesEveryValue() {
        HttpParam param = new HttpParam();
        param.addParam("empty", "");
        param.addParam("none", null);
        param.addParam("mail", "a+b c@d.e&f");
        param.addParam("s", "x y");
        param.addHeader("h", "v");
        String query = param.getQueryString();
        // Empty and null values are skipped and headers stay out of the query. The order of the
        // two kept pairs is not fixed, so both orders are accepted.
        assertTrue(query, query.equals("mail=a%2Bb+c%40d.e%26f&s=x+y") || query.equals("s=x+y&mail=a%2Bb+c%40d.e%26f"));
    }

    @Test
    public void getAndPostAgainstALoopbackServer() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            assertEquals("a\nb", HttpUtils.sendGet(server.url("/text")));
            assertTrue(HttpUtils.sendGetRetJSONObj(server.url("/json")).getBoolean("ok"));
            // /echo returns the body sent, which STRING_HANDLER gives back as a string; with
            // BOOLEAN_HANDLER the reply "no" yields false.
            assertEquals("x=1&y=2", HttpUtils.send(HttpUtils.newHttpConn(server.url("/echo")), true,
                    "x=1&y=2".getBytes(), HttpUtils.STRING_HANDLER));
            assertFalse(HttpUtils.send(HttpUtils.newHttpConn(server.url("/echo")), true,
                    "no".getBytes(), HttpUtils.BOOLEAN_HANDLER));
            // A 404 gives null.
            assertNull(HttpUtils.sendGet(server.url("/missing")));
        }
    }
}
