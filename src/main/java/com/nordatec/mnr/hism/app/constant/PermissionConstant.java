/*
 * Defines permission codes and a shared lookup of the current user's authorities. initPermission
 * records each authority string as true in a static map; hasPermission reads that map, adding a
 * fallback for the capture code; clearPermission empties it. permission() checks a given list
 * directly and never touches the map. Because initPermission only adds entries, clearPermission
 * has to be called before loading a different user's authorities, or the old ones remain.
 */
package com.nordatec.mnr.hism.app.constant;

import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;

import java.util.HashMap;
import java.util.List;

public class PermissionConstant {
    public static final String PERMISSION_APP_I_QUERY = "PERMISSION_APP_I_QUERY";
    public static final String PERMISSION_APP_TOOL_EDIT = "PERMISSION_APP_TOOL_EDIT";
    public static final String PERMISSION_APP_TOOL_LOCTION = "PERMISSION_APP_TOOL_LOCTION";
    public static final String PERMISSION_APP_TOOL_LAYER = "PERMISSION_APP_TOOL_LAYER";
    public static final String PERMISSION_APP_TOOL_DRAW = "PERMISSION_APP_TOOL_DRAW";
    public static final String PERMISSION_APP_TOOL_CM = "PERMISSION_APP_TOOL_CM";
    public static final String PERMISSION_APP_TOOL_TL = "PERMISSION_APP_TOOL_TL";
    public static final String PERMISSION_APP_TOOL_CJ = "PERMISSION_APP_TOOL_CJ";
    public static final String PERMISSION_APP_TOOL_ALL = "PERMISSION_APP_TOOL_ALL";
    public static final String PERMISSION_APP_TOOL_CLEAR = "PERMISSION_APP_TOOL_CLEAR";
    public static final String PERMISSION_APP_MAP_SHARE = "PERMISSION_APP_MAP_SHARE";
    public static final String PERMISSION_APP_MAP_TRACK = "PERMISSION_APP_MAP_TRACK";
    public static final String PERMISSION_APP_POLT_MANAGER = "PERMISSION_APP_POLT_MANAGER";
    public static final String PERMISSION_APP_MY = "PERMISSION_APP_MY";

    public static final String PERMISSION_APP_PERSION_GRID = "PERMISSION_APP_PERSION_GRID";
    public static final String PERMISSION_APP_MY_REPORT = "PERMISSION_APP_MY_REPORT";
    public static final String PERMISSION_APP_MY_POLT = "PERMISSION_APP_MY_POLT";

    /**
     * Used only as a query key in hasPermission, where either CAPTURE_ALL or CAPTURE_REQUEST can
     * grant it.
     */
    public static final String PERMISSION_APP_CAPTURE = "CAPTURE_";
    public static final String PERMISSION_APP_CAPTURE_REQUEST = "CAPTURE_REQUEST";
    public static final String PERMISSION_APP_CAPTURE_ALL = "CAPTURE_ALL";

    /**
     * Only true values are ever stored, so an absent key means no permission.
     */
    private static HashMap<String, Boolean> permissionMap = new HashMap<>();

    /**
     * Scans the list for an exact, case-sensitive match. Both arguments must be non-null.
     */
    public static boolean permission(String permission, List<LoginInfoVo.UserBean.AuthoritiesBean> authoritiesBeans) {
        for (LoginInfoVo.UserBean.AuthoritiesBean authoritiesBean : authoritiesBeans) {
            if (permission.equals(authoritiesBean.getAuthority())) {
                return true;
            }
        }
        return false;
    }

    public static void clearPermission() {
        permissionMap.clear();
    }

    /**
     * Null or empty input changes nothing. Duplicate authorities simply overwrite true with true.
     */
    public static void initPermission(List<LoginInfoVo.UserBean.AuthoritiesBean> userPermissions) {
        if (userPermissions == null || userPermissions.size() == 0) {
            return;
        }
        for (int i = 0; i < userPermissions.size(); i++) {
            permissionMap.put(userPermissions.get(i).getAuthority(), true);
        }
    }

    /**
     * The direct lookup is case-sensitive, but the capture fallback ignores case. For a user
     * holding only CAPTURE_REQUEST, "CAPTURE_" and "capture_" both return true, while
     * "CAPTURE_ALL" returns false.
     */
    public static boolean hasPermission(String permission) {
        if (permissionMap.get(permission) != null) {
            return permissionMap.get(permission);
        } else {
            if (PERMISSION_APP_CAPTURE.equalsIgnoreCase(permission)) {
                if (permissionMap.get(PERMISSION_APP_CAPTURE_ALL) != null) {
                    return permissionMap.get(PERMISSION_APP_CAPTURE_ALL);
                }
                if (permissionMap.get(PERMISSION_APP_CAPTURE_REQUEST) != null) {
                    return permissionMap.get(PERMISSION_APP_CAPTURE_REQUEST);
                }
            }
            return false;
        }
    }
}
