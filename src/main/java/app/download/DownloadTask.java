/*
 * Carries one download's Retrofit service, target file, call and worker thread; the constructor
 * builds the service on the shared ApiClient's OkHttpClient.
 */
package app.download;

import java.io.File;

import retrofit2.Call;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

public class DownloadTask {
    public DownloadApi api;
    public String filePath;
    public File file;

    public Call<ResponseBody> call;

    public Thread thread;

    public DownloadTask() {
        // api is always null when the constructor starts, so every task builds a new Retrofit and
        // stores it in the client.
        if (api == null) {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient();
            }
            ApiClient client = ApiClient.instance;
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.example");
            builder.client(client.okHttpClient);
            api = (client.retrofit = builder.build()).create(DownloadApi.class);
        }
    }
}
