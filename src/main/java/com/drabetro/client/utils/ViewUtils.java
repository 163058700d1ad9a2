/*
 * Builds GradientDrawable backgrounds and highlights keywords in TextViews. Most drawable
 * factories funnel into the private seven-argument createGradientDrawable, which sets orientation,
 * colors, an optional stroke, the shape, optional corner radii and the size. The single-radius
 * overloads first expand one radius into the eight-value array GradientDrawable expects. The
 * setBackground overloads instead take color resource ids and dp radii and convert them against
 * the Context. The highlight methods wrap matches in font tags colored with R.color.themeColor,
 * and loadTopBg loads a configured top image with Glide, falling back to a bundled one.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config.AppConfigManager;
import com.lorsatec.www.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;

import java.util.List;

public class ViewUtils {
    /**
     * The oval is width by height, so equal values give a circle. colors become the gradient stops
     * along orientation.
     */
    public static GradientDrawable createCircleGradientDrawable(int width, int height, int[] colors, GradientDrawable.Orientation orientation) {
        return createGradientDrawable(GradientDrawable.OVAL, null, width, height, orientation, colors, null);
    }

    /**
     * No fill colors are set, only a stroke of borderSize in color, passed on as borderParams
     * {width, color}.
     */
    public static GradientDrawable createCircleGradientDrawableWidthBorder(int size, int color, int borderSize) {
        return createGradientDrawable(GradientDrawable.OVAL, null, size, size, GradientDrawable.Orientation.LEFT_RIGHT, null, new int[]{borderSize, color});
    }

    /**
     * Expands one radius to all four corners as x and y pairs, so 8f becomes eight values of 8f.
     */
    private static GradientDrawable createGradientDrawable(int shapeType, float radius, int width, int height, GradientDrawable.Orientation orientation, int[] colors) {
        return createGradientDrawable(shapeType,
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                width, height, orientation, colors, null);
    }

    /**
     * Repeating one color as both stops gives a gradient with no visible change, which is a solid
     * fill. Width and height of -1 leave the drawable with no intrinsic size.
     */
    public static GradientDrawable createRectangleGradientDrawable(float[] radius, int colors) {
        return createGradientDrawable(GradientDrawable.RECTANGLE, radius, -1, -1, GradientDrawable.Orientation.LEFT_RIGHT, new int[]{colors, colors}, null);
    }

    /**
     * 创建带border的矩形
     *
     * @param radius     圆角半径值，数组长度为8。
     * @param borderSize border的width
     */
    public static GradientDrawable createRectangleGradientDrawableWithBorder(float[] radius, int borderColor, int backgroundColor, int borderSize) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // A backgroundColor of -1 skips setColor, so only the stroke and the corners are applied.
        if (backgroundColor != -1) {
            gradientDrawable.setColor(backgroundColor);
        }
        // GradientDrawable reads the pairs in the order top-left, top-right, bottom-right,
        // bottom-left, each as an x radius followed by a y radius.
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setStroke(borderSize, borderColor);
        return gradientDrawable;
    }

    public static GradientDrawable createRectangleGradientDrawableWithBorder(float radius, int borderColor, int backgroundColor, int borderSize) {
        return createRectangleGradientDrawableWithBorder(
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                borderColor, backgroundColor, borderSize);
    }

    /**
     * A null colors, borderParams or radius leaves that property unset. borderParams[0] is the
     * stroke width in pixels and borderParams[1] is its color.
     */
    private static GradientDrawable createGradientDrawable(int shapeType, float[] radius, int width, int height, GradientDrawable.Orientation orientation, int[] colors, int[] borderParams) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(orientation);
        if (colors != null) {
            gradientDrawable.setColors(colors);
        }
        if (borderParams != null) {
            gradientDrawable.setStroke(borderParams[0], borderParams[1]);
        }
        gradientDrawable.setShape(shapeType);
        if (radius != null) {
            gradientDrawable.setCornerRadii(radius);
        }
        gradientDrawable.setSize(width, height);
        return gradientDrawable;
    }

    public static GradientDrawable createRectangleGradientDrawable(float radius, int colors) {
        return createGradientDrawable(GradientDrawable.RECTANGLE, radius, -1, -1, GradientDrawable.Orientation.LEFT_RIGHT, new int[]{colors, colors});
    }

    public static GradientDrawable createRectangleGradientDrawable(float radius, int[] colors, GradientDrawable.Orientation orientation) {
        return createGradientDrawable(GradientDrawable.RECTANGLE, radius, -1, -1, orientation, colors);
    }

    /**
     * Colors are resource ids resolved through ContextCompat. stroke is used directly as pixels,
     * while radius is converted from dp, so radius 4 at density 2.0 gives 8 px corners.
     */
    public static void setBackground(Context context, View view, int stroke, @ColorRes int borderColor, @ColorRes int fillColor, int radius, int shape) {
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(shape);
        bgDrawable.setStroke(stroke, ContextCompat.getColor(context, borderColor));
        bgDrawable.setColor(ContextCompat.getColor(context, fillColor));
        bgDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, context.getResources().getDisplayMetrics()));
        view.setBackground(bgDrawable);
    }

    public static void setBackground(Context context, View view, int stroke, @ColorRes int borderColor, @ColorRes int fillColor, int radius) {
        setBackground(context, view, stroke, borderColor, fillColor, radius, GradientDrawable.RECTANGLE);
    }

    /**
     * Corners follow the setCornerRadii order: radius1 is top-left, radius2 top-right, radius4
     * bottom-right and radius3 bottom-left. Each is converted from dp and used for both the x and
     * y radius.
     */
    public static void setBackground(Context context, View view, int stroke, @ColorRes int borderColor, @ColorRes int fillColor, int radius1, int radius2, int radius3, int radius4, int shape) {
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(shape);
        bgDrawable.setStroke(stroke, ContextCompat.getColor(context, borderColor));
        bgDrawable.setColor(ContextCompat.getColor(context, fillColor));
        float[] radius = new float[8];
        radius[0] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius1, context.getResources().getDisplayMetrics());
        radius[1] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius1, context.getResources().getDisplayMetrics());
        radius[2] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius2, context.getResources().getDisplayMetrics());
        radius[3] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius2, context.getResources().getDisplayMetrics());
        radius[4] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius4, context.getResources().getDisplayMetrics());
        radius[5] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius4, context.getResources().getDisplayMetrics());
        radius[6] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius3, context.getResources().getDisplayMetrics());
        radius[7] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius3, context.getResources().getDisplayMetrics());
        bgDrawable.setCornerRadii(radius);
        view.setBackground(bgDrawable);
    }

    /**
     * Does nothing for a null view or one without a parent. The parent is cast to ViewGroup before
     * removal.
     */
    public static void removeSelfFromParent(View view) {
        if (view != null) {
            ViewGroup parentView = (ViewGroup) view.getParent();
            if (parentView != null) {
                parentView.removeView(view);
            }
        }
    }

    /**
     * Highlights character by character, not by word. Each character of the text that occurs
     * anywhere in key is wrapped on its own, so "apple" with key "pa" wraps a, p and p and leaves
     * l and e plain. The color goes into the tag as the decimal int from ContextCompat.getColor.
     */
    public static void setTitleHighLight(TextView textView, String key) {
        if (textView == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(textView.getText())) {
            return;
        }
        String title = textView.getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int itemIndex = 0; itemIndex < title.length(); ++itemIndex) {
            String item = String.valueOf(title.charAt(itemIndex));
            if (key.contains(item)) {
                item = new StringBuilder("<font color='").append(ContextCompat.getColor(textView.getContext(), R.color.themeColor))
                        .append("'>")
                        .append(item)
                        .append("</font>")
                        .toString();
            }
            sb.append(item);
        }
        textView.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * Applies getHighLightText once per keyword in list order, each pass working on the text
     * produced by the pass before it.
     */
    public static void setTitleHighLight(TextView textView, List<String> keywordList) {
        if (keywordList == null || keywordList.isEmpty()) {
            return;
        }
        String title = textView.getText().toString();
        for (int index = 0; index < keywordList.size(); ++index) {
            title = getHighLightText(textView.getContext(), title, keywordList.get(index));
        }
        textView.setText(Html.fromHtml(title));
    }

    /**
     * Wraps every occurrence of keyword through String.replace, and returns originText unchanged
     * when there is none.
     */
    public static String getHighLightText(Context context, String originText, String keyword) {
        if (originText.contains(keyword)) {
            return originText.replace(keyword, new StringBuilder("<font color='")
                    .append(ContextCompat.getColor(context, R.color.themeColor))
                    .append("'>")
                    .append(keyword)
                    .append("</font>")
                    .toString());
        }
        return originText;
    }

    /**
     * The dark flag chooses both the configured URL and the bundled fallback image. The first
     * Glide request goes to a CustomTarget and only finds out whether the image loads; bgView is
     * filled afterwards.
     */
    public static void loadTopBg(final Context context, final ImageView bgView, boolean isDarkMode) {
        AppConfigManager appConfig = AppConfigManager.getInstance();
        String bgUrl = isDarkMode ? appConfig.getTopBackgroundImageDark(context) : appConfig.getTopBackgroundImage(context);
        final int defaultRes = isDarkMode ? R.mipmap.home_top_bg_dark : R.mipmap.home_top_bg;
        final String url = bgUrl;
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).load(bgUrl).placeholder(defaultRes)).error(defaultRes)).diskCacheStrategy(DiskCacheStrategy.DATA);
        request.into(new CustomTarget<Drawable>() {
                    // Nothing is released here, as the target never keeps the drawable it
                    // receives.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    // The delivered Drawable is not used. A second request for the same URL goes
                    // into bgView, and with DiskCacheStrategy.DATA it can read the source bytes
                    // already cached on disk.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).load(url).placeholder(defaultRes)).error(defaultRes)).diskCacheStrategy(DiskCacheStrategy.DATA)).into(bgView);
                    }

                    // The bundled default is set by hand because the failed load reached this
                    // target, not bgView.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        bgView.setImageResource(defaultRes);
                    }
                });

    }
}
