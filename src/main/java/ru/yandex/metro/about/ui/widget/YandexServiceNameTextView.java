/*
 * Renders a service name as a logotype: each text passed to setText gets the logotype light font,
 * bold on the part before the first whitespace or dot, and the accent colour on its first
 * character, then goes through the normal TextView path. The constructors only forward to
 * AppCompatTextView, using the platform text view style as the default style attribute.
 */
package ru.yandex.metro.about.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.res.ResourcesCompat;

import lib.app.base.util.LogotypeUtils;

import ru.yandex.metro.R;

/**
 * A {@link androidx.appcompat.widget.AppCompatTextView} that sets the text in Yandex style.
 */
public final class YandexServiceNameTextView extends AppCompatTextView {

    /**
     * Matches one whitespace character or a literal dot; the first match marks where the bold word
     * ends.
     */
    public static final Pattern separatorPattern = Pattern.compile("[\\s.]");

    @Override
    public void setText(@NonNull final CharSequence text, @NonNull final TextView.BufferType type) {
        final Resources resources = getResources();
        // find the first separator in the text
        final int length = text.length();
        final Matcher m = separatorPattern.matcher(text);
        // No match gives -1, which is later clamped to 0 so nothing is bolded; for example, "Metro
        // Moscow" finds the space at index 5.
        int separatorIndex = m.find() ? m.start() : -1;

        // bold up to the first separator, accent color on the first letter
        final int color = ResourcesCompat.getColor(resources, R.color.text_accents_logotype, null);
        final SpannableString spannableText = LogotypeUtils.applyFont(text,
            getContext(), R.font.ys_logotype_light);
        // Bold covers the range from 0 up to the separator, so "Metro" in that example; a
        // separator at index 0 also leaves nothing bold.
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.max(separatorIndex, 0),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The min keeps the range inside an empty text, where the accent span then covers nothing.
        spannableText.setSpan(
            new ForegroundColorSpan(color),
            0, Math.min(length, 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // set text
        super.setText(spannableText, type);
    }

    public YandexServiceNameTextView(@NonNull Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public YandexServiceNameTextView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public YandexServiceNameTextView(@NonNull Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
