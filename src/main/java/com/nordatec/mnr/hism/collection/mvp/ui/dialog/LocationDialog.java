/*
 * Shows a bottom dialog where the user types a longitude and latitude; on confirm it centres the
 * web map on that point by passing JSON to the doJsLocation JavaScript function, and cancel just
 * closes it. The dialog is shown during construction, so creating an instance is enough to open
 * it.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapLoactionBean;
import com.nordatec.mnr.hism.mvp.ui.dialog.ButtomDialogView;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationDialog {
    private Context context;
    private MapWebViewHelper mapWebViewHelper;

    public LocationDialog(Context context, MapWebViewHelper mapWebViewHelper){
        this.context=context;
        this.mapWebViewHelper=mapWebViewHelper;

        initButtomDialog();
    }

    void initButtomDialog(){
        View dialogView = LayoutInflater.from(context).inflate(R.layout.location_dialog, null);
        // Shown at once, before the fields are even looked up, since the constructor is the only
        // entry point.
        ButtomDialogView buttomDialogView=new ButtomDialogView(context,dialogView,false,true);
        buttomDialogView.show();

        EditText et_lon=dialogView.findViewById(R.id.et_lon);
        EditText et_lat=dialogView.findViewById(R.id.et_lat);
        TextView tv_confirm=dialogView.findViewById(R.id.tv_confirm);
        TextView tv_clean=dialogView.findViewById(R.id.tv_clean);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending "" turns the Editable into a String; empty fields are rejected next,
                // before any parsing.
                String longitude=et_lon.getText()+"";
                String latitude=et_lat.getText()+"";

                if(TextUtils.isEmpty(longitude)){
                    ToastUtils.showShort(context,"请输入经度");
                    return;
                }
                if(TextUtils.isEmpty(latitude)){
                    ToastUtils.showShort(context,"请输入纬度");
                    return;
                }
                // Text that is not a number, such as "12a", makes Double.parseDouble throw, which
                // lands in the catch with a toast while the dialog stays open for correction.
                try {
                    MapLoactionBean mapLoactionBean=new MapLoactionBean();
                    List<Double> doubleList=new ArrayList<>();
                    doubleList.add(Double.parseDouble(longitude));
                    doubleList.add(Double.parseDouble(latitude));
                    // Longitude comes first, then latitude: inputs 120.5 and 30.2 become the list
                    // [120.5, 30.2].
                    mapLoactionBean.setCoordinates(doubleList);
                    mapLoactionBean.setIsToCenter(true);
                    Log.d("xxxxx",new Gson().toJson(mapLoactionBean));
                    mapWebViewHelper.doJsMothed("doJsLocation",new Gson().toJson(mapLoactionBean));
                    // Reached only when both values parsed, so a failed entry never closes the
                    // dialog.
                    buttomDialogView.dismiss();
                }catch (NumberFormatException e){
                    ToastUtils.showShort(context,"请正确输入经纬度");
                }
            }
        });

        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttomDialogView.dismiss();
            }
        });

    }
}
