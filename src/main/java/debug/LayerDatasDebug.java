/*
 * Swaps canned test layers into a map-layer response list when the static SkyDebug.isDebug flag is
 * set. initlayersResponseVos finds the response grouped under "WMTS-TEST" and gives it a sub-list
 * from getTestArcgisWMTSList. That method turns each name/URL pair from testArcgisWMTSStrings into
 * a SubListBean with fixed settings. Nothing happens unless the flag is true, and the list is
 * edited in place rather than returned.
 */
package debug;

import com.nordatec.mnr.hism.collection.mvp.model.vo.MapLayersResponseVo;

import java.util.ArrayList;
import java.util.List;

public class LayerDatasDebug extends SkyDebug {

    /**
     * 仅在调试模式下才有效
     * 根据需要进行链路调试时使用
     */
    public static void initlayersResponseVos(List<MapLayersResponseVo> layersResponseVos) {
        // Reads the flag inherited from SkyDebug, declared false, so in a normal build the list
        // passes through unchanged.
        if (!isDebug) {
            return;
        }
        // 需要输入你要进行调试的Map服务名称
        String nameGroup = "WMTS-TEST";
        // An empty list skips the loop and nothing changes.
        for (int index = 0; index < layersResponseVos.size(); index++) {
            MapLayersResponseVo layersResponseVo = layersResponseVos.get(index);
            // Calling equals on the constant means a response with a null group name fails to
            // match instead of throwing.
            if (nameGroup.equals(layersResponseVo.getGroupName())) {
                layersResponseVo.setSubList(getTestArcgisWMTSList());
                // Only the first matching response gets the test layers; any later response with
                // the same group name keeps its original sub-list.
                break;
            }
        }
    }

    /**
     * Builds a fresh list on each call, one bean per row of testArcgisWMTSStrings, in row order.
     * Every bean gets the same group, layer group, type, status and scale range 1 to 21; only id,
     * layerSort, name and URL vary.
     */
    private static List<MapLayersResponseVo.SubListBean> getTestArcgisWMTSList() {
        List<MapLayersResponseVo.SubListBean> subList = new ArrayList<>();
        String[][] testArcgisWMTSStrings = testArcgisWMTSStrings();
        int lid = 10000;
        String groupName = "WMTS-TEST";
        String layerGroup = "WMTS-TEST";
        String type = "2";
        int minScale = 1;
        int maxScale = 21;
        String status = "1";
        for (String[] strings : testArcgisWMTSStrings) {
            MapLayersResponseVo.SubListBean subListBean = new MapLayersResponseVo.SubListBean();
            // Post-increment: the id takes the current value and lid then grows, so layerSort is
            // always id + 1. The first row gets id 10000 and layerSort 10001, the second id 10001
            // and layerSort 10002.
            subListBean.setId(lid++);
            // Each row must hold at least two entries: index 0 becomes the layer name and index 1
            // its service URL.
            subListBean.setName(strings[0]);
            subListBean.setUrl(strings[1]);
            subListBean.setLayerSort(lid);
            // Uses the same group name that initlayersResponseVos searches for, so the beans share
            // the group of the response they are attached to.
            subListBean.setGroupName(groupName);
            subListBean.setLayerGroup(layerGroup);
            subListBean.setMaxScale(maxScale);
            subListBean.setMinScale(minScale);
            subListBean.setStatus(status);
            subListBean.setType(type);
            subList.add(subListBean);
        }
        return subList;
    }

    /**
     * Returns the rows as name/URL pairs; a new test layer is added by appending a row here, and
     * its id and sort value follow from the row's position.
     */
    private static String[][] testArcgisWMTSStrings() {
        // todo 如下数据及打算使用如下数据进行调试时添加，平时不必修改
        String[][] testWMTSStrings = new String[][] { { "2019年影像",
                "http://203.0.113.10:6080/arcgis/rest/services/hainan/2019%E5%B9%B4%E4%B8%8A%E5%8D%8A%E5%B9%B4%E5%BD%B1%E5%83%8F/MapServer" },
                { "2018年影像",
                        "http://203.0.113.10:6080/arcgis/rest/services/hainan/2018%E5%B9%B49%E6%9C%88%E5%90%8E%E5%85%A8%E5%B2%9B%E5%BD%B1%E5%83%8F/MapServer" },
                { "2017年影像",
                        "http://203.0.113.10:6080/arcgis/rest/services/hainan/2017%E5%B9%B4%E7%AC%AC%E4%BA%8C%E6%89%B9%E5%BD%B1%E5%83%8F/MapServer" },
                { "晕渲图", "http://203.0.113.10:6080/arcgis/rest/services/hainan/%E6%99%95%E6%B8%B2%E5%9B%BE/MapServer" },
                { "海南政区", "http://203.0.113.10:6080/arcgis/rest/services/hainan/%E6%B5%B7%E5%8D%97%E6%94%BF%E5%8C%BA/MapServer" },
                { "地名地址", "http://203.0.113.10:6080/arcgis/rest/services/hainan/%E5%9C%B0%E5%90%8D%E5%9C%B0%E5%9D%80/MapServer" },
                { "蒙版/海口", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/海口/MapServer" },
                { "三亚", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/三亚/MapServer" },
                { "万宁", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/万宁/MapServer" },
                { "东方", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/东方/MapServer" },
                { "临高", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/临高/MapServer" },
                { "乐东", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/乐东/MapServer" },
                { "五指山", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/五指山/MapServer" },
                { "保亭", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/保亭/MapServer" },
                { "儋州", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/儋州/MapServer" },
                { "定安", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/定安/MapServer" },
                { "屯昌", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/屯昌/MapServer" },
                { "文昌", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/文昌/MapServer" },
                { "昌江", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/昌江/MapServer" },
                { "洋浦", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/洋浦/MapServer" },
                { "澄迈", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/澄迈/MapServer" },
                { "琼中", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/琼中/MapServer" },
                { "琼海", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/琼海/MapServer" },
                { "白沙", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/白沙/MapServer" },
                { "陵水", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/陵水/MapServer" },
                { "三亚吉阳区", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/三亚市吉阳区/MapServer" },
                { "三亚天涯区", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/三亚市天涯区/MapServer" },
                { "三亚海棠区", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/三亚市海棠区/MapServer" },
                { "三亚崖州", "http://203.0.113.10:6080/arcgis/rest/services/蒙版/三亚崖州/MapServer" } };
        // A new array is built on every call, so changes a caller makes to it do not carry over to
        // the next call.
        return testWMTSStrings;
    }

}
