/*
 * Keeps one shared list of the user's roles and answers role checks against it. getInstance
 * creates the single instance on first use, and initRole must then load the list and reset the
 * per-name cache that hasRole fills.
 */
package com.nordatec.mnr.hism.app.base;

import com.nordatec.mnr.hism.app.base.vo.Role;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：角色管理，主要针对角色进行判断
 */
public class RoleManager {
    private static RoleManager instance;
    private Map<String, Boolean> hasRoleMap;
    private List<Role>  roleList;
    public static RoleManager getInstance() {
        if (instance == null) {
            instance = new RoleManager();
        }
        return instance;
    }

    /**
     * Stores the caller's list itself, not a copy, and discards all cached answers.
     */
    public void initRole(List<Role>  list){
        hasRoleMap = new HashMap<>();
        roleList = list;
    }
    /**获取名称包含该角色名的角色所属区划ID*/
    public String getRoleDistrictID(String roleName) {
        if (roleList == null || roleList.size()==0) {
            return "";
        }
        // Matches any role whose name contains roleName and returns the first match in list order;
        // no match gives an empty string.
        for (int i = 0; i < roleList.size(); i++) {
            if (roleList.get(i).getName().contains(roleName)){
                return roleList.get(i).getDistrictId();
            }
        }
        return "";
    }

    /**是否有某个角色*/
    public boolean hasRole(String roleName) {
        if (roleList == null || roleList.size()==0) {
            return false;
        }
        Boolean hasRole = hasRoleMap.get(roleName);
        if(hasRole != null) {
            return hasRole;
        }
        for (Role role : roleList) {
            // Unlike getRoleDistrictID, this needs a name suffix: a role named "ab" matches "b"
            // but not "a".
            if(role.getName().endsWith(roleName)) {
                hasRoleMap.put(roleName, true);
                return true;
            }
        }
        // Both outcomes are cached, so changes to the stored list are not seen until initRole runs
        // again.
        hasRoleMap.put(roleName, false);
        return false;
    }

    /**是否有两违整治系统角色*/
    public boolean isLWSJRole() {
        // True when either of the two provincial management roles matches by suffix.
        return getInstance().hasRole("两违整治台账系统两违整治省级管理组") ||
                getInstance().hasRole("两违整治台账系统两违整治农垦省级管理组");

    }
}
