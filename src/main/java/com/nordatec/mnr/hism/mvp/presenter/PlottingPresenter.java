/*
 * Presents plotting records to a view: local SQLite reads and writes, network calls through the
 * repository, and small pickers that fill TextViews. Each data method follows one pattern. Work is
 * subscribed on the io scheduler, the loading indicator is shown on subscribe and hidden on
 * finish, and the result is observed on the main thread. A successful result is then posted to the
 * caller's Message with a numeric `what` code. A failed result shows its message as a toast, and
 * stream errors go to the shared RxErrorHandler. The picker methods report choices by writing text
 * and tags onto the given views, and checkInfo later reads those tags and texts back to validate a
 * form.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.LocalPoltHelpper;
import com.nordatec.mnr.hism.app.iexmport.ImportGeoManager;
import com.nordatec.mnr.hism.mvp.model.PlottingRepository;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingIconResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.PoltSerialVo;
import com.nordatec.mnr.hism.mvp.model.vo.TemplateResponseVo;
import com.nordatec.mnr.hism.mvp.ui.activity.EventLocationMapActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.PlottingInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.ShareToUserActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.ColorSelectDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.DateDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.PlottingIconDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import tools.db.MySQLiteManager;

/**
 * Presenter whose mModel is a PlottingRepository. It is used only for the remote calls; the local
 * calls open SQLite themselves through LocalPoltHelpper. Views are told what happened through
 * Message codes: 0 for lists, edits, template data and saves, 1 for a single query or a delete, 4
 * for a serial number, and 99 for a geometry centre. Because 0 and 1 are reused by several
 * methods, the receiving view must also know which call it made.
 */
public class PlottingPresenter extends BasePresenter<PlottingRepository> {

    /**
     * Routes errors from every ErrorHandleSubscriber in this presenter; it is set to null in
     * onDestroy, so no request should be started after that.
     */
    private RxErrorHandler mErrorHandler;

