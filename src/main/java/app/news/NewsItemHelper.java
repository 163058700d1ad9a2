/*
 * Static helpers that turn a news item's contentType string into what a list row shows: a type
 * label, an icon-font glyph, a duration or image count, and for live items a status pill with an
 * icon. Each binder switches on entity.contentType and sets each view it handles to VISIBLE or
 * GONE itself, so a recycled row does not keep the previous item's state, and types with no case
 * are hidden. getGalleryCount supplies the image count to two of the binders. isDisplayableType is
 * a separate filter over a fixed set of type strings.
 */
package app.news;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import java.util.HashMap;

public class NewsItemHelper {

    /**
     * Each of the eleven keys maps to the identical string, so a lookup returns the key for listed
     * types and null for any other type.
     */
    public static HashMap<String, String> contentTypeAliases = new HashMap<String, String>() {
        {
            put("cloud_form", "cloud_form");
            put("task", "task");
            put("svideo", "svideo");
            put("mp", "mp");
            put("topic", "topic");
            put("link", "link");
            put("video", "video");
            put("live", "live");
            put("article", "article");
            put("mp_content", "mp_content");
            put("all", "all");
        }
    };

    /**
     * Returns the number of gallery images as text, so three entries give "3". A null or empty
     * gallery gives null, which the binders treat as empty and use to hide the count view.
     */
    public static String getGalleryCount(NewsItemEntity entity) {
        if (entity.gallery != null && entity.gallery.size() != 0) {
            return String.valueOf(entity.gallery.size());
        }

        return null;
    }

    /**
     * True for exactly nine type strings. Any other type, including null, gives false, because
     * each comparison calls equals on the literal.
     */
    public static boolean isDisplayableType(NewsItemEntity entity) {
        String type = entity.contentType;

        return ("article".equals(type) || "topic".equals(type) ||
                "audio".equals(type) || "video".equals(type) ||
                "svideo".equals(type) || "image".equals(type) ||
                "link".equals(type) || "live".equals(type) ||
                "h5".equals(type));
    }


