/*
 * Exercises the static permission set in PermissionConstant. clearPermission empties it,
 * initPermission fills it from a login's authority list, hasPermission asks the stored set, and
 * permission asks a list passed in. The set is static and shared, so each round clears it before
 * initializing; otherwise a previous login's grants would leak into the next assertions.
 */
package com.nordatec.mnr.hism.app.constant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The map tools and capture buttons shown after login follow the user's authorities: a granted one shows, others
 * stay hidden, the capture button accepts either capture grant, and a new login starts from a cleared set.
 */
public class PermissionConstantTest {

    @Test
    public void toolsFollowTheGrantedAuthoritiesOfTheLatestLogin() {
        PermissionConstant.clearPermission();
        // Only the capture-request grant is given, yet the general capture check below passes,
        // showing one capture grant is enough for it.
        PermissionConstant.initPermission(authorities(PermissionConstant.PERMISSION_APP_I_QUERY,
                PermissionConstant.PERMISSION_APP_CAPTURE_REQUEST));

        assertTrue(PermissionConstant.hasPermission(PermissionConstant.PERMISSION_APP_I_QUERY));
        assertFalse(PermissionConstant.hasPermission(PermissionConstant.PERMISSION_APP_TOOL_EDIT));
        assertTrue(PermissionConstant.hasPermission(PermissionConstant.PERMISSION_APP_CAPTURE));
        assertTrue(PermissionConstant.permission(PermissionConstant.PERMISSION_APP_I_QUERY,
                authorities(PermissionConstant.PERMISSION_APP_I_QUERY)));
        assertFalse(PermissionConstant.permission(PermissionConstant.PERMISSION_APP_MY,
                authorities(PermissionConstant.PERMISSION_APP_I_QUERY)));

        PermissionConstant.clearPermission();
        // With only the capture-all grant, capture still passes while capture-request does not, so
        // the two grants stay distinct in the set.
        PermissionConstant.initPermission(authorities(PermissionConstant.PERMISSION_APP_CAPTURE_ALL));
        assertFalse(PermissionConstant.hasPermission(PermissionConstant.PERMISSION_APP_I_QUERY));
        assertTrue(PermissionConstant.hasPermission(PermissionConstant.PERMISSION_APP_CAPTURE));
        assertFalse(PermissionConstant.hasPermission(PermissionConstant.PERMISSION_APP_CAPTURE_REQUEST));

        PermissionConstant.clearPermission();
        // A null authority list must leave the set empty without throwing.
        PermissionConstant.initPermission(null);
        assertFalse(PermissionConstant.hasPermission(PermissionConstant.PERMISSION_APP_CAPTURE));
    }

    /**
     * Builds login authority beans in the order given, each with only its authority name set; no
     * names gives an empty list.
     */
    private static List<LoginInfoVo.UserBean.AuthoritiesBean> authorities(String... names) {
        List<LoginInfoVo.UserBean.AuthoritiesBean> list = new ArrayList<>();
        for (String name : names) {
            LoginInfoVo.UserBean.AuthoritiesBean bean = new LoginInfoVo.UserBean.AuthoritiesBean();
            bean.setAuthority(name);
            list.add(bean);
        }
        return list;
    }
}
