// Stand-in for Android-PickerView's one-level options picker (com.contrarywind:Android-PickerView), written
// from the app's callers: a single-choice dialog listing the items (their toString()); "确定" reports the
// chosen index to the OnOptionsSelectListener (options2 and options3 are 0).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private int selectedOption = 0;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        this.items = optionsItems != null ? optionsItems : new ArrayList<T>();
    }

    public void setSelectOptions(int option1) {
        this.selectedOption = option1;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int checked = selectedOption >= 0 && selectedOption < labels.length ? selectedOption : -1;
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selectedOption = which;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ListView listView = dialog.getListView();
                        int position = listView != null ? listView.getCheckedItemPosition() : selectedOption;
                        // With nothing checked, the listener is never called; the library's wheel
                        // always has a current item, so its confirm button always reports one.
                        if (position < 0 || position >= items.size()) {
                            return;
                        }
                        selectedOption = position;
                        if (listener != null) {
                            listener.onOptionsSelect(position, 0, 0, listView);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }
}
