/*
 * Runs the registration screen. It gathers name, user name, phone, code and two password entries
 * and hands them to RegisterPresenter, which also requests the verification code and opens the
 * company and post pickers. Picker results come back through onNewIntent, which writes the chosen
 * company's name into tvCompany and its id into that view's tag, and the chosen post's name into
 * tvPost. The post picker reads that tag, so a company must be chosen first, and choosing a
 * company clears any post already shown. Two check boxes switch their password fields between
 * masked and plain text.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.InputTextHelper;
import com.nordatec.mnr.hism.mvp.model.vo.ComppanyListVo;
import com.nordatec.mnr.hism.mvp.model.vo.PostListVo;
import com.nordatec.mnr.hism.mvp.presenter.RegisterPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.CountdownView;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class RegisterActivity extends MyBaseActivity<RegisterPresenter> implements IView {

    @BindView(R.id.et_register_phone)
    EditText mPhoneView;
    @BindView(R.id.cb_psd1)
    CheckBox cb_psd1;
    @BindView(R.id.cb_psd2)
    CheckBox cb_psd2;
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.et_register_code)
    EditText mCodeView;
    @BindView(R.id.et_register_password1)
    EditText mPasswordView1;
    @BindView(R.id.et_register_password2)
    EditText mPasswordView2;
    @BindView(R.id.btn_register_commit)
    Button mCommitView;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    private InputTextHelper mInputTextHelper;
    /**
     * Created fresh on each showLoading; hideLoading dismisses whichever dialog was created last.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for the screen instead of inflating it here.
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Groups the commit button with all six text inputs. The check boxes and the company and
        // post views are not in the group.
        mInputTextHelper = new InputTextHelper(mCommitView);
        mInputTextHelper.addViews(mPhoneView, mCodeView, mPasswordView1, mPasswordView2, etName, etUserName);

        cb_psd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, HideReturnsTransformationMethod shows the password as plain text;
                // when unchecked, PasswordTransformationMethod restores masking. Each box controls
                // only its own field.
                if (isChecked) {
                    mPasswordView1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPasswordView1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        cb_psd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPasswordView2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPasswordView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Nullable
    @Override
    public RegisterPresenter obtainPresenter() {

        // The presenter gets the app-wide component resolved from this context, plus this activity
        // as its view.
        return new RegisterPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @OnClick({R.id.cv_register_countdown, R.id.btn_register_commit, R.id.tv_company, R.id.tv_post})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_register_countdown:
                // Appending an empty string turns the field's Editable into a String. The
                // countdown and code views are passed along with the phone number.
                mPresenter.getIdntifyCode(mPhoneView.getText() + "", mCountdownView, mCodeView);
                break;
            case R.id.btn_register_commit:

                String name = etName.getText() + "";
                String userName = etUserName.getText() + "";
                String phone = mPhoneView.getText() + "";
                String yzm = mCodeView.getText() + "";
                String psd1 = mPasswordView1.getText() + "";
                String psd2 = mPasswordView2.getText() + "";
                // No checks happen here. The six strings go to submit in field order, together
                // with a Message obtained for this view.
                mPresenter.submit(Message.obtain(this), name, userName, phone, yzm, psd1, psd2);
                break;
            case R.id.tv_company:
                // Requests the company choice with 1 and the fixed value "-1"; the post branch
                // below passes 2 and the chosen company's id instead.
                mPresenter.selectCompany(1, "-1");
                break;
            case R.id.tv_post:
                // The post request is keyed by the id stored as tvCompany's tag, so with no
                // company chosen the user only sees a toast. For example, after picking a company
                // whose id is 12, this calls selectCompany(2, "12").
                if (TextUtils.isEmpty(tvCompany.getText())) {
                    ToastUtils.showShort(this, "请先选择部门");
                } else {
                    mPresenter.selectCompany(2, tvCompany.getTag() + "");

                }
                break;

        }
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this, "正在登录...");
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * These hold the last selections received in onNewIntent. Each is assigned only there and is
     * kept for the life of the activity.
     */
    private ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean data;
    private ComppanyListVo.ContentBean.ChildrenBeanX data1;
    private ComppanyListVo.ContentBean data2;
    private PostListVo.ContentBean bean;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A missing extra yields -1, which matches neither branch, so an intent without intentFlag
        // changes nothing.
        int intentFlag = intent.getIntExtra("intentFlag", -1);
        if (intentFlag == 1) {
            Object object = intent.getSerializableExtra("data");
            // The payload may be a company node at any of three nesting levels. The checks run
            // from the innermost type outward, and the first match sets both the name and the id
            // tag. Any other type leaves tvCompany as it was.
            if (object instanceof ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean) {
                data = (ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean) object;
                tvCompany.setText(data.getName() + "");
                tvCompany.setTag(data.getId());
            } else if (object instanceof ComppanyListVo.ContentBean.ChildrenBeanX) {
                data1 = (ComppanyListVo.ContentBean.ChildrenBeanX) object;
                tvCompany.setText(data1.getName() + "");
                tvCompany.setTag(data1.getId());
            } else if (object instanceof ComppanyListVo.ContentBean) {
                data2 = (ComppanyListVo.ContentBean) object;
                tvCompany.setText(data2.getName() + "");
                tvCompany.setTag(data2.getId());
            }
            // Cleared after every company result, even an unmatched one, so that a post picked
            // under the old tag does not stay on screen.
            tvPost.setText("");
        } else if (intentFlag == 2) {
            // A null payload is ignored and leaves the shown post unchanged.
            bean = (PostListVo.ContentBean) intent.getSerializableExtra("data");
            if (bean != null) {
                tvPost.setText(bean.getName() + "");
            }
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }


}
