/*
 * Glide target for the start ad image. Once the image is loaded it shows the skip control, and
 * shows the ad click area if the activity's ad has a content type. It then starts the countdown
 * and displays the image. A failed load goes straight to the main screen.
 */
package start.listener;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.ui.start.SplashActivity;

public class StartAdImageTarget extends CustomTarget<Drawable> {
    public final SplashActivity activity;
    public final StartAdEntity entity;

    public StartAdImageTarget(SplashActivity activity, StartAdEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        activity.binding.llSkip.setVisibility(View.VISIBLE);
        // Reads the activity's startAd field rather than the entity passed to this target.
        if (!TextUtils.isEmpty(activity.startAd.contentType)) {
            activity.binding.llAdClick.setVisibility(View.VISIBLE);
        }
        activity.countDownTimer.start();
        activity.binding.ivAd.setImageDrawable(resource);
        // Loads showUrl again directly into the ImageView, which replaces the drawable just set.
        Glide.with(activity.activity).load(entity.showUrl).into(activity.binding.ivAd);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // On failure the countdown is never started; the main screen opens at once.
        activity.jumpToMain();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

}
