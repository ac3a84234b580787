package com.nordatec.mnr.hism.app.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.presenter.LoginPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.LoginActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.ConfigModule;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * 框架配置：接口地址 {@link Api#APP_DOMAIN}，每个请求带上登录时保存的 token，统一处理请求错误。
 */
public final class GlobalConfiguration implements ConfigModule {
    /**
     * The header that carries the login token ("Bearer " + token) on every API call.
     */
    public static final String TOKEN_HEADER = "Authorization";
    /**
     * The trailing space separates "Bearer" from the token.
     */
    public static final String TOKEN_PREFIX = "Bearer ";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Held by the interceptor and used to start the login screen, so no activity is kept
        // alive.
        final Context appContext = context.getApplicationContext();
        builder.baseurl(Api.APP_DOMAIN)
                .addInterceptor(new TokenInterceptor(appContext))
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // Computed before the 401 check so that the login screen also gets the
                        // text when the login was taken.
                        String msg = errorMessage(t);
                        Timber.w(t, "request failed: %s", msg);
                        // The login screen reads this after a failed login (e.g. the default password notice).
                        LoginPresenter.getLoginPresenterMsg = msg;
                        if (loginTaken(t)) {
                            // 登录已被其他设备顶掉：回到登录页并显示下线通知（不自动登录）
                            Intent intent = new Intent(appContext, LoginActivity.class);
                            intent.putExtra("Offline", true);
                            intent.putExtra("bLogOut", true);
                            // NEW_TASK is required to start from the application context.
                            // CLEAR_TASK drops the screens behind, so back does not return to
                            // them.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            appContext.startActivity(intent);
                            return;
                        }
                        // Every other failure only shows a snackbar.
                        ArtUtils.snackbarText(msg);
                    }
                });
    }

    /**
     * Adds the token stored at login (preference "tonken") to each request.
     */
    static final class TokenInterceptor implements Interceptor {
        private final Context context;

        TokenInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = LoginSpAPI.getToken(context);
            // A request that already sets Authorization keeps its own header. An empty or missing
            // token sends the request without one.
            if (!TextUtils.isEmpty(token) && request.header(TOKEN_HEADER) == null) {
                request = request.newBuilder().header(TOKEN_HEADER, TOKEN_PREFIX + token).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * A 401 to a call that carried the stored token (not the login call itself): the server no longer takes
     * this device's login, e.g. because the same user logged in on another device.
     */
    static boolean loginTaken(Throwable t) {
        // Anything other than an HTTP 401 with a response is not treated as a lost login.
        if (!(t instanceof HttpException) || ((HttpException) t).code() != 401 || ((HttpException) t).response() == null) {
            return false;
        }
        // The raw request is the one actually sent, so it includes the header added by
        // TokenInterceptor.
        Request request = ((HttpException) t).response().raw().request();
        // The login call is excluded, so a wrong password shows its message instead of reopening
        // the login screen. The path must match "/api/login" exactly.
        return request.header(TOKEN_HEADER) != null && !request.url().encodedPath().equals("/api/login");
    }

    /**
     * The text shown to the user for a failed request: the server's own message when it sent one.
     */
    static String errorMessage(Throwable t) {
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            String serverMsg = serverMessage(httpException);
            // The server's text wins over the status text, so a 401 with {"msg":"x"} shows "x".
            if (!TextUtils.isEmpty(serverMsg)) {
                return serverMsg;
            }
            switch (httpException.code()) {
                case 401:
                    return "登录已失效，请重新登录";
                case 403:
                    return "没有访问权限";
                case 404:
                    return "请求地址不存在";
                case 500:
                    return "服务器发生错误";
                default:
                    // For example, 502 gives "请求失败（502）".
                    return "请求失败（" + httpException.code() + "）";
            }
        } else if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络不可用，请检查网络连接";
        } else if (t instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (t instanceof JsonParseException || t instanceof IllegalStateException) {
            return "数据解析错误";
        }
        return "未知错误";
    }

    /**
     * The "msg" (or "message") field of a JSON error body, if there is one.
     */
    private static String serverMessage(HttpException httpException) {
        try {
            if (httpException.response() == null) {
                return null;
            }
            ResponseBody body = httpException.response().errorBody();
            if (body == null) {
                return null;
            }
            // string() reads and closes the body, so the error body can be read only once per
            // exception.
            String text = body.string();
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            JsonElement element = new JsonParser().parse(text);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            // "msg" is tried before "message", and non-primitive values are skipped.
            // {"msg":{},"message":"x"} yields "x".
            for (String key : new String[]{"msg", "message"}) {
                if (object.has(key) && object.get(key).isJsonPrimitive()) {
                    return object.get(key).getAsString();
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // Not a readable JSON body: fall back to the status text.
        }
        return null;
    }
}
