/*
 * Wraps a Retrofit ApiService built from a CloudNetWorkConfig and offers GET, POST, PUT and
 * download calls as RxJava pipelines. init must run before any request, because it stores the
 * config and builds mRetrofit and mApiService, and every request method reads mApiService.
 * getData, postData, postJsonData and putData pass through the scheduler transformer and then
 * ParseEntityFunc for the target class. They then subscribe the caller's Subscriber and wrap the
 * Subscription in an OpenCmsClient. setToken and setHeader rebuild Retrofit on a new OkHttpClient
 * carrying a header interceptor, so they also depend on init having run.
 */
package com.drabetro.ctmediacloud;

import android.text.TextUtils;

import com.drabetro.common.LogUtil;
import com.drabetro.common.StringUtils;
import com.drabetro.ctmediacloud.base.ApiService;
import com.drabetro.ctmediacloud.base.Params;
import com.drabetro.ctmediacloud.config.CloudNetWorkConfig;
import com.drabetro.ctmediacloud.converter.FastJsonConverterFactory;

import media.cloud.internal.SchedulersTransformer;
import media.cloud.internal.ParseEntityFunc;
import media.cloud.internal.FileSink;
import media.cloud.internal.HeaderInterceptor;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CloudBlobRequest {
    /**
     * Single shared object, created lazily by getInstance.
     */
    private static CloudBlobRequest instance = null;
    /**
     * Null until init runs; setHeader replaces it together with mRetrofit.
     */
    private ApiService mApiService;
    private Retrofit mRetrofit;
    /**
     * Set by init. It supplies baseUrl and the initial OkHttpClient, and setToken reuses its
     * baseParams map.
     */
    public CloudNetWorkConfig cloudNetWorkConfig;
    private static final String LOG_INIT_CONFIG = "Initialize KitchenRequest with configuration";
    private static final String ERROR_INIT_CONFIG_WITH_NULL = "KitchenRequest configuration can not be initialized with null";



    /**
     * Creates the object on first call only, but that object has no Retrofit until init is called
     * on it.
     */
    public static synchronized CloudBlobRequest getInstance() {
        if (instance == null) {
            synchronized (CloudBlobRequest.class) {
                if (instance == null) {
                    instance = new CloudBlobRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Builds Retrofit from the stored config with FastJson body conversion and RxJava call
     * adaptation, so ApiService methods return Observables. It must run after cloudNetWorkConfig
     * is set.
     */
    private void instance(){
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(cloudNetWorkConfig.okHttpClient);
        FastJsonConverterFactory fastJsonConverterFactory = FastJsonConverterFactory.create();
        builder.addConverterFactory(fastJsonConverterFactory);
        RxJavaCallAdapterFactory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();
        builder.addCallAdapterFactory(rxJavaCallAdapterFactory);
        // Retrofit rejects a null or unparsable base URL, so config.baseUrl must be set.
        builder.baseUrl(cloudNetWorkConfig.baseUrl);
        mRetrofit = builder.build();
        mApiService = mRetrofit.create(ApiService.class);
    }

    /**
     * Rejects null, then stores the config before instance() because instance() reads it. Calling
     * init again rebuilds Retrofit from the config's client, which drops any headers set through
     * setHeader.
     */
    public synchronized void init(CloudNetWorkConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(ERROR_INIT_CONFIG_WITH_NULL);
        }
        LogUtil.d("init", LOG_INIT_CONFIG);
        cloudNetWorkConfig = config;
        instance();
    }


    /**
     * Applied first in every request chain in this class.
     */
    private Observable.Transformer schedulersTransformer() {
        return SchedulersTransformer.IO_TO_MAIN;
    }



    /**
     * Passes any error on unchanged as an error Observable. The private constructor limits
     * creation to this class.
     */
    public class HandleError<T> implements Func1<Throwable, Observable<T>> {

        private HandleError() {
        }

        @Override
        public Observable<T> call(Throwable throwable) {
            return Observable.error(throwable);
        }
    }
    /**
     * Hands this request object and the target class to ParseEntityFunc. It is composed after the
     * scheduler transformer so the subscriber receives T.
     */
    private <T> Observable.Transformer parseTEntityFunc(final Class<T> cls){
        return new ParseEntityFunc(this,cls);
    }


    /**
     * Null or empty tokens are ignored. When a config exists, the map is the config's own
     * baseParams, not a copy, so the Authorization put below changes that shared map along with
     * the entries Builder.build wrote.
     */
    public void setToken(String token){
        if(TextUtils.isEmpty(token)){
            return;
        }

        HashMap<String,String> hashMap = new HashMap();
        if(CloudBlobRequest.getInstance().cloudNetWorkConfig!=null){
            hashMap =  CloudBlobRequest.getInstance().cloudNetWorkConfig.baseParams;
        }

        hashMap.put("Authorization",token);
        setHeader(hashMap);
    }
    /**
     * Swaps in a fresh OkHttpClient whose interceptor is a HeaderInterceptor for the given map,
     * with two-minute read and connect timeouts. newBuilder keeps the base URL and factories.
     * mRetrofit is null before init, so init must come first.
     */
    public  void setHeader(HashMap<String,String> hashMap){
        OkHttpClient okHttpClient = null;
        okHttpClient = new OkHttpClient().newBuilder().addInterceptor(new HeaderInterceptor(hashMap)).readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES).build();

        // mApiService has to be recreated, since the old proxy was created from the previous
        // Retrofit and its client.
        mRetrofit = mRetrofit.newBuilder().client(okHttpClient).build();
        mApiService = mRetrofit.create(ApiService.class);
    }


    /**
     * GET 请求 path，忽略返回结果
     */
    public void  tjData(final String path,  Params params){
        // An empty path skips the call, and null params become an empty Params.
        if(TextUtils.isEmpty(path)){
            return;
        }
        if(params == null){
            params = new Params();
        }

        // The path is passed to getUrlData as given, without joining baseUrl. The empty callbacks
        // discard the response and any error, and nothing is returned to cancel the request.
        mApiService.getUrlData(path, params.getUrlParams()).compose(schedulersTransformer()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }

        });
    }
    /**
     * GET 请求，host 为空时使用 baseUrl
     * @param cls 请求返回的实体类的 class 文件
     */
    public<T> OpenCmsClient getData(final String path, Params params, String host,
                                     final Class<T> cls, Subscriber<T>  subscriber){
        String url;
        // Nothing inserts a slash: baseUrl "B/" with path "p" gives "B/p", while "B" with "p"
        // gives "Bp". A non-empty host replaces baseUrl in the same way.
        if (StringUtils.isEmpty(host)) {
            url = cloudNetWorkConfig.baseUrl + path;
        } else {
            url = host + path;
        }
        // params must be non-null here, unlike in tjData. The returned OpenCmsClient wraps the
        // Subscription so the caller keeps a handle on the request.
        Subscription subscription = mApiService.getUrlData(url, params.getUrlParams()).compose(schedulersTransformer())
                .compose(parseTEntityFunc(cls)).subscribe(subscriber);
        return new OpenCmsClient(subscription);
    }

    public<T> OpenCmsClient getData(final String path, Params params,
                                    final Class<T> cls, Subscriber<T>  subscriber){
        // A null host makes the URL baseUrl + path.
        return getData(path,params,null,cls,subscriber);
    }

    /**
     * POST 请求，host 为空时使用 baseUrl
     * @param cls 请求返回的实体类的 class 文件
     */
    public<T> OpenCmsClient postData(final String path, Params params, String host,
                                 final Class<T> cls, Subscriber<T>  subscriber){
        String url;
        // Same URL rule as getData. The params' URL map goes to postUrlData instead of getUrlData.
        if (StringUtils.isEmpty(host)) {
            url = cloudNetWorkConfig.baseUrl + path;
        } else {
            url = host + path;
        }
        Subscription subscription = mApiService.postUrlData(url, params.getUrlParams())
                .compose(schedulersTransformer()).compose(parseTEntityFunc(cls)).subscribe(subscriber);
        return new OpenCmsClient(subscription);
    }

    public<T> OpenCmsClient postData(final String path, Params params,
                                     final Class<T> cls, Subscriber<T>  subscriber){
        // A null host makes the URL baseUrl + path.
        return postData(path,params,null,cls,subscriber);
    }

    /**
     * POST 请求，以 JSON 作为请求体，url 为 baseUrl + path + "/" + fieldName0
     * @param cls 请求返回的实体类的 class 文件
     */
    public<T>  OpenCmsClient postData(final String path,  String params, String fieldName0,
                                     final Class<T> cls, Subscriber<T>  subscriber){
        // Example: path "p" and fieldName0 "7" give baseUrl + "p/7". A null fieldName0 would add
        // the text "null". The params string becomes the body unchanged.
        String url = cloudNetWorkConfig.baseUrl + path + "/" + fieldName0;
        RequestBody requestBody;
        requestBody = RequestBody.create(MediaType.parse("application/json"), params);
        Subscription subscription = mApiService.postJson(url, requestBody)
                .compose(schedulersTransformer()).compose(parseTEntityFunc(cls)).subscribe(subscriber);
        return new OpenCmsClient(subscription);
    }

    /**
     * POST 请求，以 JSON 作为请求体
     * @param cls 请求返回的实体类的 class 文件
     */
    public<T>  OpenCmsClient postJsonData(final String path,  final String params,
                                      final Class<T> cls, Subscriber<T>  subscriber){
        // Same as the JSON postData, but with no extra path segment.
        String url = cloudNetWorkConfig.baseUrl + path;
        RequestBody requestBody;
        requestBody = RequestBody.create(MediaType.parse("application/json"), params);
        Subscription subscription = mApiService.postJson(url, requestBody)
                .compose(schedulersTransformer()).compose(parseTEntityFunc(cls)).subscribe(subscriber);
        return new OpenCmsClient(subscription);
    }
    /**
     * PUT 请求，以 JSON 作为请求体，url 为 baseUrl + path + "/" + fieldName0
     * @param cls 请求返回的实体类的 class 文件
     */
    public<T> OpenCmsClient putData(final String path, String params, String fieldName0,
                                final Class<T> cls, Subscriber<T>  subscriber){
        // Same URL rule as the JSON postData, sent through putUrlData.
        String url = cloudNetWorkConfig.baseUrl + path + "/" + fieldName0;
        RequestBody requestBody;
        requestBody = RequestBody.create(MediaType.parse("application/json"), params);
        Subscription subscription = mApiService.putUrlData(url, requestBody)
                .compose(schedulersTransformer()).compose(parseTEntityFunc(cls)).subscribe(subscriber);
        return new OpenCmsClient(subscription);
    }


    /**
     * url goes to downloadFile as given. The first observeOn moves the FileSink write onto an io
     * thread, and the second delivers results on the main thread. This method returns the raw
     * Subscription, not an OpenCmsClient.
     */
    public Subscription download(String url, final String saveFileAbsPath,
                                 Subscriber subscriber) {
        return mApiService.downloadFile(url)
                .compose(schedulersTransformer())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                }).observeOn(Schedulers.io())
                .doOnNext(new FileSink(saveFileAbsPath))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }




}
