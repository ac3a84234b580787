/*
 * Parses the update-check JSON with Gson into the XUpdate UpdateEntity that the update flow
 * consumes. The server's versionCode string is compared with the installed app's version code, and
 * an entity is built only when the server's code is strictly higher. In every other case null is
 * returned, including when the data object is missing. When flag is 2, a "latest version" toast is
 * also shown in that case.
 */
package com.nordatec.mnr.hism.mvp.model.Bean;

import android.content.Context;

import com.google.gson.Gson;
import com.nordatec.mnr.hism.mvp.model.bean.CustomResult;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

/**
 * 自定义更新解析器
 */
public class CustomUpdateParser implements IUpdateParser {

    /**
     * Used to read the installed version code and to show the toast, so it must stay valid for as
     * long as parsing can run.
     */
    private Context context;
    /**
     * Only the value 2 changes behaviour. It turns on the toast when no newer version exists; any
     * other value returns silently.
     */
    private int flag;

    public CustomUpdateParser(Context context, int flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public UpdateEntity parseJson(String json) {
        Gson gson = new Gson();
        CustomResult customResult = gson.fromJson(json, CustomResult.class);
        CustomResult.DataBean dataBean = customResult.getData();
        if (dataBean != null) {
            boolean hasUpdate = false;//是否有更新
            // Only the exact string "0" makes the update skippable. Any other value, such as "1",
            // marks it as forced.
            boolean isIgnorable = dataBean.getForce().equals("0");//是否可忽略（非强制更新）
            long Size = dataBean.getFileSize();//新包大小
            //判断是否有更新
            if (Integer.parseInt(dataBean.getVersionCode()) > UpdateUtils.getVersionCode(context)) {
                hasUpdate = true;
            } else {
                // Reached for an equal or lower server code. For example, server 12 against
                // installed 12 lands here and yields null.
                if (flag == 2) {
                    ToastUtils.showShort(context, "当前版本已是最新版！");
                }
                return null;
            }

            // The size is divided by 1000 with long integer division, so the fraction is dropped.
            // For example, 2,500,999 becomes 2500.
            return new UpdateEntity()
                    .setHasUpdate(hasUpdate)
                    .setIsIgnorable(isIgnorable)
                    .setVersionCode(Integer.parseInt(dataBean.getVersionCode()))
                    .setVersionName(dataBean.getVersionName())
                    .setUpdateContent(dataBean.getDescription())
                    .setDownloadUrl(dataBean.getFilePath())
                    .setSize(Size / 1000);
        }
        return null;
    }
}
