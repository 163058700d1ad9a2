/*
 * Base for news list item views bound to an item type T. Subclasses build their layout in
 * initView, which the constructor calls, and fill it in bindData. follow requires a logged-in
 * account and sends a follow or unfollow request for the item's author; FollowResultCallback
 * receives this view and the item. followResult then broadcasts an AttentionEvent on EventBus and
 * notifies the ToggleListener with the item's follow state. destroyed becomes true on detach.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.AccountUtils;

import d.b.a.LoginHelper;
import app.news.callback.ToggleListener;
import app.api.CollectionService;
import app.ui.listener.FollowResultCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseNewsItemView<T> extends FrameLayout {
    public boolean destroyed;
    public ToggleListener callback;

    public BaseNewsItemView(@NonNull Context context) {
        this(context, null);
    }

    public BaseNewsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView runs inside the superclass constructor, before a subclass's own field
        // initializers, so fields it assigns can later be overwritten by those initializers.
        initView(context);
    }

    public void follow(NewsItemEntity data) {
        if (!AccountUtils.isLogin(getContext())) {
            LoginHelper.startLogin(getContext());
            return;
        }
        final boolean isFollow = data.isFollow;
        // The action comes from the state before the request: 1 when already followed, 0
        // otherwise. FollowResultCallback receives that same prior value.
        int action = isFollow ? 1 : 0;
        String urlPrefix = data.isDatura ? "/datura/v1/mp/follow" : "";
        CollectionService
                .getInstance(getContext())
                .followUser(urlPrefix, action, data.mpUserId, new FollowResultCallback(this, data, isFollow));
    }

    public void followResult(NewsItemEntity data) {
        // Reads data.isFollow as it is at call time, so whatever updates it must do so before this
        // runs.
        EventBus.getDefault().post(new AttentionEvent(data.mpUserId, data.isFollow));
        if (callback != null) callback.onToggle(data.isFollow);
    }

    public void setAttentionCallback(ToggleListener callback) {
        this.callback = callback;
    }

    public abstract void initView(Context context);

    public abstract void bindData(T item);

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Set on detach and never cleared here, so a view that is reattached still reports
        // destroyed.
        destroyed = true;
    }
}
