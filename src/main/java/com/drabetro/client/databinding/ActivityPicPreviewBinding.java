/*
 * Binds the activity_pic_preview layout, whose RelativeLayout root must hold a PhotoView and a
 * TitleView. inflate builds the tree and passes its root to bind, which finds both ids and returns
 * a binding, or throws naming the first missing id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.github.chrisbanes.photoview.PhotoView;
import com.lorsatec.www.R;

public final class ActivityPicPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final TitleView titleView;

    private ActivityPicPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull PhotoView photoView, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the result the layout's own root; a non-null parent is still used for the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicPreviewBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves id naming the view that was not found.
        int id;
        missingId: {
            // photoView is checked first, so if both views are absent the message names photoView.
            id = R.id.photoView;
            PhotoView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a non-RelativeLayout root then
            // throws ClassCastException.
            return new ActivityPicPreviewBinding((RelativeLayout) rootView, photoView, titleView);
        }
        // Turns the failed id into its full resource name for the NullPointerException message
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
