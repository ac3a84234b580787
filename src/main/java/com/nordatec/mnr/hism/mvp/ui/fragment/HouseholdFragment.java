/*
 * Edits one household record: the header fields xm, hh and hb, the address, and a list of member
 * rows built from SuspectedZcCzrkdjkVo entries. The record comes from the fragment arguments in
 * initData or from setSuspectedZcJmhkbVo, and setViewData copies it into the views and into
 * suspectedZcCzrkdjkVos. That list is kept in the same order as the child views of
 * ll_household_member. Adding or opening a member goes through the presenter with cyIndex set, and
 * the result returns through the event-bus subscriber hjInfoResult, which reads cyIndex to append
 * or replace and then rebuilds every row. check validates the header, and getViewData writes the
 * views back into the same record object.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.ValueGetStringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.mvp.model.vo.SuspectedZcCzrkdjkVo;
import com.nordatec.mnr.hism.mvp.model.vo.SuspectedZcJmhkbVo;
import com.nordatec.mnr.hism.mvp.presenter.HouseholdPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class HouseholdFragment extends MyBaseFragment<HouseholdPresenter> implements IView {

    @BindView(R.id.iv_household_add)
    ImageView iv_household_add;
    @BindView(R.id.et_xm)
    EditText et_xm;
    @BindView(R.id.et_hh)
    EditText et_hh;
    /**
     * Bound as a TextView and opened as a picker on click; its text holds the shown label, while
     * its tag holds the stored code that getViewData writes back as HB.
     */
    @BindView(R.id.et_hb)
    TextView et_hb;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.ll_household_member)
    LinearLayout ll_household_member;

    /**
     * Passed unchanged to intentAddHj whenever a member is added or opened.
     */
    private String sfwf;
    private SceneInfoPresenter sceneInfoPresenter;
    /**
     * Display labels for the hb picker, filled once in initData in the same order as
     * OptionsManager.yhyzHb.
     */
    private List<String> yhyzHbShowList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Position of the member being edited, or -1 while a new member is being added; it is set just
     * before intentAddHj and read later by hjInfoResult, so a second click before the result
     * arrives overwrites it.
     */
    private int cyIndex;
    private SuspectedZcJmhkbVo suspectedZcJmhkbVo;
    /**
     * Working copy of the member list, index-aligned with the child views of ll_household_member;
     * removal, replacement and getViewData all rely on that alignment.
     */
    private ArrayList<SuspectedZcCzrkdjkVo> suspectedZcCzrkdjkVos = new ArrayList<>();
    public static HouseholdFragment newInstance() {
        HouseholdFragment fragment = new HouseholdFragment();
        return fragment;
    }
    /**
     * Fills the views right away, so the views must already be bound; the record's members are
     * appended to the current working list, not swapped in.
     */
    public void setSuspectedZcJmhkbVo(SuspectedZcJmhkbVo suspectedZcJmhkbVo) {
        this.suspectedZcJmhkbVo = suspectedZcJmhkbVo;
        setViewData();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_household, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the record stored under the key suspectedZcJmhkbVo in the fragment arguments.
        suspectedZcJmhkbVo = (SuspectedZcJmhkbVo) getArguments().getSerializable("suspectedZcJmhkbVo");
        sceneInfoPresenter = new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
        // The text watcher is attached before setViewData, so the first setText on et_hh passes
        // through it; no member rows exist yet at that point, so no toast appears.
        initListener();
        initListShow(OptionsManager.yhyzHb, yhyzHbShowList);
        if (suspectedZcJmhkbVo != null) {
            setViewData();
        }else {
            suspectedZcJmhkbVo = new SuspectedZcJmhkbVo();
        }
    }

    @Nullable
    @Override
    public HouseholdPresenter obtainPresenter() {
        return new HouseholdPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }

    @OnClick({R.id.iv_household_add, R.id.et_hb, R.id.et_address})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_household_add:
                // Concatenating with an empty string turns the Editable into an untrimmed String
                // for the presenter.
                String hh = et_hh.getText() + "";
                // -1 marks add mode, which hjInfoResult reads to append instead of replace.
                cyIndex = -1;
                ((HouseholdPresenter) mPresenter).intentAddHj(getActivity(), hh, sfwf, suspectedZcCzrkdjkVos, cyIndex, true);
                break;
            case R.id.et_hb:
                // Opens the scene presenter's selector with the label list, the target view and
                // the option list the labels were built from.
                sceneInfoPresenter.selelct(yhyzHbShowList, et_hb, OptionsManager.yhyzHb);
                break;
            case R.id.et_address:
                break;
        }
    }

    void initListener() {
        et_hh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Runs before every change to et_hh, including a programmatic setText; with any
                // member row present it only shows a warning toast, and the early return does not
                // stop the text from changing.
                int hjcy = ll_household_member.getChildCount();
                if (hjcy > 0) {
                    ToastUtils.showShort(getActivity(), "已有户籍成员，不可以修改户号");
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    void initListShow(List<DictDetailVo.ContentBean> list, List<String> listShow) {
        // A null option list leaves listShow unchanged; otherwise labels are appended in list
        // order, so each label's index matches its option's index.
        if (list == null) {
            return;
        }
        for (DictDetailVo.ContentBean contentBean : list) {
            listShow.add(contentBean.getLabel());
        }
    }


    void setViewData() {
        // The rows built below come from the same entries in the same order, which keeps views and
        // list entries aligned.
        suspectedZcCzrkdjkVos.addAll(suspectedZcJmhkbVo.getCZRKDJK());
        et_hh.setText(suspectedZcJmhkbVo.getHH());
        et_xm.setText(suspectedZcJmhkbVo.getHZXM());
        // The label is looked up from the stored code for display, while the raw code goes into
        // the tag for getViewData.
        et_hb.setText(ValueGetStringUtils.valueToString(suspectedZcJmhkbVo.getHB(),OptionsManager.yhyzHb));
        et_hb.setTag(suspectedZcJmhkbVo.getHB());
        et_address.setText(suspectedZcJmhkbVo.getZZ());
        for (int i = 0; i < suspectedZcJmhkbVo.getCZRKDJK().size(); i++) {
            final SuspectedZcCzrkdjkVo suspectedZcCzrkdjkVo = suspectedZcJmhkbVo.getCZRKDJK().get(i);
            final int finalI = i;
            addHouseholdOther(suspectedZcCzrkdjkVo, finalI);
        }
    }

    /**
     * Inflates one member row and appends it to ll_household_member; both click handlers look up
     * the row's current index at click time, so they stay correct after earlier rows are removed.
     */
    private void addHouseholdOther(SuspectedZcCzrkdjkVo suspectedZcCzrkdjkVo, final int position) {
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.household_other_item, null);
        TextView tv_name = (TextView) linearLayout.findViewById(R.id.tv_name);
        TextView tv_idCard = (TextView) linearLayout.findViewById(R.id.tv_id_card);
        TextView tv_relation = (TextView) linearLayout.findViewById(R.id.tv_relation);
        TextView tv_parties = (TextView) linearLayout.findViewById(R.id.tv_parties);
        ImageView iv_remove = (ImageView) linearLayout.findViewById(R.id.iv_remove);
        iv_remove.setVisibility(View.VISIBLE);
        LinearLayout rl_cyxx = (LinearLayout) linearLayout.findViewById(R.id.rl_cyxx);
        tv_name.setText(suspectedZcCzrkdjkVo.getXM());
        // Masks the middle of the ID number, e.g. 18 characters become the first 6, eight
        // asterisks, then characters 15 to 18. Shorter values over 10 characters keep the first 6
        // and last 4, values of 10 or fewer are shown as is, and a null value shows empty.
        String gmsfzjbh = suspectedZcCzrkdjkVo.getGMSFZJBH();
        String idCard;
        if (gmsfzjbh == null) {
            idCard = "";
        } else if (gmsfzjbh.length() >= 18) {
            idCard = gmsfzjbh.substring(0, 6)
                    + "********"
                    + gmsfzjbh.substring(14, 18);
        } else if (gmsfzjbh.length() > 10) {
            idCard = gmsfzjbh.substring(0, 6)
                    + "********"
                    + gmsfzjbh.substring(gmsfzjbh.length() - 4);
        } else {
            idCard = gmsfzjbh;
        }
        tv_idCard.setText(idCard);
        // The relation code is turned into its label using the yhyzHzgx option list.
        tv_relation.setText(ValueGetStringUtils.valueToString(suspectedZcCzrkdjkVo.getHZHYHZGX(), OptionsManager.yhyzHzgx));
        // Empty or null shows 否; only the exact value 1 shows 是, and any other value shows 否.
        if (TextUtils.isEmpty(suspectedZcCzrkdjkVo.getSFDSR())) {
            tv_parties.setText("否");
        } else {
            tv_parties.setText("1".equals(suspectedZcCzrkdjkVo.getSFDSR()) ? "是" : "否");
        }

        ll_household_member.addView(linearLayout);
        rl_cyxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // member views and list entries share the same order
                cyIndex = ll_household_member.indexOfChild(linearLayout);
                ((HouseholdPresenter) mPresenter).intentAddHj(getActivity(), et_hh.getText() + "", sfwf, suspectedZcCzrkdjkVos, cyIndex, true);
            }
        });
        iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MessageDialog.Builder(getActivity())
                        .setMessage("确定删除")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The index is taken before removeView, because indexOfChild
                                // returns -1 once the row is detached; for example, deleting the
                                // second of three rows removes entry 1, and the third entry moves
                                // to 1.
                                int index = ll_household_member.indexOfChild(linearLayout);
                                ll_household_member.removeView(linearLayout);
                                // A row no longer in the container gives -1, and the list is then
                                // left untouched.
                                if (index >= 0) {
                                    suspectedZcCzrkdjkVos.remove(index);
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }
        });
    }

    /**
     * Returns true when the views are unbound, or when xm, hh and hb are all empty or all filled;
     * for a partly filled header it toasts about the first empty field in the order xm, hh, hb and
     * returns false. For example, xm empty, hh 12 and hb empty fails on the xm rule.
     */
    public boolean check() {
        if (et_xm == null || et_hh == null || et_hb == null) {
            return true;
        }
        String xm = et_xm.getText().toString().trim();
        String hh = et_hh.getText().toString().trim();
        String hb = et_hb.getText().toString().trim();
        if (TextUtils.isEmpty(xm) && (!TextUtils.isEmpty(hh) || !TextUtils.isEmpty(hb))) {
            ToastUtils.showShort(getActivity(), "请填写户主姓名");
            return false;
        }

        if (TextUtils.isEmpty(hh) && (!TextUtils.isEmpty(xm) || !TextUtils.isEmpty(hb))) {
            ToastUtils.showShort(getActivity(), "请填写户号");
            return false;
        }
        if (TextUtils.isEmpty(hb) && (!TextUtils.isEmpty(xm) || !TextUtils.isEmpty(hh))) {
            ToastUtils.showShort(getActivity(), "请选择户别");
            return false;
        }


        return true;
    }

    public SuspectedZcJmhkbVo getViewData() {
        // The member list is stored before any check, so the record carries the current members
        // even when this method returns null.
        suspectedZcJmhkbVo.setCZRKDJK(suspectedZcCzrkdjkVos);
        // Null comes back when the views are unbound or any of xm, hh or hb is empty; an empty
        // address is accepted.
        if (et_xm == null || et_hh == null ||et_hb == null || et_address == null) {
            return null;
        }
        String xm = et_xm.getText().toString().trim();
        String hh = et_hh.getText().toString().trim();
        String hb = et_hb.getText().toString().trim();
        if (TextUtils.isEmpty(xm) || TextUtils.isEmpty(hh) || TextUtils.isEmpty(hb) ) {
            return null;
        }
        suspectedZcJmhkbVo.setHZXM(et_xm.getText().toString().trim());
        suspectedZcJmhkbVo.setHH(et_hh.getText().toString().trim());
        // HB takes the stored code from the tag, not the shown label; with no tag the previous HB
        // value stays.
        if(et_hb.getTag()!=null){
            suspectedZcJmhkbVo.setHB(et_hb.getTag().toString());
        }

        suspectedZcJmhkbVo.setZZ(et_address.getText().toString().trim());
        return suspectedZcJmhkbVo;
    }

    /**
     * Receives a member from the add or edit screen via this event-bus tag; cyIndex -1 appends,
     * otherwise that position is replaced, and it must still lie within the list or set throws.
     */
    @Subscriber(tag = "yhyzHjAddResult")
    public void hjInfoResult(SuspectedZcCzrkdjkVo yhyzHjInfoVo) {
        if (cyIndex == -1) {
            suspectedZcCzrkdjkVos.add(yhyzHjInfoVo);
        } else {
            suspectedZcCzrkdjkVos.set(cyIndex, yhyzHjInfoVo);
        }
        // Every row is rebuilt from the list so that views and entries stay aligned after an
        // append or a replace.
        ll_household_member.removeAllViews();
        for (int i = 0; i < suspectedZcCzrkdjkVos.size(); i++) {
            SuspectedZcCzrkdjkVo infoVo = suspectedZcCzrkdjkVos.get(i);
            addHouseholdOther(infoVo, i);

        }
    }
}
