// Stand-in for MVPArt's me.jessyan.art.di.module.GlobalConfigModule (not served by any registry): the settings that
// a ConfigModule fills in (base URL, OkHttp interceptors, the RxErrorHandler's error listener).
package me.jessyan.art.di.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;

/**
 * This class only holds the base URL, the interceptors and the error listener that the builder
 * collected; in MVPArt, GlobalConfigModule is a Dagger module that provides these settings.
 */
public class GlobalConfigModule {
    private final String mBaseUrl;
    private final List<Interceptor> mInterceptors;
    private final ResponseErrorListener mErrorListener;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.mErrorListener = builder.responseErrorListener == null
                ? ResponseErrorListener.EMPTY : builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public List<Interceptor> getInterceptors() {
        return mInterceptors;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return mErrorListener;
    }

    public static final class Builder {
        private String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            if (baseUrl == null || baseUrl.trim().isEmpty()) {
                throw new IllegalArgumentException("BaseUrl can not be empty");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        /** Adds an interceptor to the OkHttp client behind the app's Retrofit. */
        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            if (baseUrl == null) {
                throw new IllegalStateException("BaseUrl is required");
            }
            return new GlobalConfigModule(this);
        }
    }
}
