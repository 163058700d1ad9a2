/*
 * Bottom-sheet dialog offering cancel, copy, reply and report actions for one comment. onCreate
 * inflates the layout and pins the window to the bottom at full screen width. It then gives the
 * action panel a rounded background and wires one listener per action. Each listener reads the
 * public context, comment and commentOpen fields, so commentOpen must be set before the reply
 * button is used.
 */
package comment.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.databinding.DialogCommentReplyBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import app.common.mvp.GrayscaleDialog;

public class CommentReplyDialog extends GrayscaleDialog {
    public DialogCommentReplyBinding binding;

    public Context context;
    public CommentEntity comment;
    /**
     * Defaults to false, which makes the reply action show the comments-closed toast.
     */
    public boolean commentOpen;

    public CommentReplyDialog(@NonNull Context context, CommentEntity comment) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.comment = comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommentReplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width comes from the device screen width, so the sheet spans the full screen whatever
        // the style sets.
        params.width = DeviceUtils.getScreenWidth(context);
        window.setAttributes(params);

        int largeRadiusSize = context.getResources().getDimensionPixelSize(R.dimen.qb_px_2);
        ViewUtils.setBackground(context, binding.llCommentOperate,
                Color.TRANSPARENT, R.color.primaryBackground, R.color.primaryBackground, largeRadiusSize, largeRadiusSize, 0, 0, 0);

        binding.tvCancel.setOnClickListener(new CancelClickListener(this));
        binding.tvCopyComment.setOnClickListener(new CopyCommentListener(this));
        binding.tvReplyComment.setOnClickListener(new ReplyCommentListener(this));
        binding.tvReportComment.setOnClickListener(new ReportCommentListener(this));
    }
}
