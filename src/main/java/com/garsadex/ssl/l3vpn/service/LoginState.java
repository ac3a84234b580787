/*
 * Login state that travels as an int in the vpnservice.launch.loginstate intent extra.
 */
package com.garsadex.ssl.l3vpn.service;

public enum LoginState {
    LOGIN_STATE_ONLINE(0),
    LOGIN_STATE_OFFLINE(1),
    LOGIN_STATE_LAST(-1);
    private int mValue;

    private LoginState(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }

    /**
     * Maps only 0 and 1 back; any other int, including the -1 of LOGIN_STATE_LAST, throws
     * IllegalArgumentException.
     */
    public static LoginState valueOf(int value) {
        switch (value) {
            case 0:
                return LOGIN_STATE_ONLINE;
            case 1:
                return LOGIN_STATE_OFFLINE;
            default:
                throw new java.lang.IllegalArgumentException("LaunchMode valueOf failed, invalid value = " + value);
        }
    }
}
