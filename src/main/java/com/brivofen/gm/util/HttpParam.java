/*
 * Collects request headers and parameters in two public hash maps and turns the parameters into a
 * URL-encoded query string. addParam and getParam work on mParamMap, and addHeader fills
 * mHeaderMap. getQueryString reads only the parameters, skipping null or empty values. Because the
 * maps are HashMaps, the order of pairs in the query is not fixed.
 */
package com.brivofen.gm.util;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP请求参数对象，对应HttpRequest
 *
 */
public class HttpParam {

    /**
     * HTTP 请求头表
     */
    public Map<String, Object> mHeaderMap;

    /**
     * HTTP请求参数表
     */
    public Map<String, Object> mParamMap;

    public HttpParam() {
        this.mHeaderMap = new HashMap<>();
        this.mParamMap = new HashMap<>();
    }

    /**
     * URL-encodes as UTF-8, so a space becomes '+' and '@' becomes "%40".
     */
    private String encode(String str) throws UnsupportedEncodingException {
        return URLEncoder.encode(str, "utf-8");
    }

    public void addHeader(String key, Object value) {
        this.mHeaderMap.put(key, value);
    }

    public Object getParam(String key) {
        return this.mParamMap.get(key);
    }

    public void addParam(String key, Object value) {
        this.mParamMap.put(key, value);
    }

    /**
     * Each kept pair is written as encoded key "=" encoded value, joined by "&". For example,
     * {a:"x y", b:null, c:""} gives "a=x+y".
     */
    public String getQueryString() {
        StringBuilder query = new StringBuilder("");
        int i = 0;

        for (Map.Entry<String, Object> entry : this.mParamMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value != null) {
                String valueStr = value.toString();
                if (!"".equals(valueStr)) {
                    try {
                        key = this.encode(key);
                        valueStr = this.encode(valueStr);
                        // i counts the non-empty values already seen, so the first pair gets no
                        // leading "&".
                        if (i > 0) {
                            query.append("&");
                        }

                        query.append(key).append("=").append(valueStr);
                    } catch (UnsupportedEncodingException e) {
                        Log.e("HttpRequest", "UnsupportedEncodingException: " + e.getMessage());
                    }
                    // 只统计非空参数
                    i++;
                }
            }
        }

        return query.toString();
    }
    @Override
    public String toString() {
        // Both maps are printed through their own toString, showing raw, unencoded entries.
        return "HttpParam{" +
                ", mHeaderMap=" + mHeaderMap +
                ", mParamMap=" + mParamMap +
                '}';
    }
}
