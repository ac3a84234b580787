/*
 * Builds a side dialog for choosing query filters: a start and end date, a spot-or-range type and
 * a share flag. When the user confirms, it posts the filters as a QueryListRequestVo on the
 * default EventBus under the tag "queryListSelect", then closes. The constructor only builds and
 * wires the views, so callers must call show(). Because the dialog object is reused across shows,
 * the entered values and requestType stay between openings until reset is pressed.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.QueryListRequestVo;

import org.simple.eventbus.EventBus;

/**
 * 查询条件选择框
 */

public class QuerySelectDialog {


    private Context context;

    private RightDialogView rightDialogView;

    private TextView tv_startTime;
    private TextView tv_endTime;
    private RadioButton rb_spot;
    private RadioButton rb_range;
    private TextView bt_confirm;
    private TextView bt_reset;
    private CheckBox cb_share;

    /**
     * Written only by the radio button clicks and by reset: spot sets "1", range sets "2", reset
     * sets "". Until one of these runs it is null, and that null goes into the request.
     */
    private String requestType;

    public QuerySelectDialog(Context context) {
        this.context = context;
        initRightDialog();
    }

    private void initRightDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_query_select, null);

        rightDialogView = new RightDialogView(context, dialogView, true, true);
        tv_startTime = dialogView.findViewById(R.id.tv_start_time);
        tv_endTime = dialogView.findViewById(R.id.tv_end_time);
        rb_spot = dialogView.findViewById(R.id.rb_spot);
        rb_range = dialogView.findViewById(R.id.rb_range);
        bt_confirm = dialogView.findViewById(R.id.bt_confirm);
        bt_reset = dialogView.findViewById(R.id.bt_reset);
        cb_share = dialogView.findViewById(R.id.cb_share);

        initListener();

    }

    /**
     * Each listener writes into the views or into requestType. Confirm reads them all back at
     * once, so the order the user fills the fields in does not matter.
     */
    void initListener(){
        cb_share.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The check state is stored in the view's tag as a string so confirm can pass it
                // straight to setShare: "1" when checked, "" when unchecked.
                if(isChecked){
                    cb_share.setTag("1");
                }else{
                    cb_share.setTag("");
                }
            }
        });
        rb_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestType = "2";
            }
        });
        rb_spot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestType = "1";
            }
        });

        tv_startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTime("请选择开始时间",tv_startTime);
            }
        });
        tv_endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTime("请选择结束时间",tv_endTime);
            }
        });

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the two displayed dates with a comma. If neither date was picked the value
                // is just ",", and if only one was picked that side of the comma is empty.
                String time = tv_startTime.getText()+","+tv_endTime.getText();
                QueryListRequestVo requestVo = new QueryListRequestVo();
                // Page 0 with size 1000 asks for the first thousand results in one request.
                requestVo.setPage(0);
                requestVo.setSize(1000);
                requestVo.setDisData(time);
                requestVo.setRequestType(requestType);
                requestVo.setShare(((String)cb_share.getTag()));

                // Delivered only to EventBus subscribers registered for the "queryListSelect" tag.
                // The dialog holds no result of its own.
                EventBus.getDefault().post(requestVo, "queryListSelect");
                rightDialogView.dismiss();
            }
        });

        bt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the dates, both radio buttons and requestType, but leaves the share
                // checkbox and its tag unchanged.
                rb_range.setChecked(false);
                rb_spot.setChecked(false);
                tv_endTime.setText("");
                tv_startTime.setText("");
                requestType = "";
            }
        });

    }

    public void show() {
        rightDialogView.show();
    }

    /**
     * 选择日期并显示在 tv_time 上
     */
    public void getTime(String message, TextView tv_time) {
        // The cast needs the context to be a FragmentActivity. Any other Context throws
        // ClassCastException when a date field is tapped.
        new DateDialog.Builder((FragmentActivity) context, true)
                .setTitle(message)
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int year, int month, int day) {
                        // Writes the numbers from the date picker as year-month-day with no zero
                        // padding, so a day of 5 appears as "5", not "05".
                        tv_time.setText(year + "-" + month + "-" + day);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }
}
