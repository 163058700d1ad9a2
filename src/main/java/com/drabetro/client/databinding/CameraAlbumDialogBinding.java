/*
 * Binds camera_album_dialog, a LinearLayout whose root is exposed both through getRoot and as
 * llCameraAlbumDialog, together with four TextViews found by id. inflate builds the hierarchy and
 * passes its root to bind. bind looks up tvAlbum, tvCamera, tvCancel and tvSave in that order. The
 * first one missing ends binding with a NullPointerException naming it.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class CameraAlbumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCameraAlbumDialog;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private CameraAlbumDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCameraAlbumDialog, @NonNull TextView tvAlbum,
      @NonNull TextView tvCamera, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llCameraAlbumDialog = llCameraAlbumDialog;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's root as the returned view. Optional attaching
    // follows by hand so that bind sees the same root either way.
    View root = inflater.inflate(R.layout.camera_album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAlbumDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root doubles as this field, so it is never looked up or reported missing. The cast
      // throws ClassCastException for a non-LinearLayout root.
      LinearLayout llCameraAlbumDialog = (LinearLayout) rootView;

      // The four TextViews are checked in the order they are declared. When several are absent,
      // the message names tvAlbum before the others.
      id = R.id.tvAlbum;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView and llCameraAlbumDialog refer to one object.
      return new CameraAlbumDialogBinding((LinearLayout) rootView, llCameraAlbumDialog, tvAlbum,
          tvCamera, tvCancel, tvSave);
    }
    // getResourceName gives the readable name of the id that broke out of the block, so the
    // message identifies the view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
