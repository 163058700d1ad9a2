/*
 * Carries out the option picked in the three-option menu for one of the user's own content items.
 * Option 1 asks the server to flip the item's work flag. Option 2 starts a resubmission: articles
 * are fetched from the server first, while short videos and image sets open the release screen
 * directly. Option 3 shows a delete confirmation. The row position is stored on the fragment
 * before any branch runs.
 */
package app.blog.home;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;
import com.drabetro.client.ui.blog.main.PersonalHomePageFragment;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ClassCastUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.lorsatec.www.R;

import app.api.AuthCallback;
import app.api.CollectionService;
import app.api.ContentListCallback;
import app.ui.dialog.CommonDialog;
import app.ui.dialog.ThreeOptionsDialog;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ContentActionListener implements ThreeOptionsDialog.ThreeOptionsListener {

    public final PersonalHomePageFragment fragment;
    public final int position;
    public final NewsItemEntity item;

    public ContentActionListener(PersonalHomePageFragment personalHomePageFragment, int i, NewsItemEntity newsItemEntity) {
        this.fragment = personalHomePageFragment;
        this.position = i;
        this.item = newsItemEntity;
    }

    @Override
    public final void onMenuSelected(int i) {
        PersonalHomePageFragment fragment = this.fragment;
        int i2 = this.position;
        NewsItemEntity newsItemEntity = this.item;
        // Set even for an unknown option, so the fragment always knows which row the latest action
        // targets.
        fragment.operatingPosition = i2;
        if (1 == i) {
            // Toggle the work flag of the item
            ArrayList arrayList = new ArrayList();
            // The endpoint takes a list of ids; here it holds only this item's postId.
            arrayList.add(newsItemEntity.postId);
            MyBlogHomePresenter presenter = (MyBlogHomePresenter) fragment.presenter;
            // Sends the opposite of the current flag. The item itself is not changed here; the
            // result arrives through WorkFlagResultListener.
            boolean z = !newsItemEntity.workFlag;
            CollectionService collectionService = presenter.repository;
            WorkFlagResultListener workFlagCallback = new WorkFlagResultListener(presenter);
            // Throws a NullPointerException before any request is built if the presenter has no
            // repository.
            Objects.requireNonNull(collectionService);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("ids", arrayList);
            jSONObject.put("work_flag", Boolean.valueOf(z));
            // AuthCallback wraps the request with the repository and its context and hands the
            // reply on to the work-flag listener.
            CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/content/workflag", jSONObject.toJSONString(), String.class, new AuthCallback(collectionService, collectionService.context, workFlagCallback));
        } else if (2 == i) {
            // Edit and resubmit the item
            if (ActivityUtils.checkUserMpState(fragment.hostActivity)) {
                // Runs only when checkUserMpState passes. The converted entity is kept on the
                // fragment and marked as a resubmission, and its series picks the route below.
                fragment.contributeEntity = ClassCastUtils.newsItemEntity2ContributeReleaseEntity(newsItemEntity);
                fragment.contributeEntity.setResubmit(true);
                // Articles need their full content first. It is fetched by the mp user id and
                // content id, and ContributeInfoCallback passes it to the view.
                if ("article".equals(fragment.contributeEntity.getSeries())) {
                    MyBlogHomePresenter presenter2 = (MyBlogHomePresenter) fragment.presenter;
                    String id = fragment.contributeEntity.getId();
                    CollectionService collectionService2 = presenter2.repository;
                    String mpUserId = AccountUtils.getMpUserId(presenter2.context);
                    ContributeInfoCallback contributeInfoCallback = new ContributeInfoCallback(presenter2);
                    Objects.requireNonNull(collectionService2);
                    Params params = new Params();
                    // concatFour builds the request path from the fixed prefix, the mp user id,
                    // the content segment and the content id, and the request is sent with empty
                    // Params.
                    CloudBlobRequest.getInstance().getData(CommonUtils.concatFour("/guzzle/v1/mp/", mpUserId, "/content/", id), params, String.class, new ContentListCallback(collectionService2, collectionService2.context, contributeInfoCallback));
                } else if ("svideo".equals(fragment.contributeEntity.getSeries())) {
                    AppCompatActivity hostActivity = fragment.hostActivity;
                    // Short videos open the release screen with mode 3; atlas and image series use
                    // mode 2 below. Any other series does nothing.
                    ActivityUtils.startContributeReleaseActivity(hostActivity, 3, fragment.contributeEntity);
                } else if ("atlas".equals(fragment.contributeEntity.getSeries())) {
                    AppCompatActivity hostActivity = fragment.hostActivity;
                    ActivityUtils.startContributeReleaseActivity(hostActivity, 2, fragment.contributeEntity);
                } else if ("image".equals(fragment.contributeEntity.getSeries())) {
                    AppCompatActivity hostActivity = fragment.hostActivity;
                    ActivityUtils.startContributeReleaseActivity(hostActivity, 2, fragment.contributeEntity);
                }
            }
        } else if (3 == i) {
            // Ask for confirmation before deleting the item
            CommonDialog commonDialog = new CommonDialog(fragment.hostActivity);
            commonDialog.title = fragment.getString(R.string.confirm_delete);
            // Nothing is deleted until the user confirms; the request itself is sent by
            // DeleteConfirmListener.
            commonDialog.confirmCallback = new DeleteConfirmListener(fragment, newsItemEntity);
            commonDialog.show();
        }
    }

}
