/*
 * Declares the Retrofit calls, each taking its full URL through @Url so the host is never taken
 * from a base URL. Each returns an RxJava Observable that sends nothing until it is subscribed.
 */
package com.drabetro.ctmediacloud.base;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit interface behind CloudBlobRequest. Every URL is given whole; the answers come back as
 * text through FastJsonConverterFactory.
 */
public interface ApiService {

    @GET
    Observable<String> getUrlData(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<String> postUrlData(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    Observable<String> postJson(@Url String url, @Body RequestBody body);

    @PUT
    Observable<String> putUrlData(@Url String url, @Body RequestBody body);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
