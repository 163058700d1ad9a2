/*
 * Bottom-sheet dialog that lists the comments of one content item with pull-to-refresh and
 * load-more paging. onCreate reads its settings from the arguments and picks the comment and star
 * paths. It then wires a CommentPresenter straight to this view. onViewCreated sizes the window,
 * builds the sectioned adapter and requests the first page. The presenter reports back through
 * showComments for paged lists, showPageComments for replies under a row, and showActionResult for
 * star toggles.
 */
package com.drabetro.client.ui.comment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.data.model.CommentDetailEntity;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.CommentSection;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.databinding.CommentDialogLayoutBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import comment.ui.CommentChildClickListener;
import comment.ui.CommentChildLongClickListener;
import comment.ui.CommentDetailView;
import comment.ui.DismissClickListener;
import comment.ui.ReplyClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommentDialog extends DialogFragment implements CommentDetailView, View.OnClickListener,
        OnLoadMoreListener, OnRefreshLoadMoreListener {

    public CommentDialogLayoutBinding binding;
    public CommentContract.ICommentPresenter presenter;
    public List<CommentSection> sections;
    public CommentSectionQuickAdapter commentAdapter;
    /**
     * When commentPath is empty, this picks which of two path families the presenter uses.
     */
    public boolean useGuzzle = false;
    /**
     * Page to request next; showComments advances it after each non-empty page.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Reset together with pageNum on refresh.
     */
    public int replyPageNum = 1;
    public int replyPageSize = 20;
    public String contentId;
    /**
     * Decides whether the bottom label reads as a send prompt or as comments closed.
     */
    public boolean canSend = false;
    public String commentPath;
    public String starPath;
    public boolean enableStar;

    /**
     * The values travel in the arguments, so that the fragment manager can recreate the dialog
     * through the empty constructor.
     */
    public CommentDialog(boolean enableStar, String contentId, boolean canSend, boolean useGuzzle) {
        Bundle args = new Bundle();
        args.putBoolean("enableStar", enableStar);
        args.putString("contentId", contentId);
        args.putBoolean("canSend", canSend);
        args.putBoolean("useGuzzle", useGuzzle);
        setArguments(args);
    }

    public CommentDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        this.contentId = args.getString("contentId");
        this.canSend = args.getBoolean("canSend");
        this.useGuzzle = args.getBoolean("useGuzzle");
        this.enableStar = args.getBoolean("enableStar");
        // With star support, fixed comment and star paths are used; otherwise empty paths leave
        // the choice to the presenter's useGuzzle fallback.
        if (enableStar) {
            commentPath = "/datura/v1/comment";
            starPath = "/datura/v1/star";
        } else {
            commentPath = "";
            starPath = "";
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_CloudBlobClient);
        // The view is assigned directly instead of through attachView.
        CommentPresenter commentPresenter = new CommentPresenter(getActivity());
        presenter = commentPresenter;
        commentPresenter.view = this;
        // The presenter is registered with the activity's lifecycle, not the dialog's, so it
        // follows the host activity.
        getActivity().getLifecycle().addObserver(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CommentDialogLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the screen height minus a fixed dimension, leaving a strip of the screen above
        // the sheet uncovered.
        params.height = DeviceUtils.getScreenHeight(getActivity()) - getActivity().getResources().getDimensionPixelSize(R.dimen.qb_px_228);
        window.setWindowAnimations(R.style.BottomStyle);
        window.setAttributes(params);
        binding.tvSendComment.setText(canSend ? getActivity().getString(R.string.send_comment) : getActivity().getString(R.string.comment_close));
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        ViewUtils.setBackground(getContext(), binding.tvSendComment, 0, R.color.secondBackground, R.color.secondBackground
                , getResources().getDimensionPixelSize(R.dimen.qb_px_17), 0);
        binding.tvSendComment.setOnClickListener(new ReplyClickListener(this));
        binding.ivClose.setOnClickListener(new DismissClickListener(this));
        // Starts empty; the adapter fills it once the first page arrives.
        sections = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new CommentSectionQuickAdapter(R.layout.comment_header_item,
                R.layout.comment_item, sections);
        binding.recyclerView.setAdapter(commentAdapter);
        binding.loadingView.setLoadingLayout();
        // The loading layout is shown first, and showComments replaces it with the list or an
        // empty style.
        presenter.loadComments(commentPath, useGuzzle, contentId, pageNum, pageSize);
        commentAdapter.setOnItemChildLongClickListener(new CommentChildLongClickListener(this));
        commentAdapter.setOnItemChildClickListener(new CommentChildClickListener(this));
    }

    // Load the next page of comments
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses pageNum as left by the last successful showComments, so it asks for the page after
        // the ones already shown.
        presenter.loadComments(commentPath, useGuzzle, contentId, pageNum, pageSize);
    }

    // Reload comments from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        replyPageNum = 1;
        presenter.loadComments(commentPath, useGuzzle, contentId, pageNum, pageSize);
    }

    @Override
    public void onClick(View v) {
        // Any view that uses this dialog as its click listener closes it.
        dismiss();
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void showComments(CommentDetailEntity entity) {
        // Both are finished because the same result answers either a refresh or a load-more.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
        if (entity != null && entity.comments != null && entity.comments.size() != 0) {
            binding.loadingView.setLoadSuccessLayout();
            // A page can hold comments while total is 0; the count label then shows the no-comment
            // text.
            if (entity.total == 0) {
                binding.tvCommentSum.setText(R.string.no_comment_yet);
            } else {
                String text = getString(R.string.comment_sum);
                binding.tvCommentSum.setText(String.format(text, entity.total));
            }
            // Page 1 replaces the list and later pages append; after a refresh, pageNum is 1
            // again, so old rows are dropped. For example, the first response replaces the list
            // and moves pageNum from 1 to 2, and the next load-more appends.
            if (pageNum == 1)
                commentAdapter.setList(entity.sections);
            else
                commentAdapter.addData(entity.sections);
            pageNum++;
        } else {
            // An empty first page shows the empty comment style; an empty later page only stops
            // further load-more.
            if (pageNum == 1) {
                binding.tvCommentSum.setText(R.string.no_comment_yet);
                binding.loadingView.setLoadViewStyle(LoadingView.Type.COMMENT);
            }
            binding.smartRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showPageComments(CommentDetailEntity entity, int position) {
        if (entity != null && entity.comments != null && entity.comments.size() != 0) {
            // position must be the adapter row that asked for replies; that row is marked expanded
            // and redrawn.
            CommentSection section = commentAdapter.getItem(position);
            section.isExpand = true;
            commentAdapter.notifyItemChanged(position);
            // Replies are inserted right below that row; for position 3 they start at row 4.
            commentAdapter.addData(position + 1, entity.sections);
        }
    }

    @Override
    public void showActionResult(boolean result, int position, TaskTip taskTip) {
        // On failure nothing changes, so the row keeps its old star state.
        if (result) {
            CommentSection section = commentAdapter.getItem(position);
            CommentEntity tempEntity = section.comment;
            boolean isStar = tempEntity.star;
            int count = tempEntity.starCount;
            // Toggles locally without a refetch; a starred comment with 5 stars becomes unstarred
            // with 4, and the reverse adds one.
            count = isStar ? count - 1 : count + 1;
            tempEntity.star = !isStar;
            tempEntity.starCount = count;
            commentAdapter.notifyItemChanged(position);
        }
    }
}
