/*
 * Lets the user choose a coordinate system for an import file whose path arrives in the intent,
 * then returns that path with the chosen system id. Names and ids come from two string-array
 * resources matched by position; the first entry is preselected and the menu dialog updates both.
 * For .txt and .csv files, the first non-blank line is read as a comma-separated header and
 * checked for the columns xh, lon, lat and 备注. Each missing column is marked red and blocks
 * confirmation. The left title button closes without a result.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.presenter.SelectSpatialReferencePresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.hjq.bar.TitleBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class SelectSpatialReferenceActivity extends MyBaseActivity<SelectSpatialReferencePresenter> implements IView {
    @BindView(R.id.tb_sel_sp_title)
    TitleBar titleBar;
    @BindView(R.id.et_coordinate_system)
    TextView et_coordinate_system;
    /**
     * Set from the intent in initData and returned unchanged on confirm.
     */
    private String path = "";

    private String[] coordinateSystemNames;
    /**
     * Parallel to coordinateSystemNames: a menu position picks the name from one array and the id
     * from the other, so both arrays need the same order and length.
     */
    private String[] coordinateSystemId;
    private String getcoordinateSystemId;

    @BindView(R.id.tip_content)
    LinearLayout tip_content;
    @BindView(R.id.xh_tip)
    TextView xh_tip;
    @BindView(R.id.lon_tip)
    TextView lon_tip;
    @BindView(R.id.lat_tip)
    TextView lat_tip;
    @BindView(R.id.bz_tip)
    TextView bz_tip;
    @BindView(R.id.tip_words)
    TextView tip_words;
    /**
     * Starts true, so files other than .txt or .csv can always be confirmed. The header check sets
     * it to false when a column is missing.
     */
    private boolean isCanCommit = true;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_spatialreference;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        path = getIntent().getStringExtra("path");
        coordinateSystemNames = getResources().getStringArray(R.array.coordinateSystemName);
        coordinateSystemId = getResources().getStringArray(R.array.coordinateSystemId);
        // 默认显示第一项
        et_coordinate_system.setText(coordinateSystemNames[0]);
        getcoordinateSystemId = coordinateSystemId[0];

        et_coordinate_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog.Builder(SelectSpatialReferenceActivity.this)
                        // 设置列表参数
                        .setList(coordinateSystemNames)
                        .settv_file_Gov(true, SelectSpatialReferenceActivity.this)
                        .setCancel(null)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String string) {
                                et_coordinate_system.setText(string);
                                getcoordinateSystemId = coordinateSystemId[position];
                            }
                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .setGravity(Gravity.CENTER)
                        .setAnimStyle(R.style.DialogScaleAnim)
                        .show();
            }
        });

        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanCommit) {
                    Toast.makeText(
                            SelectSpatialReferenceActivity.this,
                            "缺少必要字段，请补充完整后上传。",
                            Toast.LENGTH_SHORT
                    ).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("spatialreference", getcoordinateSystemId);
                // The path and selected id are returned with result code -1001, which the caller
                // has to match.
                setResult(-1001, intent);
                finish();
            }
        });
        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (path.endsWith(".txt") || path.endsWith(".csv")) {
            isCanCommit = true;
            String text;
            // Reading stops at the first line that is not blank after trimming. If an exception
            // occurs, the header is treated as empty.
            try {
                File targetFile = new File(path);
                FileInputStream inputStream = new FileInputStream(targetFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                while ((text = reader.readLine()) != null) {
                    text = text.trim();
                    if (!StringUtils.isEmpty(text)) {
                        break;
                    }
                }
            } catch (Exception ignored) {
                text = "";
            }
            // no non-blank line in the file
            if (text == null) {
                text = "";
            }
            // The split does not trim each field, so a header like "xh, lon" yields " lon" and lon
            // counts as missing. An empty header gives a single empty column, so all four tips
            // turn red. For example, "xh,lon,lat" marks only 备注 red and disables confirmation.
            List<String> cols = Arrays.asList(text.split(","));
            if (cols.indexOf("xh") < 0) {
                xh_tip.setTextColor(getResources().getColor(R.color.red));
                isCanCommit = false;
            }
            if (cols.indexOf("lon") < 0) {
                lon_tip.setTextColor(getResources().getColor(R.color.red));
                isCanCommit = false;
            }
            if (cols.indexOf("lat") < 0) {
                lat_tip.setTextColor(getResources().getColor(R.color.red));
                isCanCommit = false;
            }
            if (cols.indexOf("备注") < 0) {
                bz_tip.setTextColor(getResources().getColor(R.color.red));
                isCanCommit = false;
            }
            // A dot always exists here because the path ended in .txt or .csv; for example,
            // "/sdcard/pts.csv" gives ".csv".
            String ext = path.substring(path.lastIndexOf("."));
            tip_words.setText("提示：" + ext + "文件的格式与顺序必须与上述属性字段一一对应");
            tip_content.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getTitleBarId() {
        // Returns 0; title bar clicks are handled by the listeners attached in initData.
        return 0;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}
