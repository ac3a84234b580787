/*
 * Shows the organisation tree for one contact tab and opens a user list for the department the
 * user taps. The tab comes from the "ContactTabVo" extra, and initData requests its tree. The
 * reply (code 20) is flattened depth-first into mNodes and shown through a DepartmentTreeAdapter.
 * Tapping a department asks the presenter for its users, and that reply (code 21) starts
 * LinkUserActivity. A delivered EventBus MessageVo reading "MESSAGE_SEL_USER" closes this screen.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.model.vo.DepartmentVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.AllDepartentsPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.tree.DepartmentTreeAdapter;
import com.nordatec.mnr.hism.mvp.ui.adapter.tree.Node;
import com.nordatec.mnr.hism.mvp.ui.adapter.tree.OnTreeNodeClickListener;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.hjq.bar.TitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepartmentsActivity extends MyBaseActivity<AllDepartentsPresenter>
        implements IView {



    /**
     * Must be present, because initData reads its name and id.
     */
    private ContactTabVo mContactTabVo;
    @BindView(R.id.rv_department)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TitleBar titleBar;
    private DepartmentTreeAdapter mAdapter;
    /**
     * A flat node list in which each node carries its own id and its parent's id.
     */
    private List<Node> mNodes = new ArrayList<>();

    /**
     * Defaults to false and is forwarded to LinkUserActivity.
     */
    private boolean isSelUser = false;
    private LoadingDialog loadingDialog;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override

    public int initView(@Nullable  Bundle savedInstanceState) {
        mContactTabVo = (ContactTabVo) getIntent().getSerializableExtra("ContactTabVo");
        return R.layout.activity_departments;
    }

    @Override

    public void initData(@Nullable  Bundle savedInstanceState) {
         isSelUser = getIntent().getBooleanExtra("isSelUser", false);
        titleBar.setTitle(mContactTabVo.getTabName());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getOrgTreeList(Message.obtain(this), mContactTabVo.getTabId());
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        view.getId();
    }

    @Override
    @Nullable
    public AllDepartentsPresenter obtainPresenter() {
        return new AllDepartentsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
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
        switch (message.what) {
            case 20: {
                // A null payload returns before any adapter is set, so the list stays empty.
                if (message.obj == null)
                    return;
                List<DepartmentVo> list = (List<DepartmentVo>) message.obj;
                // Parents are flattened before their children, and then a new adapter is built
                // over the result.
                addDepartmentVos(list);
                setAdapter();
                break;
            }
            case 21: { //查询组织树用户列表
                if (message.obj == null)
                    return;
                List<ContactTabVo.UserListBean> list = (List<ContactTabVo.UserListBean>) message.obj;
                // An empty list shows a toast but still opens the user screen.
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort(this, "暂未查询到" + mContactTabVo.getTabName() + "相关用户");
                }
                // The department's name arrives in the message's presenter field.
                String deptName = (String) message.presenter;
                ContactTabVo contactTabVo = new ContactTabVo();
                contactTabVo.setUserDeptName(deptName);
                contactTabVo.setUserList(list);
                contactTabVo.setShowSubMessage(false);
                Intent intent = new Intent(this, LinkUserActivity.class);
                intent.putExtra("ContactTabVo", contactTabVo);
                intent.putExtra("isSelUser", isSelUser);
                startActivity(intent);
                break;
            }


        }
    }

    private void setAdapter() {
        mAdapter = new DepartmentTreeAdapter(mRecyclerView, this, mNodes, 1, R.mipmap.icon_tree_ex, R.mipmap.icon_tree_ec);
        mRecyclerView.setAdapter(mAdapter);
        // Only department nodes trigger a request; other node types are ignored.
        mAdapter.setOnTreeNodeCheckedListener(new DepartmentTreeAdapter.OnTreeNodeCheckedListener() {
            @Override
            public void showUser(Node node, int position) {
                Object object = node.getBean();
                int level = node.getLevel();
                if (object instanceof DepartmentVo) {
                    DepartmentVo departmentVo = (DepartmentVo) object;
                    Message message = Message.obtain(DepartmentsActivity.this);
                    // The message carries the row just below the tapped node, one level deeper
                    // than it, and the node's id.
                    message.arg1 = position + 1;
                    message.arg2 = level + 1;
                    message.str = node.getId().toString();
                    mPresenter.getOrgUserList(DepartmentsActivity.this, message, mContactTabVo.getTabId(), departmentVo.getDeptId(), departmentVo.getDeptName());
                }
            }

        });
        mAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {

            @Override
            public void onClick(Node node, int position) {

            }
        });
    }

    /**
     * Depth-first and recursive, with each department added before its children. Example: A with
     * children B and C, where B has child D, gives A,B,D,C.
     */
    private void addDepartmentVos(List<DepartmentVo> departmentVoList) {
        for (int i = 0; i < departmentVoList.size(); i++) {
            DepartmentVo departmentVo = departmentVoList.get(i);
            mNodes.add(new Node<>(departmentVo.getDeptId(), departmentVo.getParentId(), departmentVo.getDeptName(), departmentVo));
            if (departmentVo.getChildrens() != null && departmentVo.getChildrens().size() > 0) {
                addDepartmentVos(departmentVo.getChildrens());
            }
        }
    }

    /**
     * Builds child ids by appending a zero-padded six-digit 1-based index to parentId; for
     * example, parent "12" and the third user give "12000003". The nodes are inserted at position,
     * and then the node at position-1 is expanded. An empty list changes nothing.
     */
    private void addUserListBeans(List<ContactTabVo.UserListBean> userListBeans, String parentId, int position) {
        List<Node> mList = new ArrayList<>();
        DecimalFormat df = new DecimalFormat("000000");
        for (int i = 0; i < userListBeans.size(); i++) {
            ContactTabVo.UserListBean userListBean = userListBeans.get(i);
            Node node = new Node(parentId + df.format(i + 1), parentId, userListBean.getName(), userListBean);
            node.isNewAdd = true;
            node.setExpand(true);
            mList.add(node);
        }
        if (mList.size() > 0) {
            mAdapter.addData(position, mList);
            mAdapter.expandOrCollapse(position - 1);
        }
    }

    //选择了用户就关闭整个部门选项
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo msg) {
        // Putting the constant first means a null message text simply does not match.
        if ("MESSAGE_SEL_USER".equals(msg.message)) {
            finish();
        }
    }
}
