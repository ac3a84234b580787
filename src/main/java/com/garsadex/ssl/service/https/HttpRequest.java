/*
 * Wraps a native HTTPS request handle, held as a long, behind a chained Java API. A request can
 * only be created through get or post, which flatten optional parameters into parallel name and
 * value arrays for the native constructor. Setters then configure the handle and return this, and
 * getters read the headers, body, status code or a stream. Callbacks run the other way: the native
 * side holds a weak global reference to this object and calls the private dispatch methods, which
 * forward to the stored DataSource, DataTarget, CertificateVerifier or progress listener. close,
 * or finalize if close was skipped, releases the native objects, and every public instance method
 * throws IllegalStateException once close has run.
 */
package com.garsadex.ssl.service.https;

import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;

import java.io.Closeable;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HTTPS通信接口类
 */

public final class HttpRequest implements Closeable {

    /**
     *  读写内容的默认超时时间，单位秒
     */
    public static final int DEFAULT_READ_WRITE_TIME = 15;

    /**
     * 默认连接时间
     */
    public static final int DEFAULT_CONNECT_TIME = 10;

    /**
     * 文件下载的监听接口
     */
    public interface DownloadProgressListener {

        /**
         * 返回文件下载的进度
         * @param total
         * 			待下载总大小
         * @param downloaded
         * 			当前已下载大小
         * @return 当前下载是否需要取消
         */
        int onProgressUpdated(long total, long downloaded);
    }

    /**
     * 发送HTTPS请求的数据源，数据流方式
     */
    public interface DataSource {

        /**
         * 得到数据大小，如果不知道大小，返回-1
         *
         * @return 数据大小
         */
        int getSize();

        /**
         * 写数据到缓冲区直接调用 data.put，使用dup()可能会导致问题
         *
         * @param data
         * 			需要读取数据的缓冲区
         * @return 返回读取数据的字节数
         */
        int onRead(ByteBuffer data) throws SFException;
    }

    /**
     * 使用get请求发送HTTPS的请求
     * @param url
     * 			请求连接
     * @return HttpRequest对象
     */
    public static HttpRequest get(String url) {
        // Passing null params takes the branch that hands null name and value arrays to the native
        // constructor.
        return get(url, null);
    }

