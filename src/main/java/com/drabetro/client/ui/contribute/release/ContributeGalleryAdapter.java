/*
 * Binds each gallery cell on the contribute screen. An item of type 1 is drawn as an "add picture"
 * tile: a flat colour, an add icon and its label, with no delete button. Every other item shows
 * its image and a delete button. The image comes from the entity's local Uri when one is set, and
 * from its url otherwise.
 */
package com.drabetro.client.ui.contribute.release;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.GalleryEntity;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

public class ContributeGalleryAdapter extends BaseQuickAdapter {

    public ContributeGalleryAdapter() {
        super(R.layout.contribute_gallery_item);
        // Registering ivDelete lets the host get taps on the delete button through the adapter's
        // child-click listener. Without this call those taps are not reported to that listener.
        addChildClickViewIds(R.id.ivDelete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        GalleryEntity entity = (GalleryEntity) item;
        // Type 1 marks the add tile. It loads only a colour resource into sivPic and hides
        // ivDelete, so this tile cannot be removed the way the picture items can.
        if (entity.getType() == 1) {
            Glide.with(getContext())
                    .load(R.color.sixLevelsBackground)
                    .into((ImageView) holder.getView(R.id.sivPic));
            FontUtils.setDefaultTextIcon(getContext(), (TextView) holder.getView(R.id.tvAddPic),
                    R.color.quaternaryBackground, R.string.txt_icon_add);
            holder.setGone(R.id.ivDelete, true);
            holder.setVisible(R.id.tvAddPic, true).setVisible(R.id.tvAddText, true);
        } else {
            // A local Uri wins over the url. The url is loaded only when getUri() returns null,
            // for example for a picture that came back from the server rather than one just picked
            // on the device.
            if (entity.getUri() == null) {
                Glide.with(getContext())
                        .load(entity.getUrl())
                        .into((ImageView) holder.getView(R.id.sivPic));
            } else {
                Glide.with(getContext())
                        .asDrawable()
                        .load(entity.getUri())
                        .into((ImageView) holder.getView(R.id.sivPic));
            }
            holder.setVisible(R.id.ivDelete, true);
            // setGone is used rather than setVisible(false), so the hidden add icon and text take
            // up no space in a picture cell.
            holder.setGone(R.id.tvAddPic, true).setGone(R.id.tvAddText, true);
        }
    }
}
