package com.nordatec.mnr.hism.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordatec.mnr.hism.app.base.vo.Role;
import com.nordatec.mnr.hism.app.constant.RoleConstant;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The role gates the screens ask after login: a role is held when a role name ends with it; the province
 * two-violations role opens the province views; the district of a role is found by part of its name; a new
 * login's roles replace the previous user's answers.
 */
public class RoleManagerTest {

    @Test
    public void roleGatesFollowTheRolesOfTheLatestLogin() {
        // RoleManager is a singleton, so every initRole below acts on the same state.
        RoleManager roles = RoleManager.getInstance();
        roles.initRole(Arrays.asList(
                role(RoleConstant.ROLE_LWZZTZXT_LWZZSJGLZ, "460000"),
                role(RoleConstant.ROLENAME_WGH_GLY, "460100")));

        assertTrue(roles.hasRole(RoleConstant.ROLE_LWZZTZXT_LWZZSJGLZ));
        // This is not a constant: it is held only because a held role name (ROLENAME_WGH_GLY) ends
        // with it.
        assertTrue(roles.hasRole("市县网格管理员"));
        // ROLENAME_WGH is not held by suffix, yet its district is found below, because the
        // district lookup matches on part of the name.
        assertFalse(roles.hasRole(RoleConstant.ROLENAME_WGH));
        assertTrue(roles.isLWSJRole());
        assertEquals("460100", roles.getRoleDistrictID(RoleConstant.ROLENAME_WGH));
        // When no role matches, the lookup answers "" rather than null.
        assertEquals("", roles.getRoleDistrictID(RoleConstant.ROLENAME_INFOGATHER));

        // initRole replaces the previous login's roles rather than adding to them.
        roles.initRole(Arrays.asList(role(RoleConstant.ROLENAME_INFOGATHER, "460106")));
        assertFalse(roles.hasRole(RoleConstant.ROLE_LWZZTZXT_LWZZSJGLZ));
        assertFalse(roles.isLWSJRole());
        assertTrue(roles.hasRole(RoleConstant.ROLENAME_INFOGATHER));
        assertEquals("460106", roles.getRoleDistrictID(RoleConstant.ROLENAME_INFOGATHER));

        // This role also opens the province views.
        roles.initRole(Arrays.asList(role(RoleConstant.ROLENAME_LWZZTZXT_NKSJGLZ, "469000")));
        assertTrue(roles.isLWSJRole());

        // An empty list clears every role; lookups still answer false and "".
        roles.initRole(new ArrayList<Role>());
        assertFalse(roles.hasRole(RoleConstant.ROLE_CJGLY));
        assertEquals("", roles.getRoleDistrictID(RoleConstant.ROLE_CJGLY));
    }

    private static Role role(String name, String districtId) {
        Role role = new Role();
        role.setName(name);
        role.setDistrictId(districtId);
        return role;
    }
}
