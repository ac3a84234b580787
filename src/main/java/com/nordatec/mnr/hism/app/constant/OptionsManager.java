/*
 * Holds configurable options for the whole process. Static fields carry shared settings: config
 * types, layer groups, the current user's local layer group, the icon response, dictionary lists
 * and the username. A lazily created singleton holds file-type options built from an
 * InfoCompleteDicsVo. initCompleteOptionVos must run first: it stores that object and sorts its
 * file-type list into four lists by value prefix. getFileTypeCheckInfo(String, String) then
 * filters one of those lists, while getFileTypeCheckInfoYhyz(String, String) rescans the stored
 * object's full list. No static field is synchronized; each setter is a plain assignment.
 */
package com.nordatec.mnr.hism.app.constant;

import android.text.TextUtils;

import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoCompleteDicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.LayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingIconResponseVo;
import com.nordatec.mnr.hism.offline.lzgd.ui.utils.ConfigTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/*
* 可配参数管理类
*/

public class OptionsManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile OptionsManager mInstance = null;

    // 按编码前缀分类的文件类型选项
    private List<OptionVo> fileTypeCheckInfo;
    /**
     * Each list stays null until initCompleteOptionVos gets a non-empty file-type list.
     * fileTypeCheckInfo takes prefix 002, this one 102, fileTypeCheckInfoYhyz 007 or 008, and
     * fileTypeCheckInfoYhyzWf 107 or 108.
     */
    private List<OptionVo> fileTypeCheckInfoWf;
    private List<OptionVo> fileTypeCheckInfoYhyz;
    private List<OptionVo> fileTypeCheckInfoYhyzWf;

    public List<OptionVo> optionVosJzlx = new ArrayList<>();
    public HashMap<String, List<OptionVo>> optionVosJzlxMap = new HashMap<>();


    public static String username = "";

    /**
     * Static and null until setConfigTypes is called; readers get whatever was last set.
     */
    private static ConfigTypes configTypes;

    public static ConfigTypes getConfigTypes() {
        return configTypes;
    }

    public static void setConfigTypes(ConfigTypes configTypes) {
        OptionsManager.configTypes = configTypes;
    }


    // 本地图层分组及图层编号
    public static String localFilesGroupId = "importlayers";
    public static String localBhLayerId = "localbhlayer";
    public static String localGjLayerId = "localgjlayer";
    public static String localBhServiceIntroduce = "对标绘并保存的图形进行统一管理";
    public static String localGjServiceIntroduce = "对记录的轨迹图形进行统一管理";
    public static int[] localLayerSorts = new int[]{2000, 1999, 1000};
    public static String[] localLayerTypes = new String[]{"bh", "gj", "dr"};

    /**
     * Null until setLayerGroupVoList is called. The setter keeps the caller's list itself, so
     * later changes the caller makes are visible here.
     */
    private static List<LayerGroupVo> layerGroupVoList;

    public static List<LayerGroupVo> getLayerGroupVoList() {
        return layerGroupVoList;
    }

    public static void setLayerGroupVoList(List<LayerGroupVo> layerGroupVoListTmp) {
        layerGroupVoList = layerGroupVoListTmp;
    }

    // 当前用户本地图层服务
    private static LocalLayerGroupVo localLayerGroupVo;

    public static LocalLayerGroupVo getLocalLayerGroupVo() {
        return localLayerGroupVo;
    }

    public static void setLocalLayerGroupVo(LocalLayerGroupVo localLayerGroupVoTmp) {
        localLayerGroupVo = localLayerGroupVoTmp;
    }

    public static PlottingIconResponseVo iconResponseVo;

    /**
     * All these dictionary lists start null, and no method of this class assigns them, so readers
     * must handle null.
     */
    public static List<DictDetailVo.ContentBean> typeList = null;
    public static List<DictDetailVo.ContentBean> pointList = null;
    public static List<DictDetailVo.ContentBean> polyLineList = null;
    public static List<DictDetailVo.ContentBean> polyGonList = null;
    public static List<DictDetailVo.ContentBean> structureTypeList = null;
    public static List<DictDetailVo.ContentBean> structureTypeStateList = null;
    public static List<DictDetailVo.ContentBean> sexList = null;
    public static List<DictDetailVo.ContentBean> householderRelationList = null;
    public static List<DictDetailVo.ContentBean> villageRelationList = null;
    public static List<DictDetailVo.ContentBean> feedbackList = null;
    public static List<DictDetailVo.ContentBean> messageConfigList = null;
    public static List<DictDetailVo.ContentBean> buildProgressList = null;
    public static List<DictDetailVo.ContentBean> mddcSfyhyzList = null;
    public static List<DictDetailVo.ContentBean> yhyzSf = null;
    public static List<DictDetailVo.ContentBean> yhyzHj = null;
    public static List<DictDetailVo.ContentBean> yhyzHjWf = null;
    public static List<DictDetailVo.ContentBean> yhyzHzgx = null;
    public static List<DictDetailVo.ContentBean> yhyzHb = null;
    public static List<DictDetailVo.ContentBean> yhyzfj = null;
    public static List<DictDetailVo.ContentBean> yhyzfjWf = null;

    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static OptionsManager getInstance() {
        if (mInstance == null) {
            synchronized (OptionsManager.class) {
                if (mInstance == null) {
                    mInstance = new OptionsManager();
                }
            }
        }
        return mInstance;
    }

    private InfoCompleteDicsVo infoCompleteDicsVo;

    public InfoCompleteDicsVo getInfoCompleteDicsVo() {
        return infoCompleteDicsVo;
    }

    /**
     * The argument must be non-null. It is stored before the empty-list check, so
     * getInfoCompleteDicsVo and getFileTypeCheckInfoYhyz see it even when nothing gets sorted.
     */
    public void initCompleteOptionVos(InfoCompleteDicsVo infoCompleteDicsVoTmp) {
        this.infoCompleteDicsVo = infoCompleteDicsVoTmp;
        if (this.infoCompleteDicsVo.getFileTypeList() == null || this.infoCompleteDicsVo.getFileTypeList().size() == 0) {
            return;
        }

        if (fileTypeCheckInfo == null) {
            fileTypeCheckInfo = new ArrayList<>();
        }
        if (fileTypeCheckInfoWf == null) {
            fileTypeCheckInfoWf = new ArrayList<>();
        }
        if (fileTypeCheckInfoYhyz == null) {
            fileTypeCheckInfoYhyz = new ArrayList<>();
        }
        if (fileTypeCheckInfoYhyzWf == null) {
            fileTypeCheckInfoYhyzWf = new ArrayList<>();
        }
        // Only fileTypeCheckInfo is checked. Once it holds any item, later calls leave all four
        // lists as first built. If no value began with 002, a repeat call sorts again and appends
        // the same items to the other three lists a second time.
        if (fileTypeCheckInfo.size() > 0) {
            return;
        }
        // Each value must be non-null. The prefixes exclude one another, so an item lands in at
        // most one list. For example, "0071" goes to fileTypeCheckInfoYhyz, "1020" goes to
        // fileTypeCheckInfoWf, and "0050" is dropped.
        for (OptionVo item : this.infoCompleteDicsVo.getFileTypeList()) {
            if (item.getValue().startsWith("002")) {
                fileTypeCheckInfo.add(item);
            }
            if (item.getValue().startsWith("102")) {
                fileTypeCheckInfoWf.add(item);
            }
            if (item.getValue().startsWith("007") || item.getValue().startsWith("008")) {
                fileTypeCheckInfoYhyz.add(item);
            }
            if (item.getValue().startsWith("107") || item.getValue().startsWith("108")) {
                fileTypeCheckInfoYhyzWf.add(item);
            }
        }
    }

    public List<OptionVo> getFileTypeCheckInfo() {
        return fileTypeCheckInfo;
    }

    public void setFileTypeCheckInfo(List<OptionVo> fileTypeCheckInfo) {
        this.fileTypeCheckInfo = fileTypeCheckInfo;
    }


    public List<OptionVo> getFileTypeCheckInfoWf() {
        return fileTypeCheckInfoWf;
    }

    public void setFileTypeCheckInfoWf(List<OptionVo> fileTypeCheckInfoWf) {
        this.fileTypeCheckInfoWf = fileTypeCheckInfoWf;
    }

    public List<OptionVo> getFileTypeCheckInfoYhyz() {
        return fileTypeCheckInfoYhyz;
    }

    public void setFileTypeCheckInfoYhyz(List<OptionVo> fileTypeCheckInfoYhyz) {
        this.fileTypeCheckInfoYhyz = fileTypeCheckInfoYhyz;
    }

    public List<OptionVo> getFileTypeCheckInfoYhyzWf() {
        return fileTypeCheckInfoYhyzWf;
    }

    public void setFileTypeCheckInfoYhyzWf(List<OptionVo> fileTypeCheckInfoYhyzWf) {
        this.fileTypeCheckInfoYhyzWf = fileTypeCheckInfoYhyzWf;
    }

    /**
     * Requires initCompleteOptionVos to have built the lists; otherwise infos is null. When ydsfwf
     * is "是", the 102 list is used; any other value, including null, selects the 002 list.
     */
    public List<OptionVo> getFileTypeCheckInfo(String ydsfwf, String jzlxejfl) {
        List<OptionVo> res = new ArrayList<>();
        List<OptionVo> infos;
        if ("是".equalsIgnoreCase(ydsfwf)) {
            infos = this.fileTypeCheckInfoWf;
        } else {
            infos = fileTypeCheckInfo;
        }
        // An empty category returns the stored list itself, not a copy, so callers that modify it
        // change the shared list.
        if (TextUtils.isEmpty(jzlxejfl)) {
            return infos;
        }
        for (int i = 0; i < infos.size(); i++) {
            OptionVo optionVo = infos.get(i);
            if (!TextUtils.isEmpty(optionVo.getJzlxejfl())) {
                // The item's categories are a ";"-separated list matched by whole token. "A;B"
                // matches "B", but "A;BC" does not.
                String[] ejflArr = optionVo.getJzlxejfl().split(";");
                List<String> ejflList = Arrays.asList(ejflArr);
                if (ejflList.contains(jzlxejfl)) {
                    res.add(optionVo);
                }
            }
        }
        return res;
    }

    /**
     * Reads infoCompleteDicsVo's full list, not the cached lists, so infoCompleteDicsVo must be
     * non-null. A "是"/"是" pair selects 107, "是"/other selects 108, other/"是" selects 007, and
     * other/other selects 008; null counts as other.
     */
    public List<OptionVo> getFileTypeCheckInfoYhyz(String ydsfwf, String sfyhyz) {
        List<OptionVo> res = new ArrayList<>();
        for (OptionVo optionVo : this.infoCompleteDicsVo.getFileTypeList()) {
            if ("是".equalsIgnoreCase(ydsfwf)) {
                if ("是".equalsIgnoreCase(sfyhyz)) {
                    if (optionVo.getValue().startsWith("107")) {
                        res.add(optionVo);
                    }
                } else {
                    if (optionVo.getValue().startsWith("108")) {
                        res.add(optionVo);
                    }
                }
            } else {
                if ("是".equalsIgnoreCase(sfyhyz)) {
                    if (optionVo.getValue().startsWith("007")) {
                        res.add(optionVo);
                    }
                } else {
                    if (optionVo.getValue().startsWith("008")) {
                        res.add(optionVo);
                    }
                }
            }
        }
        return res;
    }
}
