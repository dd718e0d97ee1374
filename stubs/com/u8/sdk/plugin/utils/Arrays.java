// Stand-in for the U8 SDK framework's array helper (not served by any registry).
package com.u8.sdk.plugin.utils;

public class Arrays {

    public static boolean contain(String[] values, String value) {
        for (String v : values) {
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
