/*
 * Keeps one shared instance that remembers the most recent Context and builds progress dialogs
 * with it. getInstance must be called before createProgressDialog to set that context. When the
 * context is a BaseActivity, an observer clears it on that Activity's ON_DESTROY.
 */
package com.drabetro.client.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ViewProgressdialogBinding;
import com.lorsatec.www.R;

public class DialogUtils {
    private static DialogUtils dialogUtils = null;
    private Context context;

    private DialogUtils() {
    }

    public static DialogUtils getInstance(Context context) {
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        // Each call replaces the shared context, so a dialog uses whichever context called last.
        dialogUtils.context = context;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getLifecycle().addObserver(new LifecycleObserverImpl());
        }
        return dialogUtils;
    }

    public Dialog createProgressDialog(String msg) {
        ViewProgressdialogBinding binding = ViewProgressdialogBinding.inflate(LayoutInflater.from(context));

        // A null or blank message leaves the message view at its layout's default visibility.
        if (msg != null && !msg.trim().equals("")) {
            binding.progressdialogMessage.setVisibility(View.VISIBLE);
            binding.progressdialogMessage.setText(msg);
        }
        Dialog progressDialog = new Dialog(context, R.style.custom_dialog);
        // The back key dismisses the dialog, but touches outside it do not.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(binding.getRoot());
        return progressDialog;
    }


    // 返回去 finish 的时候 会存在内存泄露
    public static class LifecycleObserverImpl implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // Drops the shared context so the destroyed Activity is no longer held; getInstance
            // must be called again before the next dialog.
            dialogUtils.context = null;
        }
    }
}
