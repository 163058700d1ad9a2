package app.news;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.CopyRightFragment;
import com.drabetro.client.ui.news.NewsContract;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.Helper.ReportHelper;
import com.drabetro.client.utils.ShareHelper;
import com.lorsatec.www.R;

public final class CopyRightChildClickListener implements OnItemChildClickListener {
    public final CopyRightFragment fragment;

    public CopyRightChildClickListener(CopyRightFragment copyRightFragment) {
        this.fragment = copyRightFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        CopyRightFragment copyRightFragment = this.fragment;
        NewsItemEntity item = copyRightFragment.adapter.getItem(i2);
        // Saved on every child tap, whatever view was hit.
        copyRightFragment.position = i2;
        if (view.getId() == R.id.tvMore) {
            // The share parameters copy the item's link, title, type, ids, mp flag and thumbnail;
            // the report button appears only when ReportHelper allows it for that content type.
            ShareParams build = new ShareParams.Builder().shareUrl(item.shareLink).title(item.title).contentType(item.contentType).id(item.postId).isMp(item.mp).menuId(item.mediaUid).hasReportBtn(ReportHelper.showReportBtn(item.contentType)).thumb(item.thumb).build();
            ShareHelper.getInstance(copyRightFragment.hostActivity).showShareDialog(copyRightFragment.hostActivity, build);
        } else if (R.id.txtLikeCount == view.getId() || R.id.ivLike == view.getId()) {
            ((NewsContract.INewsPresenter) copyRightFragment.presenter).updateLike(item.mp, !item.isLiked, false, item.postId);
        }
    }
}
