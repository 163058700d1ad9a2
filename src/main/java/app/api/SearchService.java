/*
 * Holds a shared instance that runs paged keyword searches against the guzzle or peony search
 * endpoint. The listener receives either the raw response string or the failure message, without
 * any parsing.
 */
package app.api;

import android.content.Context;

import app.util.CommonUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class SearchService {
    public static SearchService instance;
    public Context context;

    public interface SearchListener {
        void onResult(String result);
    }

    public SearchService(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance on the first call only. Later calls ignore their context argument.
     */
    public static SearchService getInstance(Context context) {
        if (instance == null) {
            instance = new SearchService(context);
        }
        return instance;
    }

    /**
     * pageindex and pagesize come from createParams, and content_type and keyword are added as
     * given.
     */
    public void search(boolean guzzle, int pageIndex, int pageSize, String contentType, String keyword, final SearchListener searchListener) {
        Params params = CommonUtils.createParams("pageindex", pageIndex, "pagesize", pageSize);
        params.put("content_type", contentType);
        params.put("keyword", keyword);
        // new_version is always true, for every search.
        params.put("new_version", true);
        // guzzle true picks /guzzle/v1/search, and false picks /peony/v1/search.
        String path = guzzle ? "/guzzle/v1/search" : "/peony/v1/search";
        CloudBlobRequest.getInstance().getData(path, params, String.class, new NetSubscriber(this.context) {
            @Override
            public void onFailure(String message) {
                searchListener.onResult(message);
            }

            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                searchListener.onResult(result);
            }
        });
    }
}
