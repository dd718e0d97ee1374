// Stand-in for the U8 SDK framework's SDKParams (not served by any registry): the channel's params.
package com.u8.sdk;

import java.util.Properties;

public class SDKParams {

    private final Properties properties;

    public SDKParams(Properties properties) {
        this.properties = properties;
    }

    /**
     * Throws NumberFormatException when the key is missing or not a whole number.
     */
    public int getInt(String key) {
        return Integer.parseInt(properties.getProperty(key));
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }
}
