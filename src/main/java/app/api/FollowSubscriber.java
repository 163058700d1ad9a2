/*
 * Handles a follow response in the same way as FollowApi.follow, but as a named class that reports
 * to a ContentApi.ContentCallback. On a code of 0 it posts a SubscribeEvent for the target. It
 * then forwards the text and hands it to TaskTipHelper using the parent ContentApi's context.
 */
package app.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.event.SubscribeEvent;
import com.drabetro.client.utils.TaskTipHelper;

public class FollowSubscriber extends NetSubscriber<String> {
    public final int followType;

    public final String targetId;
    public final ContentApi.ContentCallback callback;
    public final ContentApi parent;

    public FollowSubscriber(ContentApi parent, Context context, int followType, String targetId,
                            ContentApi.ContentCallback callback) {
        super(context);
        this.parent = parent;
        this.followType = followType;
        this.targetId = targetId;

        this.callback = callback;
    }

    @Override
    public void onFailure(String s) {
        callback.onResult(s);
    }

    @Override
    public void onSuccess(String s) {
        if (JSON.parseObject(s).getIntValue("code") == 0) {
            // followType 0 yields an event marked as followed. Any other value yields one marked
            // as not followed.
            boolean isFollow = followType == 0 ? true : false;
            org.greenrobot.eventbus.EventBus.getDefault().post(new SubscribeEvent(targetId, isFollow));
        }
        callback.onResult(s);
        TaskTipHelper.TaskListResult(parent.context, s);
    }
}
