/*
 * Binds each MenuEntity to one name cell, colored with the theme color when marked and with the
 * primary text color otherwise. Which flag counts as the mark is fixed per adapter by homePage.
 */
package com.drabetro.client.ui.menu;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.MenuEntity;
import com.lorsatec.www.R;

/**
 * A grid of channel names. The home-page list marks the home channel, the other list the channel
 * the home page shows now.
 */
public class MenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {
    public final boolean homePage;

    public MenuAdapter(boolean homePage) {
        super(R.layout.menu_item_view);
        this.homePage = homePage;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MenuEntity item) {
        // With homePage true, isHomePage decides; otherwise select decides. The same entity can
        // therefore be marked in one grid and not in the other.
        boolean marked = homePage ? item.isHomePage : item.select;
        helper.setText(R.id.tvMenuName, item.name)
                .setTextColor(R.id.tvMenuName, ContextCompat.getColor(getContext(), marked ? R.color.themeColor : R.color.primaryText));
    }
}
