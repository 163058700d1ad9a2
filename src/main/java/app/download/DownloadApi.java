/*
 * Retrofit GET that takes a full URL per call; @Streaming lets the body be read as a stream rather
 * than buffered.
 */
package app.download;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface DownloadApi {
    /**
     * 下载APK
     *
     * @param fileUrl 下载链接
     * @return 下载返回
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
