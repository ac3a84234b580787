package tools.ddpush;

/**
 * Names under which DdPushHelper stores the push account in SharedPreferences, and which
 * OnlineService reads back: the preferences file and its keys.
 */
public class Params {

    /**
     * The file name and keys are stored on the device; renaming any of them loses values saved
     * under the old name.
     */
    public static final String DEFAULT_PRE_NAME = "ddpush_account";

    public static final String SERVER_IP = "SERVER_IP";
    public static final String SERVER_PORT = "SERVER_PORT";
    public static final String PUSH_PORT = "PUSH_PORT";
    public static final String USER_NAME = "USER_NAME";
    public static final String SENT_PKGS = "SENT_PKGS";
    public static final String RECEIVE_PKGS = "RECEIVE_PKGS";
}
