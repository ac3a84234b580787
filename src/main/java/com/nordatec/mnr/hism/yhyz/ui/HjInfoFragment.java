/*
 * Shows and edits one household register entry: a household number, a household type, an address
 * and a list of member rows, which it submits through YhyzPresenter. initData fills the fields and
 * the member list from the data given to the four-argument constructor. Each member is kept in
 * hjInfoVoList and drawn as one row in ll_household_member, and every add, edit or delete redraws
 * all rows from that list, so row positions match list indices. Adding or editing a member opens
 * another screen through the presenter, and the result comes back through the event bus into
 * hjInfoResult, guided by cyIndex. submit validates through checkInfo, copies the form into
 * requestVo and sends it, and the reply arrives in handleMessage.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.ValueGetStringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzInfoRequestVo;
import com.nordatec.mnr.hism.yhyz.presenter.YhyzPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.Subscriber;

/**
 * 户籍信息
 */
@SuppressLint("ValidFragment")
public class HjInfoFragment extends MyBaseFragment<YhyzPresenter> implements IView {
    @BindView(R.id.iv_household_add)
    ImageView iv_household_add;
    @BindView(R.id.et_tbbh)
    TextView et_tbbh;
    @BindView(R.id.et_hh)
    EditText et_hh;
    @BindView(R.id.et_hb)
    TextView et_hb;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.ll_household_member)
    LinearLayout ll_household_member;
    private SceneInfoPresenter sceneInfoPresenter;
    /**
     * Members from the server response, read once in initData; later changes go to hjInfoVoList
     * instead.
     */
    private List<YhyzHjInfoVo> yhyzHjInfoVoList;

    /**
     * Labels of the household-type dictionary, in dictionary order, offered by the picker opened
     * from et_hb.
     */
    private List<String> yhyzHbShowList = new ArrayList<>();
    private String tbbh;
    private YhyzInfoRequestVo requestVo;
    private YhyzHjInfoResponseVo yhyzHjInfoResponseVo;
    private YhyzInfoRequestVo contentVo;

    /**
     * Working member list that the rows are drawn from and that checkInfo puts into requestVo;
     * created in initRequestVo.
     */
    private List<YhyzHjInfoVo> hjInfoVoList;

    /**
     * Position of the row being edited, or -1 while a new member is being added; read by
     * hjInfoResult.
     */
    private int cyIndex;
    private LoadingDialog loadingDialog;
    /**
     * Passed unchanged to the presenter whenever the member screen is opened.
     */
    private String sfwf;
    private InfoActivity activity;

    public HjInfoFragment() {
    }

    @SuppressLint("ValidFragment")
    public HjInfoFragment(String tbbh, YhyzInfoRequestVo requestVo, YhyzHjInfoResponseVo yhyzHjInfoResponseVo,String sfwf) {
        this.tbbh = tbbh;
        this.requestVo = requestVo;
        this.yhyzHjInfoResponseVo = yhyzHjInfoResponseVo;
        this.sfwf = sfwf;
    }

    @Nullable
    @Override
    public YhyzPresenter obtainPresenter() {
        return new YhyzPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hj_info,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The host must be an InfoActivity, because its isEdit flag is read each time the member
        // screen is opened.
        activity= (InfoActivity) getActivity();
        sceneInfoPresenter = new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
        et_tbbh.setText(tbbh);

        initListener();
        // Must run before setViewData, which appends to the list created here.
        initRequestVo();
        // Locks the inputs before any data is shown when the saved register has status "1".
        isClick();
        initListShow(OptionsManager.yhyzHb, yhyzHbShowList);
        // Fields and rows are filled only when the response carries register info; otherwise only
        // tbbh is shown.
        if (yhyzHjInfoResponseVo!=null&&yhyzHjInfoResponseVo.getHouseholdRegisterInfo()!=null){
            yhyzHjInfoVoList=yhyzHjInfoResponseVo.getHouseholdMemberInfo();
            contentVo=yhyzHjInfoResponseVo.getHouseholdRegisterInfo();
            setViewData();
        }

    }

    void isClick() {
        View[] views = {et_hb, et_hh, et_address, iv_household_add};
        // Status "1" makes the three inputs and the add button neither clickable nor focusable;
        // any other status, or no register info, leaves them as the layout defines them.
        if (yhyzHjInfoResponseVo!=null&& yhyzHjInfoResponseVo.getHouseholdRegisterInfo()!=null&&"1".equals(yhyzHjInfoResponseVo.getHouseholdRegisterInfo().getStatus())) {
            for (View view : views) {
                view.setClickable(false);
                view.setFocusable(false);
            }
        }

    }


    /**
     * 为控件填充内容
     */
    void setViewData(){
        et_hh.setText(contentVo.getHh());
        et_hb.setText(contentVo.getHbName());
        // The text shows the type name, while the tag keeps the code that checkInfo sends.
        et_hb.setTag(contentVo.getHb());
        et_address.setText(contentVo.getZz());
        for (int i = 0; i < yhyzHjInfoVoList.size(); i++) {
            YhyzHjInfoVo infoVo = yhyzHjInfoVoList.get(i);
            // Each member is copied into the working list before its row is drawn, so row index i
            // equals its list index.
            hjInfoVoList.add(infoVo);
            addHouseholdOther(infoVo, i);
        }
    }

    /**
     * 页面参数初始化
     *
     * @param list
     * @param showList
     */
    void initListShow(List<DictDetailVo.ContentBean> list, List<String> showList) {
        // A missing dictionary leaves the label list empty.
        if (list == null) {
            return;
        }
        for (DictDetailVo.ContentBean contentBean : list) {
            showList.add(contentBean.getLabel());
        }
    }


    /**
     * 动态添加户籍成员部分
     *
     * @param yhyzHjInfoVo
     * @param position
     */
    private void addHouseholdOther(YhyzHjInfoVo yhyzHjInfoVo, int position) {
        // Inflated with no parent, so the root layout parameters from the item XML are not
        // applied, and addView gives the row default ones.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.household_other_item, null);
        TextView tv_name = linearLayout.findViewById(R.id.tv_name);
        TextView tv_idCard = linearLayout.findViewById(R.id.tv_id_card);
        TextView tv_relation = linearLayout.findViewById(R.id.tv_relation);
        ImageView iv_remove = linearLayout.findViewById(R.id.iv_remove);
        LinearLayout rl_cyxx = linearLayout.findViewById(R.id.rl_cyxx);
        tv_name.setText(yhyzHjInfoVo.getXm());
        // Keeps the first six and the last four characters, replacing those in between with eight
        // asterisks, so an 18-character number shows 6 + 8 + 4 = 18 characters. Values of 10 or
        // fewer characters are shown as is, and a null value shows empty.
        String gmsfzjbh = yhyzHjInfoVo.getGmsfzjbh() == null ? "" : yhyzHjInfoVo.getGmsfzjbh();
        String idCard = gmsfzjbh.length() > 10 ? gmsfzjbh.substring(0, 6) + "********" + gmsfzjbh.substring(gmsfzjbh.length() - 4) : gmsfzjbh;
        tv_idCard.setText(idCard);
        // The stored relation code is turned into its display label through the household-relation
        // dictionary.
        tv_relation.setText(ValueGetStringUtils.valueToString(yhyzHjInfoVo.getHzhyhzgx(), OptionsManager.yhyzHzgx));
        // Uses the same status "1" rule as isClick: rows of a locked entry hide the remove button.
        if (yhyzHjInfoResponseVo!=null&&yhyzHjInfoResponseVo.getHouseholdRegisterInfo()!=null&&"1".equals(yhyzHjInfoResponseVo.getHouseholdRegisterInfo().getStatus())) {
            iv_remove.setVisibility(View.GONE);
        }else {
            iv_remove.setVisibility(View.VISIBLE);
        }
        ll_household_member.addView(linearLayout);
        // Tapping a row records its position, so the edited member that comes back replaces this
        // slot in the list.
        rl_cyxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cyIndex = position;
                // Passes the current household number and this member; the edited result arrives
                // in hjInfoResult.
                mPresenter.intentAddHj(getActivity(), "" + et_hh.getText(), sfwf, yhyzHjInfoVo,activity.isEdit);
            }
        });
        iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog.Builder(getActivity())
                        .setMessage("确定删除")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Removes the entry from the local list and redraws the rows, so
                                // each row keeps its current index. The server delete is only sent
                                // for members that already have an id; unsaved members exist only
                                // locally.
                                hjInfoVoList.remove(yhyzHjInfoVo);
                                ll_household_member.removeAllViews();
                                for (int i = 0; i < hjInfoVoList.size(); i++) {
                                    addHouseholdOther(hjInfoVoList.get(i), i);
                                }
                                if (!TextUtils.isEmpty(yhyzHjInfoVo.getId())){
                                    mPresenter.hjcySc(getActivity(), Message.obtain(HjInfoFragment.this), yhyzHjInfoVo.getId());
                                }

                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                        })
                        .show();

            }
        });


    }

    /**
     * 接受新增的户籍成员的响应
     *
     * @param yhyzHjInfoVo
     */
    @Subscriber(tag = "yhyzHjAddResult")
    public void hjInfoResult(YhyzHjInfoVo yhyzHjInfoVo) {
        // Example: the add button sets cyIndex to -1, so the new member is appended; tapping the
        // third row sets it to 2, so the result replaces hjInfoVoList[2]. All rows are then
        // redrawn from the list.
        if (cyIndex == -1) {
            hjInfoVoList.add(yhyzHjInfoVo);
        } else {
            hjInfoVoList.set(cyIndex, yhyzHjInfoVo);
        }
        ll_household_member.removeAllViews();
        for (int i = 0; i < hjInfoVoList.size(); i++) {
            YhyzHjInfoVo infoVo = hjInfoVoList.get(i);
            addHouseholdOther(infoVo, i);
        }
    }

    /**
     * Checks the household number, type, address and members in that order and stops with a toast
     * at the first empty one. Each value is written into requestVo as soon as its check passes, so
     * a later failure leaves the earlier fields already set.
     */
    public boolean checkInfo() {


        if (TextUtils.isEmpty("" + et_hh.getText())) {
            ToastUtils.showShort(getActivity(), "请输入户号");
            return false;
        }
        requestVo.setHh("" + et_hh.getText());
        if (TextUtils.isEmpty("" + et_hb.getText())) {
            ToastUtils.showShort(getActivity(), "请选择户别");
            return false;
        }
        requestVo.setHb("" + et_hb.getTag());
        if (TextUtils.isEmpty("" + et_address.getText())) {
            ToastUtils.showShort(getActivity(), "请输入住址");
            return false;
        }
        requestVo.setZz("" + et_address.getText());
        // The row count serves as the member count, because rows are only ever drawn from entries
        // of hjInfoVoList.
        if (ll_household_member.getChildCount() > 0) {
            requestVo.setGhdcWfjzzzCzrkdjkList(hjInfoVoList);
        } else {
            ToastUtils.showShort(getActivity(), "请录入户籍成员");
            return false;
        }
        return true;
    }

    void initRequestVo() {
        hjInfoVoList = new ArrayList<>();
        requestVo.setTbbh(tbbh);
    }

    void initListener() {

        //如果已经填写了户籍成员信息，则不允许修改户号
        et_hh.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Shows the warning whenever at least one member row exists; the watcher's other
                // two callbacks do nothing.
                int hjcy = ll_household_member.getChildCount();
                if (hjcy > 0) {
                    ToastUtils.showShort(getActivity(), "已有户籍成员，不可以修改户号");
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_household_add, R.id.et_hb, R.id.et_address})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_household_add:
                String hh = "" + et_hh.getText();
                // -1 tells hjInfoResult to append the returned member rather than replace one.
                cyIndex = -1;
                mPresenter.intentAddHj(getActivity(), hh,sfwf, null,activity.isEdit);
                break;
            case R.id.et_hb:
                // Hands the labels, the target view and the dictionary to the scene presenter's
                // picker.
                sceneInfoPresenter.selelct(yhyzHbShowList, et_hb, OptionsManager.yhyzHb);
                break;

            // Address taps are bound but do nothing here.
            case R.id.et_address:
                break;
            default:
                break;
        }
    }


    /**
     * Returns with no further action when checkInfo fails, after it has shown its toast. The
     * presenter turns pic into annex ids. The last argument is "1" when the response carried a
     * member list and "0" otherwise.
     */
    public void submit(List<ImgUpResponsVo> pic) {
        if (!checkInfo()) {
            return;
        }
        requestVo.setAnnexIds(mPresenter.builPicList(pic));
        if (yhyzHjInfoResponseVo!=null&& yhyzHjInfoResponseVo.getHouseholdMemberInfo()!=null){
            mPresenter.yhyzSubmit(getActivity(),Message.obtain(HjInfoFragment.this),requestVo,"1");
        }else {
            mPresenter.yhyzSubmit(getActivity(),Message.obtain(HjInfoFragment.this),requestVo,"0");
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Makes a new dialog on each call; hideLoading dismisses only the most recent one.
     */
    @Override
    public void showLoading() {
        //显示对话框
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Both submit and the member delete name this fragment as the message target, so both
        // replies land here; a null obj is ignored, and only what 0 shows success and closes the
        // host activity.
        if (message.obj==null){
            return;
        }
        if (message.what==0){
            ToastUtils.showShort(getActivity(),"提交成功");
            getActivity().finish();
        }
    }
}
