/*
 * Holds one stored feature entry: an id, a graphic string, a graphics type and a selected flag,
 * each with a plain getter and setter. The strings start null and selector starts false, and
 * nothing here validates the graphic path or the type.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

/**
 * 类的描述：本地存储的图片数据
 */
public class LocalFeatureVo {
    //要素编号
    private String featureid;
    //图片文件绝对路径
    private String graphic;
    //图片编写类型
    private String graphicsType;
    //是否当前选中的要素
    private boolean selector;

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    public String getGraphic() {
        return graphic;
    }

    public void setGraphic(String graphic) {
        this.graphic = graphic;
    }

    public String getGraphicsType() {
        return graphicsType;
    }

    public void setGraphicsType(String graphicsType) {
        this.graphicsType = graphicsType;
    }

    /**
     * Named getSelector rather than isSelector, so bean introspection still sees a property named
     * selector.
     */
    public boolean getSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }

}
