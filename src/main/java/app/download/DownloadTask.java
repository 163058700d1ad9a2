package app.download;

import java.io.File;

import n.b_2;
import n.o_2;

import okhttp3.ResponseBody;

public class DownloadTask {
    public DownloadApi api;
    public String filePath;
    public File file;

    public b_2<ResponseBody> call;

    public Thread thread;

    public DownloadTask() {
        if (api == null) {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient();
            }
            ApiClient client = ApiClient.instance;
            o_2.b_2 builder = new o_2.b_2();
            builder.a("https://api.example");
            builder.c(client.okHttpClient);
            api = (client.retrofit = builder.b()).b(DownloadApi.class);
        }
    }
}
