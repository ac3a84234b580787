/*
 * Collects one household member's name, ID number, sex, relation to the householder and whether
 * they are the party, either editing an entry from a passed list or filling a new record. initData
 * reads the intent extras "hh", "SuspectedZcCzrkdjkVoList" and "position", picks the record at
 * that position or creates a blank one, then setView wires the inputs and setViewData copies the
 * record into them. Chosen codes live in view tags, while labels are the visible text. On commit,
 * getViewData snapshots the inputs and three checks run in order. Once all pass, the filled record
 * is posted on the event bus under the tag "yhyzHjAddResult" and the screen finishes.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.IdCardUtil;
import com.nordatec.mnr.hism.app.utils.InputTextHelper;
import com.nordatec.mnr.hism.app.utils.ValueGetStringUtils;
import com.nordatec.mnr.hism.collection.mvp.presenter.HouseholdAddPresenter;
import com.nordatec.mnr.hism.mvp.model.vo.SuspectedZcCzrkdjkVo;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.KeyValueEdittext;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 户籍成员信息录入
 */
public class HouseholdMembersActivity extends MyBaseActivity<HouseholdAddPresenter> implements IView {
    @BindView(R.id.kv_name)
    KeyValueEdittext kv_name;
    @BindView(R.id.kv_id_card)
    KeyValueEdittext kv_idCard;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.et_householder_relation)
    TextView et_householderRelation;
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.btn_commit)
    Button btn_commti;
    @BindView(R.id.et_householder_parties)
    TextView et_householderParties;

    /**
     * Inner EditTexts of kv_name and kv_idCard, assigned in initLayout; they are null until
     * setView runs, so setViewData must come after it.
     */
    private EditText et_name;
    private EditText et_idCard;
    private InputTextHelper mInputTextHelper;
    private LoadingDialog loadingDialog;
    private String name;
    private String idCard;
    private String householderRelation;
    private String householderRelationId;
    private String sex;
    private String hh;
    /**
     * Index of the edited entry in suspectedZcCzrkdjkVoList, or -1 when the extra is absent; both
     * uniqueness checks skip this index so an entry is not counted against itself.
     */
    private int position;
    private SuspectedZcCzrkdjkVo suspectedZcCzrkdjkVo;
    private ArrayList<SuspectedZcCzrkdjkVo> suspectedZcCzrkdjkVoList;
    /**
     * Labels for the relation picker, filled by the presenter from OptionsManager.yhyzHzgx in
     * setView and handed to selelct on each click.
     */
    private List<String> householderRelationListShow = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_household_members;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        hh = getIntent().getStringExtra("hh");
        suspectedZcCzrkdjkVoList = (ArrayList<SuspectedZcCzrkdjkVo>) getIntent().getSerializableExtra("SuspectedZcCzrkdjkVoList");
        position = getIntent().getIntExtra("position",-1);
        // An out-of-range position, e.g. -1, or 3 with a list of 3 entries, falls through to a new
        // blank record, which is then posted as an addition.
        if (position >= 0&&position<suspectedZcCzrkdjkVoList.size()) {
            suspectedZcCzrkdjkVo = suspectedZcCzrkdjkVoList.get(position);
        }else{
            suspectedZcCzrkdjkVo = new SuspectedZcCzrkdjkVo();
        }
        // Must precede setViewData, which writes into et_name and et_idCard that initLayout
        // assigns here.
        setView();
        if (suspectedZcCzrkdjkVo != null) {
            setViewData();
        }
    }

    @Nullable
    @Override
    public HouseholdAddPresenter obtainPresenter() {
        return new HouseholdAddPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog; hideLoading dismisses only the most recent one.
        loadingDialog = new LoadingDialog(HouseholdMembersActivity.this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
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

    @OnClick({R.id.btn_commit, R.id.et_householder_parties, R.id.et_householder_relation})
    public void onClicke(View view) {
        switch (view.getId()) {
            case R.id.et_householder_parties:
               // setViewData pairs the text 是 with tag "1" and 否 with tag "0"; isOnlyOneParties
               // reads the text, buildHjInfoVo the tag.
               mPresenter.selelctSf(et_householderParties,"否","是");
                break;
            case R.id.et_householder_relation:
                mPresenter.selelct(householderRelationListShow, et_householderRelation, OptionsManager.yhyzHzgx);
                break;
            case R.id.btn_commit:
                // Must run first because the ID and householder checks read the fields it fills.
                // Each failed check shows a message and breaks out, leaving the screen open with
                // its input intact.
                getViewData();
                if (!IdCardUtil.isIdcard(idCard)) {
                    showMessage("请填写正确的身份证号！");
                    break;
                }
                if(!isOnlyOneHouseholder()){
                    showMessage("只能填写一个户主，请检查数据！");
                    break;
                }
                if(!isOnlyOneParties()){
                    showMessage("只能填写一个当事人，请检查数据！");
                    break;
                }
                buildHjInfoVo();

                // Subscribers on "yhyzHjAddResult" receive the record taken from the intent list
                // (or the new one), with its fields overwritten by buildHjInfoVo.
                EventBus.getDefault().post(suspectedZcCzrkdjkVo, "yhyzHjAddResult");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sex is stored as the text of the group's tag, so the Integer 1 set in initLayout becomes
     * "1", which is what setViewData tests when the record is reopened.
     */
    void buildHjInfoVo() {

        // Values are read from tags rather than display text, so codes are stored. Concatenating
        // with "" turns a null tag into the text "null", except for the relation, which stays null.
        suspectedZcCzrkdjkVo.setGMSFZJBH(et_idCard.getText()+"");
        suspectedZcCzrkdjkVo.setHZHYHZGX(et_householderRelation.getTag() == null ? null : et_householderRelation.getTag() + "");
        suspectedZcCzrkdjkVo.setXB(rg_sex.getTag()+"");
        suspectedZcCzrkdjkVo.setXM(et_name.getText()+"");
        suspectedZcCzrkdjkVo.setSFDSR(et_householderParties.getTag()+"");


    }

    void setView() {
        mPresenter.initSelector(OptionsManager.yhyzHzgx, householderRelationListShow);
        initLayout();
    }

    private void initLayout() {
        et_name = kv_name.getRightView();
        et_idCard = kv_idCard.getRightView();
        // Limits the ID field to digits plus x or X, so letters and symbols never reach
        // IdCardUtil.isIdcard.
        et_idCard.setKeyListener(DigitsKeyListener.getInstance("0123456789xX"));
        mInputTextHelper = new InputTextHelper(btn_commti);
        // Default sex code 1 until a radio button changes it or setViewData replaces it with the
        // record's XB string.
        rg_sex.setTag(1);
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_man:
                        rg_sex.setTag(1);
                        break;
                    case R.id.rb_woman:
                        rg_sex.setTag(2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    void setViewData() {
        et_name.setText(suspectedZcCzrkdjkVo.getXM());
        et_idCard.setText(suspectedZcCzrkdjkVo.getGMSFZJBH());
        et_householderRelation.setText(ValueGetStringUtils.valueToString(suspectedZcCzrkdjkVo.getHZHYHZGX(), OptionsManager.yhyzHzgx));
        et_householderRelation.setTag(suspectedZcCzrkdjkVo.getHZHYHZGX());
        rg_sex.setTag(suspectedZcCzrkdjkVo.getXB());
        // Any XB other than "1", including null for a new record, checks the woman button; when
        // that changes the checked button, the listener from initLayout overwrites the tag just
        // set with 1 or 2.
        if ("1".equals(suspectedZcCzrkdjkVo.getXB())) {
            rb_man.setChecked(true);
        } else {
            rb_woman.setChecked(true);
        }
        // SFDSR values other than "1", including null, show 否 with tag "0".
        if ("1".equals(suspectedZcCzrkdjkVo.getSFDSR())) {
            et_householderParties.setText("是");
            et_householderParties.setTag("1");
        } else {
            et_householderParties.setText("否");
            et_householderParties.setTag("0");
        }
    }

    /**
     * Snapshots the inputs as strings for validation; a null tag or text becomes "null" here.
     */
    private void getViewData() {
        name = et_name.getText() + "";
        idCard = et_idCard.getText() + "";
        householderRelation = et_householderRelation.getText() + "";
        householderRelationId = et_householderRelation.getTag() + "";
        sex = rg_sex.getTag() + "";
    }

    private boolean isOnlyOneHouseholder(){
        // Matches the chosen label here, but compares the other entries' stored codes with "1".
        // E.g. choosing 户主 while position is 0 and entry 2 has HZHYHZGX "1" returns false. Any
        // other label, or a null or empty list, passes.
        if("户主".equals(householderRelation)) {
            if(suspectedZcCzrkdjkVoList!=null&&suspectedZcCzrkdjkVoList.size()>0){
                for(int i = 0;i<suspectedZcCzrkdjkVoList.size();i++){
                    if(position==i){
                        continue;
                    }
                    if("1".equals(suspectedZcCzrkdjkVoList.get(i).getHZHYHZGX())){
                        return false;
                    }
                }
            }
        }
       return true;
    }

    private boolean isOnlyOneParties(){
        // Same pattern for the party flag, keyed on the visible 是 text; another entry with SFDSR
        // "1" blocks the commit.
        if("是".equals(et_householderParties.getText().toString())) {
            if(suspectedZcCzrkdjkVoList!=null&&suspectedZcCzrkdjkVoList.size()>0){
                for(int i = 0;i<suspectedZcCzrkdjkVoList.size();i++){
                    if(position==i){
                        continue;
                    }
                    if("1".equals(suspectedZcCzrkdjkVoList.get(i).getSFDSR())){
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
