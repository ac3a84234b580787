/*
 * Groups the requests made around sign-in. The identify code and login go through LoginService,
 * dictionary details through CollectionService, plotting icons through HomeService, and several
 * lookup queries through CommonService. Each method fetches its service from the stored
 * IRepositoryManager and returns the service's Observable; there is no other state, so no call
 * order is enforced here.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.model.api.service.CommonService;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.api.service.LoginService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.IdentifyCodeVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoCompleteDicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.LayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingIconResponseVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LoginRepository implements IModel {

    private IRepositoryManager mManager;

    public LoginRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;
    }

    public Observable<BaseVo<IdentifyCodeVo>> getdentifyCode(String key) {
        return mManager.createRetrofitService(LoginService.class).getIdentifyCode(key);
    }

    /**
     * The credentials Map is forwarded as given, and the result is LoginInfoVo itself rather than
     * a value inside BaseVo.
     */
    public Observable<LoginInfoVo> login(Map map) {
        return mManager.createRetrofitService(LoginService.class).login(map);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Adds the fixed 0 and 100 after the key, the same call that HomeRepository.getType makes.
     */
    public Observable<DictDetailVo> getType(String key) {
        return mManager.createRetrofitService(CollectionService.class).getDictDetail(key, 0, 100);
    }

    /**
     * Uses the same literal arguments "2", 0, 1000 and "rank" as HomeRepository.icons, so both
     * issue the same request.
     */
    public Observable<PlottingIconResponseVo> icons() {
        return mManager.createRetrofitService(HomeService.class).iconList("2", 0, 1000, "rank");
    }


    public Observable<BaseVo<InfoCompleteDicsVo>> queryGhdcWfjzzzZd() {
        return mManager.createRetrofitService(CommonService.class).queryGhdcWfjzzzZd();
    }


    public Observable<BaseVo<List<OptionVo>>> queryJzLx() {
        return mManager.createRetrofitService(CommonService.class).queryJzLx();
    }

    /**
     * The serverId is the only argument and is passed straight to CommonService.
     */
    public Observable<BaseVo<List<LayerGroupVo>>> queryMapLayersByRoleNew(String serverId) {
        return mManager.createRetrofitService(CommonService.class).queryMapLayersByRoleNew(serverId);
    }
}
