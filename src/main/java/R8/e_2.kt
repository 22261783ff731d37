package R8

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Written (no file holds it): R8-merged statics of the sign-in library, the members its callers use. */
object e_2 {
    /** [text], or null when it is null or empty (the callers' next fallback then applies). */
    @JvmStatic
    fun M(text: String?): String? = if (text.isNullOrEmpty()) null else text

    /** A full-screen pane's [modifier] kept clear of the system bars (the account chooser's column). */
    @JvmStatic
    fun V(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