    public PlottingPresenter(AppComponent appComponent) {
        // The repository instance comes from the app component's repository manager and becomes
        // the base presenter's model.
        super(appComponent.repositoryManager().createRepository(PlottingRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 文件格式选择
     *
     * @param context
     * @param list
     */
    public void fileListDialog(final Context context,final String[] list,final List<String> wktList) {
        // The cast means context must be a FragmentActivity; any other Context throws
        // ClassCastException before the menu appears.
        new MenuDialog.Builder((FragmentActivity) context)
                .setCancel(null)
                .setList(list)
                .setListener(new MenuDialog.OnListener<String>() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String data) {
                        // With no geometry list there is nothing to export, so picking a format
                        // just closes the menu.
                        if(wktList == null){
                            return;
                        }
                        // For the "shp" choice, every entry must start with the same three
                        // characters (see dup). If they differ, a toast explains the restriction
                        // and no export is made.
                        if("shp".equals(data)){
                            if(!dup(wktList)){
                                ToastUtils.showShort(context,"shp文件类型暂时只支持同类空间数据");
                                return;
                            }
                        }
                        //执行导出文件操作
                        String path = ImportGeoManager.getInstnce(context).exportFile(wktList,Message.obtain(),data);
                        String genPath = String.valueOf(Environment.getExternalStorageDirectory());
                        // Replaces the external-storage root with a readable label for the dialog.
                        // For example, if the root were /storage/emulated/0, the path
                        // /storage/emulated/0/x/a.shp would be shown as 手机存储/x/a.shp.
                        path = path.replace(genPath,"手机存储");
                        new com.afollestad.materialdialogs.MaterialDialog.Builder(context)
                                .title("提示")
                                .content("文件已导出至:\n"+path)
                                .positiveText("关闭")
                                .show();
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
     * Returns true when every string shares its first three characters with the first string. For
     * example, "POINT(1 2)" and "POINT(3 4)" both give "POI", so the result is true. "POINT(1 2)"
     * against "POLYGON(...)" gives "POI" versus "POL", so the result is false. Index 0 is skipped
     * because it is the reference value.
     */
    private boolean dup(List<String> wktList){
        String temp=wktList.get(0).substring(0,3);
        for(int i=0;i<wktList.size();i++){
            if(i==0){ continue;}
            String s=  wktList.get(i).substring(0,3);
            if(!temp.equals(s)){
               return false;
            }
        }
        return true;
    }

    /**
     * Loads one page of shared records from the repository and posts the data with `what` 0. A
     * result that is not successful is reported only as a toast, so the view receives no message
     * in that case.
     */
    public void getShareList(Context context, Message message,int page){
        mModel.shareList(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    // doOnSubscribe sits below subscribeOn, so the subscription is registered and
                    // showLoading runs on the thread that called this method, before any io work
                    // starts.
                    addDispose(s);//添加订阅事件
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //使下面的代码在主线程中运行
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if(baseVo.isSuccess()){
                            message.what = 0;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context,baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Reads one plotting record by id from the local database on the io scheduler and posts it
     * with `what` 1.
     */
    public void queryPlotting(Context context,Message message,String id){
        Observable.create(new ObservableOnSubscribe<BaseVo>() {
            @Override
            public void subscribe(ObservableEmitter<BaseVo> e) throws Exception {
                // Each call builds its own manager and closes the database as soon as the helper
                // returns. Exactly one BaseVo is emitted and then completion follows, so doFinally
                // hides the loading indicator once per call.
                MySQLiteManager mm=new MySQLiteManager(context);
                SQLiteDatabase db=mm.getInstance().getWritableDatabase();
                BaseVo<PlottingListResponseVo.ContentBean> baseVo= LocalPoltHelpper.queryPoltting(db,id);
                db.close();
                e.onNext(baseVo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    addDispose(s);//添加订阅事件
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //使下面的代码在主线程中运行
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if(baseVo.isSuccess()){
                            message.what = 1;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context,baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves changes to an existing record through LocalPoltHelpper.editPoltting and posts the
     * returned PoltSerialVo with `what` 0, the same code the list loads use.
     */
    public void plottingEdit(Context context,Message message,PlottingRequestVo requestVo) {
        Observable.create(new ObservableOnSubscribe<BaseVo>() {
            @Override
            public void subscribe(ObservableEmitter<BaseVo> e) throws Exception {
                MySQLiteManager mm=new MySQLiteManager(context);
                SQLiteDatabase db=mm.getInstance().getWritableDatabase();
                BaseVo<PoltSerialVo> baseVo= LocalPoltHelpper.editPoltting(db,requestVo);
                db.close();
                e.onNext(baseVo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    addDispose(s);//添加订阅事件
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //使下面的代码在主线程中运行
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if(baseVo.isSuccess()){
                            message.what = 0;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context,baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the map screen for one geometry. The extra keys are plain strings, so renaming them
     * here breaks any reader that looks them up under "bLocation" and "wktGeometry".
     */
    public void intentLocation(Context context,String wkt){
        Intent intent = new Intent(context, EventLocationMapActivity.class);
        intent.putExtra("bLocation", 2);
        intent.putExtra("wktGeometry", wkt);
        context.startActivity(intent);
    }

    /**
     * Fetches template data from the repository and posts it with `what` 0. Unlike the other
     * handlers it does not check isSuccess, so whatever data the BaseVo carries is forwarded, and
     * no toast is shown.
     */
    public void templateDownload(Message message){
        mModel.templateDownload()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    addDispose(s);//添加订阅事件
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //使下面的代码在主线程中运行
                .subscribe(new ErrorHandleSubscriber<BaseVo<TemplateResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                            message.what = 0;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * The result from the share screen comes back to this activity's onActivityResult with request
     * code 100. Any code that reads that result must check for the same number.
     */
    public void intentShare(Activity activity){
        Intent intent = new Intent(activity, ShareToUserActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Deletes a local record by id and posts `what` 1 with no `obj`, so the receiver learns only
     * that the delete succeeded.
     */
    public void deletePlotting(Context context,Message message,String id){
        Observable.create(new ObservableOnSubscribe<BaseVo>() {
            @Override
            public void subscribe(ObservableEmitter<BaseVo> e) throws Exception {
                MySQLiteManager mm=new MySQLiteManager(context);
                SQLiteDatabase db=mm.getInstance().getWritableDatabase();
                BaseVo baseVo= LocalPoltHelpper.deletePoltting(db,id);
                db.close();
                e.onNext(baseVo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    addDispose(s);//添加订阅事件
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //使下面的代码在主线程中运行
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if(baseVo.isSuccess()){
                            message.what = 1;
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context,baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Passing the bean as an extra compiles only because ContentBean is Serializable or
     * Parcelable. The receiving activity reads it back under the key "contentBean".
     */
    public void intentPlottingInfo(Context context, PlottingListResponseVo.ContentBean contentBean){
        Intent intent = new Intent(context, PlottingInfoActivity.class);
        intent.putExtra("contentBean", contentBean);
        context.startActivity(intent);
    }

    /**
     * Local, filtered page of records: the paging, date range, type, keyword and graphics-type
     * filters are all handed to LocalPoltHelpper.polttingListByPage. The resulting
     * PlottingListResponseVo is posted with `what` 0.
     */
    public void plottingList(Context context,Message message,int page, int size, String startDate, String endDate, String poltType, String keyWord, String graphicsType) {
        Observable.create(new ObservableOnSubscribe<BaseVo>() {
            @Override
            public void subscribe(ObservableEmitter<BaseVo> e) throws Exception {
                MySQLiteManager mm=new MySQLiteManager(context);
                SQLiteDatabase db=mm.getInstance().getWritableDatabase();
                BaseVo<PlottingListResponseVo> baseVo=LocalPoltHelpper.polttingListByPage(db,page,size,startDate,endDate,poltType,keyWord,graphicsType);
                db.close();
                e.onNext(baseVo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    addDispose(s);//添加订阅事件
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //使下面的代码在主线程中运行
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if(baseVo.isSuccess()){
                            message.what = 0;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context,baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Remote page of records: same message contract as the local overload (`what` 0 with the list
     * as `obj`), but the data comes from the repository filtered by type and data source.
     */
    public void plottingList(Context context,Message message,int page, int size, String poltType, String dataSource) {
        mModel.plottingList(page, size, poltType, dataSource)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    addDispose(s);//添加订阅事件
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //使下面的代码在主线程中运行
                .subscribe(new ErrorHandleSubscriber<BaseVo<PlottingListResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if(baseVo.isSuccess()){
                            message.what = 0;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context,baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Two-choice picker. "是" stores tag "0" and "否" stores tag "1", while the visible text is the
     * chosen item itself. Any other item changes only the text and leaves the previous tag in
     * place.
     */
    public void select(Context context, String[] items, final TextView tv){
        new MenuDialog.Builder((FragmentActivity) context)
                .setCancel(null)
                .setList(items)
                .setListener(new MenuDialog.OnListener<String>() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String data) {

                        tv.setText(data);
                        if("是".equals(data)){
                            tv.setTag("0");
                        }else if("否".equals(data)){
                            tv.setTag("1");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(com.nordatec.mnr.hism.R.style.DialogScaleAnim)
                .show();
    }

    /**
     * Writes the chosen date into textView as year-month-day.
     */
    public void timeSelector(Message msg, final Context context, String title, final TextView textView){
        new DateDialog.Builder((FragmentActivity) context,true)
                .setTitle(title)
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int year, int month, int day) {
                        // Pads month and day to two digits. For example, a year Y with month 3 and
                        // day 7 becomes Y-03-07, so the strings share one width.
                        DecimalFormat decimalFormat=new DecimalFormat("00");//不足两位时以0补足
                        String dateStr=year+"-"+decimalFormat.format(month)+"-"+decimalFormat.format(day);
                        textView.setText(dateStr);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * General picker that stores a 1-based index as the tag. For example, the item at position 2
     * gets tag "3".
     */
    public void isSelect(Context context, Message msg, final TextView tv, String[] items){
        new MenuDialog.Builder((FragmentActivity) context)
                .setCancel(null)
                .setList(items)
                .setListener(new MenuDialog.OnListener<String>() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String data) {

                            // Choosing the placeholder item "请选择" clears both the text and the
                            // tag, so checks on empty text treat the field as unset again.
                            if("请选择".equals(data)){
                                tv.setText("");
                                tv.setTag("");
                            }else{
                                tv.setText(data);
                                tv.setTag((position + 1) + "");
                            }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(com.nordatec.mnr.hism.R.style.DialogScaleAnim)
                .show();
    }

    /**
     * Builds a colour dialog whose callback paints the view with the chosen colour string. That
     * string must be a format Color.parseColor accepts, such as #RRGGBB, or parseColor throws
     * IllegalArgumentException.
     */
    public void colorSelect(Context context,List<String> colors,final TextView tv){
        ColorSelectDialog colorSelectDialog = new ColorSelectDialog(context, colors, new ColorSelectDialog.OnSelectListener() {
            @Override
            public void select(String icon) {
                tv.setBackgroundColor(Color.parseColor(icon));
                // Storing the colour as the tag is what lets checkInfo treat the line and fill
                // colour fields as filled in.
                tv.setTag(icon);
                // Clearing the hint keeps placeholder text from showing over the new background
                // colour.
                tv.setHint("");
            }
        });
    }

    /**
     * Builds an icon dialog. The chosen icon value is stored as the tag of tv_icon, and the image
     * is loaded from the app domain into imageView.
     */
    public void setIcon(Context context, PlottingIconResponseVo responseVo,final ImageView imageView,final TextView tv_icon){
        PlottingIconDialog dialog = new PlottingIconDialog(context, responseVo, new PlottingIconDialog.OnSelectListener() {
            @Override
            public void select(String icon) {
                // The tag holds the value exactly as the dialog delivered it, without the domain
                // prefix. checkInfo only tests that it is non-null.
                tv_icon.setTag(icon);
                // The icon value is joined directly onto Api.APP_DOMAIN with no separator, so the
                // two must fit together to form a loadable URL.
                String path = Api.APP_DOMAIN + icon;
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    /**
     * Validates the form top to bottom and stops at the first problem, showing one toast and
     * returning false. The order of the checks sets which message the user sees first. Only the
     * title is always required. Each other field is checked only while isShown() is true, so
     * fields hidden for the current graphics type never block saving.
     */
    public boolean checkInfo(Context context,TextView et_title,TextView et_describe,TextView tv_icon,EditText et_icon_size,
                             TextView et_is_show,TextView et_line_color,TextView et_line_width,TextView et_fill_color){
        if (TextUtils.isEmpty(et_title.getText())) {
            ToastUtils.showShort(context, "请输入标题");
            return false;
        }
        // The icon, line colour and fill colour fields are judged by their tag, set by setIcon or
        // colorSelect, not by their text. Text typed into them would not count.
        if (tv_icon.isShown() && tv_icon.getTag() == null) {
            ToastUtils.showShort(context, "请选择图标");
            return false;
        }
        // Icon size, visibility and line width are judged by their text only. An empty string
        // fails, while any non-empty text passes this check.
        if (et_icon_size.isShown() && TextUtils.isEmpty(et_icon_size.getText())) {
            ToastUtils.showShort(context, "请选择图标大小");
            return false;
        }
        if (et_is_show.isShown() && TextUtils.isEmpty(et_is_show.getText())) {
            ToastUtils.showShort(context, "请选择是否显示");
            return false;
        }
        if (et_line_color.isShown() && et_line_color.getTag() == null) {
            ToastUtils.showShort(context, "请选择线条颜色");
            return false;
        }
        if (et_line_width.isShown() && TextUtils.isEmpty(et_line_width.getText())) {
            ToastUtils.showShort(context, "请选择线条宽度");
            return false;
        }
        if (et_fill_color.isShown() && et_fill_color.getTag() == null) {
            ToastUtils.showShort(context, "请选择填充颜色");
            return false;
        }
        return true;
    }

    /**
     * Inserts a new record locally through LocalPoltHelpper.addPoltting and posts `what` 0 with no
     * `obj`. It uses handleMessageToTarget, not the Unrecycle variant that the other methods call.
     */
    public void plottingSave(Message message, Context context,PlottingRequestVo requestVo){
        Observable.create(new ObservableOnSubscribe<BaseVo>() {
            @Override
            public void subscribe(ObservableEmitter<BaseVo> e) throws Exception {
                MySQLiteManager mm=new MySQLiteManager(context);
                SQLiteDatabase db=mm.getInstance().getWritableDatabase();
                BaseVo<PoltSerialVo> baseVo= LocalPoltHelpper.addPoltting(db,requestVo);
                db.close();
                e.onNext(baseVo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    addDispose(s);//添加订阅事件
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //使下面的代码在主线程中运行
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if(baseVo.isSuccess()){
                            message.what = 0;
                            message.handleMessageToTarget();
                        }else {
                            ToastUtils.showShort(context,baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the local helper for the next serial number and posts the PoltSerialVo with `what` 4.
     */
    public void getPoltSerialNumberByUser(Context context,Message message){
        Observable.create(new ObservableOnSubscribe<BaseVo>() {
            @Override
            public void subscribe(ObservableEmitter<BaseVo> e) throws Exception {
                MySQLiteManager mm=new MySQLiteManager(context);
                SQLiteDatabase db=mm.getInstance().getWritableDatabase();
                BaseVo<PoltSerialVo> poltSerialVoBaseVo=LocalPoltHelpper.getPoltSerialNumber(db);
                db.close();
                e.onNext(poltSerialVoBaseVo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    addDispose(s);//添加订阅事件
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //使下面的代码在主线程中运行
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if(baseVo.isSuccess()){
                            message.what = 4;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context,baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a share request through the repository. The server's message is toasted whether or not
     * the call succeeded, and no Message is posted to the view.
     */
    public void tBPoltShare(Context context,Message message,PlottingRequestVo requestVo) {
        mModel.tBPoltShare(requestVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    addDispose(s);//添加订阅事件
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())  //使下面的代码在主线程中运行
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        ToastUtils.showShort(context, baseVo.getMsg());
                    }
                });
    }

    /**
     * Asks the repository for the centre of a geometry string and posts it with `what` 99. A
     * failure shows a fixed toast rather than the server's message.
     */
    public void getWktGeometryCenter(final Context context, final Message msg, String wktGeometry){
        mModel.getWktGeometryCenter(wktGeometry)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((s) -> {
                    addDispose(s);//添加订阅事件
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())//使下面的代码在主线程中运行
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (!baseVo.isSuccess()) {
                            ToastUtils.showShort(context, "数据异常，请稍后重试");
                        } else {
                            msg.what = 99;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }


    /**
     * The base presenter is destroyed first, then the error handler reference is dropped. A stream
     * that is still active after this would build nothing new, but new calls would pass null to
     * ErrorHandleSubscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
