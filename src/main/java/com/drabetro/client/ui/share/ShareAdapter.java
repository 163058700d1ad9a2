/*
 * Binds each ShareModuleEntity in the share option grid to one item view built from the layout id
 * given to the constructor.
 */
package com.drabetro.client.ui.share;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.ShareModuleEntity;
import com.lorsatec.www.R;

public class ShareAdapter extends BaseQuickAdapter<ShareModuleEntity,BaseViewHolder>{
    public ShareAdapter(int itemId){
        super(itemId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ShareModuleEntity shareModuleEntity) {
        // textId and drawableId are resource ids from the entity, set on the tvShare and ivShare
        // views of each item.
        baseViewHolder.setText(R.id.tvShare,shareModuleEntity.textId);
        baseViewHolder.setImageResource(R.id.ivShare,shareModuleEntity.drawableId);
    }
}
