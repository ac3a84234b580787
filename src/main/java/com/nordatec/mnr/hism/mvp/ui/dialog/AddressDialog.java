/*
 * The Builder reads an address tree from a JSON file and shows one level at a time in a list. A
 * tap adds the item to selected and either descends into its children or finishes. current is the
 * level on screen, and back pops selected and restores current from the new last pick's children,
 * or roots when nothing is picked. finish dismisses the dialog and reports up to four levels, with
 * unused ones filled with "".
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.AddressResponseVo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择对话框：逐级（省/市、区县、乡镇、村）点选，数据来自已下载的行政区划文件
 * （类型1：偏好"address"指向的province.json；类型2：偏好"chekcAddress"指向的check_province.json）。
 * 选到没有下级的地区时完成；可逐级确定时也可用"确定"在当前级完成。
 * 类型1回调onSelected（最后一级的id），类型2回调onSelectedCheck（各级名称和id）。
 */
public final class AddressDialog {
    /**
     * Caps the depth: the fourth pick finishes even when that item has children.
     */
    private static final int MAX_LEVEL = 4;

    public static final class Builder implements AdapterView.OnItemClickListener, View.OnClickListener {
        private final FragmentActivity activity;
        private final int type;
        private final boolean mustSelectAll;
        private final View contentView;
        private final TextView mTitleView;
        private final TextView mPathView;
        private final TextView mBackView;
        private final TextView mConfirmView;
        private final ListView mListView;
        /**
         * Loaded once in the constructor; back returns here when the selection becomes empty.
         */
        private final List<AddressResponseVo.ContentBean> roots;
        /**
         * The picked path, one entry per level in order; its size is the current depth.
         */
        private final List<AddressResponseVo.ContentBean> selected = new ArrayList<>();
        /**
         * Always the list whose names are shown, so a tapped list position indexes into it
         * directly.
         */
        private List<AddressResponseVo.ContentBean> current;
        private boolean levelControl;
        private boolean ignoreArea;
        private OnListener mListener;
        private Dialog mDialog;

        /**
         * @param type          1 地址数据，2 检查人地址数据
         * @param mustSelectAll true 时只能选到最后一级
         */
        public Builder(FragmentActivity activity, int type, boolean mustSelectAll) {
            this.activity = activity;
            this.type = type;
            this.mustSelectAll = mustSelectAll;
            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_address, null);
            mTitleView = contentView.findViewById(R.id.tv_address_title);
            mPathView = contentView.findViewById(R.id.tv_address_path);
            mBackView = contentView.findViewById(R.id.tv_address_back);
            mConfirmView = contentView.findViewById(R.id.tv_address_confirm);
            mListView = contentView.findViewById(R.id.lv_address_list);
            mListView.setOnItemClickListener(this);
            mBackView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            contentView.findViewById(R.id.tv_address_cancel).setOnClickListener(this);
            roots = readAddress(activity, type);
            // Starts at the top level with nothing selected.
            current = roots;
        }

