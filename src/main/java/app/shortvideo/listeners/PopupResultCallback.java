package app.shortvideo.listeners;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.common.LogUtil;

import app.api.CollectionService;
import k.b.a.c_2;

/**
 * On code 0, clears popupResult on the entity and posts it through c_2.b().f.
 */
public final class PopupResultCallback implements CollectionService.ResultCallback {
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
                // The entity is updated before posting, so receivers see popupResult 0.
                entity.popupResult = 0;
                c_2.b().f(entity);
            }
        } catch (Exception exception) {
            LogUtil.e("ShortVideoPresenter", exception.getMessage());
        }
    }
}
