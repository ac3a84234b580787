/*
 * Links a map-spot inspection form to CheckInfoRepository. Remote calls run on the io scheduler
 * and deliver on the main thread. Each result is written into a caller-supplied Message (what,
 * obj, str, arg1, objs) and handed to that Message's target view. Most calls show the target's
 * loading indicator on subscribe, register their Disposable with the base presenter and hide the
 * indicator in doFinally. Transport errors go to the shared RxErrorHandler, so onNext only sees
 * decoded replies, and the code checks isSuccess on those. Picker helpers open dialogs and report
 * the choice the same way, also writing the text and often the tag of a TextView, while building
 * sub-type options are cached in OptionsManager between calls.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.callback.IBillNo;
import com.nordatec.mnr.hism.mvp.callback.ICommonCallback;
import com.nordatec.mnr.hism.mvp.model.CheckInfoRepository;
import com.nordatec.mnr.hism.mvp.model.bean.DeptBean;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoCompleteDicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherHCTBListVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBHCVo;
import com.nordatec.mnr.hism.mvp.ui.activity.CheckInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.FarmSelectActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.WjlxXzActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.AddressDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.DateDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The view is never stored; every method reaches it only through msg.getTarget(). The Message must
 * carry a target before any method that shows loading or posts a result is called.
 */
public class CheckInfoPresenter extends BasePresenter<CheckInfoRepository> {
    /**
     * Taken from the AppComponent and shared by every ErrorHandleSubscriber below, so failed
     * requests surface through one handler instead of reaching onNext.
     */
    private RxErrorHandler mErrorHandler;

    public CheckInfoPresenter(AppComponent appComponent) {
        // The repository comes from the component's repository manager and is exposed to the
        // methods as mModel by the base presenter.
        super(appComponent.repositoryManager().createRepository(CheckInfoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Submits the edited map-spot record. On success the caller's Message is posted unchanged, so
     * msg.what must already hold the code the view expects. On a refusal from the server, only a
     * toast with the server message appears and nothing reaches the view.
     */
    public void checkInfoSubmit(Message msg, Context context,CheckMapSpotInfoVo mapSpotVo) {
        mModel.checkInfoSubmit(mapSpotVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs when the subscription starts, before the request, so the spinner is up
                    // at once and the Disposable is registered with the base presenter so it can
                    // be cancelled with it.
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo t) {
                        if(t.isSuccess()){
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context, t.getMsg());
                        }
                    }
                });

    }

