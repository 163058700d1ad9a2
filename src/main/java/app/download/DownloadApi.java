package app.download;

import n.b_2;
import n.s.f_2;
import n.s.w;
import n.s.x;

import okhttp3.ResponseBody;

public interface DownloadApi {
    /**
     * 下载APK
     *
     * @param fileUrl 下载链接
     * @return 下载返回
     */
    @f_2
    @w
    b_2<ResponseBody> downloadFile(@x String fileUrl);
}
