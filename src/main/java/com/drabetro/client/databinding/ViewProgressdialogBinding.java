/*
 * Binds the view_progressdialog layout. Its LinearLayout root doubles as llLoadingDialog, and it
 * holds one TextView for the message. The inflate overloads create the tree and pass the root to
 * bind, which looks up only the message view and throws with its resource name if that view is
 * absent.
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

public final class ViewProgressdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadingDialog;

  @NonNull
  public final TextView progressdialogMessage;

  private ViewProgressdialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadingDialog, @NonNull TextView progressdialogMessage) {
    this.rootView = rootView;
    this.llLoadingDialog = llLoadingDialog;
    this.progressdialogMessage = progressdialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the root with matching LayoutParams,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.view_progressdialog, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressdialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // llLoadingDialog is the root itself, not a child lookup, so it and rootView are the same
      // object, and a non-LinearLayout root throws ClassCastException here before any lookup.
      LinearLayout llLoadingDialog = (LinearLayout) rootView;

      // Only progressdialog_message is looked up, so it is the only id that can appear in the
      // missing-view message.
      id = R.id.progressdialog_message;
      TextView progressdialogMessage = rootView.findViewById(id);
      if (progressdialogMessage == null) {
        break missingId;
      }

      return new ViewProgressdialogBinding((LinearLayout) rootView, llLoadingDialog,
          progressdialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
