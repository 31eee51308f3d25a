/*
 * Compile-time constant switches for debug output; database debugging starts off.
 */
package com.welranex.ciyaro.configs;

public class ConfigSmartLog {
    public final static boolean
            DEBUG_MODE = true,
            DEBUG_WS = true,
            DEBUG_DB = false;
}
