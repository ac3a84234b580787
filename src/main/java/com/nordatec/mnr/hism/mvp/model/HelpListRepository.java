/*
 * Fetches help content: getFunctions and getEditions each obtain HelpService from the stored
 * IRepositoryManager and pass the key straight through.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.Bean.HelpEdition;
import com.nordatec.mnr.hism.mvp.model.Bean.HelpFunction;
import com.nordatec.mnr.hism.mvp.model.api.service.HelpService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HelpListRepository implements IModel {

    private IRepositoryManager mManager;

    public HelpListRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;
    }

    /**
     * Unlike most repositories here, the result is a bare List rather than one wrapped in BaseVo,
     * so callers receive the list with no BaseVo envelope.
     */
    public Observable<List<HelpFunction>> getFunctions(String key) {
        return mManager.createRetrofitService(HelpService.class).getFunctions(key);
    }

    public Observable<List<HelpEdition>> getEditions(String key) {
        return mManager.createRetrofitService(HelpService.class).getEditions(key);
    }

    @Override
    public void onDestroy() {

    }
}
