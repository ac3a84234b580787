/*
 * Opens the screens tied to a map spot and loads the spot list for a view. The three intent
 * methods start activities straight from the supplied Context: two open MyWebViewActivity on
 * server pages built from Api.APP_DOMAIN plus the login token, and one opens LowerRecordActivity
 * with tbbh. mapSpotList fetches on an io thread, wraps the request in the view's loading
 * indicator, and replies with what 0 only when the response reports success.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.MapSpotrepository;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapSpotListResponseVo;
import com.nordatec.mnr.hism.mvp.ui.activity.LowerRecordActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWebViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MapSpotPresenter extends BasePresenter<MapSpotrepository> {
    private RxErrorHandler mErrorHandler;
    public MapSpotPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MapSpotrepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 只读查看表单
     */
    public void intentInfo(Context context,String fkNode, String fkFlow,String workid) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        // The URL carries fkNode twice, as FK_MapData with an "ND" prefix and as FK_Node, and
        // workid as both OID and PKVal; for fkNode "7" and workid "55" it contains
        // FK_MapData=ND7&FK_Node=7 and OID=55&PKVal=55. Values are concatenated exactly as given.
        String pathUrl = Api.APP_DOMAIN + "/CCMobile/FrmView.htm?DoType=HttpHandler&DoMethod=Frm_Init&HttpHandlerName=BP.WF.HttpHandler.WF_CCForm&IsEdit=0&IsLoadData=0&IsReadonly=1&FormType=10&FromWorkOpt=1&FK_MapData=ND"+fkNode+"&FK_Node="+fkNode+"&FK_Flow="+fkFlow+"&OID="+workid+"&PK=OID&PKVal="+workid+"&t=90382934494920&token="+ LoginSpAPI.getToken(context)+"&From=close";
        intent.putExtra("url", pathUrl);
        context.startActivity(intent);
    }

    /**
     * 办理记录
     */
    public void intentHandleREcord(Context context, String workid) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        // Unlike intentInfo, this adds the title and titleName extras alongside url.
        intent.putExtra("title", true);
        intent.putExtra("titleName", "经办记录");
        String pathUrl = Api.APP_DOMAIN + "/WF/Comm/RefMethod.htm?Index=0&from=mobile&EnName=BP.WF.Data.MyStartFlow&EnsName=BP.WF.Data.MyStartFlows&token=" + LoginSpAPI.getToken(context) + "&PKVal=" + workid;
        intent.putExtra("url", pathUrl);
        context.startActivity(intent);
    }

    public void intentLowerRecord(Context context, String tbbh) {
        Intent intent = new Intent(context, LowerRecordActivity.class);
        intent.putExtra("tbbh", tbbh);
        context.startActivity(intent);
    }
    /**
     * 图斑列表，每页15条
     */
    public void mapSpotList(Message msg, int types, String taskClassId, int state, String con,String districtId) {

        // The fourth argument is the fixed 15; types, state and the other filters go straight to
        // the repository.
        mModel.mapSpotList(types, taskClassId, state, 15, con,districtId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .doFinally(() -> msg.getTarget().hideLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<MapSpotListResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<MapSpotListResponseVo> baseVo) {
                        // When isSuccess is false nothing is sent to the view, though doFinally
                        // still hides the loading indicator.
                        if (baseVo.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
