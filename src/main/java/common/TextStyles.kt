package common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat

/** Text set in one of the app's fonts (res/font), for banners that mix fonts in one line. */
object TextStyles {
    /** [text] with the font [fontRes] over its whole length; further spans may be set on it. */
    @JvmStatic
    fun withFont(context: Context, text: String, fontRes: Int): SpannableString {
        val styled = SpannableString(text)
        val typeface = ResourcesCompat.getFont(context, fontRes)
        if (typeface != null) {
            styled.setSpan(TypefaceSpan(typeface), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return styled
    }
}
