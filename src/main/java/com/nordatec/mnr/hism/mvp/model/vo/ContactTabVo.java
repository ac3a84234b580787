/*
 * Holds one contact tab: an id and a name, a department name, a flag and the users listed under
 * the tab, each as a nested UserListBean. Nothing is computed; each value is whatever was last
 * set, so strings and the list are null and the flag is false before any setter runs.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import com.nordatec.mnr.hism.app.cn.CN;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录标签页: a tab (tabId, tabName) with the users shown under it.
 */
public class ContactTabVo implements Serializable {
    private String tabId;
    private String tabName;
    private String userDeptName;
    /**
     * Defaults to false until setShowSubMessage is called; no method in this class reads it.
     */
    private boolean showSubMessage;
    private List<UserListBean> userList;

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getUserDeptName() {
        return userDeptName;
    }

    public void setUserDeptName(String userDeptName) {
        this.userDeptName = userDeptName;
    }

    public boolean isShowSubMessage() {
        return showSubMessage;
    }

    public void setShowSubMessage(boolean showSubMessage) {
        this.showSubMessage = showSubMessage;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing users through it changes
     * this tab.
     */
    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * One user in a tab; it implements CN through chinese(), which answers with name.
     */
    public static class UserListBean implements CN {
        private String name;
        /**
         * username and userName are two separate fields with their own getters, so a value set
         * through one is not seen through the other.
         */
        private String username;
        private String userName;
        private String deptName;
        private String job;

        /**
         * Returns name unchanged, so it is null whenever name has not been set.
         */
        @Override
        public String chinese() {
            return name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }
    }
}
