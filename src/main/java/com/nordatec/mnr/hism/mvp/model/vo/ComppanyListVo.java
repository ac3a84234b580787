/*
 * Holds the tree of units that LoginService.getAllDepts returns inside a BaseVo. The top level is
 * a list of ContentBean units; each unit's children are ChildrenBeanX, their children are
 * ChildrenBean, and ChildrenBean points back to ChildrenBeanX, so below the first level the two
 * types alternate with no fixed depth. Code that walks the tree must therefore handle both node
 * types in turn and stop when a children list is null or empty.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 单位树: units, their departments and sub-departments.
 */
public class ComppanyListVo implements Serializable {
    /**
     * These are the root units only; the getter returns the same list object, not a copy, so
     * changes made through it show up here.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * A root unit. Its children are ChildrenBeanX nodes, which carry the same id, name and
     * responsibility fields as this class.
     */
    public static class ContentBean implements Serializable {
        private String id;
        private String name;
        private String responsibility;
        private List<ChildrenBeanX> children;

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

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Second-level node. For example, a walk runs unit (ContentBean) to department
         * (ChildrenBeanX) to sub-department (ChildrenBean) to the next level (ChildrenBeanX
         * again), and so on.
         */
        public static class ChildrenBeanX implements Serializable {
            private String id;
            private String name;
            private String responsibility;
            private List<ChildrenBean> children;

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

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Third-level node. It has the same fields as ChildrenBeanX but is a separate class,
             * so a ChildrenBean cannot be passed where a ChildrenBeanX is expected; shared
             * handling has to read the fields from each type.
             */
            public static class ChildrenBean implements Serializable {
                private String id;
                private String name;
                private String responsibility;
                /**
                 * Typing these children as ChildrenBeanX closes the cycle between the two node
                 * classes, which is what lets the tree run deeper than three levels.
                 */
                private List<ChildrenBeanX> children;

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

                public List<ChildrenBeanX> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBeanX> children) {
                    this.children = children;
                }
            }
        }
    }
}
