/*
 * Opens HTTP and HTTPS connections with fixed timeouts, sends GET or POST requests, and turns the
 * response body into a typed value through a ResultHandler. A request goes from newHttpConn,
 * newHttpsConn or newURLConnection into send. send writes any POST body, reads a 200 response
 * fully with BinaryUtils.readBytes, and passes the bytes to the handler. sendGet and
 * sendGetRetJSONObj combine these steps for GET. Separately, parseParams and parseQuery decode
 * URL-encoded text into an ordered map, gathering repeated keys into lists.
 */
package com.brivofen.gm.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtils {

    private static final String METHOD_POST = "POST";

    private static final String UTF_8 = "utf-8";
    private static final Charset UTF8 = Charset.forName(UTF_8);

    /**
     * Connect timeout in milliseconds; the read timeout is set separately to 10000.
     */
    private static final int TIMEOUT = 5000;

    /**
     * Like the other text handlers, this decodes bytes with the platform default charset.
     * Boolean.valueOf is true only for "true" in any case, so "1" or "yes" give false.
     */
    public static final ResultHandler<Boolean> BOOLEAN_HANDLER = new ResultHandler<Boolean>() {
        @Override
        public Boolean handle(byte[] ret) throws Exception {
            return Boolean.valueOf(new String(ret));
        }
    };

    public static final ResultHandler<String> STRING_HANDLER = new ResultHandler<String>() {
        @Override
        public String handle(byte[] ret) throws Exception {
            return new String(ret);
        }
    };
    public static final ResultHandler<Integer> INTEGER_HANDLER = new ResultHandler<Integer>() {
        @Override
        public final Integer handle(byte[] ret) throws Exception {
            // Text that is not a plain integer, including surrounding whitespace, throws
            // NumberFormatException, which propagates out of send.
            return Integer.valueOf( new String(ret));
        }
    };

    public static final ResultHandler<byte[]> BYTES_HANDLER = new ResultHandler<byte[]>() {
        @Override
        public final byte[] handle(byte[] ret) throws Exception {
            return ret;
        }
    };

    public static final ResultHandler<JSONArray> JSON_ARRAY_HANDLER = new ResultHandler<JSONArray>() {
        @Override
        public JSONArray handle(byte[] ret) throws Exception {
            return new JSONArray(new String(ret));
        }
    };

    public static final ResultHandler<JSONObject> JSON_OBJECT_HANDLER = new ResultHandler<JSONObject>() {
        @Override
        public JSONObject handle(byte[] ret) throws Exception {
            return new JSONObject(new String(ret));
        }
    };

    /**
     * Joins key=value pairs with "&", encoding values as UTF-8 but leaving keys untouched. For
     * example, {q:"a b", n:"1"} gives "q=a+b&n=1" in map iteration order.
     */
    public static final String makeRequestData(Map<String, String> values) {
        if (values == null || values.isEmpty()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        try {
            for (Map.Entry<String, String> e : values.entrySet()) {
                sb.append(e.getKey()).append("=").
                        append(URLEncoder.encode(e.getValue(), UTF_8)).append("&");
            }
            // Drops the "&" appended after the last pair; the empty check above ensures the buffer
            // is never empty here.
            sb.deleteCharAt(sb.length() - 1);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        return sb.toString();
    }

    public static final HttpURLConnection newHttpConn(String url) throws Exception {
        return newURLConnection(url, false, null);
    }

    public static final HttpURLConnection newHttpsConn(String url) throws Exception {
        return newURLConnection(url, true, null);
    }

    public static final HttpURLConnection newURLConnection(String url, boolean isHttps,
                                                           Map<String, String> reqProperties) throws Exception {
        final URL u = new URL(url);
        final HttpURLConnection conn;
        if (isHttps) {
            // Null key and trust managers make the context use the platform's default certificate
            // checking.
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
            final HttpsURLConnection ssl = (HttpsURLConnection) u.openConnection();
            conn = ssl;
            ssl.setSSLSocketFactory(sslContext.getSocketFactory());
        } else {
            conn = (HttpURLConnection) u.openConnection();
        }

        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(10000);
        // Entries in reqProperties are applied afterwards, so they can override Proxy-Connection.
        conn.setRequestProperty("Proxy-Connection", "Keep-Alive");
        if (reqProperties != null && !reqProperties.isEmpty()) {
            for (Map.Entry<String, String> e : reqProperties.entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
        }

        return conn;
    }

    /**
     * Splits on "=" and URL-decodes both sides, so text after a second "=" is dropped: "a=b=c"
     * stores "b" under "a". A pair without "=" stores "", and "=" alone splits to an empty array
     * and is ignored.
     */
    private static final void parsePair(String pair, Map<String, Object> paramsMap)
            throws UnsupportedEncodingException {
        if (pair == null || pair.isEmpty()) {
            return;
        }
        final String[] kv = pair.split("[=]");
        if (kv == null || kv.length <= 0) {
            return;
        }
        final String key = URLDecoder.decode(kv[0], UTF_8);
        final String value = (kv.length > 1)?
                URLDecoder.decode(kv[1], UTF_8) : "";
        // Repeated keys accumulate: "k=1&k=2&k=3" stores "1", then the list ["1","2"], then
        // appends "3".
        final Object oldValue = paramsMap.get(key);
        // 若oldValue==null,直接放入key，value
        if (oldValue == null) {
            paramsMap.put(key, value);
            return;
        }
        // oldValue不为null，如果oldValue为List，则直接将新值加入
        if (oldValue instanceof List) {
            ((List<String>) oldValue).add(value);
            return;
        }
        // 如果oldValue为String，则新建一个list key映射到这个list
        else if (oldValue instanceof String) {
            final List<String> newArray = new ArrayList<String>();
            newArray.add((String) oldValue);
            newArray.add(value);
            paramsMap.put(key, newArray);
        }
    }

    /**
     * The URL query is parsed first, then each body line for POST; for GET the stream is not read.
     * Every line is parsed as its own query string, and all pairs merge into one map.
     */
    public static final Map<String, Object> parseParams(String requestMethod, String query,
                                                        InputStream in) throws IOException {
        // 构造要解析的字符串数组
        final List<String> queries = new ArrayList<String>(3);
        // URI中query串要解析
        queries.add(query);
        if (METHOD_POST.equalsIgnoreCase(requestMethod)) {
            // POST 数据在body中， 也要解析
            final BufferedReader bReader = new BufferedReader(new InputStreamReader(in, UTF8));
            String line = null;
            while ((line = bReader.readLine()) != null) {
                queries.add(line);
            }
        }
        // 解析
        return parseQuery(queries.toArray(new String[queries.size()]));
    }

    public static final Map<String, Object> parseQuery(String... queries)
            throws UnsupportedEncodingException {
        // LinkedHashMap keeps keys in the order first seen across all queries.
        final Map<String, Object> paramsMap = new LinkedHashMap<String, Object>(8);
        for (int i = 0; i < queries.length; i++) {
            parseQuery(queries[i], paramsMap);
        }
        return paramsMap;
    }

    private static final void parseQuery(String query, Map<String,Object> paramsMap)
            throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        // Empty pieces from input like "a=1&&b=2" are skipped by parsePair's empty check.
        final String[] pairs = query.split("[&]");
        for (String pair : pairs) {
            parsePair(pair, paramsMap);
        }
    }

    /**
     * Returns the handler's result for a 200 response and null for any other status. It
     * disconnects in every case, so a connection serves one call only. Exceptions from connecting,
     * writing or the handler reach the caller.
     */
    public static final <T> T send(final HttpURLConnection conn, boolean isPost, byte[] requestData,
                                   final ResultHandler<T> handler) throws Exception {
        try {
            // These settings must be made before connect(), because they cannot change once the
            // connection is open.
            if (isPost) {
                // Read from the connection. Default is true.
                conn.setDoInput(true);
                // Set the post method. Default is GET
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
            }
            conn.connect();
            if (isPost) {
                final OutputStream out = conn.getOutputStream();
                // With null or empty data the stream is still opened and closed, sending a POST
                // with an empty body.
                if (requestData != null && requestData.length > 0) {
                    out.write(requestData);
                    out.flush();
                }
                out.close();
            }
            // 由于POST返回数据就看做GET实现，故两者都需要考虑
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                final InputStream in = conn.getInputStream();
                try {
                    // The whole body is read to end of stream, with no length prefix, before the
                    // handler sees it.
                    return handler.handle(BinaryUtils.readBytes(in, false));
                } finally {
                    in.close();
                }
            }
            return null;
        } finally {
            // Disconnect it
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static final String sendGet(String url) throws Exception {
        return send(newHttpConn(url), false, null, STRING_HANDLER);
    }

    public static final JSONObject sendGetRetJSONObj(String url) throws Exception {
        return send(newHttpConn(url), false, null, JSON_OBJECT_HANDLER);
    }

    /**
     * Turns a complete response body into the caller's type, and may throw to reject it.
     */
    public interface ResultHandler<T> {
        public T handle(byte[] response) throws Exception;
    }

}
