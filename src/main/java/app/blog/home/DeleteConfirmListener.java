/*
 * Runs when the user confirms deletion in the dialog. It takes the fragment's presenter and has
 * its repository delete the held item's post.
 */
package app.blog.home;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;
import com.drabetro.client.ui.blog.main.PersonalHomePageFragment;

import app.ui.dialog.CommonDialog;

public final class DeleteConfirmListener implements CommonDialog.CommonConfirmCallback {

    public final PersonalHomePageFragment fragment;
    public final NewsItemEntity item;

    public DeleteConfirmListener(PersonalHomePageFragment personalHomePageFragment, NewsItemEntity newsItemEntity) {
        this.fragment = personalHomePageFragment;
        this.item = newsItemEntity;
    }

    @Override
    public final void onConfirm() {
        BaseMvpFragment fragment = this.fragment;
        NewsItemEntity newsItemEntity = this.item;
        // The cast throws ClassCastException if the fragment's presenter is any type other than
        // MyBlogHomePresenter.
        MyBlogHomePresenter presenter = (MyBlogHomePresenter) fragment.presenter;
        String postId = newsItemEntity.postId;
        // Deletes by the item's postId. DeletePostResultListener receives the outcome through the
        // presenter.
        presenter.repository.deletePost(postId, new DeletePostResultListener(presenter));
    }

}
