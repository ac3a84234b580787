/*
 * Home screen fragment that shows the logged-in user's details and a searchable list of tasks for
 * the currently chosen module. initData fills the header from the fragment arguments, wires the
 * title bar and query button, builds the adapter, and then asks the presenter for the user's
 * roles. Replies arrive in handleMessage: code 0 carries roles, reduced to the yhqx code used by
 * the adapter and row actions, and code 10 carries task results that replace the list. Task
 * loading starts from setModuleCode or the query button, and only while the VPN is online or local
 * debugging is on.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.YhqxResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.HomePresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.TaskInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.HomeTaskAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.HomeTaskHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.hjq.bar.TitleBar;
import com.garsadex.ssl.IConstants;
import com.garsadex.ssl.GarsadexAuthManager;

import de.hdodenhof.circleimageview.CircleImageView;

import debug.SkyDebug;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class LwHomeFragment extends MyBaseFragment<HomePresenter> implements IView {

    @BindView(R.id.iv_head_portrait)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_query)
    TextView tv_query;
    @BindView(R.id.et_keyWord)
    EditText et_keyWord;


    private MainActivity mainActivity;
    private LoginInfoVo loginInfoVo;
    private HomeTaskAdapter adapter;
    /**
     * Backing list shared with the adapter; row callbacks index into it by position, so it is
     * changed only together with adapter.refresh.
     */
    private List<TaskQueryResponseVo.ContentBean> list = new ArrayList<>();
    /**
     * Role code derived in handleMessage: "1", "2" or "3", or empty when no known role name is
     * returned; it is passed to the adapter and to every presenter navigation call.
     */
    private String yhqx = "";
    private String keyword = "";
    private String moduleCode = "";
    private LoadingDialog loadingDialog;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lw_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        setView();
        initListener();
        initRecyclerView();
        // Runs last so the adapter already exists when the role reply reaches handleMessage, which
        // reads and updates it.
        mPresenter.yhqx(getActivity(), Message.obtain(this));
    }

    void initRecyclerView(){
        // The adapter starts with the yhqx value current at this point, normally empty, and is
        // updated once the roles arrive.
        adapter = new HomeTaskAdapter(list, yhqx, new HomeTaskHolder.BtnClickListener() {
            @Override
            public void btn1Click(int position) {
                TaskQueryResponseVo.ContentBean item = list.get(position);
                // intentList1 takes the workflow number before the id, unlike intentList in the
                // other handlers, which takes it last.
                mPresenter.intentList1(getActivity(),item.getTaskType(),item.getName(),item.getWfNo(),item.getId()+"",yhqx);

            }

            @Override
            public void btn2Click(int position) {
                TaskQueryResponseVo.ContentBean item = list.get(position);
                mPresenter.intentList(getActivity(),list.get(position).getTaskType(),list.get(position).getName(),list.get(position).getId()+"",yhqx,item.getWfNo());

            }

            @Override
            public void btn3Click(int position) {
                TaskQueryResponseVo.ContentBean item = list.get(position);
                mPresenter.intentList(getActivity(),list.get(position).getTaskType(),list.get(position).getName(),list.get(position).getId()+"",yhqx,item.getWfNo());

            }

            @Override
            public void dbClick(int position) {
                TaskQueryResponseVo.ContentBean item = list.get(position);
                // The dbClick action goes to intentEvent with the same arguments that btn2Click
                // and btn3Click pass to intentList.
                mPresenter.intentEvent(getActivity(),list.get(position).getTaskType(),list.get(position).getName(),list.get(position).getId()+"",yhqx,item.getWfNo());
            }
        });
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                TaskQueryResponseVo.ContentBean item = list.get(position);
                Intent intent = new Intent(getActivity(), TaskInfoActivity.class);
                intent.putExtra("taskName",item.getName());
                // Times are sent as strings, so the receiving activity has to read them with
                // getStringExtra.
                intent.putExtra("startTime",item.getStartTime()+"");
                intent.putExtra("endTime",item.getEndTime()+"");
                intent.putExtra("taskDesc",item.getTaskDescription());
                intent.putExtra("flowType",item.getWfName());
                intent.putExtra("taskDemand",item.getTaskDemand());
                getActivity().startActivity(intent);

            }
        });
    }

    void initListener(){
        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.replaceAppHomeFragment();
            }
        });

        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title text is set only for module "900", but this click is wired for
                // every module and passes whatever moduleCode is current.
                mPresenter.intentStatistics(moduleCode,getActivity());
            }
        });

        tv_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" converts the editable text to a String; an empty box searches with
                // an empty keyword.
                keyword = et_keyWord.getText()+"";
                getData();
            }
        });
    }

    private void setView() {
        titleBar.setTitleSize(2,16);
        titleBar.setRightSize(2,16);

        // Requires the fragment to be created with a LoginInfoVo stored under the key
        // "loninInfoVo"; without it the header lines below cannot be filled.
        loginInfoVo = (LoginInfoVo) getArguments().getSerializable("loninInfoVo");
        tvUserName.setText(loginInfoVo.getUser().getName());
        tvJob.setText("职位信息：" + loginInfoVo.getUser().getJob());
        tvCompany.setText("单位名称：" + loginInfoVo.getUserDeptName());
    }

    @Nullable
    @Override
    public HomePresenter obtainPresenter() {
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the avatar on every resume so the image follows the current value saved through
        // LoginSpAPI.
        Glide.with(getActivity()).load(LoginSpAPI.getHeader(getActivity())).into(ivHead);
    }

    void getData(){
        IConstants.VPNStatus status = GarsadexAuthManager.getInstance().queryStatus();
        // When neither holds, no request is made and nothing is shown to the user, so the list
        // keeps its current contents.
        if (status == IConstants.VPNStatus.VPNONLINE || SkyDebug.isLocalDebug){
            mPresenter.getTaskList(Message.obtain(this),moduleCode,0,1000,1,keyword);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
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
        if (message.obj == null) return;
        switch (message.what){
            case 0:
                List<YhqxResponseVo> yhqxResponseVos = (List<YhqxResponseVo>) message.obj;
                yhqx = "";
                // Each matching role name overwrites the code, so the last matching entry wins: a
                // list whose matching names map to "2" then "3" yields "3", and a list with no
                // matching names leaves yhqx empty.
                for(YhqxResponseVo vo : yhqxResponseVos){
                     if ("省级用户".equals(vo.getName())){
                        yhqx = "1";
                    }else if ("市县管理员".equals(vo.getName())){
                        yhqx = "2";
                    }else if ("市县核查员".equals(vo.getName())){
                        yhqx = "3";
                    }
                }
                if (!adapter.getYhqx().equals(yhqx)){
                    adapter.setYhqx(yhqx);
                }
                break;
            case 10:
                TaskQueryResponseVo taskQueryResponseVo = (TaskQueryResponseVo) message.obj;
                // An empty or missing result shows a toast and returns before clearing, so the
                // rows from the previous query stay on screen.
                if (taskQueryResponseVo.getContent() == null || taskQueryResponseVo.getContent().size() <=0){
                    ToastUtils.showShort(getActivity(),"没有查询到任务");
                    return;
                }
                list.clear();
                list.addAll(taskQueryResponseVo.getContent());
                adapter.refresh(list);
                break;
        }
    }

    public void setModuleCode(String moduleCode,String moduleName){
        // Uses the title bar and adapter set up in initData, so this may only be called after the
        // fragment's views are ready.
        titleBar.setTitle(moduleName);
        this.moduleCode = moduleCode;
        // Old rows are cleared at once so items from the previous module are neither shown nor
        // clickable while the new query runs or when it is skipped.
        list.clear();
        adapter.refresh(list);
        if ("900".equals(this.moduleCode)){
            titleBar.setRightTitle("摸排进展");
        } else {
            titleBar.setRightTitle("");
        }

        getData();
    }


}
