// Stand-in for XUpdate 1.0.x (com.github.xuexiangjys:XUpdate, com.xuexiang.xupdate), written from the app's callers:
// why an update check or download did not lead to an update. toString() is the user-readable message.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    /** The version-check request failed (network, HTTP status). */
    public static final int CHECK_NET_REQUEST = 2000;
    /** The version-check answer was empty. */
    public static final int CHECK_JSON_EMPTY = 2005;
    /** The app's parser threw. */
    public static final int CHECK_PARSE = 2006;
    /** There is no newer version (the parser returned nothing or hasUpdate false). */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /** Downloading the new package failed. */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
