/*
 * Stand-in for the WX platform's settings: the game's wxsdk.ini as key=value properties.
 */
package com.wx.platform.model;

import java.util.Properties;

public class WXSetting extends Properties {
    public String getString(String key) {
        return getProperty(key);
    }
}
