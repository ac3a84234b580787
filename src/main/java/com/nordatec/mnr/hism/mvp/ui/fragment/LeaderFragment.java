/*
 * Shows statistics for one task as a pie chart, a horizontal list of grouped bars and a list of
 * today/cumulative rows, filtered by task, district and a start and end time. initData asks a
 * MyTaskPresenter for the task list, and handleMessage case 0 preselects the first task and calls
 * getData. getData sends three LeaderPresenter requests, whose replies come back through
 * handleMessage as cases 1, 2 and 3. Picking a task in the dialog re-runs getData directly, and
 * messages 4 and 5 re-run it as well. getData stores taskId and districtId in fields, and the
 * pie-slice and bar click handlers pass those stored values, with the kept pie reply, to
 * intentLeaderList.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.helper.PieChartManagger;
import com.nordatec.mnr.hism.mvp.model.bean.BarChartBean;
import com.nordatec.mnr.hism.mvp.model.vo.BarChartResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LeaderTodayResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PieChartResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.LeaderPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MyTaskPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.LeaderBarChartAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.TaskListDialog;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class LeaderFragment extends MyBaseFragment<LeaderPresenter> implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.piechart)
    PieChart pieChart;
    @BindView(R.id.et_taskName)
    TextView et_taskName;
    @BindView(R.id.et_district)
    TextView tv_district;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_today)
    LinearLayout ll_today;
    private LeaderBarChartAdapter adapter;
    private MyTaskPresenter taskPresenter;
    /**
     * Task choices shown by TaskListDialog; case 0 appends each task-list reply to it.
     */
    private List<TaskQueryResponseVo.ContentBean> taskList = new ArrayList<>();
    private LoadingDialog loadingDialog;

    private String taskId;
    private PieChartResponseVo pieChartResponseVo;
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leader, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A second presenter beside mPresenter, used here only to fetch the task list.
        taskPresenter = new MyTaskPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
        taskPresenter.getTaskList(Message.obtain(this), "200", 0, 10000, 0);
        // getData builds ids with getTag() + "", so an unset (null) tag would become the text
        // "null"; setting the tags here avoids that until a task or district is chosen.
        tv_district.setTag("");
        et_taskName.setTag("");
        initBarChartData();
        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    /**
     * Shared with the adapter and refilled in place by handleMessage case 3, which is why the
     * adapter is built only once, against this same list.
     */
    private List<BarChartBean> barChartBeans = new ArrayList<>();
    public void initBarChartData(){
        adapter = new LeaderBarChartAdapter(barChartBeans, getActivity());
        // Bars scroll left to right, one item per bar group.
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // A bar click always passes the name of the first pie slice, whichever bar was
                // tapped; before the pie reply has arrived there is no slice, and nothing opens.
                if (pieChartResponseVo == null) return;
                String nodeName = pieChartResponseVo.getSData().get(0).getName();
                mPresenter.intentLeaderList(getActivity(), taskId, nodeName, districtId, pieChartResponseVo);
            }
        });
    }

    /**
     * Largest bar value seen so far; being static it is shared by every instance, and case 3 only
     * ever raises it.
     */
    public static long max  = 0;
    /**
     * Redraws the pie from a reply with one entry and one colour per SData item, in the same
     * order, so the colour list lines up with the slices. Color.parseColor throws
     * IllegalArgumentException on a colour string it cannot parse.
     */
    private void initPeiChartData(PieChartResponseVo pieChartResponseVo) {
        pieChart.clear();
        List<PieChartResponseVo.SDataBean> list = pieChartResponseVo.getSData();
        List<PieEntry> yvals = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        //所有值都为0时，每个值加1
        boolean isAddOne = false;
        // After this loop the flag is true when at least one value is non-zero; for values 0, 0, 0
        // it stays false.
        for(PieChartResponseVo.SDataBean bean : list){
            if(bean.getValue()!=0 ){
                isAddOne = true;
            }
        }
        for(PieChartResponseVo.SDataBean bean : list){
            int value = bean.getValue();
            // With values 0, 0, 0 the entries become 1, 1, 1 and the pie shows three equal thirds;
            // with 0 and 5 the values are kept as they are, so the zero slice takes no angle.
            if(!isAddOne){
                value++;
            }
            yvals.add(new PieEntry(value , bean.getName()));
            colors.add(Color.parseColor(bean.getColor()));
        }
        PieChartManagger pieChartManagger = new PieChartManagger(pieChart);
        pieChartManagger.showSolidPieChart(yvals, colors);
        pieChart.notifyDataSetChanged();
        // Tapping a slice opens the list for the node named by the slice label, using the taskId
        // and districtId from the last getData call.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pieEntry = (PieEntry) e;
                String label = pieEntry.getLabel();
                mPresenter.intentLeaderList(getActivity(), taskId, label, districtId, pieChartResponseVo);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @OnClick({R.id.et_district, R.id.tv_start_time, R.id.tv_end_time, R.id.et_taskName})
    public void click(View view){
        switch (view.getId()){
            case R.id.et_taskName:
                new TaskListDialog(getActivity(), taskList, new TaskListDialog.OnSelectListener() {
                    @Override
                    public void select(String name, String id) {
                        // The chosen id goes into the tag, which getData reads as taskId, and the
                        // data reloads at once.
                        et_taskName.setText(name);
                        et_taskName.setTag(id);
                        getData();
                    }
                });
                break;
            case R.id.tv_start_time:
                // The picker is given the TextView to fill, with the prompt "Please select the
                // start time"; getData later sends that view's text as the start time.
                mPresenter.selectTime(getActivity(), Message.obtain(this), "请选择开始时间", tv_start_time);
                break;
            case R.id.tv_end_time:
                mPresenter.selectTime(getActivity(), Message.obtain(this), "请选择结束时间", tv_end_time);
                break;
            case R.id.et_district:
                // The district view's tag, not its text, is what getData sends as districtId.
                mPresenter.selectAddress(getActivity(), Message.obtain(this), tv_district);
                break;
        }
    }

    private String districtId;
    /**
     * Reads the current filters, keeps taskId and districtId for the chart click handlers, and
     * sends three requests, each with its own Message aimed at this fragment. Times are sent as
     * the displayed text, unchanged.
     */
    void getData(){
        taskId = et_taskName.getTag() + "";
        String startTime = tv_start_time.getText() + "";
        String endTime = tv_end_time.getText() + "";
        districtId = tv_district.getTag() + "";
        mPresenter.getBarChartData(Message.obtain(this), taskId, districtId, startTime, endTime);
        mPresenter.getPieChartData(Message.obtain(this), taskId, districtId, startTime, endTime);
        mPresenter.getTodayOrTotalData(Message.obtain(this), taskId, districtId);
    }

    @Nullable
    @Override
    public LeaderPresenter obtainPresenter() {
        return new LeaderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {
        // Each call makes a new dialog and keeps only the newest, which is the one hideLoading
        // dismisses.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what){
            case 0:
                TaskQueryResponseVo responseVo = (TaskQueryResponseVo)message.obj;
                // Tasks are appended, so a repeated reply adds them again; the first task is
                // selected only when the list is non-empty, but getData runs either way.
                taskList.addAll(responseVo.getContent());
                if(taskList.size() >0){
                    et_taskName.setText(taskList.get(0).getName());
                    et_taskName.setTag(taskList.get(0).getId());
                }
                getData();
                break;
            case 1:
                List<LeaderTodayResponseVo> todayResponseVoList = (List<LeaderTodayResponseVo>)message.obj;
                // Rows are rebuilt from scratch on each reply: one inflated row per item showing
                // the node, today's value and the cumulative value.
                ll_today.removeAllViews();
                for (LeaderTodayResponseVo todayResponseVo : todayResponseVoList){
                    RelativeLayout itemLayout = (RelativeLayout)LayoutInflater.from(getActivity()).inflate(R.layout.leader_today_item, null);
                    TextView tv_name = itemLayout.findViewById(R.id.tv_name);
                    TextView tv_toaday_value = itemLayout.findViewById(R.id.tv_toaday_value);
                    TextView tv_total_value = itemLayout.findViewById(R.id.tv_total_value);
                    tv_name.setText(todayResponseVo.getNode());
                    tv_toaday_value.setText(todayResponseVo.getToday());
                    tv_total_value.setText(todayResponseVo.getCumulative());
                    ll_today.addView(itemLayout);
                }
                break;
            case 2:
                // Kept in the field because the bar click handler reads its first slice name.
                pieChartResponseVo = (PieChartResponseVo)message.obj;
                initPeiChartData(pieChartResponseVo);
                break;
            case 3:
                // Cleared in place because the adapter holds this same list.
                barChartBeans.clear();

                BarChartResponseVo barChartResponseVo = (BarChartResponseVo)message.obj;
                // The reply is transposed: each YData entry becomes one bar group, and series j
                // gives that group its j-th bar from its data at index i. For YData [A, B] with
                // series s1 [3, 7] and s2 [2, 9], group A gets 3 and 2, group B gets 7 and 9, and
                // max rises to 9 if it was lower. Every series needs at least as many data values
                // as YData has entries, or get(i) throws IndexOutOfBoundsException.
                List <BarChartResponseVo.SDataBean> sDataBeanList = barChartResponseVo.getSData();
                for(int i = 0; i<barChartResponseVo.getYData().size(); i++){
                    BarChartBean barChartBean = new BarChartBean();

                    //设置X
                    barChartBean.setX(barChartResponseVo.getYData().get(i));
                    List<BarChartBean.ContentBean> contentBeans = new ArrayList<>();
                    //获取Y
                    for(int j = 0; j<barChartResponseVo.getSData().size();j++){
                        // sDataBean and sDataBeanList.get(j) are the same element of SData.
                        BarChartResponseVo.SDataBean sDataBean = barChartResponseVo.getSData().get(j);
                        List<Integer> datas = sDataBeanList.get(j).getData();
                        //创建节点实体对象
                        BarChartBean.ContentBean contentBean = new BarChartBean.ContentBean();
                        contentBean.setColor(sDataBean.getColor());
                        contentBean.setName(sDataBean.getName());
                        contentBean.setY(datas.get(i));
                        contentBeans.add(contentBean);
                        if(datas.get(i)>max)
                            max = datas.get(i);
                    }
                    barChartBean.setList(contentBeans);
                    barChartBeans.add(barChartBean);
                }
                adapter.refresh(barChartBeans);
                break;
            case 4:
                getData();
                break;
            // Cases 4 and 5 carry no data here; they only reload with the current filters.
            case 5:
                getData();
                break;
        }
    }
}
