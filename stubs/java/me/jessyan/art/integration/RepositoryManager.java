// Stand-in for MVPArt's repository manager (me.jessyan.art.integration.RepositoryManager; MVPArt is not served by
// any registry), written from the app's callers: repositories and Retrofit services are built once and reused.
package me.jessyan.art.integration;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<String, Object> mRetrofitServiceCache = new HashMap<>();
    private final Map<String, IModel> mRepositoryCache = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends IModel> T createRepository(Class<T> repository) {
        IModel cached = mRepositoryCache.get(repository.getCanonicalName());
        if (cached == null) {
            try {
                Constructor<T> constructor = repository.getConstructor(IRepositoryManager.class);
                cached = constructor.newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Create repository " + repository.getName() + " failed: " + e, e);
            }
            mRepositoryCache.put(repository.getCanonicalName(), cached);
        }
        return (T) cached;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object cached = mRetrofitServiceCache.get(service.getCanonicalName());
        if (cached == null) {
            cached = mRetrofit.create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), cached);
        }
        return (T) cached;
    }
}
