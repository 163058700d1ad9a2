/*
 * Shows centered toasts with a custom layout whose icon is chosen by a style code. Every show
 * overload leads to show(Context, int, String). On the main thread that method calls showToast
 * directly; from any other thread it posts a ToastRunnable to the main Looper. Both paths use the
 * application context. The last toast shown is kept in mToast so that cancel can dismiss it.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.drabetro.client.databinding.ToastViewBinding;
import com.lorsatec.www.R;

public class CustomToastUtils {

    public static final int DEFAULT_STYLE = 0;
    public static final int ERROR_STYLE = 1;
    public static final int SUCCESS_STYLE = 2;

    public static Toast mToast;

    /**
     * An empty message leaves the layout's default text; the toast sits at the screen center with
     * no offset.
     */
    public static Toast createToast(final Context context, int style, final String message) {
        Toast toast = new Toast(context);
        ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(context));
        LinearLayout root = binding.getRoot();
        if (!TextUtils.isEmpty(message)) {
            binding.textView.setText(message);
        }
        setStyle(style, binding.ivHint);
        toast.setView(root);
        //设置Toast的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * DEFAULT_STYLE and any unknown code hide the icon; ERROR_STYLE and SUCCESS_STYLE show the
     * matching mipmap.
     */
    private static void setStyle(int style, ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        switch (style) {
            case DEFAULT_STYLE:
                imageView.setVisibility(View.GONE);
                break;

            case ERROR_STYLE:
                imageView.setImageResource(R.mipmap.error_circle);
                break;

            case SUCCESS_STYLE:
                imageView.setImageResource(R.mipmap.check_circle);
                break;

            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }

    public static void show(Context ctx, @StringRes int message) {
        // String resource ids are resolved on the calling thread before anything is posted.
        CustomToastUtils.show(ctx, CustomToastUtils.DEFAULT_STYLE, ctx.getString(message));
    }

    public static void show(Context ctx, String message) {
        CustomToastUtils.show(ctx, CustomToastUtils.DEFAULT_STYLE, message);
    }

    public static void show(Context ctx, int style, @StringRes int message) {
        CustomToastUtils.show(ctx, style, ctx.getString(message));
    }

    public static void show(Context ctx, int style, String message) {
        // Toasts need a Looper thread, so calls from worker threads are posted to the main thread
        // instead of building the view there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            CustomToastUtils.showToast(ctx.getApplicationContext(), style, message);
        } else {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(ctx.getApplicationContext(), style, message));
        }
    }

    private static void showToast(Context ctx, int style, String message) {
        // A null context or an empty message shows nothing and leaves mToast unchanged.
        if (ctx != null && !TextUtils.isEmpty(message)) {
            mToast = createToast(ctx, style, message);
            mToast.show();
        }
    }

    /**
     * Cancels only the most recently created toast.
     */
    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * Carries the toast arguments over to the main thread; its constructor is private, so only
     * CustomToastUtils creates it.
     */
    public static class ToastRunnable implements Runnable {
        private String message;
        private Context ctx;
        private int style;

        private ToastRunnable(Context ctx, int style, String message) {
            this.message = message;
            this.ctx = ctx;
            this.style = style;
        }

        @Override
        public void run() {
            CustomToastUtils.showToast(this.ctx, style, message);
        }
    }
}
