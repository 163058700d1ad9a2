/*
 * Reply callback tied to a single BlogWorksEntity rather than to the presenter, so it reads no
 * view and dismisses no dialog.
 */
package app.shortvideo.listeners;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.common.LogUtil;

import app.api.CollectionService;
import org.greenrobot.eventbus.EventBus;

/**
 * On code 0, clears popupResult on the entity and posts it through EventBus.getDefault().post.
 */
public final class PopupResultCallback implements CollectionService.ResultCallback {
    /**
     * The same entity object is changed and then posted, so subscribers receive the instance the
     * caller holds.
     */
    public final BlogWorksEntity entity;

    public PopupResultCallback(BlogWorksEntity entity) {
        this.entity = entity;
    }

    @Override
    public final void onResult(String response) {
        BlogWorksEntity entity = this.entity;
        try {
            int code = JSON.parseObject(response).getIntValue("code");
            if (code == 0) {
                entity.popupResult = 0;
                EventBus.getDefault().post(entity);
            }
        } catch (Exception exception) {
            // On a parse error the entity stays unchanged and nothing is posted; the error is only
            // logged under the presenter's tag.
            LogUtil.e("ShortVideoPresenter", exception.getMessage());
        }
    }
}