    /**
     * Same save flow as checkInfoSubmit, for the building record.
     */
    public void saveWfjzzzZcByGidInterior(Message msg, Context context,CheckMapSpotInfoVo mapSpotVo) {
        mModel.saveWfjzzzZcByGidInterior(mapSpotVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo t) {
                        if(t.isSuccess()){
							// A non-null payload becomes the single element of msg.objs. A null
							// payload leaves objs as the caller set it, and the message is still
							// posted.
							if(t.getData()!=null){
								msg.objs = new Object[] { t.getData()};
							}
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context, t.getMsg());
                        }
                    }
                });

    }

    /**
     * 控制视图显示和隐藏
     * @param isChecked
     * @param tv
     * @param et
     */
    public void showOrHideView(boolean isChecked, TextView tv, TextView et) {
        // Both views follow the same flag; GONE rather than INVISIBLE means hidden rows also give
        // up their layout space.
        if (isChecked) {
            tv.setVisibility(View.VISIBLE);
            et.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
            et.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the children of parentno and posts the list in msg.obj without checking isSuccess,
     * so obj can be null. msg.what is not set here and keeps the caller's value.
     */
    public void getSubFieldList(Message msg, String parentno){
        mModel.getSubFieldList(parentno)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<DeptBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<DeptBean>> t) {
                        msg.obj = 1;
                        msg.obj = t.getData();
                        msg.handleMessageToTargetUnrecycle();

                    }
                });
    }
    /**
     * Loads the top-level farm list and posts it as what 0. There is no isSuccess check, so obj
     * may be null on a refused reply.
     */
    public void getFarmList(Message msg){
        mModel.getFarmList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<DeptBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<DeptBean>> t) {
                        msg.what = 0;
                        msg.obj = t.getData();
                        msg.handleMessageToTargetUnrecycle();

                    }
                });
    }

    /**
     * 获取现场地物照片
     * @param msg
     * @param tbbh
     */
    public void getCheckPhoto(Message msg,String tbbh){
        // Posts what 0 with the photo list only on success. A refused reply gives neither a toast
        // nor a message, so the view keeps whatever it showed before.
        mModel.getCheckPhoto(tbbh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<CheckPhotoResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<CheckPhotoResponseVo>> t) {
                        if (t.isSuccess()) {
                            msg.what=0;
                            msg.obj = t.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }

                    }
                });
    }




    /**
     * context must be an Activity because of the cast below. The chosen entry comes back through
     * onActivityResult with request code 200, which wjleSelect also uses.
     */
    public void farmSelect(Context context, String sssxCode){
        Intent intent = new Intent(context, FarmSelectActivity.class);
        // With a non-empty code the picker gets it as "no" plus one title. With a null or empty
        // code no "no" extra is sent and the other title is used.
        if(!TextUtils.isEmpty(sssxCode)){
            intent.putExtra("no", sssxCode);
            intent.putExtra("titleName", "分场选择");
        }else{
            intent.putExtra("titleName", "农场选择");
        }

        ((Activity)context).startActivityForResult(intent, 200);
    }

    public void timeSelector(Message msg,Context context, TextView tvTime){
        // context must be a FragmentActivity; the cast throws otherwise.
        new DateDialog.Builder((FragmentActivity) context, true)
                .setTitle("请选择开工时间")
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int year, int month, int day) {
                        // Parts are joined with dashes and no zero padding, so month 3 and day 7
                        // end in "-3-7". The same string goes to the TextView and to msg.obj, and
                        // msg.what keeps the caller's value.
                        String time = year + "-"+  month  +"-"+ day;
                        tvTime.setText(time);
                        msg.obj = time;
                        msg.handleMessageToTargetUnrecycle();
                    }
                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }


    /**
     * 选择行政区
     * @param context
     * @param tvXzq
     * @param mapSpotVo
     */
    public void selelctAddress(Context context, TextView tvXzq,CheckMapSpotInfoVo mapSpotVo){
        // Only onSelectedCheck acts on a choice; onSelected and onCancel do nothing here, so a
        // cancelled dialog leaves the label and mapSpotVo as they were.
        new AddressDialog.Builder((FragmentActivity)context, 2, true)
                .setTitle("选择地区")
                .setLevelControl(true)
                .setListener(new AddressDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog,String province, String city, String area, String mNext, String mLevel) {
                    }

                    @Override
                    public void onSelectedCheck(Dialog dialog,String province,String provinceId, String city,String cityId, String area,String areaId, String mNext,String mNextId) {
                        // When province equals this literal, the chain shifts down one level.
                        // City, area and mNext fill the sssx, ssxz and ssxzc fields, and the
                        // province is left out of the label. Otherwise province, city and area
                        // fill those fields, and mNext appears only in the label.
                        if("海口市".equals(province)){
                            String aCity=city+area+mNext;
                            tvXzq.setText(aCity);
                            setXxq(mapSpotVo,city,cityId,area,areaId,mNext,mNextId);
                        }else{
                            String aCity=province+city+area+mNext;
                            tvXzq.setText(aCity);
                            setXxq(mapSpotVo,province,provinceId,city,cityId,area,areaId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }



    /**
     * Arguments come in name-then-code pairs per level, and swapping a pair stores a name in a
     * code field. It writes straight into the mapSpotVo the caller passed, so the form sees the
     * change without any Message. The log reads all six values back from the object.
     */
    void setXxq(CheckMapSpotInfoVo mapSpotVo,String sssxName,String sssxCode,String ssxzName,String ssxzCode,String ssszcName,String ssszcCode){
        mapSpotVo.setSssx(sssxCode);
        mapSpotVo.setSssxname(sssxName);
        mapSpotVo.setSsxzcode(ssxzCode);
        mapSpotVo.setSsxzname(ssxzName);
        mapSpotVo.setSsxzccode(ssszcCode);
        mapSpotVo.setSsxzcname(ssszcName);
        Log.d("xxx","sssxCod="+mapSpotVo.getSssx()+"\n" +
                        "sssxName="+mapSpotVo.getSssxname()+"\n" +
                        "ssxzCode="+mapSpotVo.getSsxzcode()+"\n" +
                        "ssxzName="+mapSpotVo.getSsxzname()+"\n" +
                        "ssszcCode="+mapSpotVo.getSsxzccode()+"\n" +
                        "ssszcName="+mapSpotVo.getSsxzcname()
                );
    }


	public void selelct(Message msg, Context context,TextView tv, List<DictDetailVo.ContentBean> l){
        // The placeholder at index 0 shifts every real option one place down in the menu.
        List<String> listShow=new ArrayList<String>();
        listShow.add("请选择");
        for (DictDetailVo.ContentBean s : l) {
            listShow.add(s.getLabel());
        }
        new MenuDialog.Builder((FragmentActivity) context)
                // 设置 null 表示不显示取消按钮
				.setCancel(null)
				.setList(listShow)
				.setListener(new MenuDialog.OnListener() {

                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                       String id="";
                        // Example: with l = [A, B] the menu shows placeholder, A, B, and position
                        // 2 maps to l.get(1), which is B. Position 0 clears the text and yields ""
                        // as the id.
                        if (position > 0) {
                            id=l.get(position-1).getValue();
                            tv.setText(text);
                        } else {
                           tv.setText("");
                        }
						// The tag holds the selected value, or "" for the placeholder, so the form
						// can read the code later while the TextView shows the label.
						tv.setTag(id);
                        msg.obj=id;
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    /**
     * isEmpty decides whether the placeholder row is prepended. Rows are shown as "value:label",
     * but only the label is written into the TextView.
     */
    public void selelctOption(Message msg,Context context,TextView tv, List<OptionVo> l, boolean isEmpty){
        List<String> listShow=new ArrayList<String>();

        if (isEmpty) {
              listShow.add("请选择");
          }
        for (OptionVo s : l) {
            listShow.add(s.getValue()+":"+s.getLabel());
        }
        new MenuDialog.Builder((FragmentActivity) context)
            // 设置 null 表示不显示取消按钮
            .setCancel(null)
            .setList(listShow)
            .setListener(new MenuDialog.OnListener() {

                @Override
                public void onSelected(Dialog dialog, int position, String text) {
                    String id = "";
                    // The index mapping must match how listShow was built. With the placeholder,
                    // position p maps to l.get(p - 1) and 0 clears the field. Without it, position
                    // p maps to l.get(p); for example, isEmpty false, l = [X, Y], position 1 gives
                    // Y.
                    if (isEmpty) {
                        if (position > 0) {
                            id = l.get(position - 1).getValue();
                            tv.setText(l.get(position - 1).getLabel());
                        } else
                            tv.setText("");
                    } else {
                        id = l.get(position).getValue();
                        tv.setText(l.get(position).getLabel());
                    }
                    tv.setTag(id);
                    msg.obj=id;
                    msg.handleMessageToTargetUnrecycle();
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            })
            .setGravity(Gravity.CENTER)
            .setAnimStyle(R.style.DialogScaleAnim)
            .show();
    }

    /**
     * The array is shown as given, with no placeholder added here. Choosing an entry whose text
     * equals the placeholder literal clears the view and posts "". Any other entry posts its own
     * text, so the reported value is the label itself and not a code.
     */
    public void isSelect(Context context, Message msg, TextView tv, String[] l) {
        new MenuDialog.Builder((FragmentActivity) context)
            // 设置 null 表示不显示取消按钮
            .setCancel(null)
            .setList(l)
            .setListener(new MenuDialog.OnListener() {

                @Override
                public void onSelected(Dialog dialog, int position, String text) {
                    if ("请选择".equals(text)) {
                        tv.setText("");
                        msg.obj = "";
                        msg.handleMessageToTargetUnrecycle();
                    } else {
                        tv.setText(text);
                        msg.obj = text;
                        msg.handleMessageToTargetUnrecycle();
                    }
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            })
            .setGravity(Gravity.CENTER)
            .setAnimStyle(R.style.DialogScaleAnim)
            .show();
    }

    /**
     * 选择文件类型跳转
     * @param context
     * @param wjlx
     * @param l
     */
  public  void wjleSelect(Context context,String wjlx, List<OptionVo> l ){
      // context must be a CheckInfoActivity; the cast throws ClassCastException for any other
      // caller.
      CheckInfoActivity patrolCheckActivityNew= (CheckInfoActivity)context;
        Intent intent = new Intent(context, WjlxXzActivity.class);
        intent.putExtra("wjlx", wjlx);
        Bundle bundle = new Bundle();
        // l must be a Serializable List implementation at runtime, such as ArrayList, for this
        // cast to succeed, and its elements must be serializable for the extras to be written.
        bundle.putSerializable("options", (Serializable) l);
        intent.putExtras(bundle);

      // Uses request code 200, the same code farmSelect uses, so the activity's result handler
      // sees both pickers under one code.
      patrolCheckActivityNew.startActivityForResult(intent,200);

  }

    /**
     * 查询建筑类型
     * @param msg
     * @param mapSpotVo
     * @param tv
     */
    public void queryJzLx(Message msg, CheckMapSpotInfoVo mapSpotVo, TextView tv, boolean toUpdateJZLXEJ){
        // Scans the shared building-type options for the record's jzlx. If several match, the last
        // one wins; with no match the TextView keeps its old text and tag.
        for (OptionVo optionVo : OptionsManager.getInstance().optionVosJzlx){
            if(optionVo.getValue().equals(mapSpotVo.getJzlx())){
                tv.setText(optionVo.getLabel());
                tv.setTag(optionVo.getValue());
            }
        }

        // Code 103 is always posted, match or not. arg1 carries toUpdateJZLXEJ as 1 or 0 so the
        // view can decide whether to load sub-types next.
        msg.what = 103;
        msg.arg1 = toUpdateJZLXEJ ? 1 : 0;
        msg.handleMessageToTargetUnrecycle();
    }

    /**
     * 查询建筑二级类型
     * @param msg
     * @param jzlxNo
     */
    public void queryJzLxEj(Message msg,String jzlxNo, boolean toUpdate){
        // Cache hit: the answer is posted synchronously as a copy of the cached list, with no
        // spinner and no request, so the view can change obj without altering the cache.
        if(OptionsManager.getInstance().optionVosJzlxMap.containsKey(jzlxNo)){
            List<OptionVo> pList = new ArrayList<>();
            pList.addAll(OptionsManager.getInstance().optionVosJzlxMap.get(jzlxNo));
            msg.what = 104;
            msg.obj = pList;
            msg.arg1 = toUpdate ? 1 : 0;
            msg.handleMessageToTargetUnrecycle();
            return;
        }
        // Cache miss: the sub-types are fetched quietly, without a loading indicator; doFinally is
        // empty.
        mModel.queryJzLxEj(jzlxNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .doFinally(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<OptionVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<OptionVo>> t) {
                        // Only a non-empty result under a non-empty key is cached, so an empty or
                        // null answer is fetched again next time. The cache keeps its own copy,
                        // while msg.obj receives the response list itself.
                        if (!TextUtils.isEmpty(jzlxNo) && t.getData() != null && t.getData().size() > 0) {
                            List<OptionVo> pList = new ArrayList<>();
                            pList.addAll(t.getData());
                            OptionsManager.getInstance().optionVosJzlxMap.put(jzlxNo, pList);
                        }
                        // Posted as 104 without an isSuccess check, so obj can be null on a
                        // refused reply.
                        msg.what = 104;
                        msg.obj = t.getData();
                        msg.arg1 = toUpdate ? 1 : 0;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }
    /**
     * 查询违法地物属性
     * @param context
     * @param msg
     * @param tbbh
     */
    public void queryGhdcWfjzzzZcByTbbh(Context context, Message msg, String tbbh,String sssx){
        // Loads the building record for tbbh within sssx. Success posts 105 with the record;
        // failure only shows a toast.
        mModel.queryGhdcWfjzzzZcByTbbh(tbbh,sssx)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<CheckMapSpotInfoVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<CheckMapSpotInfoVo> t) {
                        if (t.isSuccess()){
                            msg.what = 105;
                            msg.obj = t.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            ToastUtils.showShort(context, t.getMsg());
                        }
                    }
                });
    }

    /**
     * 查询数据
     * @param context
     * @param msg
     * @param tbbh
     * @param nfqs
     */
    public void queryGeometryByTBBH_NFQS(Context context,Message msg, String tbbh, String nfqs) {
        // Success posts 205 with the GraphicsVo and leaves msg.str untouched. Failure only shows a
        // toast.
        mModel.queryGeometryByTBBH_NFQS(tbbh, nfqs)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<GraphicsVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<GraphicsVo> t) {
                        if (t.isSuccess()){
                            msg.what = 205;
                            msg.obj = t.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            ToastUtils.showShort(context, t.getMsg());
                        }
                    }
                });
    }

    /**
     * 查询图斑图形
     * @param context
     * @param msg
     * @param tbbh
     * @param sssxNo
     * @param actionType
     * @param nfqs
     */
    public void queryCjxxGraphics(Context context, Message msg, String tbbh, String sssxNo, String actionType, String nfqs){
        // Posts 205 after every reply, with actionType in msg.str so the receiver knows which
        // action asked. On failure a toast appears and obj is not assigned here.
        mModel.queryCjxxGraphics(tbbh, sssxNo, nfqs)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<String> t) {
                        msg.what = 205;
                        msg.str = actionType;
                        if(t.isSuccess()){
                            msg.obj = t.getData();
                        }else{
                            ToastUtils.showShort(context, t.getMsg());
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 国检图斑坐标
     * @param context
     * @param msg
     * @param tbbh
     * @param sssxNo
     * @param actionType
     */
    public void queryGjYstbGraphic(Context context, Message msg, String tbbh, String sssxNo, String actionType){
        // Same reply contract as queryCjxxGraphics: 205 every time, actionType in str, and obj
        // only on success.
        mModel.queryGjYstbGraphic(tbbh, sssxNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<String> t) {
                        msg.what = 205;
                        msg.str = actionType;
                        if(t.isSuccess()){
                            msg.obj = t.getData();
                        }else{
                            ToastUtils.showShort(context, t.getMsg());
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 查询图斑图形,结果交给回调
     * @param msg
     * @param tbbh
     * @param nfqs
     */
    public void queryCjxxGraphics(Message msg, String tbbh, String nfqs, ICommonCallback<String> commonCallback){
        // Passes "" as the sssx argument. Every decoded reply, success or not, goes straight to
        // commonCallback, which must be non-null. The Message only supplies the loading target and
        // is never posted.
        mModel.queryCjxxGraphics(tbbh, "", nfqs)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<String> t) {
                        commonCallback.onCommonCallback(t);
                    }
                });
    }

    /**
     * 根据图斑编号获取图斑形状和分组
     * @param context
     * @param msg
     * @param tbbh
     * @param sssxNo
     */
    public void getSuspectedZcByGidInterior(Context context, Message msg, String tbbh, String sssxNo){
        // Success posts 105, the same code queryGhdcWfjzzzZcByTbbh uses. Failure shows a toast and
        // also posts 106 with obj not assigned here, so the view still hears back.
        mModel.getSuspectedZcByGidInterior(tbbh,sssxNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<CheckMapSpotInfoVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<CheckMapSpotInfoVo> t) {
                        if (t.isSuccess()){
                            msg.what = 105;
                            msg.obj = t.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            ToastUtils.showShort(context, t.getMsg());

                            msg.what = 106;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }
    /**
     * 违建地物字典
     */
    public void queryGhdcWfjzzzZd(Message msg){
        // Loads the building dictionary with a spinner and posts it as 106 without an isSuccess
        // check.
        mModel.queryGhdcWfjzzzZd()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<InfoCompleteDicsVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<InfoCompleteDicsVo> t) {
                        msg.what = 106;
                        msg.obj = t.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 设置违建用地
     * @param msg
     */
    public void initLwZcZd(Message msg){
        // Same request as queryGhdcWfjzzzZd, but silent (no spinner) and posted as 28.
        mModel.queryGhdcWfjzzzZd()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .doFinally(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<InfoCompleteDicsVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<InfoCompleteDicsVo> t) {
                        msg.what = 28;
                        msg.obj = t.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 建筑类型的父节点
     * @param msg
     */
    public void initJZLX(Message msg){
        // Loads top-level building types silently and also posts them as 28. obj is an
        // InfoCompleteDicsVo in initLwZcZd and a List<OptionVo> here.
        mModel.queryJzLx()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .doFinally(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<OptionVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<OptionVo>> t) {
                        msg.what = 28;
                        msg.obj = t.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    /**
     * 查询所选择的县市区内的乡镇场
     * @param context
     * @param msg
     * @param ssxzXh
     */
    public void querySSXZC(Context context,Message msg,String ssxzXh){
        // Posts the township list on success without setting msg.what, so the caller's code is
        // kept. Failure only shows a toast.
        mModel.querySSXZC(ssxzXh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<OptionVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<OptionVo>> t) {
                        if(t.isSuccess()){
                            msg.obj = t.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context, t.getMsg());
                        }
                    }
                });

    }

    /**
     * 根据操作类型获取图斑编号
     * @param msg
     * @param tbbh
     * @param operationType
     */
    public void doGetTbbhByOperation(Context context,Message msg,String tbbh,String operationType){
        // Runs without a loading indicator. Success posts 201 with the returned number; failure
        // only shows a toast.
        mModel.doGetTbbhByOperation(tbbh,operationType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .doFinally(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<String> t) {
                        if(t.isSuccess()){
                            msg.what = 201;
                            msg.obj = t.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            ToastUtils.showShort(context, t.getMsg());
                        }
                    }
                });
    }

    /**
     * 查询该图斑编号下的已有图斑或复查
     * @param msg
     * @param sssx
     * @param tbbh
     *
     */
    public void queryHCTBXX(Context context ,Message msg,String sssx,String tbbh){
        // Code 202 is posted on success and on failure alike. obj is assigned only on success, so
        // the receiver sees fresh data only in that case.
        mModel.queryHCTBXX(sssx,tbbh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<YSTBHCVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<YSTBHCVo>> t) {
                        if(t.isSuccess()){
                            msg.what = 202;
                            msg.obj = t.getData();
                            msg.handleMessageToTargetUnrecycle();
                            Log.i("fcp", t.getData().toString());
                        }else{
                            msg.what = 202;
                            msg.handleMessageToTargetUnrecycle();}
                    }
                });

    }

    /**
     * 根据行政区和图斑编号删除该记录
     * @param context
     * @param msg
     * @param sssx
     * @param tbbh
     */
    public void deleteDCMDXX(Context context, Message msg, String sssx, String tbbh){

        // Deletes the record for the given division and tbbh. Success posts 203 with no payload;
        // failure only shows a toast.
        mModel.deleteDCMDXX(sssx,tbbh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo t) {
                        if(t.isSuccess()){
                            msg.what = 203;
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            ToastUtils.showShort(context, t.getMsg());
                        }
                    }
                });
    }

    public void showMultiChoiceDialog(Message message, Context context, String title, List<OptionVo> optionVos, String selVals){
        List<Integer> sels = new ArrayList<>();
        for(int i=0;i<optionVos.size();i++){
            OptionVo vo = optionVos.get(i);
            // Preselection uses substring containment on selVals, not a split. For example,
            // selVals "0103" preselects the options with values "01" and "03".
            if(selVals.contains(vo.getValue())){
                sels.add(i);
            }
        }
        new MaterialDialog.Builder(context)
                .title(title)
                .items(optionVos)
                .itemsCallbackMultiChoice(sels.toArray(new Integer[sels.size()]), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Values are concatenated with no separator in the order of the indices
                        // the dialog reports. Rows valued "01" and "03" give "0103", the same
                        // shape selVals takes, so the result can be passed back in. msg.what keeps
                        // the caller's value.
                        for(Integer index : which){
                            stringBuilder.append(optionVos.get(index).getValue());
                        }
                        message.obj=stringBuilder.toString();
                        message.handleMessageToTargetUnrecycle();
                        // Returning true lets the dialog accept the selection.
                        return true;
                    }
                })
                .negativeText("关闭")
                .positiveText("确认")
                .show();
    }

    public void queryClueIsCheck(Message msg,Context context,String tbbh, String taskNo, String workId, String wktGeometry){
        // Makes no repository call. It posts at once, synchronously, code 1000 with a BaseVo
        // marked unsuccessful and the geometry passed through in str.
        BaseVo baseVo = new BaseVo();
        baseVo.setSuccess(false);
        msg.what = 1000;
        msg.obj = baseVo;
        msg.str = wktGeometry;
        msg.handleMessageToTargetUnrecycle();
    }

    /**
     * 生成新的图斑编号
     * @param msg
     * @param context
     * @param lzgd
     */
    public void factoryNewTbbh(Message msg,Context context,String actionType,String sssx, String tbbh,String wkt,LZGDBean lzgd){
        // lzgd must be non-null because its NFQS is read before subscribing. Every reply posts 206
        // with lzgd in obj. The new number goes into str only on success; otherwise a toast
        // appears and str is not assigned here.
        mModel.factoryNewTbbh(actionType,sssx, tbbh,wkt,lzgd.getNFQS())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<String> t) {
                        msg.what=206;
                        msg.obj=lzgd;
                        if(t.isSuccess()){
                            msg.str = t.getData();
                        }else{
                            ToastUtils.showShort(context, t.getMsg());
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    public void factoryNewTbbh2(Message msg, String actionType, String sssx, String tbbh, String wkt, IBillNo callback) {
        // Same request as factoryNewTbbh, but with the fixed "GD02" in place of a record's NFQS,
        // and the result goes through callback instead of the Message.
        mModel.factoryNewTbbh(actionType,sssx, tbbh,wkt,"GD02")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<String> t) {
                        // With a null callback the reply is dropped, although the spinner was
                        // still shown and hidden.
                        if(callback == null) return;
                        if(t.isSuccess()){
                            // Success reports (true, "", new number); failure reports (false,
                            // server message, "").
                            callback.GetNewBillNo(true, "",t.getData());
                        }else{
                            callback.GetNewBillNo(false, t.getMsg(),"");
                        }
                    }
                });
    }

    /**
     * 核查图斑关联明细
     *
     * @param msg
     * @param tbbh
     * @param sssx
     */
    public void queryYstbHCTBList(Message msg,Context context, String tbbh, String sssx) {
        // Loads the relation list for the check spot. Every reply posts 207, and obj is assigned
        // only when isSuccess is true.
        mModel.queryYstbRelation(tbbh,sssx).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<InfoGatherHCTBListVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<InfoGatherHCTBListVo> t) {
                        msg.getTarget().hideLoading();
                        msg.what = 207;
                        if (t.isSuccess()) {
                            msg.obj = t.getData();
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }
}