    /**
     * 使用get请求方式发送HTTPS的请求
     * @param baseUrl
     * 			请求连接
     * @param params
     * 			请求参数
     * @return HttpRequest对象
     */
    public static HttpRequest get(String baseUrl, Map<String, String> params) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one throws before any
        // native object is created.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalArgumentException("url cannot be empty");
        }

        long natPtr = 0;
        // Entries are copied in entry-set iteration order into two arrays of equal length, so
        // names[i] pairs with values[i]. A null value becomes "", while a key is copied unchanged.
        if (params != null && (!params.isEmpty())) {
            int N = params.size();
            String[] names = new String[N];
            String[] values = new String[N];
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            int i = 0;
            for (Map.Entry<String, String> entry : entrySet) {
                names[i] = entry.getKey();
                values[i] = entry.getValue();
                if (values[i] == null) {
                    values[i] = "";
                }
                i++;
            }
            natPtr = getNative(baseUrl, names, values);
        } else {
            natPtr = getNative(baseUrl, null, null);
        }

        // The constructor stores the returned handle and also creates the weak self reference that
        // every callback setter passes to native code.
        return new HttpRequest(natPtr);
    }

    /**
     * 使用post请求方式发送HTTPS请求
     * @param url
     * 			请求连接
     * @return HttpRequest对象
     */
    public static HttpRequest post(String url) {
        return post(url, null);
    }

    /**
     * 使用post请求方式发送HTTPS请求
     * @param baseUrl
     * 			请求连接
     * @param params
     * 			请求参数
     * @return HttpRequest对象
     */
    public static HttpRequest post(String baseUrl, Map<String, String> params) {
        // Flattens the parameters exactly as get does and differs only in calling postNative.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalArgumentException("url cannot be empty");
        }

        long natPtr = 0;
        if (params != null && (!params.isEmpty())) {
            int N = params.size();
            String[] names = new String[N];
            String[] values = new String[N];
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            int i = 0;
            for (Map.Entry<String, String> entry : entrySet) {
                names[i] = entry.getKey();
                values[i] = entry.getValue();
                if (values[i] == null) {
                    values[i] = "";
                }
                i++;
            }
            natPtr = postNative(baseUrl, names, values);
        } else {
            natPtr = postNative(baseUrl, null, null);
        }

        return new HttpRequest(natPtr);
    }

    /**
     * 添加Post参数
     * @param data
     * 			Post参数
     * @return 当前HttpsRequest
     */
    public HttpRequest setPostBody(String data) {
        ensureNotClosed();

        // A null body is sent as an empty string rather than rejected.
        if (data == null) {
            data = "";
        }
        setPostBodyNative(mNativePtr, data);
        return this;
    }

    /**
     * 添加Post文件
     * @param fileInfo 文件信息
     * @return 当前HttpsRequest
     */
    public HttpRequest setPostFile(FileInfo fileInfo) {
        checkNotNull(fileInfo, "fileInfo cannot be null");
        ensureNotClosed();

        // Row 0 is passed as the field names and row 1 as the file paths, so a result with fewer
        // than two rows throws ArrayIndexOutOfBoundsException here.
        String[][] fileArray = fileInfo.toArrays();
        setPostFileNative(mNativePtr, fileArray[0], fileArray[1]);
        return this;
    }

    /**
     * 添加Post数据
     * @param data Post数据
     * @return 当前HttpsRequest
     */
    public HttpRequest setPostData(byte[] data) {
        checkNotNull(data, "data cannot be null");
        ensureNotClosed();

        setPostDataNative(mNativePtr,data);
        return this;
    }

	/**
     * 用来将内容存储到DataTarget.
     */
    public interface DataTarget {

        /**
         * 设置数据长度，如果不知道长度，传递-1
         *
         * @param size
         * 			数据长度
         */
        void setSize(int size);

        /**
         * 写数据
         *
         * @param data
         * 			需要写入的数据
         * @return 写入数据的长度
         */
        int onWrite(ByteBuffer data) throws SFException;

        /**
         * 重置写入内容的位置
         */
        void reset();
    }

	/**
     * 设置存储接收内容的接口类
     * @param target
     * 			接口类
     * @return 当前HttpRequest
     */
    public HttpRequest setDataTarget(DataTarget target) {
        ensureNotClosed();
        // The weak self reference lets native code call back into the dispatchDataTarget methods.
        // The boolean tells the native side whether to use its own default handling, which is the
        // case when target is null.
        long nativePtr = setDataTargetNative(mNativePtr, mNativeWeakSelfPtr, target == null);

        // When a non-null target cannot be installed, the failure is only logged, and the previous
        // target and its native pointer stay in place.
        if (target != null && nativePtr == 0) {
            Log.error(TAG, "setDataTargetNative failed");
            return this;
        }
        mDataTarget = target;
        // The old native wrapper is freed only after the new pointer has been obtained. The new
        // pointer, which may be 0 for a null target, is then kept so that close frees it.
        if (mNativeDataTargetPtr != 0) {
            destroyObjectNative(mNativeDataTargetPtr, NATIVE_DATA_TARGET);
        }
        mNativeDataTargetPtr = nativePtr;
        return this;
    }

    /**
     * 获取所有响应头(key\:value, key\:value, key\:value)
     * 返回整个响应头字符串，不是map或许其他格式是因为不一定一个key只有一个值，而是有可能多个例如set-cookie，所以返回原始数据
     * 如果需要获取所有的cookie，请调用getCookies()
     * @return 字符串形式的响应头
     */
    public String getHeaders() throws SFException {
        ensureNotClosed();
        return getHeadersNative(mNativePtr);
    }

    /**
     * 获取所有响应头，如果有同名的响应头，List中可存储多个值
     * @return Map形式的响应头
     */
    public Map<String, List<String>> getHeaderList() throws SFException {
        ensureNotClosed();
        // Each inner array is one header: element 0 is the name and the rest are its values. For
        // example, {"Set-Cookie","a=1","b=2"} maps Set-Cookie to [a=1, b=2].
        final String[][] headers = getHeaderListNative(mNativePtr);
        // A null result from native code is returned as null, not as an empty map.
        if (headers == null) {
            return null;
        }
        Map<String, List<String>> headerList = new HashMap<>(headers.length);
        for (String[] values : headers) {
            String key = values[0];
            // subList is a view over the fixed-size Arrays.asList, so these lists cannot grow or
            // shrink. If a name appears in two inner arrays, HashMap.put keeps only the later one.
            List<String> list = Arrays.asList(values).subList(1,values.length);
            headerList.put(key,list);
        }
        return headerList;
    }

    /**
     * 获取响应内容
     * @return 响应内容
     */
    public String getResponse() throws SFException {
        ensureNotClosed();
        return getResponseNative(mNativePtr);
    }

    /**
     * 获取响应码
     * @return 响应码
     */
    public long getResponseCode() throws SFException {
        ensureNotClosed();
        return getResponseCodeNative(mNativePtr);
    }

    /**
     * 得到获取数据的输入流
     * @return 数据输入流
     */
    public InputStream getInputStream() throws SFException {
        ensureNotClosed();

        // The stream is created once and cached, so every later call returns the same
        // HttpInputStream instance.
        if (mInputStream != null) {
            return mInputStream;
        }

        long nativePtr = getInputStreamNative(mNativePtr);
        // A zero native stream pointer means creation failed, so an SFException is thrown and
        // nothing is cached; a later call tries again.
        if (nativePtr == 0) {
            throw new SFException("getInputStreamNative failed");
        }
        mInputStream = new HttpInputStream(nativePtr);
        return mInputStream;
    }

    /**
     * 设置发送HTTPs请求的数据
     * @param dataSource
     * 			需要发送的数据
     * @return 当前HttpRequest对象
     */
    public HttpRequest setDataSource(DataSource dataSource) {
        ensureNotClosed();

        // Follows the same install, replace and free steps as setDataTarget, but for the native
        // wrapper that feeds dispatchDataSourceGetSize and dispatchDataSourceOnRead.
        long nativePtr = setDataSourceNative(mNativePtr, mNativeWeakSelfPtr, dataSource == null);

        if (dataSource != null && nativePtr == 0) {
            Log.error(TAG, "setDataSourceNative failed");
            return this;
        }
        mDataSource = dataSource;
        if (mNativeDataSourcePtr != 0) {
            destroyObjectNative(mNativeDataSourcePtr, NATIVE_DATA_SOURCE);
        }
        mNativeDataSourcePtr = nativePtr;
        return this;
    }

    /**
     * 为请求设置证书
     * @param cert
     * 			证书信息，为p12格式的证书
     * @param pwd
     * 			证书的密码
     * @param certType
     * 			 证书的类型
     * @return 当前HttpRequest对象
     */
    public HttpRequest setCert(String cert, String pwd, CertType certType) {
        checkNotNull(cert, "cert cannot be null");
        ensureNotClosed();

        // A null password is sent as "", and a null type falls back to CERT_TYPE_BUS, whose code
        // is 0.
        if (pwd == null) {
            pwd = "";
        }

        if (certType == null) {
            certType = CertType.CERT_TYPE_BUS;
        }
        setCertNative(mNativePtr, cert, pwd, certType.intValue());
        return this;
    }

    /**
     * 获取cookie信息
     * @return cookie
     */
    public String getCookies() {
        ensureNotClosed();
        return getCookiesNative(mNativePtr);
    }

    /**
     * 设置cookie
     * @param cookie
     * 			cookie
     * @return 当前HttpRequest对象
     */
    public HttpRequest setCookies(String cookie) {
        ensureNotClosed();

        // A null cookie is sent as an empty string.
        if (cookie == null) {
            cookie = "";
        }
        setCookiesNative(mNativePtr, cookie);
        return this;
    }

    /**
     * 设置cookie，各项以key=value形式用';'拼接
     * 如果希望保留之前的cookie，调用setCookies前请调用getCookies，获得之前的cookie
     * 将之前的cookie添加
     * @param cookies
     * 			cookie
     * @return 当前HttpRequest对象
     */
    public HttpRequest setCookies(Map<String , String> cookies) {
        ensureNotClosed();

        // Each entry is appended as key=value; and the trailing ';' is then removed, so {a=1, b=2}
        // yields "a=1;b=2" in the map's iteration order. A null value is appended as the text
        // "null". A null or empty map sends "".
        StringBuilder cookieBuilder = new StringBuilder("");
        if (cookies != null && (!cookies.isEmpty())) {
            Set<Map.Entry<String, String>> entrySet = cookies.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                cookieBuilder.append(entry.getKey()).append('=').append(entry.getValue()).append(';');
            }

            cookieBuilder.deleteCharAt(cookieBuilder.length() - 1);
        }

        setCookiesNative(mNativePtr, cookieBuilder.toString());
        return this;
    }

    /**
     * 是否是长连接
     * @param enable
     * 		true为长连接，false非长连接
     * @return 当前HttpRequest对象
     */
    public HttpRequest setKeepAlive(boolean enable) {
        ensureNotClosed();

        setKeepAliveNative(mNativePtr, enable);
        return this;
    }

    /**
     * 设置加密算法
     * @param cipher
     * 		加密算法
     * @return 当前HttpRequest对象
     */
    public HttpRequest setCipher(String cipher) {
        ensureNotClosed();

        if (cipher == null) {
            cipher = "";
        }
        setCipherNative(mNativePtr, cipher);
        return this;
    }

    /**
     * 设置国密证书使用的版本
     * @param version
     * 		版本类型
     * @return 当前HttpRequest对象
     */
    public HttpRequest setGMVersion(long version) {
        ensureNotClosed();

        setGMVersionNative(mNativePtr, version);
        return this;
    }

    /**
     * 设置是否遵循重定向属性
     * @param follow
     * 			true执行重定向，反之不进行重定向
     * @return 当前HttpRequest对象
     */
    public HttpRequest setFollowRedirects(boolean follow) {
        ensureNotClosed();

        setFollowRedirectsNative(mNativePtr, follow);
        return this;
    }

    /**
     * 设置连接超时，单位:秒
     * @param timeout
     * 			连接超时时间，单位:秒
     * @return 当前HttpRequest对象
     */
    public HttpRequest setConnectTimeout(int timeout) {
        ensureNotClosed();

        setConnectTimeoutNative(mNativePtr, timeout);
        return this;
    }

    /**
     * 设置读取超时
     * @param timeout
     * 			读取超时时间，单位：秒
     * @return 当前HttpRequest
     */
    public HttpRequest setReadTimeout(int timeout) {
        ensureNotClosed();

        setReadTimeoutNative(mNativePtr, timeout);
        return this;
    }

    /**
     * 设置证书校验接口
     * @param verifier
     * 		证书校验接口
     * @return 当前HttpRequest对象
     */
    public HttpRequest setCertificateVerifier(CertificateVerifier verifier) {
        ensureNotClosed();

        // Uses the same install, replace and free steps as the other callback setters. The stored
        // verifier is what dispatchCertificateVerifier calls during the handshake.
        long nativePtr = setCertificateVerifierNative(mNativePtr, mNativeWeakSelfPtr, verifier == null);

        if (verifier != null && nativePtr == 0) {
            Log.error(TAG, "setCertificateVerifierNative failed");
            return this;
        }
        mVerifier = verifier;
        if (mNativeCertVerifyPtr != 0) {
            destroyObjectNative(mNativeCertVerifyPtr, NATIVE_CERT_VERIFY);
        }
        mNativeCertVerifyPtr = nativePtr;
        return this;
    }

    /**
     * 设置HTTPS请求的头部信息
     * @param name
     * 			头部信息名
     * @param value
     * 			头部信息值
     * @return 当前HttpRequest对象
     */
    public HttpRequest setRequestHeader(String name, String value) {
        checkNotNull(name, "name cannot be null");
        ensureNotClosed();

        if (value == null) {
            value = "";
        }
        setRequestHeaderNative(mNativePtr, name, value);
        return this;
    }

    /**
     * 设置下载过程监听接口类
     * @param listener 监听接口类
     * @return 当前HttpRequest自身
     */
    public HttpRequest setDownloadProgressListener(DownloadProgressListener listener) {
        ensureNotClosed();

        mDownloadProgressListener = listener;
        // Unlike the other callback setters, this one sets the field before the native call and
        // keeps no native pointer, so close has nothing extra to free for it.
        setDownloadProgressListenerNative(mNativePtr, mNativeWeakSelfPtr, listener == null);
        return this;
    }

    @Override
    public void close() throws SFException {
        // A second close throws IllegalStateException rather than being ignored, so the owner must
        // close exactly once.
        if (mClosed) {
            throw new IllegalStateException("invoke method on a closed object");
        }
        mClosed = true;

        // The creation trace is used only by the warning in finalize, so it is dropped once the
        // request is closed explicitly.
        mStackTrace = null;
        // 底层运行时，java的相关对象不能被释放，由close方法或者gc时释放
        destroyObjectNative(mNativeWeakSelfPtr, NATIVE_WEAK_REF);
        // All five pointers are passed, including any still 0 because the matching setter never
        // ran or installed a null callback.
        destroyObjectNative(mNativeDataSourcePtr, NATIVE_DATA_SOURCE);
        destroyObjectNative(mNativeDataTargetPtr, NATIVE_DATA_TARGET);
        destroyObjectNative(mNativePtr, NATIVE_HTTP_REQUEST);
        destroyObjectNative(mNativeCertVerifyPtr, NATIVE_CERT_VERIFY);
    }

    @Override
    protected void finalize() throws Throwable {
        // Closes only when the owner skipped close. The warning logs the Throwable captured at
        // construction, so it shows where the unclosed request was created.
        if (!mClosed) {
            Log.warn(TAG, "HttpRequest instance not closed, create by ", mStackTrace);

            close();
        }
        super.finalize();
    }

    private static native String[][] getHeaderListNative(long nativePtr) throws SFException;
    private static native long getResponseCodeNative(long nativePtr) throws SFException;
    private static native long getInputStreamNative(long nativePtr) throws SFException;
    private static native void setCertNative(long natptr, String cert, String pwd, int certType);
    private static native String getCookiesNative(long nativePtr);
    private static native void setCookiesNative(long nativePtr, String cookie);
    private static native void setCipherNative(long nativePtr, String cipher);
    private static native void setKeepAliveNative(long nativePtr, boolean alive);
    private static native void setGMVersionNative(long nativePtr, long version);
    private static native void setFollowRedirectsNative(long nativePtr, boolean follow);
    private static native void setConnectTimeoutNative(long nativePtr, int timeout);
    private static native void setReadTimeoutNative(long nativePtr, int timeout);
    private static native long setDataSourceNative(long nativePtr, long selfWeak, boolean isUseDefault);
    private static native long setCertificateVerifierNative(long nativePtr, long selfWeak, boolean isUseDefault);
    private static native void setRequestHeaderNative(long nativePtr, String name, String value);
    private static native void setDownloadProgressListenerNative(long nativePtr, long selfWeak, boolean isUseDefault);

    /**
     * The weak global reference is created here, not in the setters, so every callback setter can
     * share one reference for the object's whole life.
     */
    private HttpRequest(long natPtr) {
        mNativePtr = natPtr;
        mNativeWeakSelfPtr = createWeakGlobalRefNative(this);
    }
    private static native long createWeakGlobalRefNative(Object self);

    /**
     * Once close has freed the native handle it must not be used again, so each public instance
     * method calls this check first.
     */
    private void ensureNotClosed() {
        if (mClosed) {
            throw new IllegalStateException("invoke method on a closed object");
        }
    }

    private void ensureNotOnMainThread() {
        // myLooper returns the main Looper only on the main thread, so the exception is thrown
        // just there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new NetworkOnMainThreadException();
        }
    }

    private static native void setPostBodyNative(long nativePtr, String postBody);
    private static native void setPostFileNative(long nativePtr, String[] names, String[] filePaths);
    private static native void setPostDataNative(long nativePtr, byte[] data);
    private static native long setDataTargetNative(long nativePtr, long selfWeak, boolean isUseDefault);
    private static native String getHeadersNative(long nativePtr) throws SFException;
    private static native String getResponseNative(long nativePtr) throws SFException;
    private static native long getNative(String url, String[] names, String[] values);
    private static native long postNative(String url, String[] names, String[] values);
    private static native void destroyObjectNative(long nativePtr, int type);

    /**
     * Returns the argument so a caller can check and use a value in one expression.
     */
    private static <T> T checkNotNull(T value, String msg) {
        if (value == null) {
            throw new NullPointerException(msg);
        }
        return value;
    }

    /**
     * Called from native code through the weak reference. Without a target the call only logs an
     * error and does nothing else.
     */
    private void dispatchDataTargetSetSize(int size) {
        if (mDataTarget != null) {
            mDataTarget.setSize(size);
        } else {
            Log.error(TAG, "DataTarget not exist");
        }
    }

    private void dispatchDataTargetReset() {
        if (mDataTarget != null) {
            mDataTarget.reset();
        } else {
            Log.error(TAG, "DataTarget not exist");
        }
    }

    /**
     * Returns -1 when no target is set. The DataSource and progress dispatchers return the same
     * value when their callback is missing.
     */
    private int dispatchDataTargetOnWrite(ByteBuffer buff) throws SFException {
        if (mDataTarget != null) {
            return mDataTarget.onWrite(buff);
        } else {
            Log.error(TAG, "DataTarget not exist");
            return -1;
        }
    }

    /**
     * The -1 returned with no source matches the DataSource contract for an unknown size.
     */
    private int dispatchDataSourceGetSize() {
        if (mDataSource != null) {
            return mDataSource.getSize();
        } else {
            Log.error(TAG, "DataSource not exist");
            return -1;
        }
    }

    private int dispatchDataSourceOnRead(ByteBuffer buff) throws SFException {
        if (mDataSource != null) {
            return mDataSource.onRead(buff);
        } else {
            Log.error(TAG, "DataSource not exist");
            return -1;
        }
    }

    /**
     * A null session from native code is replaced by a new empty SSLSession, so the verifier
     * always receives a non-null argument.
     */
    private boolean dispatchCertificateVerifier(SSLSession session) {
        if (session == null) {
            return mVerifier.verify(new SSLSession());
        } else {
            return mVerifier.verify(session);
        }
    }

    /**
     * Returns the listener's value to native code, which the interface describes as a cancel
     * signal; -1 is returned when no listener is set.
     */
    private int dispatchProgressUpdated(long total ,long downloaded){
        if (mDownloadProgressListener != null){
            return mDownloadProgressListener.onProgressUpdated(total,downloaded);
        }else {
            Log.error(TAG, "mDownloadProgressListener not exist");
            return -1;
        }
    }

    /**
     * The native handle created by getNative or postNative. It is final because it is set once in
     * the constructor and freed only by close.
     */
    private final long mNativePtr;
    /**
     * The weak global reference to this object, passed to every callback setter so native code can
     * reach the dispatch methods; close frees it.
     */
    private final long mNativeWeakSelfPtr;
    /**
     * The native wrappers for the installed callbacks. Each setter replaces its own pointer and
     * frees the old one, and close frees whatever remains.
     */
    private long mNativeDataSourcePtr;
    private long mNativeDataTargetPtr;
    private long mNativeCertVerifyPtr;
    private DataSource mDataSource;
    private DataTarget mDataTarget;
    private boolean mClosed = false;
    /**
     * Captured when the object is built so finalize can report where an unclosed request was
     * created; close clears it.
     */
    private Throwable mStackTrace = new Throwable();
    private CertificateVerifier mVerifier;
    /**
     * Cached by getInputStream, so repeated calls share one stream.
     */
    private HttpInputStream mInputStream;
    private DownloadProgressListener mDownloadProgressListener;

    private static final String TAG = "HttpRequest";

    /**
     * Type tags passed to destroyObjectNative so the native side knows which kind of object each
     * pointer refers to.
     */
    private static final int NATIVE_HTTP_REQUEST = 1;
    private static final int NATIVE_DATA_SOURCE = 2;
    private static final int NATIVE_DATA_TARGET = 3;
    private static final int NATIVE_WEAK_REF = 4;
    private static final int NATIVE_CERT_VERIFY = 5;
    private static final boolean TRACE_CLOSE = true;
}
