/*
 * Holds the sender ID and ad unit ID strings as constants.
 */
package com.welranex.ciyaro.configs;

public class ConstantKeyAds {
    public static final String
            SENDER_ID = "YOUR_SENDER_ID",
            ADMOD_KEY = "YOUR_ADMOB_AD_UNIT_ID";
}
