/*
 * Opens the detail screen for the tapped entry in an ActivityFragment's list.
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.activity.ActivityFragment;
import com.drabetro.client.utils.ActivityUtils;

/**
 * Activity列表项点击监听器
 */
public final class ActivityItemClickListener implements OnItemClickListener {
    
    public final ActivityFragment activity;
    
    public ActivityItemClickListener(ActivityFragment activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is read from the fragment's own adapter by position, not from the adapter
        // argument, and cast to NewsItemEntity, so that adapter must hold only NewsItemEntity
        // items. The fragment's host activity starts the detail screen.
        ActivityUtils.startDetailActivity(activity.hostActivity, new Intent(), 
                (NewsItemEntity) activity.adapter.getData().get(position));
    }
}
