package text.formatting

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import ru.yandex.metro.common.domain.model.HighlightedText
import ru.yandex.metro.common.domain.model.HighlightedTextRange

/**
 * [text] as shown in a list row: each of its highlights (a matched part of a search, say) in the
 * colour [colorRes]. [flags] is the call site's fourth argument; nothing here reads it.
 */
fun format(context: Context, text: HighlightedText, colorRes: Int, flags: Int): CharSequence {
    val spannable = SpannableString(text.text)
    val color = ContextCompat.getColor(context, colorRes)
    for (range in text.highlights) {
        range as HighlightedTextRange
        val end = (range.begin + range.length).coerceAtMost(spannable.length)
        if (range.begin in 0 until end) {
            spannable.setSpan(ForegroundColorSpan(color), range.begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
