/*
 * The tree is built only from nested ContentBean nodes, each holding an id, a name and its child
 * nodes.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 行政区划树: content holds the province's districts, each with its children.
 */
public class AddressResponseVo implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String id;
        private String name;
        /**
         * The same type nests to any depth. Nothing here gives the list a default, so code walking
         * the tree must expect children to be null or empty.
         */
        private List<ContentBean> children;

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

        public List<ContentBean> getChildren() {
            return children;
        }

        public void setChildren(List<ContentBean> children) {
            this.children = children;
        }
    }
}
