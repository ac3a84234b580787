/*
 * Lists collection records with paging and a type filter chosen from a dictionary list. The
 * presenter fills the adapter's rows itself and reports back through handleMessage with codes:
 * whether more pages exist, the loaded and total counts, and a request to reload after the filter
 * changes. The selected filter value is kept in tvType's tag, where null means all types. onResume
 * resets the tag and reloads page 0, and the scroll listener requests the next page with the same
 * tag while more pages exist.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.DataManagerPresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.InfoSubmitActivity;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.DataManagerAdapter;
import com.nordatec.mnr.hism.mvp.ui.widget.EndlessRecyclerOnScrollListener;
import com.nordatec.mnr.hism.mvp.ui.widget.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@SuppressLint("ValidFragment")
public class CollectionManagerFragment extends MyBaseFragment<DataManagerPresenter> implements IView {

    @BindView(R.id.rv_datamanager)
    RecyclerView rvDataManager;
    @BindView(R.id.tv_probably)
    TextView tvProbably;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;
    private List<DataManagerResposenVo.ContentBean> list = new ArrayList<>();
    /**
     * Labels shown in the type picker, kept at the same indexes as typeList.
     */
    private List<String> typeListShow = new ArrayList<>();
    /**
     * The caller's list, which initData modifies in place.
     */
    private List<DictDetailVo.ContentBean> typeList;
    private boolean isLoadingMore = false;
    private int page = 0;
    private LoadMoreWrapper loadMoreWrapper;
    private DataManagerAdapter adapter;


    @SuppressLint("ValidFragment")
    public CollectionManagerFragment(List<DictDetailVo.ContentBean> typeList) {
        this.typeList = typeList;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datamanager, container, false); // 绑定布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        for (DictDetailVo.ContentBean contentBean : typeList) {
            typeListShow.add(contentBean.getLabel());
        }
        // An entry "全部" (all) with an empty value is put first in both lists, so index 0 means no
        // filter and every other index still matches its label. Because typeList is the caller's
        // list, the caller sees this insertion too.
        DictDetailVo.ContentBean data = new DictDetailVo.ContentBean();
        data.setLabel("全部");
        data.setValue("");
        typeList.add(0, data);
        typeListShow.add(0, data.getLabel());
        // The adapter is built in obtainPresenter, which must run before this point; otherwise the
        // wrapper and the click listener below receive null.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        ArtUtils.configRecyclerView(rvDataManager, new LinearLayoutManager(getActivity()));
        rvDataManager.setAdapter(loadMoreWrapper);

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                DataManagerResposenVo.ContentBean contentBean = (DataManagerResposenVo.ContentBean) data;
                Intent intent = new Intent(getActivity(), InfoSubmitActivity.class);
                intent.putExtra("contentBean", contentBean);
                intent.putExtra("initFlag", 1);
                startActivity(intent);
            }
        });

        rvDataManager.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (isLoadingMore) {
                    isLoadingMore = false;
                    page++;
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                    // A null tag means no type was picked, so an empty filter is sent.
                    if (tvType.getTag() == null)
                        mPresenter.getTypeData(Message.obtain(CollectionManagerFragment.this), page, "");
                    else
                        mPresenter.getTypeData(Message.obtain(CollectionManagerFragment.this), page, tvType.getTag() + "");
                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }

            }
        });


    }

    @OnClick(R.id.rl_type)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_type) {
            // The presenter receives the labels, the TextView and the entries to show the picker.
            // handleMessage's case 5 then reloads using the tag on tvType.
            mPresenter.selelct(Message.obtain(this), typeListShow,tvType,typeList);
        }
    }

    @Nullable
    @Override
    public DataManagerPresenter obtainPresenter() {
        // The adapter is created here because the presenter needs it at construction to fill rows
        // directly. It works on this fragment's list and typeList.
        adapter = new DataManagerAdapter(list,1,typeList);
        return new DataManagerPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()),adapter,getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Throws at once on a null message instead of failing later at message.what.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Codes 0 and 1 only set whether the scroll listener may request another page.
            case 0:
                isLoadingMore = false;
                break;
            case 1:
                isLoadingMore = true;
                break;
            case 3:
                // objs[0] is the number of rows loaded so far and objs[1] is the total, both
                // unboxed to int.
                int length = (int) message.objs[0];
                int length1 = (int) message.objs[1];
                tvProbably.setText("当前" + length + "条，" + "共" + length1 + "条");
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                loadMoreWrapper.notifyDataSetChanged();
                break;
            case 5: //地类型过滤
                adapter.getInfos().clear();
                loadMoreWrapper.notifyDataSetChanged();
                // The rows are cleared and the page reset before the request, so the new filter
                // starts from the first page.
                page = 0;
                mPresenter.getTypeData(Message.obtain(this), page, tvType.getTag() + "");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume drops the chosen filter and reloads page 0 with no type value.
        tvType.setText("全部");
        tvType.setTag(null);
        page = 0;
        adapter.getInfos().clear();
        loadMoreWrapper.notifyDataSetChanged();
        mPresenter.getTypeData(Message.obtain(this),0,"");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
