/*
 * Models a four-level tree of downloadable map regions. The top ContentBean holds only a list of
 * children. Each of the three deeper levels (ChildrenBeanXX, ChildrenBeanX, ChildrenBean) repeats
 * the same id, name, fileSize, mapPath and mapServiceId, and all but the last add a children list
 * one level down. Walking the tree goes through content and then through children three times. Any
 * list may be null if it was never set, so each level needs a null check.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 离线地图: province -> city -> county -> town tree, each with its map package.
 */
public class OfflineMapCitryResponseVo implements Serializable {
    /**
     * Top of the tree; getContent() returns this same reference, so changes made through it show
     * up here.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Has no name, id or map fields of its own; everything a caller can display sits in its
     * children.
     */
    public static class ContentBean implements Serializable {
        private List<ChildrenBeanXX> children;

        public List<ChildrenBeanXX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanXX> children) {
            this.children = children;
        }

        /**
         * Second level; its children are ChildrenBeanX, not ChildrenBeanXX, so each level has its
         * own type and these classes fix the depth at four.
         */
        public static class ChildrenBeanXX implements Serializable {
            /**
             * An int, so a missing id reads as 0 and cannot be told apart from a real 0.
             */
            private int id;
            private String name;
            /**
             * fileSize is text at every level, so totals must be parsed first; joining "10" and
             * "5" as strings gives "105", not 15.
             */
            private String fileSize;
            private String mapPath;
            /**
             * mapPath and mapServiceId are held per node, so a child carries its own map package
             * values rather than taking its parent's.
             */
            private String mapServiceId;
            private List<ChildrenBeanX> children;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getMapPath() {
                return mapPath;
            }

            public void setMapPath(String mapPath) {
                this.mapPath = mapPath;
            }

            public String getMapServiceId() {
                return mapServiceId;
            }

            public void setMapServiceId(String mapServiceId) {
                this.mapServiceId = mapServiceId;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            /**
             * Third level: the same five fields as its parent, plus children of the leaf type.
             */
            public static class ChildrenBeanX implements Serializable {
                private int id;
                private String name;
                private String fileSize;
                private String mapPath;
                private String mapServiceId;
                private List<ChildrenBean> children;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFileSize() {
                    return fileSize;
                }

                public void setFileSize(String fileSize) {
                    this.fileSize = fileSize;
                }

                public String getMapPath() {
                    return mapPath;
                }

                public void setMapPath(String mapPath) {
                    this.mapPath = mapPath;
                }

                public String getMapServiceId() {
                    return mapServiceId;
                }

                public void setMapServiceId(String mapServiceId) {
                    this.mapServiceId = mapServiceId;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }

                /**
                 * Leaf level with no children field, so recursion over the tree must stop here;
                 * deeper data would need a new nested class.
                 */
                public static class ChildrenBean implements Serializable {
                    private int id;
                    private String name;
                    private String fileSize;
                    private String mapPath;
                    private String mapServiceId;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getFileSize() {
                        return fileSize;
                    }

                    public void setFileSize(String fileSize) {
                        this.fileSize = fileSize;
                    }

                    public String getMapPath() {
                        return mapPath;
                    }

                    public void setMapPath(String mapPath) {
                        this.mapPath = mapPath;
                    }

                    public String getMapServiceId() {
                        return mapServiceId;
                    }

                    public void setMapServiceId(String mapServiceId) {
                        this.mapServiceId = mapServiceId;
                    }
                }
            }
        }
    }
}
