/*
 * Shows a full-width bottom sheet for starting a new article, gallery or video post, with a short
 * list of saved drafts below it. The constructor creates a DraftPresenter, points the presenter's
 * view at this dialog and, when the context is an AppCompatActivity, ties the presenter to that
 * activity's lifecycle. onCreate builds the view and asks the presenter for drafts. The presenter
 * answers through showDrafts, which fills llDraft and reveals it after a delay through
 * DraftRevealRunnable. Unlike the other dialogs here, it closes on back press and on an outside
 * touch.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.databinding.DialogContributeBinding;
import com.drabetro.client.databinding.DraftItemViewBinding;
import com.drabetro.client.ui.contribute.draft.DraftPresenter;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StringUtils;
import com.lorsatec.www.R;

import java.util.List;

import app.common.mvp.GrayscaleDialog;
import app.contribute.draft.DraftView;

public class ContributeDialog extends GrayscaleDialog implements DraftView {
    public Context context;
    public DialogContributeBinding binding;
    public DraftPresenter presenter;
    /**
     * Page index sent to the presenter; this class only reads it.
     */
    public int page = 1;

    public ContributeDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        // presenter reports back through this dialog's showDrafts and showResult.
        presenter = new DraftPresenter(context);
        presenter.view = this;
        // Only an AppCompatActivity exposes the lifecycle used here; with any other context the
        // presenter is not registered as an observer.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(presenter);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showDrafts(List<ContributeReleaseEntity> contributeReleaseDraftEntityList, int total) {
        // The count shows the total reported by the presenter, not the number of rows; e.g. a
        // total of 12 with 3 items shows "(12)".
        binding.tvDraftCount.setText("(" + total + ")");
        // With no drafts the section is hidden and no reveal is scheduled.
        if (contributeReleaseDraftEntityList.size() == 0) {
            binding.llDraft.setVisibility(View.GONE);
        }else {


            // Rows are appended to llDraft without removing earlier ones, so each call adds to the
            // rows already there.
            for (int i = 0; i < contributeReleaseDraftEntityList.size(); i++) {
                DraftItemViewBinding b = DraftItemViewBinding.inflate(LayoutInflater.from(context));
                b.tvMore.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(contributeReleaseDraftEntityList.get(i).getTitle())) {
                    b.tvDraftTitle.setText(contributeReleaseDraftEntityList.get(i).getTitle());
                } else {
                    b.tvDraftTitle.setText(getContext().getResources().getString(R.string.no_title_draft));
                }
                b.tvDate.setText(contributeReleaseDraftEntityList.get(i).getCreateTimeStr());
                // Both "atlas" and "image" show the atlas label; any other series leaves the
                // layout's default text.
                if ("article".equals(contributeReleaseDraftEntityList.get(i).getSeries())) {
                    b.tvContentType.setText(getContext().getResources().getString(R.string.article));
                } else if ("atlas".equals(contributeReleaseDraftEntityList.get(i).getSeries())) {
                    b.tvContentType.setText(getContext().getResources().getString(R.string.atlas));
                } else if ("image".equals(contributeReleaseDraftEntityList.get(i).getSeries())) {
                    b.tvContentType.setText(getContext().getResources().getString(R.string.atlas));
                } else if ("svideo".equals(contributeReleaseDraftEntityList.get(i).getSeries())) {
                    b.tvContentType.setText(getContext().getResources().getString(R.string.svideo));
                }
                // The last row hides its divider with INVISIBLE, which keeps its height equal to
                // the others; e.g. with 3 drafts, rows 0 and 1 show the line and row 2 does not.
                if (i == contributeReleaseDraftEntityList.size() - 1) {
                    b.line.setVisibility(View.INVISIBLE);
                } else {
                    b.line.setVisibility(View.VISIBLE);
                }
                ContributeReleaseEntity draftEntity = contributeReleaseDraftEntityList.get(i);
                b.getRoot().setOnClickListener(new ContributeDraftClickListener(this, draftEntity));
                binding.llDraft.addView(b.getRoot());
            }
            // The list is made visible 300 ms later on the main thread, so all rows are already
            // added when the transition runs.
            new Handler(Looper.getMainLooper()).postDelayed(new DraftRevealRunnable(this), 300);
        }
    }

    @Override
    public void showResult(boolean result, String message) {

    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogContributeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setWindowAnimations(R.style.ContributeStyle);
        window.setGravity(Gravity.BOTTOM);
        attributes.width = DeviceUtils.getScreenWidth(context);
        window.setAttributes(attributes);

        binding.tvContribute.setTypeface(TypefaceUtils.getBoldTypeface(getContext()));
        binding.tvArticle.setTypeface(TypefaceUtils.getBoldTypeface(getContext()));
        binding.tvGallery.setTypeface(TypefaceUtils.getBoldTypeface(getContext()));
        binding.tvVideo.setTypeface(TypefaceUtils.getBoldTypeface(getContext()));
        FontUtils.setDefaultTextIcon(getContext(),binding.tvArrowArticle, R.color.quaternaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(getContext(),binding.tvArrowGallery, R.color.quaternaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(getContext(),binding.tvArrowVideo, R.color.quaternaryText, R.string.txt_icon_right);

        binding.rl.setOnClickListener(new DismissClickListener(this));
        binding.rlArticle.setOnClickListener(new ContributeArticleClickListener(this));
        binding.rlGallery.setOnClickListener(new ContributeGalleryClickListener(this));
        binding.rlVideo.setOnClickListener(new ContributeVideoClickListener(this));

        binding.ivClose.setOnClickListener(new CancelClickListener(this));
        binding.tvEnterDraft.setOnClickListener(new DraftClickListener(this));

        // Called here because showDrafts writes to binding, which is assigned only by the
        // inflation above; the second argument, 3, is passed on unchanged.
        presenter.loadDrafts(page, 3);
    }
}
