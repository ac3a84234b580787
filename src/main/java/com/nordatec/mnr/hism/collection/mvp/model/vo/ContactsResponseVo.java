/*
 * Holds two independent lists, people and departments, with no link between them held here.
 * ListBean exposes its name through CN, while DeptListBean is a plain holder.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

import com.nordatec.mnr.hism.app.cn.CN;

import java.io.Serializable;
import java.util.List;

/**
 * 部门通讯录: the members of a department (list) and its sub-departments (deptList).
 */
public class ContactsResponseVo implements Serializable {
    private List<ListBean> list;
    private List<DeptListBean> deptList;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<DeptListBean> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<DeptListBean> deptList) {
        this.deptList = deptList;
    }

    /**
     * Implements CN alone, unlike the other nested type and the outer class, which implement
     * Serializable directly.
     */
    public static class ListBean implements CN {
        private String id;
        private String name;
        private String username;
        private String phone;
        private String avatar;

        /**
         * Gives CN users the person's name unchanged, so a null name is returned as null.
         */
        @Override
        public String chinese() {
            return name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Holds only an id, a name and a responsibility string, with no members or child departments
     * of its own.
     */
    public static class DeptListBean implements Serializable {
        private String id;
        private String name;
        private String responsibility;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResponsibility() {
            return responsibility;
        }

        public void setResponsibility(String responsibility) {
            this.responsibility = responsibility;
        }
    }
}
