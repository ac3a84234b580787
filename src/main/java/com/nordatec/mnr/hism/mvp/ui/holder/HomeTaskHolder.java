/*
 * Item holder for a home-screen task card whose views are bound by HomeTaskHolder_ViewBinding.
 * setData writes the task name and three counters, then uses the task type and the current user's
 * roles from RoleManager to choose the status label, which panels are visible, and whether btn_1
 * is shown and with what text. Every bind first resets visibility so that a recycled holder starts
 * clean. Clicks on btn_1, btn_2, tv_xf and tv_db are passed to the BtnClickListener along with the
 * bound position.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;

import me.jessyan.art.base.BaseHolder;

public class HomeTaskHolder extends BaseHolder<TaskQueryResponseVo.ContentBean> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_xf_js)
    TextView tv_xf_js;
    @BindView(R.id.tv_jr_js)
    TextView tv_jr_js;

    @BindView(R.id.tv_lj_js)
    TextView tv_lj_js;
    @BindView(R.id.btn_1)
    TextView btn_1;
    @BindView(R.id.btn_2)
    TextView btn_2;
    @BindView(R.id.v_jg)
    View v_jg;
    @BindView(R.id.tv_xf)
    TextView tv_xf;
    @BindView(R.id.tv_db)
    TextView tv_db;
    @BindView(R.id.rl_js)
    RelativeLayout rl_js;

    @BindView(R.id.tj_panel)
    LinearLayout tj_panel;

    /**
     * Used in every click handler with no null check, so it must be non-null before any bound view
     * is clicked.
     */
    public BtnClickListener listener;

    private String yhqx;

    public void setYhqx(String yhqx) {
        this.yhqx = yhqx;
    }

    public HomeTaskHolder(View itemView, BtnClickListener listener, String yhqx) {
        super(itemView);
        this.listener = listener;
        this.yhqx = yhqx;
    }

    /**
     * The three counters are joined with "" to turn the numeric values into text. Then tv_db is
     * hidden and rl_js and tj_panel are shown on each bind before the type rules below change
     * them.
     */
    @Override
    public void setData(@NonNull TaskQueryResponseVo.ContentBean data, int position) {
        tv_title.setText(data.getName());
        tv_jr_js.setText(data.getToday() + "");
        tv_lj_js.setText(data.getCumulative() + "");
        tv_xf_js.setText(data.getWait() + "");
        tv_db.setVisibility(View.GONE);
        rl_js.setVisibility(View.VISIBLE);
        tj_panel.setVisibility(View.VISIBLE);
        // The tv_db entry is shown only when the task has more than one node, so a nodeNum of 2
        // shows it and 1 hides it.
        if (data.getNodeNum() > 1) {
            tv_db.setVisibility(View.VISIBLE);
        }
        // Type "2" and type "1" each get a fixed counter label. Any other type shows the task name
        // in tv_xf and hides the whole counter block rl_js.
        if ("2".equals(data.getTaskType())) {
            tv_xf.setText("待采集");
        } else if ("1".equals(data.getTaskType())) {
            tv_xf.setText("待核查");
        } else {
            tv_xf.setText(data.getName());
            rl_js.setVisibility(View.GONE);
        }
        // Types "1" and "2" set button text but keep it hidden. tj_panel is set INVISIBLE
        // here for types "3" and "4" and is made visible again above on every bind.
        if ("1".equals(data.getTaskType())) {
            btn_1.setVisibility(View.GONE);
            btn_1.setText("去核查");
        } else if ("2".equals(data.getTaskType())) {
            btn_1.setVisibility(View.GONE);
            btn_1.setText("去采集");
        } else if ("3".equals(data.getTaskType())) {
            btn_1.setVisibility(View.GONE);
            tj_panel.setVisibility(View.INVISIBLE);
        } else if ("4".equals(data.getTaskType())) {
            // For type "4", every user except the LWSJ role sees btn_1.
            if (!RoleManager.getInstance().isLWSJRole()) {
                btn_1.setVisibility(View.VISIBLE);
                btn_1.setText("新增");
            } else {
                btn_1.setVisibility(View.GONE);
            }
            tj_panel.setVisibility(View.INVISIBLE);
        } else if ("5".equals(data.getTaskType())) {//综合监管
            // If the user has neither role, btn_1 is hidden.
            if (RoleManager.getInstance().hasRole("综合监管子系统市县网格管理员")) {//市县网格管理员 隐藏去核实按钮
                btn_1.setVisibility(View.GONE);
            } else if (RoleManager.getInstance().hasRole("综合监管子系统网格员")) {//网格员 显示去核实按钮
                btn_1.setVisibility(View.VISIBLE);
                btn_1.setText("去核实");
            } else {
                btn_1.setVisibility(View.GONE);
            }

        } else if ("6".equals(data.getTaskType())) {//只有乡镇信息填报员角色才能看到新增按钮
            if (RoleManager.getInstance().hasRole("农村乱占耕地建房乱占耕地乡镇信息填报员")) {
                btn_1.setVisibility(View.VISIBLE);
                btn_1.setText("新增");
            } else {
                btn_1.setVisibility(View.GONE);
            }

        } else {
            btn_1.setVisibility(View.VISIBLE);
            btn_1.setText("去上报");
        }

        // The listeners are set again on every bind so that each one captures this bind's
        // position. A reused holder therefore reports its current row, not an earlier one.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.btn1Click(position);
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.btn2Click(position);
            }
        });
        tv_xf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.btn3Click(position);
            }
        });
        tv_db.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.dbClick(position);
            }
        });
    }


    /**
     * Callbacks for the four clickable views of a task card. Each receives the adapter position
     * that was passed to setData.
     */
    public interface BtnClickListener {
        void btn1Click(int position);

        void btn2Click(int position);

        void btn3Click(int position);

        void dbClick(int position);


    }
}
