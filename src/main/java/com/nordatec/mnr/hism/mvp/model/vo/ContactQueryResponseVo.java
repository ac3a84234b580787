/*
 * Holds the result of a contact search by name. MailListService.contactsQuery returns it directly
 * rather than inside a BaseVo, so it has no success flag or message, and unlike the paged types it
 * has no total count.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人查询结果.
 */
public class ContactQueryResponseVo implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One matching contact. id and phone are text, so any leading zeros or a leading plus sign in
     * a phone number are kept; avatar stays null when none is sent.
     */
    public static class ContentBean implements Serializable {
        private String id;
        private String name;
        private String phone;
        private String avatar;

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
}
