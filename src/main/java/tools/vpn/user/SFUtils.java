/*
 * Maps a VPN authentication type code to the dialog layout and the Chinese text shown for it. The
 * layout is the same for every code, and the title and the description come from one lookup.
 */
package tools.vpn.user;

import com.garsadex.ssl.service.auth.AuthType;
import com.nordatec.mnr.hism.R;

/**
 * 认证界面工具: 认证类型对应的对话框布局、标题和描述.
 */
public class SFUtils {

    /**
     * 附加认证对话框的布局. 目前只处理帐号密码认证 (布局含 et_username / et_password),
     * 其他类型也使用该布局.
     */
    public static int getAuthDialogViewId(int authType) {
        return R.layout.dialog_vpn_password_auth;
    }

    /**
     * 认证类型的中文描述; 未知类型返回 "未知认证(值)".
     */
    public static String getAuthTypeDescription(int authType) {
        AuthType type;
        // If valueOf throws IllegalArgumentException for a code, the same fallback is returned,
        // e.g. 未知认证(99) for 99.
        try {
            type = AuthType.valueOf(authType);
        } catch (IllegalArgumentException e) {
            return "未知认证(" + authType + ")";
        }
        switch (type) {
            case AUTH_TYPE_NONE:
                return "无认证";
            case AUTH_TYPE_LOCAL_PASS:
                return "帐号密码认证";
            case AUTH_TYPE_CERT:
                return "证书认证";
            case AUTH_TYPE_SMS:
                return "短信认证";
            case AUTH_TYPE_HID:
                return "硬件ID认证";
            case AUTH_TYPE_TOKEN:
                return "动态口令认证";
            case AUTH_TYPE_EMM:
                return "EMM认证";
            case AUTH_TYPE_TICKET:
                return "票据认证";
            case AUTH_TYPE_TWFID:
                return "TwfID令牌认证";
            // Reached for enum constants not listed above.
            default:
                return "未知认证(" + authType + ")";
        }
    }

    /**
     * 附加认证对话框的标题.
     */
    public static String getDialogTitle(int authType) {
        // The title is the description itself, e.g. 短信认证 for an SMS-type code.
        return getAuthTypeDescription(authType);
    }
}
