/*
 * Base for the import parsers, each of which reports through one Message given at construction.
 * The default parserFile calls the subclass's parserObject on a new thread. On the main thread it
 * then fills the Message with what=100, the WKT list in obj and the file name in str, and passes
 * it to its target. Subclasses that upload override parserFile, and the presenter fills the same
 * Message.
 */
package com.nordatec.mnr.hism.app.iexmport.parser;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.Message;

/**
 * @功能描述：空间解析父类
 */

public abstract class GeoParser {
    public Message mMessage;

    public GeoParser(Message msg) {
        mMessage = msg;
    }

    public void parserFile(Context context, File file) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                // An exception from parserObject becomes an empty list, so the target still gets a
                // what=100 message, only with no geometries.
                try {
                    List<String> wktList = parserObject(context, file);
                    e.onNext(wktList);
                } catch (Exception exception) {
                    e.onNext(new ArrayList<String>());
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<String> wktList) {
                mMessage.what = 100;
                mMessage.obj = wktList;
                mMessage.str = file.getName();
                mMessage.handleMessageToTargetUnrecycle();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public abstract String exportFile(Context context, List<String> wktList);

    public abstract List<String> parserObject(Context context, File file);
}
