package app.shortvideo.listeners;

import android.widget.TextView;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.databinding.FragmentShortVideoBinding;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment.PageChangeHolder;
import com.lorsatec.www.R;

/**
 * Refreshes the comment prompt text for the position captured at construction, then starts
 * playback there.
 */
public final class CommentTextUpdater implements Runnable {
    public final PageChangeHolder holder;
    public final int position;

    public CommentTextUpdater(PageChangeHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run() {
        PageChangeHolder holder = this.holder;
        int position = this.position;
        ShortVideoFragment fragment = holder.fragment;
        // The text comes from the item at the captured position, the page now shown.
        BlogWorksEntity item = (BlogWorksEntity) fragment.adapter.getItem(position);
        BaseFragment baseFragment = holder.fragment;
        TextView tvSendComment = ((FragmentShortVideoBinding) baseFragment.binding).tvSendComment;
        tvSendComment.setText(item.enableComment
            ? baseFragment.hostActivity.getString(R.string.send_comment)
            : baseFragment.hostActivity.getString(R.string.comment_close));
        ShortVideoFragment.playVideoAt(fragment, position);
    }
}
