/*
 * Folds long TextView text to a few lines ending in "...", measuring it with StaticLayout.
 * getInstance stores the application context statically, and the screen-width variants read it, so
 * call getInstance first. Those variants fold beyond two lines and style the result through
 * setSpan. The width-taking variant keeps three lines and sets plain text. Each variant returns
 * true when it truncated.
 */
package com.drabetro.client.utils.Helper;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.common.StringUtils;
import com.lorsatec.www.R;

public class UnfoldTextViewHelper {

    private static UnfoldTextViewHelper unfoldTextViewHelper;
    private static final int MAX_LINE = 2;
    private static Context context;

    public static UnfoldTextViewHelper getInstance(Context context) {
        // This is reassigned on every call, so the most recent caller's application context is the
        // one used.
        UnfoldTextViewHelper.context = context.getApplicationContext();
        if (unfoldTextViewHelper == null) {
            unfoldTextViewHelper = new UnfoldTextViewHelper();
        }
        return unfoldTextViewHelper;
    }

    /**
     * 截取后的文本是否不足两行
     */
    private boolean hasSpecialCharacters(String str, TextPaint textPaint, int with) {
        // Returns true when the trimmed text lays out in fewer than two lines at the same paint
        // and width, so the full line end plus "..." can be kept.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(str, 0, str.length(), textPaint, with).build();
        return staticLayout.getLineCount() < MAX_LINE;
    }

    //展开收起文字样式
    public static void setSpan(final TextView textView, String tag, String text) {
        // TypefaceSpan with a Typeface argument needs API 28, so older versions show the text
        // without spans.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SpannableStringBuilder content = new SpannableStringBuilder(text);
            TypefaceSpan normalTypeface = new TypefaceSpan(ResourcesCompat.getFont(textView.getContext(), R.font.source_han_sans_cn_regular));
            TypefaceSpan boldTypeface = new TypefaceSpan(ResourcesCompat.getFont(textView.getContext(), R.font.source_han_sans_cn_medium));
            if (!StringUtils.isEmpty(tag) && !StringUtils.isEmpty(text)) {
                // When the tag is longer than the text, the whole text is bold. Otherwise the
                // first tag.length() characters are bold and the rest is regular. A null or empty
                // tag or text leaves the text unstyled.
                if (tag.length() > text.length()) {
                    content.setSpan(boldTypeface, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    content.setSpan(boldTypeface, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setSpan(normalTypeface, tag.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(content);
        } else {
            textView.setText(text);
        }
    }

    /**
     * 缩回文本内容
     */
    public boolean getRetractContent(final TextView textView, String tag, String text) {
        textView.scrollTo(0, 0);
        String content = tag + "  " + text;
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        TextPaint paint = textView.getPaint();
        // The measuring width is the screen width minus qb_px_102. If the view is laid out at a
        // different width, the computed line breaks will not match the displayed ones.
        int realWidth = DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.qb_px_102);
        StaticLayout staticLayout = StaticLayout.Builder.obtain(content, 0, content.length(), paint, realWidth).build();
        int lineCount = staticLayout.getLineCount();

        if (lineCount > MAX_LINE) {
            //最多显示2行,超过2行折叠
            int lineEndIndex = staticLayout.getLineEnd(1) - 1;
            if (hasSpecialCharacters(content.substring(0, lineEndIndex - 3), paint, realWidth)) {
                setSpan(textView, tag, content.substring(0, lineEndIndex) + "...");
            } else {
                //含英文字母时截掉5个字符，否则截掉3个字符
                int index = InputFormatUtils.containEnglishLetters(content) ? 5 : 3;
                setSpan(textView, tag, content.substring(0, lineEndIndex - index) + "...");
            }
            return true;
        } else {
            setSpan(textView, tag, content);
            return false;
        }
    }


    //展开收起文字样式
    public static void setSpan(final TextView textView, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SpannableStringBuilder content = new SpannableStringBuilder(text);
            if (!StringUtils.isEmpty(text)) {
                content.setSpan(new TypefaceSpan(TypefaceUtils.getNormalTypeface(textView.getContext())), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(content);
        } else {
            textView.setText(text);
        }
    }

    /**
     * 缩回文本内容
     */
    public boolean getRetractContent(final TextView textView, String text) {
        textView.scrollTo(0, 0);
        String content = text;
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        TextPaint paint = textView.getPaint();
        // Same algorithm as the tagged variant, measured at screen width minus qb_px_30 and styled
        // entirely in the regular typeface.
        int realWidth = DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        StaticLayout staticLayout = StaticLayout.Builder.obtain(content, 0, content.length(), paint, realWidth).build();
        int lineCount = staticLayout.getLineCount();

        if (lineCount > MAX_LINE) {
            //最多显示2行,超过2行折叠
            int lineEndIndex = staticLayout.getLineEnd(1) - 1;
            if (hasSpecialCharacters(content.substring(0, lineEndIndex - 3), paint, realWidth)) {
                setSpan(textView, content.substring(0, lineEndIndex) + "...");
            } else {
                //含英文字母时截掉5个字符，否则截掉3个字符
                int index = InputFormatUtils.containEnglishLetters(content) ? 5 : 3;
                setSpan(textView, content.substring(0, lineEndIndex - index) + "...");
            }
            return true;
        } else {
            setSpan(textView, content);
            return false;
        }
    }


    /**
     * 缩回文本内容
     */
    public boolean getRetractContent(final TextView textView, int width, String text) {
        TextPaint textPaint = textView.getPaint();
        // Measures with a 1.5 line-spacing multiplier at the caller's width, and folds beyond
        // three lines instead of MAX_LINE.
        StaticLayout staticLayout = new StaticLayout(text, textPaint, (width), Layout.Alignment.ALIGN_NORMAL, 1.5f, 0.0f, false);
        int lineCount = staticLayout.getLineCount();
        if (lineCount > 3) {
            int start = staticLayout.getLineStart(3);
            // Cuts four characters before the start of line four. If line four starts at offset
            // 60, the first 56 characters plus "..." are shown.
            textView.setText(text.substring(0, start - 1 - 3) + "...");
            return true;
        } else {
            textView.setText(text);
            return false;
        }
    }
}
