/*
 * View callbacks for the activity list, receiving one page of items with the total count.
 */
package app.activity;

import app.common.mvp.DialogCallback;
import com.drabetro.client.data.model.NewsItemEntity;

import java.util.List;

public interface ActivityView extends DialogCallback {
    void showActivityList(List<NewsItemEntity> list, int count);
}
