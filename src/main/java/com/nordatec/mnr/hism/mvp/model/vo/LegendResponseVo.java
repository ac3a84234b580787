/*
 * Describes the legend of one map service as a three-level tree: the service name, one LayersBean
 * per layer, and under each layer two lists of LegnedsBean items. Values are stored as set; no
 * method looks anything up or fills in defaults.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 图例: the legend of one map service per layer.
 */
public class LegendResponseVo implements Serializable {
    private String serviceName;
    private List<LayersBean> layers;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public List<LayersBean> getLayers() {
        return layers;
    }

    public void setLayers(List<LayersBean> layers) {
        this.layers = layers;
    }

    public static class LayersBean implements Serializable {
        private String layerName;
        /**
         * legneds and status share the LegnedsBean item type but are separate lists, so an item
         * added to one does not appear in the other.
         */
        private List<LegnedsBean> legneds;
        private List<LegnedsBean> status;

        public String getLayerName() {
            return layerName;
        }

        public void setLayerName(String layerName) {
            this.layerName = layerName;
        }

        public List<LegnedsBean> getLegneds() {
            return legneds;
        }

        public void setLegneds(List<LegnedsBean> legneds) {
            this.legneds = legneds;
        }

        public List<LegnedsBean> getStatus() {
            return status;
        }

        public void setStatus(List<LegnedsBean> status) {
            this.status = status;
        }

        /**
         * One legend item as three strings, name, type and value, with no rule here linking value
         * to type.
         */
        public static class LegnedsBean implements Serializable {
            private String name;
            private String type;
            private String value;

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

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