    /**
     * Styles a live item's status pill, choosing its text, background and leading icon together
     * from the status string. For example, "unStart" shows the not-started string on a 666666
     * background with the time_waiting image.
     */
    public static void bindLiveStatus(Context context, String status, RelativeLayout rlTimeStatus, ImageView ivStart, TextView tvTimeStatus) {

        int padding2 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_2);
        int padding4 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        int padding7 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_7);
        int padding8 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_8);
        int label100 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_100);
        int padding3 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_8);

        // The text colour is set before the empty check, so it is white even when the method
        // returns early.
        tvTimeStatus.setTextColor(ContextCompat.getColor(context, R.color.white));

        String statusStr = null;
        GradientDrawable liveStatusDrawable = null;
        // An empty or null status returns here, leaving the text, background and icon as the row
        // last had them.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // A status that matches no case leaves statusStr and the drawable null, so the text is
        // cleared and the background removed, while the icon keeps its previous visibility and
        // image.
        switch (status) {
            case "waiting":
            case "unStart":
                statusStr = context.getString(R.string.not_started);
                ivStart.setVisibility(View.VISIBLE);
                liveStatusDrawable = ViewUtils.createRectangleGradientDrawable(label100, ContextCompat.getColor(context, R.color.color_666666));
                com.bumptech.glide.Glide.with(context)
                        .load(R.mipmap.time_waiting)
                        .into(ivStart);
                break;
            case "live":
                statusStr = context.getString(R.string.living2);
                liveStatusDrawable = ViewUtils.createRectangleGradientDrawable(label100, ContextCompat.getColor(context, R.color.color_fd4029));
                ivStart.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(context)
                        .load(R.mipmap.icon_playing)
                        .into(ivStart);
                break;
            case "playback":
            case "end":
                statusStr = context.getString(R.string.live_end);
                liveStatusDrawable = ViewUtils.createRectangleGradientDrawable(label100, ContextCompat.getColor(context, R.color.color_666666));
                ivStart.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(context)
                        .load(R.mipmap.time_end)
                        .into(ivStart);
                break;
        }
        tvTimeStatus.setText(statusStr);
        rlTimeStatus.setBackground(liveStatusDrawable);
    }

    /**
     * Binds a type label, a glyph and a subject (a duration or an image count) from contentType.
     * h5 and live get a label only, and types with no case hide all three. contentType must be
     * non-null, because switching on a null String throws NullPointerException.
     */
    public static void bindContentTypeLabel(Context context, TextView tvLabel, TextView tvIcon, TextView tvSubject, NewsItemEntity entity) {
        String label = "", subject = "";
        int icon = 0;
        switch (entity.contentType) {
            case "video":
                icon = R.string.txt_icon_video;
                subject = entity.durationStr;
                label = context.getString(R.string.video);
                break;
            case "image":
                icon = R.string.txt_icon_atlas;
                // For images the subject is the gallery count, which is null when there is no
                // gallery; that null hides tvSubject below.
                subject = getGalleryCount(entity);
                label = context.getString(R.string.atlas);
                break;
            case "h5":
                label = context.getString(R.string.link);
                break;

            case "svideo":
                icon = R.string.txt_icon_video;
                subject = entity.durationStr;
                label = context.getString(R.string.svideo);
                break;
            case "audio":
                subject = entity.durationStr;
                icon = R.string.txt_icon_audio;
                label = context.getString(R.string.audio);
                break;
            case "live":
                label = context.getString(R.string.live);
                break;
        }
        // Only tvLabel may be null, for layouts without a label; tvSubject and tvIcon are used
        // without a check.
        if (tvLabel != null) {
            if (TextUtils.isEmpty(label)) {
                tvLabel.setVisibility(View.GONE);
            } else {
                tvLabel.setText(label);
                tvLabel.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(subject)) {
            tvSubject.setVisibility(View.GONE);
        } else {
            tvSubject.setText(subject);
            tvSubject.setVisibility(View.VISIBLE);
        }

        // An icon of 0 means no glyph was chosen. Otherwise the string resource is passed to
        // FontUtils.setDefaultTextIcon with white as the colour.
        if (icon == 0) {
            tvIcon.setVisibility(View.GONE);
        } else {
            tvIcon.setVisibility(View.VISIBLE);
            FontUtils.setDefaultTextIcon(context, tvIcon, R.color.white, icon);
        }
    }

    /**
     * Works like bindContentTypeLabel but without the label. Video and svideo show only the
     * duration with no glyph, image shows the atlas glyph with the gallery count, and audio shows
     * the audio glyph with the duration. Every other type hides both views. contentType must be
     * non-null here too.
     */
    public static void bindDurationLabel(Context context, TextView tvIcon, TextView tvSubject, NewsItemEntity entity) {
        String subject = "";
        int icon = 0;
        switch (entity.contentType) {
            case "video":
            case "svideo":
                icon = 0;
                subject = entity.durationStr;
                break;
            case "image":
                icon = R.string.txt_icon_atlas;
                subject = getGalleryCount(entity);
                break;
            case "audio":
                subject = entity.durationStr;
                icon = R.string.txt_icon_audio;
                break;
            default:
                break;
        }


        if (TextUtils.isEmpty(subject)) {
            tvSubject.setVisibility(View.GONE);
        } else {
            tvSubject.setText(subject);
            tvSubject.setVisibility(View.VISIBLE);
        }

        if (icon == 0) {
            tvIcon.setVisibility(View.GONE);
        } else {
            tvIcon.setVisibility(View.VISIBLE);
            FontUtils.setDefaultTextIcon(context, tvIcon, R.color.white, icon);
        }
    }

    /**
     * Sets tvLabel to a type name, and types without a case hide it. A null contentType returns
     * before tvLabel is touched, so its visibility stays as the previous bind left it.
     */
    public static void bindTypeLabel(Context context, TextView tvLabel, NewsItemEntity entity) {
        if (entity.contentType == null) {
            return;
        }

        String label = "";
        switch (entity.contentType) {

            case "video":
                label = context.getString(R.string.video);
                break;
            case "image":
                label = context.getString(R.string.atlas);
                break;
            case "svideo":
                label = context.getString(R.string.svideo);
                break;
            case "audio":
                label = context.getString(R.string.audio);
                break;
            case "h5":
                label = context.getString(R.string.link);
                break;
            case "mp_topic":
                label = context.getString(R.string.little_reporter);
                break;

            case "topic":
                label = context.getString(R.string.special);
                break;
            default:
                break;
        }

        if (TextUtils.isEmpty(label)) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setText(label);
            tvLabel.setVisibility(View.VISIBLE);
        }
    }
}
