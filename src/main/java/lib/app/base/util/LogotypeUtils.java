/*
 * Wraps text in a SpannableString with one TypefaceSpan over its whole length, in the font loaded
 * from the given resource.
 */
package lib.app.base.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import androidx.core.content.res.ResourcesCompat;

/** Sets a service's name in the logotype's font. */
public final class LogotypeUtils {
    private LogotypeUtils() {
    }

    public static SpannableString applyFont(CharSequence text, Context context, int fontRes) {
        SpannableString spannable = new SpannableString(text);
        Typeface font = ResourcesCompat.getFont(context, fontRes);
        // When getFont gives null, the text comes back as a copy with no span.
        if (font != null) {
            // The span is exclusive at both ends, so text inserted at either edge later does not
            // take the font.
            spannable.setSpan(new TypefaceSpan(font), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
