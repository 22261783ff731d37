/*
 * Text view that restyles every text passed through setText before showing it. styleServiceName
 * builds a new SpannableString with two spans: bold up to the first whitespace or dot, and the red
 * color resource on the first character. findDelimiterIndex gives the end of the bold part.
 */
package ru.yandex.metro.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.yandex.metro.R;

public class YandexServiceNameTextView extends AppCompatTextView {
    /**
     * Matches one whitespace character or a dot.
     */
    private static final Pattern delimiterPattern = Pattern.compile("[\\s.]");

    public YandexServiceNameTextView(Context context) {
        super(context);
    }

    public YandexServiceNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YandexServiceNameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The text is styled before it reaches TextView, so callers pass plain text.
        super.setText(styleServiceName(text, getResources()), type);
    }

    // Bold up to the first delimiter, first letter in red
    private static CharSequence styleServiceName(@Nullable final CharSequence text, @NonNull final Resources res) {
        // Null text stays null.
        SpannableString styled = null;

        if (text != null) {
            final int textLength = text.length();
            final int delimiterIndex = findDelimiterIndex(text);
            final int firstLetterColor = ResourcesCompat.getColor(res, R.color.red, null);

            styled = new SpannableString(text);

            // Example: "Yandex.Metro" has its delimiter at 6, so characters 0 to 5, "Yandex", turn
            // bold. With no delimiter, the index -1 is clamped to 0 and no text is bold.
            styled.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.max(delimiterIndex, 0), 33);
            // min keeps the color range inside the text when the text is empty.
            styled.setSpan(new ForegroundColorSpan(firstLetterColor), 0, Math.min(textLength, 1), 33);
        }

        return styled;
    }

    private static int findDelimiterIndex(@NonNull final CharSequence text) {
        final Matcher matcher = delimiterPattern.matcher(text);
        // Start of the first match, or -1 when there is none.
        return matcher.find() ? matcher.start() : -1;
    }
}
