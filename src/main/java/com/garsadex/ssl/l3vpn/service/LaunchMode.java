/*
 * Network launch type that travels as an int in the vpnservice.launch.nettype intent extra.
 */
package com.garsadex.ssl.l3vpn.service;

public enum LaunchMode {
    NET_TYPE_VPN(0),
    NET_TYPE_ISOLATION(1),
    LAUNCH_TYPE_LAST(-1);
    private int mValue;

    private LaunchMode(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }

    /**
     * Overloads the built-in valueOf(String); any int other than 0 or 1, including -1, throws
     * IllegalArgumentException.
     */
    public static LaunchMode valueOf(int value) {
        switch (value) {
            case 0:
                return NET_TYPE_VPN;
            case 1:
                return NET_TYPE_ISOLATION;
            default:
                throw new java.lang.IllegalArgumentException("LaunchMode valueOf failed, invalid value = " + value);
        }
    }
}
