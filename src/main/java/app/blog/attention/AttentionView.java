package app.blog.attention;

import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogSortEntity;

import java.util.List;

import app.common.mvp.DialogCallback;

public interface AttentionView extends DialogCallback {
    /**
     * The arguments are the type passed to changeAttention, success, and the server message, which
     * may be null.
     */
    void showAttentionResult(int i, boolean z, String str);

    /**
     * Receives (null, 0) on failure.
     */
    void showAttentionList(List<BlogEntity> list, int i);

    void showSortList(List<BlogSortEntity> list);
}