        private static List<AddressResponseVo.ContentBean> readAddress(FragmentActivity activity, int type) {
            // Type 2 reads one preference key, and any other type reads "address".
            String path = SharedPreferencesUtils.init(activity).getString(type == 2 ? "chekcAddress" : "address");
            // A missing, empty or nonexistent path gives an empty tree, and refresh then shows
            // "暂无地区数据".
            if (path == null || path.length() == 0 || !new File(path).exists()) {
                return new ArrayList<>();
            }
            // The reader is closed by try-with-resources, and the file is decoded as UTF-8. A read
            // or parse failure, or a JSON null, also gives an empty list.
            try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                List<AddressResponseVo.ContentBean> list = new Gson().fromJson(reader,
                        new TypeToken<List<AddressResponseVo.ContentBean>>() {
                        }.getType());
                return list != null ? list : new ArrayList<AddressResponseVo.ContentBean>();
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        public Builder setTitle(String title) {
            mTitleView.setText(title);
            return this;
        }

        /**
         * 允许在任意一级用"确定"完成选择
         */
        public Builder setLevelControl(boolean levelControl) {
            this.levelControl = levelControl;
            return this;
        }

        /**
         * 不必选到区县一级：选了第一级后即可确定
         */
        public Builder setIgnoreArea() {
            this.ignoreArea = true;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Dialog show() {
            // The list is filled before the dialog is created, so it opens on the current level.
            refresh();
            // mDialog is set only here, so before show the callbacks receive a null dialog and
            // nothing is dismissed.
            mDialog = DialogWindowHelper.create(activity, contentView, Gravity.BOTTOM, 0);
            mDialog.show();
            return mDialog;
        }

        private void refresh() {
            List<String> names = new ArrayList<>();
            for (AddressResponseVo.ContentBean bean : current) {
                names.add(bean.getName());
            }
            // A new adapter is built on each refresh, and row i shows current.get(i).
            mListView.setAdapter(new ArrayAdapter<>(activity, R.layout.dialog_menu_item, R.id.tv_menu_text, names));
            StringBuilder path = new StringBuilder();
            for (AddressResponseVo.ContentBean bean : selected) {
                path.append(bean.getName()).append(" ");
            }
            // Picked names are joined by spaces. With no pick, the text depends on whether any
            // data was loaded.
            mPathView.setText(path.length() == 0 ? (roots.isEmpty() ? "暂无地区数据" : "请选择") : path.toString().trim());
            mBackView.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
            // Confirm needs at least one pick, and either ignoreArea or levelControl without
            // mustSelectAll. With levelControl and mustSelectAll both true it stays hidden, so
            // only a leaf or the fourth pick ends the selection.
            boolean canConfirm = !selected.isEmpty() && (ignoreArea || (levelControl && !mustSelectAll));
            mConfirmView.setVisibility(canConfirm ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AddressResponseVo.ContentBean bean = current.get(position);
            selected.add(bean);
            List<AddressResponseVo.ContentBean> children = bean.getChildren();
            // Example: province, city, district and town are four picks, so the town tap finishes
            // even if towns have children.
            if (children == null || children.isEmpty() || selected.size() >= MAX_LEVEL) {
                finish();
                return;
            }
            current = children;
            refresh();
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_address_back) {
                // The back button is hidden while selected is empty, so there is always an entry
                // to remove.
                selected.remove(selected.size() - 1);
                // Shows the children of the new last pick again, which is the level where the
                // removed item was chosen.
                current = selected.isEmpty() ? roots : selected.get(selected.size() - 1).getChildren();
                refresh();
            } else if (id == R.id.tv_address_confirm) {
                finish();
            } else {
                // Any other click reaching here comes from tv_address_cancel, the only other view
                // given this listener.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (mListener != null) {
                    mListener.onCancel(mDialog);
                }
            }
        }

        private void finish() {
            // Dismiss happens even with no listener; without one, nothing is reported.
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (mListener == null) {
                return;
            }
            // Arrays are always MAX_LEVEL long; unused levels and null names or ids become "".
            String[] names = new String[MAX_LEVEL];
            String[] ids = new String[MAX_LEVEL];
            for (int i = 0; i < MAX_LEVEL; i++) {
                names[i] = i < selected.size() ? nonNull(selected.get(i).getName()) : "";
                ids[i] = i < selected.size() ? nonNull(selected.get(i).getId()) : "";
            }
            // Type 2 gets all four name and id pairs; any other type gets the four names plus the
            // last picked id only.
            if (type == 2) {
                mListener.onSelectedCheck(mDialog, names[0], ids[0], names[1], ids[1], names[2], ids[2], names[3], ids[3]);
            } else {
                // Example: picks province P then city C give onSelected(P, C, "", "", id of C).
                String lastId = selected.isEmpty() ? "" : nonNull(selected.get(selected.size() - 1).getId());
                mListener.onSelected(mDialog, names[0], names[1], names[2], names[3], lastId);
            }
        }

        private static String nonNull(String s) {
            return s == null ? "" : s;
        }
    }

    public interface OnListener {
        /**
         * @param id 所选最后一级的id
         */
        void onSelected(Dialog dialog, String province, String city, String area, String mNext, String id);

        void onSelectedCheck(Dialog dialog, String province, String provinceId, String city, String cityId,
                             String area, String areaId, String mNext, String mNextId);

        void onCancel(Dialog dialog);
    }
}
