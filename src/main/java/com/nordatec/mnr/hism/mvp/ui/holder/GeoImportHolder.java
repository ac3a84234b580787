/*
 * Binds one imported geometry record. It shows the id, the file name and the import date as
 * yyyy-MM-dd, and picks an icon from the WKT prefix of the geometry string. Taps on the location
 * icon report the row position through LocationListener. The @BindView fields are filled by
 * GeoImportHolder_ViewBinding.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.sqllite.bean.GeoImportData;

import java.text.SimpleDateFormat;

import me.jessyan.art.base.BaseHolder;

public class GeoImportHolder extends BaseHolder<GeoImportData> {
    @BindView(R.id.tv_import_file_name)
    TextView tv_import_file_name;
    @BindView(R.id.tv_import_file_geo_string)
    TextView tv_import_file_geo_string;
    @BindView(R.id.tv_import_data)
    TextView tv_import_data;
    @BindView(R.id.iv_geo_import_location)
    ImageView iv_location;
    @BindView(R.id.iv_geo_import_geo_type)
    ImageView iv_geo_type;
    /**
     * Each holder has its own formatter instance.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private LocationListener locationListener;

    public GeoImportHolder(View itemView, LocationListener locationListener) {
        super(itemView);
        this.locationListener = locationListener;
    }

    @Override
    public void setData(@NonNull GeoImportData data, int position) {
        tv_import_file_name.setText("序号：" + data.getId());
        tv_import_file_geo_string.setText("文件名称：" + data.getFileName());
        tv_import_data.setText("导入时间：" + format.format(data.getDate()));
        // getGeoString() must be non-null. "LINESTRING…" gets the line icon and "POINT…" the point
        // icon. Everything else, such as "POLYGON…" or "MULTIPOINT…", gets the polygon icon.
        if (data.getGeoString().startsWith("LINESTRING")) {
            iv_geo_type.setImageResource(R.mipmap.icon_line);
        } else if (data.getGeoString().startsWith("POINT")) {
            iv_geo_type.setImageResource(R.mipmap.icon_point);
        } else {
            iv_geo_type.setImageResource(R.mipmap.icon_polygon);
        }
        // The listener is replaced on each bind and reports the position captured at that bind. A
        // null listener makes taps do nothing.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locationListener != null) {
                    locationListener.location(position);
                }
            }
        });
    }

    /**
     * Receives the adapter position of the row whose location icon was tapped.
     */
    public interface LocationListener {
        void location(int position);
    }
}
