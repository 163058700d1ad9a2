/*
 * Opens the detail screen for a tapped system notice. It looks up the notice at the clicked
 * position, puts it in an Intent under the key SystemNoticeInfo, and starts the detail activity
 * through the animation helper with the value 0.
 */
package app.notice;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.ui.notice.NoticeDetailActivity;
import com.drabetro.client.ui.notice.SystemNoticeActivity;
import com.drabetro.client.utils.AnimationUtil;

public final class SystemNoticeItemClickListener implements OnItemClickListener {
    public final SystemNoticeActivity activity;

    public SystemNoticeItemClickListener(SystemNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the activity's own adapter field, not from the adapter argument,
        // so position must fall within that adapter's list.
        SystemNoticeInfo info = (SystemNoticeInfo) activity.adapter.getItem(position);
        Intent intent = new Intent(activity.activity, NoticeDetailActivity.class);
        intent.putExtra("SystemNoticeInfo", info);
        AnimationUtil.setActivityAnimation(activity.activity, intent, 0);
    }
}
