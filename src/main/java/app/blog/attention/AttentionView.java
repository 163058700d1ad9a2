/*
 * Callbacks that the attention presenter's result handlers use to show follow results, the
 * followed-blog list with its total, and the category list.
 */
package app.blog.attention;

import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogSortEntity;

import java.util.List;

import app.common.mvp.DialogCallback;

public interface AttentionView extends DialogCallback {
    void showAttentionResult(int subscribe, boolean isSuccess, String message);

    void showAttentionList(List<BlogEntity> list, int total);

    void showSortList(List<BlogSortEntity> list);
}
