package com.nordatec.mnr.hism.collection.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.HouseholdAddRepository;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;

/**
 * 户籍成员添加: option lists for the selectors and the checks made before a member is submitted.
 */
public class HouseholdAddPresenter extends BasePresenter<HouseholdAddRepository> {
    private Context context;

    public HouseholdAddPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(HouseholdAddRepository.class));
        this.context = context;
    }

    /**
     * 转化选择器选项: copies the labels of list into listShow (a null list leaves listShow as it is).
     */
    public void initSelector(List<DictDetailVo.ContentBean> list, List<String> listShow) {
        // If either list is null, nothing changes.
        if (list == null || listShow == null) {
            return;
        }
        // Clearing first keeps a reload from duplicating labels. Position i in listShow must stay
        // entry i in list, because selelct takes the tag from the same index.
        listShow.clear();
        for (DictDetailVo.ContentBean contentBean : list) {
            listShow.add(contentBean.getLabel());
        }
    }

    /**
     * 选择: shows listShow; the chosen label goes into tv and the matching entry's value into its tag.
     */
    public void selelct(List<String> listShow, TextView tv, List<DictDetailVo.ContentBean> list) {
        SceneInfoPresenter.selelct(context, listShow, tv, list);
    }

    /**
     * 是否选择: the two texts are listed in order and the tag becomes the chosen position ("0" for the
     * first, "1" for the second).
     */
    public void selelctSf(TextView tv, String first, String second) {
        // context must be a FragmentActivity for this cast.
        new MenuDialog.Builder((FragmentActivity) context)
                .setCancel(null)
                .setList(first, second)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        tv.setText(text);
                        // The tag is a String, not an Integer: "0" for first and "1" for second.
                        tv.setTag(position + "");
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    /**
     * 户籍成员提交前校验: the id card number must be 15 digits or 17 digits plus a digit or X, and both
     * required photo groups must hold a photo. Returns false (after telling the user) when a check fails.
     */
    public boolean yhyzHjAdd(Message msg, String idCard, List<PicBean> idCardPics, List<PicBean> householdPics) {
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort(context, "请输入身份证号！");
            return false;
        }
        // Only the form is checked, not the check digit. For example, 17 digits plus "x" passes,
        // and 16 or 18 digits fail.
        if (!idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$")) {
            ToastUtils.showShort(context, "请输入正确的身份证号！");
            return false;
        }
        // The same prompt is shown for either missing photo group.
        if (idCardPics == null || idCardPics.size() == 0) {
            ToastUtils.showShort(context, "请上传照片！");
            return false;
        }
        if (householdPics == null || householdPics.size() == 0) {
            ToastUtils.showShort(context, "请上传照片！");
            return false;
        }
        return true;
    }
}
