/*
 * Builds styled copies of a SpannableString. Each method checks that the text is non-empty and
 * that 0 <= start < end <= length. It then copies the text, keeping the spans already on it, sets
 * one span over [start, end) and returns the copy in Optional.of; otherwise it returns
 * Optional.absent(). The input is never modified, so several styles are stacked by passing each
 * result back in. For example, underline on "hello" with start 1 and end 3 underlines "el", while
 * start 3 and end 3 gives absent.
 */
package com.bratetor.android.device;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.bratetor.android.b.base.Optional;

/**
 * 富文本帮助类。这个类只能保证一处样式，如果多处样式，需要把结果SpannableString再作为参数传递修改
 *
 *
 */
public final class SpannableHelper {

    private SpannableHelper() {}


    /**
     * TextUtils.isEmpty is checked before length() is read, so a null text gives absent rather
     * than an exception.
     */
    public static Optional<SpannableString> underline(SpannableString spannableString, int start, int end) {
        Optional<SpannableString> result;

        if (!TextUtils.isEmpty(spannableString) && start >= 0 && end <= spannableString.length() && start < end) {
            SpannableString text = new SpannableString(spannableString);
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the range does
            // not take on the style.
            text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = Optional.of(text);
        }
        else {
            result = Optional.absent();
        }

        return result;
    }


    /**
     * Same checks and copy as underline, but draws a line through the range.
     */
    public static Optional<SpannableString> strikethrough(SpannableString spannableString, int start, int end) {
        Optional<SpannableString> result;

        if (!TextUtils.isEmpty(spannableString) && start >= 0 && end <= spannableString.length() && start < end) {
            SpannableString text = new SpannableString(spannableString);
            text.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = Optional.of(text);
        }
        else {
            result = Optional.absent();
        }

        return result;
    }


    /**
     * foregroundColor is an ARGB int passed straight to ForegroundColorSpan; for example,
     * 0xFFFF0000 colours the range opaque red.
     */
    public static Optional<SpannableString> foregroundColor(SpannableString spannableString, int start, int end, int foregroundColor) {
        Optional<SpannableString> result;

        if (!TextUtils.isEmpty(spannableString) && start >= 0 && end <= spannableString.length() && start < end) {
            SpannableString text = new SpannableString(spannableString);
            text.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = Optional.of(text);
        }
        else {
            result = Optional.absent();
        }

        return result;
    }


    /**
     * backgroundColor is an ARGB int painted behind the characters of the range.
     */
    public static Optional<SpannableString> backgroundColor(SpannableString spannableString, int start, int end, int backgroundColor) {
        Optional<SpannableString> result;

        if (!TextUtils.isEmpty(spannableString) && start >= 0 && end <= spannableString.length() && start < end) {
            SpannableString text = new SpannableString(spannableString);
            text.setSpan(new BackgroundColorSpan(backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = Optional.of(text);
        }
        else {
            result = Optional.absent();
        }

        return result;
    }


    /**
     * Bold and italic applied in two calls stack as two StyleSpans, so an overlapping range shows
     * both.
     */
    public static Optional<SpannableString> bold(SpannableString spannableString, int start, int end) {
        Optional<SpannableString> result;

        if (!TextUtils.isEmpty(spannableString) && start >= 0 && end <= spannableString.length() && start < end) {
            SpannableString text = new SpannableString(spannableString);
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = Optional.of(text);
        }
        else {
            result = Optional.absent();
        }

        return result;
    }


    /**
     * Uses StyleSpan with Typeface.ITALIC under the same range rules as bold.
     */
    public static Optional<SpannableString> italic(SpannableString spannableString, int start, int end) {
        Optional<SpannableString> result;

        if (!TextUtils.isEmpty(spannableString) && start >= 0 && end <= spannableString.length() && start < end) {
            SpannableString text = new SpannableString(spannableString);
            text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = Optional.of(text);
        }
        else {
            result = Optional.absent();
        }

        return result;
    }


    /**
     * setBounds resizes the caller's drawable itself to its intrinsic size. ImageSpan then draws
     * it in place of the characters in [start, end), aligned to the line bottom. A null drawable
     * throws NullPointerException only when the range checks pass.
     */
    public static Optional<SpannableString> image(SpannableString spannableString, int start, int end, Drawable drawable) {
        Optional<SpannableString> result;

        if (!TextUtils.isEmpty(spannableString) && start >= 0 && end <= spannableString.length() && start < end) {
            SpannableString text = new SpannableString(spannableString);

            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = Optional.of(text);
        }
        else {
            result = Optional.absent();
        }

        return result;
    }


    /**
     * The true flag makes size a dip value, so 16 renders at 16dp scaled by screen density.
     */
    public static Optional<SpannableString> absoluteSize(SpannableString spannableString, int start, int end, int size) {
        Optional<SpannableString> result;

        if (!TextUtils.isEmpty(spannableString) && start >= 0 && end <= spannableString.length() && start < end) {
            SpannableString text = new SpannableString(spannableString);
            text.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = Optional.of(text);
        }
        else {
            result = Optional.absent();
        }

        return result;
    }


    /**
     * URLSpan opens link on click, which only works if the TextView has a movement method such as
     * LinkMovementMethod.
     */
    public static Optional<SpannableString> link(SpannableString spannableString, int start, int end, String link) {
        Optional<SpannableString> result;

        if (!TextUtils.isEmpty(spannableString) && start >= 0 && end <= spannableString.length() && start < end) {
            SpannableString text = new SpannableString(spannableString);
            text.setSpan(new URLSpan(link), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = Optional.of(text);
        }
        else {
            result = Optional.absent();
        }

        return result;
    }

}
