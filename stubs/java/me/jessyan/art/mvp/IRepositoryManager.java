// Stand-in for MVPArt's me.jessyan.art.mvp.IRepositoryManager (not served by any registry), written from the app's callers.
package me.jessyan.art.mvp;

public interface IRepositoryManager {

    /** The repository of this class, built once through its (IRepositoryManager) constructor and then reused. */
    <T extends IModel> T createRepository(Class<T> repository);

    /** The Retrofit service of this interface, built once from the app's one Retrofit and then reused. */
    <T> T createRetrofitService(Class<T> service);
}
