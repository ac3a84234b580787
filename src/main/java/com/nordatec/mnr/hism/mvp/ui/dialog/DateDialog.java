/*
 * Builds a centred date picker dialog with year, month and optional day wheels, all initialised to
 * today. The Builder listens to the year and month wheels so the day wheel's upper bound always
 * matches the selected month. It handles both buttons itself: it dismisses the dialog, then
 * reports either the chosen date or a cancel to the listener. show() must be called before the
 * buttons do anything, because clicks are ignored while no dialog exists.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;

import java.util.Calendar;

/**
 * 日期选择对话框：年、月（1-12）、日三列；不显示日时只选年月（回调的日为1）。点按钮后关闭。
 */
public final class DateDialog {

    public static final class Builder implements View.OnClickListener, NumberPicker.OnValueChangeListener {
        private final FragmentActivity activity;
        private final View contentView;
        private final TextView mTitleView;
        private final NumberPicker mYearView;
        private final NumberPicker mMonthView;
        private final NumberPicker mDayView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final boolean showDay;
        private OnListener mListener;
        private Dialog mDialog;

        /**
         * @param showDay 是否选择日
         */
        public Builder(FragmentActivity activity, boolean showDay) {
            this.activity = activity;
            this.showDay = showDay;
            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_date, null);
            mTitleView = contentView.findViewById(R.id.tv_date_title);
            mYearView = contentView.findViewById(R.id.np_date_year);
            mMonthView = contentView.findViewById(R.id.np_date_month);
            mDayView = contentView.findViewById(R.id.np_date_day);
            mCancelView = contentView.findViewById(R.id.tv_date_cancel);
            mConfirmView = contentView.findViewById(R.id.tv_date_confirm);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Years run from a hundred years back to ten years ahead of the current year.
            mYearView.setMinValue(year - 100);
            mYearView.setMaxValue(year + 10);
            mYearView.setValue(year);
            mMonthView.setMinValue(1);
            mMonthView.setMaxValue(12);
            // Calendar months are zero-based, so one is added to show 1 to 12.
            mMonthView.setValue(calendar.get(Calendar.MONTH) + 1);
            mDayView.setMinValue(1);
            // The day range starts as the length of the current month.
            mDayView.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            mDayView.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            // Only the year wheel stops at its ends; the month and day wheels still wrap around.
            mYearView.setWrapSelectorWheel(false);
            mYearView.setOnValueChangedListener(this);
            mMonthView.setOnValueChangedListener(this);
            // The day wheel is only hidden when showDay is false; it keeps its range and value,
            // which onClick replaces with 1.
            mDayView.setVisibility(showDay ? View.VISIBLE : View.GONE);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(String title) {
            DialogWindowHelper.setText(mTitleView, title);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Dialog show() {
            mDialog = DialogWindowHelper.create(activity, contentView, Gravity.CENTER, 0);
            mDialog.show();
            return mDialog;
        }

        private void updateDays() {
            Calendar calendar = Calendar.getInstance();
            // Clearing drops the current time fields, and setting the day to 1 keeps the lenient
            // Calendar from rolling a short month over; e.g. month 4 gives a maximum of 30.
            calendar.clear();
            calendar.set(mYearView.getValue(), mMonthView.getValue() - 1, 1);
            int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The value is lowered before the range shrinks so it stays inside the new range; e.g.
            // moving from day 31 of month 1 to month 4 leaves day 30.
            if (mDayView.getValue() > max) {
                mDayView.setValue(max);
            }
            mDayView.setMaxValue(max);
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            updateDays();
        }

        @Override
        public void onClick(View v) {
            if (mDialog == null) {
                return;
            }
            // The dialog is dismissed before the callback, so listeners receive an already
            // dismissed dialog; with no listener a click just closes it.
            mDialog.dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onSelected(mDialog, mYearView.getValue(), mMonthView.getValue(), showDay ? mDayView.getValue() : 1);
            } else {
                mListener.onCancel(mDialog);
            }
        }
    }

    public interface OnListener {
        /**
         * @param month 1-12
         */
        void onSelected(Dialog dialog, int year, int month, int day);

        void onCancel(Dialog dialog);
    }
}
