/*
 * Holds one shared OkHttpClient with 30-second connect, read and write timeouts; the static
 * instance and the retrofit field are filled in by DownloadTask, not here.
 */
package app.download;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public class ApiClient {

    public static ApiClient instance;
    public Retrofit retrofit;

    public OkHttpClient okHttpClient;

    public ApiClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
