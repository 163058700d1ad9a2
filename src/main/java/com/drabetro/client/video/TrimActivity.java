/*
 * Trims only the first clip in EditDataManager's clip list. initData reads the file info for its
 * path and closes the screen when there are no clips or no info. SingleClipFragment receives the
 * file's full duration and the current trim as arguments. Confirm copies the fragment's trimIn and
 * trimOut back onto that same MediaClip, so the shared edit data changes in place.
 */
package com.drabetro.client.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.edit.SingleClipFragment;
import com.drabetro.client.video.view.EditTitleBar;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsAVFileInfo;

import app.client.video.core.edit.MediaClip;
import app.video.core.ui.edit.EditDataManager;
import app.video.ui.TrimFragmentCallback;
import app.video.ui.player.callback.TitleBarListener;

/**
 * Trims the edit's clip; confirming keeps the trim on the clip in EditDataManager for the edit
 * screen.
 */
public class TrimActivity extends BaseActivity {
    public EditTitleBar titleBar;
    public SingleClipFragment clipFragment;
    public MediaClip clip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trim;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
    }

    @Override
    public void initListener() {
        titleBar.setTextCenter(R.string.trim);
        titleBar.setRightButtonVisible(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // The empty test comes first, so get(0) never runs on an empty list.
        NvsAVFileInfo info = EditDataManager.getInstance().clips.isEmpty() ? null
                : streamingContext.getAVFileInfo(EditDataManager.getInstance().clips.get(0).path);
        if (info == null) {
            finish();
            return;
        }
        clip = EditDataManager.getInstance().clips.get(0);
        clipFragment = new SingleClipFragment();
        clipFragment.clipCallback = new TrimFragmentCallback(this);
        Bundle bundle = new Bundle();
        // The file's full length bounds the trim; the current trim points come from the clip.
        bundle.putLong("duration", info.getDuration());
        bundle.putLong("trimIn", clip.trimIn);
        bundle.putLong("trimOut", clip.trimOut);
        clipFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().add(R.id.trim_layout, clipFragment).commit();
    }

    @Override
    public void initPresenter() {
        titleBar.setOnTitleBarClickListener(new TitleBarListener() {
            @Override
            public void onBackClick() {
            }

            @Override
            public void onConfirmClick() {
                // Written onto the shared clip object itself; the activity is not finished here.
                clip.trimIn = clipFragment.trimIn;
                clip.trimOut = clipFragment.trimOut;
                setResult(RESULT_OK, new Intent());
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
