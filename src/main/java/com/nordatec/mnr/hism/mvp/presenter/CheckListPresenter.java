/*
 * Turns user picks and remote queries into Message callbacks for the check-list screens. Menu and
 * address dialogs write the chosen label into a TextView. For addresses, they also fill the region
 * codes of two CheckListRequestVo objects through setXxq before notifying the view. Each network
 * method runs a CheckListRepository call on the io scheduler, observes on the main thread and
 * registers its Disposable with the presenter. It then either sets msg.what and msg.obj and
 * delivers msg to its target, or hands the BaseVo to an ICommonCallback. In the paged list
 * queries, what 0 means data is in obj and 10 means the server reported failure; stream errors go
 * to the shared RxErrorHandler.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.callback.ICommonCallback;
import com.nordatec.mnr.hism.mvp.model.CheckListRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseList;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ClueVo;
import com.nordatec.mnr.hism.mvp.model.vo.ClueVoList;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherGjListVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherListVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBListVo;
import com.nordatec.mnr.hism.mvp.ui.activity.InfoGatherListActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.AddressDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CheckListPresenter extends BasePresenter<CheckListRepository> {

    /**
     * Taken from the AppComponent and passed to every ErrorHandleSubscriber, so stream errors are
     * handled centrally and onNext only sees emitted values.
     */
    private RxErrorHandler mErrorHandler;

    public CheckListPresenter(AppComponent appComponent) {
        // Builds the repository through the component's repository manager, which makes it
        // available as mModel to every query method below.
        super(appComponent.repositoryManager().createRepository(CheckListRepository.class));
        mErrorHandler=appComponent.rxErrorHandler();
    }

    /**
     * Shows a centered menu of labels. list and valueList are parallel arrays, so the picked
     * position indexes both: position 2 shows the label and sends valueList[2]. msg.what is not
     * set here, so the target receives whatever what the Message already carries.
     */
    public void qsSelect(Context context, Message msg, TextView tv, String[] list, String[] valueList) {
        new MenuDialog.Builder((FragmentActivity) context)
                // 设置null表示不显示取消按钮
                .setCancel(null)
                .setList(list)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String s) {
                        tv.setText(s);
                        // Keeping the code in the tag lets later reads of the TextView recover the
                        // code rather than the displayed label.
                        tv.setTag(valueList[position]);
                        msg.obj = valueList[position];
                        // Delivers msg to its target view; the same captured Message object is
                        // used again on every pick.
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                // 设置动画样式
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    /**
     * On onSelectedCheck, writes the display text into tv and the same region codes into both
     * request objects so they stay in step, then notifies with what 1. onSelected is left empty,
     * so only onSelectedCheck drives the update.
     */
    public void addressSelect(Context context, Message msg, TextView tv, CheckListRequestVo wsbRequestVo, CheckListRequestVo ysbRequestVo) {
        new AddressDialog.Builder((FragmentActivity) context, 2, false)
                // 设置标题
                .setTitle("选择地区")
                .setLevelControl(true)
                .setIgnoreArea()
                .setListener(new AddressDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, String province, String city, String area, String mNext, String sssxCode) {
                    }

                    @Override
                    public void onSelectedCheck(Dialog dialog, String province, String provinceCode, String city, String cityCode, String area, String areaCode, String street, String streetCode) {
                        // When the first level is 海口市, area and street fill the second and third
                        // codes instead of city and area. If no area was picked, only the
                        // first-level code is set and the other two are cleared. For example, area
                        // and street chosen gives setXxq(province, area, street); only a city
                        // chosen gives setXxq(province, "", "").
                        if ("海口市".equals(province)) {
                            if (TextUtils.isEmpty(city)) {
                                tv.setText(province);
                                setXxq(wsbRequestVo, province, provinceCode, "", "", "", "", msg);
                                setXxq(ysbRequestVo, province, provinceCode, "", "", "", "", msg);
                            } else if (TextUtils.isEmpty(area)) {
                                tv.setText(city+area+street);
                                setXxq(wsbRequestVo, province, provinceCode, "", "", "", "", msg);
                                setXxq(ysbRequestVo, province, provinceCode, "", "", "", "", msg);
                            } else {
                                tv.setText(city+area+street);
                                setXxq(wsbRequestVo, province, provinceCode, area, areaCode, street, streetCode, msg);
                                setXxq(ysbRequestVo, province, provinceCode, area, areaCode, street, streetCode, msg);
                            }
                        } else {
                            // Other regions map province, city and area to the first, second and
                            // third codes, and the label is their concatenation.
                            tv.setText(province+city+area+street);
                            setXxq(wsbRequestVo, province, provinceCode, city, cityCode, area, areaCode, msg);
                            setXxq(ysbRequestVo, province, provinceCode, city, cityCode, area, areaCode, msg);
                        }
                        // what is set only after both request objects are updated, so the target
                        // can read complete codes from either.
                        msg.what = 1;
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Writes up to three region codes into infoVo: id1 into sssx, id2 into ssxzcode and id3 into
     * ssxzccode, with the first two set to "" when their input is empty. msg is consulted only for
     * its target, which selects the special case below.
     */
    public void setXxq(CheckListRequestVo infoVo,String name1, String id1, String name2, String id2, String name3, String id3,Message msg) {
        if(!StringUtils.isEmpty(id1)){
            // Codes pass through double and BigDecimal to become plain digits. "0123" becomes
            // "123", and "123456789012" stays "123456789012" because toPlainString avoids the
            // exponent form Double.toString would give. A non-numeric id makes parseDouble throw
            // NumberFormatException.
            double tempDouble = Double.parseDouble(id1);
            BigDecimal bigDecimal = new BigDecimal(tempDouble);
            infoVo.setSssx(bigDecimal.toPlainString());
        }else{
            infoVo.setSssx("");
        }
        if(!StringUtils.isEmpty(id2)){
            double tempDouble = Double.parseDouble(id2);
            BigDecimal bigDecimal = new BigDecimal(tempDouble);
            infoVo.setSsxzcode(bigDecimal.toPlainString());
        }else{
            infoVo.setSsxzcode("");
        }
            // 信息采集列表中，海口市、三亚市的乡镇编码前缀替换为所属市县编码
            if (msg.getTarget() instanceof InfoGatherListActivity&&(name1.contains("海口市")||name1.equals("三亚市"))) {
                if(!StringUtils.isEmpty(id2)){
                    String oldssxzcode=infoVo.getSsxzcode();
                    // Keeps the county code plus the town code's tail after the same length. For
                    // example, sssx "1200" and ssxzcode "1234567" give "1200567". The town code
                    // must be at least as long as sssx.
                    oldssxzcode=infoVo.getSssx()+oldssxzcode.substring(infoVo.getSssx().length(),oldssxzcode.length());
                    infoVo.setSsxzcode(oldssxzcode);
                }
            }
            // id3 is stored as given, without the numeric normalisation applied to id1 and id2.
            infoVo.setSsxzccode(id3);
        Log.d("xxx", "sssxCod=" + infoVo.getSssx() + "\nssxzCode=" + infoVo.getSsxzcode() + "\nssszcCode=" + infoVo.getSsxzccode());
    }

    /**
     * 请求图斑地址
     */
    public void getMapSpot(Message msg, Context context, String mapSpotNum) {
        // Looks up a map spot by its number. On success it delivers what 1 with the returned
        // string in obj; otherwise it toasts the server message and sends nothing. Loading is
        // shown on subscribe and hidden on completion, error or disposal.
        mModel.getMapSpot(mapSpotNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    msg.getTarget().showLoading();
                    // Registering the Disposable lets the presenter cancel this request together
                    // with its other subscriptions.
                    this.addDispose(disposable);
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<String> stringBaseVo) {
                        if(stringBaseVo.isSuccess()){
                            msg.what = 1;
                            msg.obj=stringBaseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context,stringBaseVo.getMsg());
                        }
                    }
                });

    }

    /**
     * 获取核查列表
     *
     * @param msg
     * @param requestVo
     */
    public void getCheckList(Message msg, CheckListRequestVo requestVo) {
        // Loads one page of the check list and delivers what 0 with the whole response; no
        // isSuccess check is made here.
        mModel.getCheckList(requestVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only page 0 shows the loading view, so later page loads run without it. The
                    // same test in doFinally keeps show and hide paired.
                    if (requestVo.getPage() == 0) {
                        msg.getTarget().showLoading();
                    }
                    this.addDispose(disposable);
                })
                .doFinally(() -> {
                    if (requestVo.getPage() == 0) {
                        msg.getTarget().hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<CheckListResponseVo>(mErrorHandler) {
                    @Override
                    public void onNext(CheckListResponseVo checkListResponseVo) {
                        msg.what = 0;
                        msg.obj=checkListResponseVo;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 摸排列表查询
     * @param page
     * @param pageSize
     * @param NFQS  年份起始
     * @param sfhc 是否核查
     * @param tbbh  图斑编号
     * @param sssx  所属省县
     * @param ssxz  所属乡镇
     */
    public void queryYSTBXX(Message msg,Context context,int page, int pageSize, String  NFQS, String sfhc,String tbbh, String sssx, String ssxz) {
      // Passes the filters straight to the repository. On failure it toasts the server message and
      // sends what 10 with obj left as it was; on success it sends what 0 with the YSTBListVo.
      mModel.queryYSTBXX(page,pageSize,NFQS,sfhc,tbbh,sssx,ssxz)
              .subscribeOn(Schedulers.io())
              .doOnSubscribe((disposable)->{
                  this.addDispose(disposable);
                  msg.getTarget().showLoading();
              })
              .doFinally(()->{
                  msg.getTarget().hideLoading();
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ErrorHandleSubscriber<BaseVo<YSTBListVo>>(mErrorHandler) {
                  @Override
                  public void onNext(BaseVo<YSTBListVo> result) {
                     if(!result.isSuccess()){
                         ToastUtils.showShort(context,result.getMsg());
                         msg.what=10;
                     }else{
                         msg.what=0;
                         msg.obj=result.getData();
                     }
                     // Delivered in both branches, so the view must switch on what to tell data
                     // from failure.
                     msg.handleMessageToTargetUnrecycle();
                  }
              });
    }

    /**
     * 摸排线索列表查询
     * @param page
     * @param size
     * @param XSBH
     * @param region
     * @param sssx
     * @param ssxz
     */
    public void queryClueList(Message msg, Context context, int page, int size, String XSBH, String region, String roleType, String sssx, String ssxz) {
        // Same flow as queryYSTBXX for the clue list, with roleType forwarded too; obj holds a
        // ClueVoList on success.
        mModel.queryClueList(page, size, XSBH, region, roleType, sssx, ssxz)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                    this.addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<ClueVoList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<ClueVoList> result) {
                        if (!result.isSuccess()) {
                            ToastUtils.showShort(context, result.getMsg());
                            msg.what = 10;
                        } else {
                            msg.what = 0;
                            msg.obj=result.getData();
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 内业信息采集列表查询
     * @param tbbh
     * @param sssx  所属省县
     * @param ssxz  所属乡镇
     * @param sfhc  是否核查 0：未核查 1：核查
     * @param lwsfxh 疑似地类代码
     */
    public void queryInfoGatherList(Message msg, Context context,  int page,  int size,String tbbh,String sssx, String ssxz,
                                    String sfhc,String nfqs,String lwsfxh) {
        // Same flow for the interior gathering list. nfqs and lwsfxh go to the repository in the
        // order shown, after sfhc.
        mModel.queryInfoGatherList(page,size,tbbh,sssx,ssxz,sfhc,nfqs,lwsfxh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)->{
                    this.addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(()->{
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<InfoGatherListVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<InfoGatherListVo> result) {
                        if(!result.isSuccess()){
                            ToastUtils.showShort(context,result.getMsg());
                            msg.what=10;
                        }else{
                            msg.what=0;
                            msg.obj=result.getData();
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }
                });


    }


    /**
     * 内业信息采集，高精度,非高精度列表查询
     * @param tbbh
     * @param sssx
     * @param sxglbj true 重要扰动图斑
     */
    public void queryGJInfoGatherList(Message msg, Context context,  int page,  int size,String tbbh,String sssx, String ssxz,
                                    String sxglbj) {
        // Unlike queryYSTBXX, queryClueList and queryInfoGatherList, a failed result here sends
        // what 10 without a toast, so the view alone must report it.
        mModel.queryGJInfoGatherList(page,size,tbbh,sssx,ssxz,sxglbj)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)->{
                    this.addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(()->{
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<InfoGatherGjListVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<InfoGatherGjListVo> result) {
                        if(!result.isSuccess()){
                            msg.what=10;
                        }else{
                            msg.what=0;
                            msg.obj=result.getData();
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }
                });


    }

    /**
     * Builds a fixed ClueVoList without any request: ten ClueVo entries whose numbers end in 0 to
     * 9, with all other fields identical. totalElements is set to 100, which differs from the 10
     * items in content.
     */
    public ClueVoList getTestData(){
        ClueVoList clueVoList=new ClueVoList();
        clueVoList.setTotalElements(100);
        List<ClueVo> content=new ArrayList<>();
        for(int i=0;i<10;i++){
            ClueVo clueVo=new ClueVo();
            clueVo.setNo("DZ201802A1001"+i);
            clueVo.setName("线索名称"+100);
            clueVo.setContent("线索内容"+101);
            clueVo.setDescribe("线索描述"+101);
            clueVo.setAddress("线索地址"+101);
            clueVo.setCitycode("469003");
            clueVo.setCityname("澄迈县");
            clueVo.setTowncode("469023109");
            clueVo.setTownname("大丰镇");
            clueVo.setVillagecode("469023006051");
            clueVo.setVillagename("安丰社区");
            clueVo.setWkt("POINT (109.91150620350254 19.926308301540985)");
            clueVo.setStatus(0);

            content.add(clueVo);
        }
        clueVoList.setContent(content);
        return clueVoList;
    }

    /**
     * 查询年份起始
     * @param msg
     */
    public void queryNFQS(Message msg) {
        // Fetches the year options and delivers what 2 with the list in obj. isSuccess is not
        // checked, so a failed BaseVo still arrives with whatever getData returns.
        mModel.queryNfqs()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)->{
                    msg.getTarget().showLoading();
                    this.addDispose(disposable);
                })
                .doFinally(()->{
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<String>> data) {
                        msg.what = 2;
                        msg.obj=data.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 是否摸排选择
     * @param msg
     * @param list
     * @param tv
     */
    public void isSelect(Context context, Message msg, TextView tv, String[] list) {
        // Like qsSelect but keeps no code: only the label goes into tv. The view receives what 3
        // and must read the choice from the TextView.
        new MenuDialog.Builder((FragmentActivity) context)
                // 设置null表示不显示取消按钮
                .setCancel(null)
                .setList(list)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String s) {
                        tv.setText(s);
                        msg.what = 3;
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                // 设置动画样式
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    /**
     * 查询核查列表
     *
     * @param msg
     * @param context
     * @param page
     * @param size
     * @param tbbh
     * @param sssx
     * @param ssxz
     * @param sfhc 是否核查1：核查，0：未核查
     * @param nfqs
     */
    public void queryInfoGatherHCList(Message msg, Context context, int page, int size, String tbbh, String sssx, String ssxz,
                                      String sfhc, String nfqs) {
        // Pages through LZGDBean records. A failure sends what 10 without a toast; success sends
        // what 0 with the BaseList in obj.
        mModel.queryInfoGatherHCList(page,size,tbbh,sssx,ssxz,sfhc,nfqs)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)->{
                    this.addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(()->{
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<BaseList<LZGDBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<BaseList<LZGDBean>> result) {
                        if(!result.isSuccess()){
                            msg.what=10;
                        }else{
                            msg.what=0;
                            msg.obj=result.getData();
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }
                });


    }

    /**
     * 删除采集信息
     */
    public void deleteGatherInfoInterior(Message msg, String tbbh, String sssx, ICommonCallback iCommonCallback){
        // msg serves only for showing and hiding loading. The raw BaseVo, successful or not, goes
        // to iCommonCallback, which must check isSuccess itself.
        mModel.deleteGatherInfoInterior(tbbh,sssx)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)->{
                    this.addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(()->{
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo result) {
                        iCommonCallback.onCommonCallback(result);
                    }
                });

    }
    /**
     * 修改图斑坐标
     *
     * @param msg
     * @param tbbh
     */
    public void updateInfoGatherTBZB(Message msg, String tbbh, String sssx, String wkt, String zytdmj,ICommonCallback iCommonCallback) {
        // Same pattern as deleteGatherInfoInterior. It sends the WKT geometry and zytdmj with the
        // spot keys and passes the unchecked result to the callback.
        mModel.updateInfoGatherTBZB(tbbh,sssx,wkt,zytdmj)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)->{
                    this.addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(()->{
                    msg.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo result) {
                        iCommonCallback.onCommonCallback(result);
                    }
                });
    }

    /**
     * 分析图形叠加情况
     *
     * @param tbbh
     * @param sssx
     * @param wkt
     * @param nfqs
     * @param iCommonCallback
     */
    public void querytOverlapGather(String tbbh, String sssx, String wkt, String nfqs, ICommonCallback iCommonCallback){
        // Runs without any loading view or Message, and the empty doFinally does nothing. The
        // callback receives the unchecked result.
        mModel.querytOverlapGather(tbbh,sssx,wkt,nfqs)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)->{
                    this.addDispose(disposable);
                })
                .doFinally(()->{
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo result) {
                        iCommonCallback.onCommonCallback(result);
                    }
                });
    }

    /**
     * 通过图斑编号获取对应图斑图形信息
     *
     */
    public void queryGraphicsBytbbh(Context context,String tbbh,String sssx ,ICommonCallback iCommonCallback){
        // Reuses the check-list query with page 0, size 10 and empty ssxz, sfhc and nfqs filters
        // to find a spot by tbbh and sssx.
        mModel.queryInfoGatherHCList(0,10,tbbh,sssx,"","","")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)->{
                    this.addDispose(disposable);
                })
                .doFinally(()->{
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<BaseList<LZGDBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<BaseList<LZGDBean>> result) {
                        if(!result.isSuccess()){
                            ToastUtils.showShort(context,result.getMsg());
                        }else{
                            // The callback is skipped both when the server reports failure and
                            // when no content comes back; each case only shows a toast.
                            if(result.getData()==null||result.getData().getContent()==null||result.getData().getContent().size()==0){
                                ToastUtils.showShort(context,"未查询到该图斑图形");
                                return;
                            }

                            // Only the first match is kept, wrapped in a fresh BaseVo so the
                            // callback receives a single LZGDBean instead of a page.
                            BaseVo<LZGDBean> baseVo=new BaseVo<>();
                            baseVo.setData(result.getData().getContent().get(0));
                            iCommonCallback.onCommonCallback(baseVo);
                        }
                    }
                });
    }


}
