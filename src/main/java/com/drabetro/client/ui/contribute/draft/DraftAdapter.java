/*
 * Binds each draft to a list row, showing its title or a placeholder, its creation time and a
 * content-type label taken from its series, plus a "more" icon whose taps reach the activity's
 * child-click listener.
 */
package com.drabetro.client.ui.contribute.draft;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StringUtils;
import com.lorsatec.www.R;

public class DraftAdapter extends BaseQuickAdapter {


    public DraftAdapter() {
        super(R.layout.draft_item_view);
        // Registering tvMore sends its taps to the child-click listener instead of the row click.
        this.addChildClickViewIds(R.id.tvMore);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        ContributeReleaseEntity contributeReleaseEntity = (ContributeReleaseEntity) o;
        // Hides the divider line and always shows the "more" button.
        holder.setVisible(R.id.line, false).setVisible(R.id.tvMore, true);
        FontUtils.setDefaultTextIcon(getContext(), holder.getView(R.id.tvMore), R.color.secondText, R.string.txt_icon_more);



        // An empty or missing title shows the untitled-draft text.
        if (!StringUtils.isEmpty(contributeReleaseEntity.getTitle())) {
            holder.setText(R.id.tvDraftTitle, contributeReleaseEntity.getTitle());
        } else {
            holder.setText(R.id.tvDraftTitle, getContext().getResources().getString(R.string.no_title_draft));
        }

        holder.setText(R.id.tvDate, contributeReleaseEntity.getCreateTimeStr());

        if ("article".equals(contributeReleaseEntity.getSeries())) {
            holder.setText(R.id.tvContentType, getContext().getResources().getString(R.string.article));
        } else if ("atlas".equals(contributeReleaseEntity.getSeries())) {
            holder.setText(R.id.tvContentType, getContext().getResources().getString(R.string.atlas));
        } else if ("svideo".equals(contributeReleaseEntity.getSeries())) {
            holder.setText(R.id.tvContentType, getContext().getResources().getString(R.string.svideo));
        } else if ("image".equals(contributeReleaseEntity.getSeries())) {
            // The image series shows the same atlas label, matching how the activity opens image
            // and atlas drafts with the same code.
            holder.setText(R.id.tvContentType, getContext().getResources().getString(R.string.atlas));
        }
    }

}
