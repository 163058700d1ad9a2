/*
 * Shows a horizontally scrolling strip of reward items, each with a picture, a name, an unlock
 * level and a lock icon. The constructors create one horizontal LinearLayout as the scroll view's
 * only child. bindData clears that row and refills it from a list of Rewards and the user's
 * current level, and a null or empty list yields one placeholder item instead.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.drabetro.client.data.model.Rewards;
import com.drabetro.client.databinding.PrivilegeItemViewBinding;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.listener.PrivilegeRewardsClickListener;

import java.util.List;

public class UserPrivilegeView extends HorizontalScrollView {
  /**
   * HorizontalScrollView takes a single direct child, so every item goes into this row rather than
   * into the scroll view itself.
   */
  private LinearLayout linearLayout;

  public UserPrivilegeView(Context context) {
    this(context, null);
  }

  public UserPrivilegeView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    setHorizontalScrollBarEnabled(false);
    linearLayout = new LinearLayout(getContext());
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    linearLayout.setGravity(Gravity.CENTER);
    addView(linearLayout);
  }

  public void bindData(List<Rewards> rewards, int level) {
    // Every call replaces all items, so binding again never duplicates the strip.
    linearLayout.removeAllViews();
    if (rewards == null || rewards.size() == 0) {
      // No rewards yet: show a single "coming soon" item
      PrivilegeItemViewBinding binding =
          PrivilegeItemViewBinding.inflate(LayoutInflater.from(getContext()));
      LinearLayout childView = binding.getRoot();
      binding.ivPrivilege.setImageResource(R.mipmap.icon_coming_soon);
      // INVISIBLE rather than GONE keeps the space the level text would take.
      binding.tvPrivilegeLevel.setVisibility(INVISIBLE);
      linearLayout.addView(childView);
    } else {
      for (int i = 0; i < rewards.size(); i++) {
        Rewards reward = rewards.get(i);
        PrivilegeItemViewBinding binding =
            PrivilegeItemViewBinding.inflate(LayoutInflater.from(getContext()));
        View childView = binding.getRoot();

        // A null or empty pic goes straight to the default image without starting a Glide request.
        if (TextUtils.isEmpty(reward.pic)) {
          binding.ivPrivilege.setImageResource(R.mipmap.icon_default_1_1);
        } else {
          Glide.with(getContext())
              .load(reward.pic)
              .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_1_1))
              .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
              .into(binding.ivPrivilege);
        }

        binding.tvPrivilegeName.setText(reward.name);
        // lv_unlock is used as a format string, with degree as its only argument.
        binding.tvPrivilegeLevel.setText(String.format(getContext().getString(R.string.lv_unlock), reward.degree));
        // Locked until the user reaches the reward's level
        if (reward.degree <= level) {
          // Example: degree 3 with level 3 hides the lock, while level 2 shows it.
          binding.ivLock.setVisibility(GONE);
        } else {
          binding.ivLock.setVisibility(VISIBLE);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first item gets a start margin and the last an end margin, padding both ends of the
        // strip; with a single reward, both margins land on the same item.
        if (i == 0) {
          layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.qb_px_8));
        }
        if (i == rewards.size() - 1) {
          layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.qb_px_8));
        }
        // Each item gets its own listener instance, built from this view and that item's reward.
        childView.setOnClickListener(new PrivilegeRewardsClickListener(this, reward));
        linearLayout.addView(childView, layoutParams);
      }
    }

  }
}
