/*
 * Holds what a login answers: the token, a UserBean for the signed-in user, query limits as
 * strings, district ids, role and module lists, a department name, a flag and a declare text.
 * UserBean nests a list of AuthoritiesBean, each wrapping one authority string, and AppModule
 * describes one module by code, name, type and icon. Every getter returns the stored field itself,
 * so a list handed out is the same object held here and changes to it show in this object.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import com.nordatec.mnr.hism.app.base.vo.Role;

import java.io.Serializable;
import java.util.List;

/**
 * 登录结果: the token, the user, the user's roles and modules and the query limits.
 */
public class LoginInfoVo implements Serializable {
    /**
     * Null until setToken is called; the class does not check its form or expiry.
     */
    private String token;
    private UserBean user;
    /**
     * radius and area are Strings, so a caller needing numbers parses them and must handle null or
     * non-numeric text itself.
     */
    private String radius;
    private String area;
    private String userDistrictId;
    /**
     * A separate string from userDistrictId; the class keeps no relation between the two.
     */
    private String userSSSXId;
    /**
     * Holds whatever Role objects were set, possibly none, or null if never set.
     */
    private List<Role> userRoleList;
    private List<AppModule> appModuleList;
    private String userDeptName;
    /**
     * Defaults to false when never set.
     */
    private boolean openDisposalProgress;
    /**
     * Stored text only; nothing in this class reads or checks it.
     */
    private String declare;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUserDistrictId() {
        return userDistrictId;
    }

    public void setUserDistrictId(String userDistrictId) {
        this.userDistrictId = userDistrictId;
    }

    public String getUserSSSXId() {
        return userSSSXId;
    }

    public void setUserSSSXId(String userSSSXId) {
        this.userSSSXId = userSSSXId;
    }

    public List<Role> getUserRoleList() {
        return userRoleList;
    }

    public void setUserRoleList(List<Role> userRoleList) {
        this.userRoleList = userRoleList;
    }

    public List<AppModule> getAppModuleList() {
        return appModuleList;
    }

    public void setAppModuleList(List<AppModule> appModuleList) {
        this.appModuleList = appModuleList;
    }

    public String getUserDeptName() {
        return userDeptName;
    }

    public void setUserDeptName(String userDeptName) {
        this.userDeptName = userDeptName;
    }

    public boolean isOpenDisposalProgress() {
        return openDisposalProgress;
    }

    public void setOpenDisposalProgress(boolean openDisposalProgress) {
        this.openDisposalProgress = openDisposalProgress;
    }

    public String getDeclare() {
        return declare;
    }

    public void setDeclare(String declare) {
        this.declare = declare;
    }

    /**
     * The signed-in user; enabled is a primitive boolean and reads false when never set, while
     * isFirstLogin is a String and has to be compared as text.
     */
    public static class UserBean implements Serializable {
        private String id;
        private String username;
        private String name;
        private String avatar;
        private boolean enabled;
        private String registrationId;
        private String phone;
        private String job;
        /**
         * dept and deptId are two separate strings; setting one does not update the other.
         */
        private String dept;
        private String deptId;
        private String isFirstLogin;
        /**
         * Each authority is wrapped in its own AuthoritiesBean, so reading the names means walking
         * the list and calling getAuthority on each entry.
         */
        private List<AuthoritiesBean> authorities;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getRegistrationId() {
            return registrationId;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getDept() {
            return dept;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getIsFirstLogin() {
            return isFirstLogin;
        }

        public void setIsFirstLogin(String isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }

        public List<AuthoritiesBean> getAuthorities() {
            return authorities;
        }

        public void setAuthorities(List<AuthoritiesBean> authorities) {
            this.authorities = authorities;
        }

        public static class AuthoritiesBean implements Serializable {
            private String authority;

            public String getAuthority() {
                return authority;
            }

            public void setAuthority(String authority) {
                this.authority = authority;
            }
        }
    }

    /**
     * One module entry of appModuleList; all four fields are strings stored as given, so an
     * unknown code or a missing icon is not caught here.
     */
    public static class AppModule implements Serializable {
        private String code;
        private String name;
        private String type;
        private String icon;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
