package R8

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** R8-merged statics of the sign-in library, the members its callers use. */
object e_2 {
    /** [text], or null when it is null or empty (the callers' next fallback then applies). */
    @JvmStatic
    fun M(text: String?): String? = if (text.isNullOrEmpty()) null else text

    /** A full-screen pane's [modifier] kept clear of the system bars (the account chooser's column). */
    @JvmStatic
    fun V(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    /**
     * A header (its restart lambda `bouncer/chooser/BrandingContent` kind 1 names it; what it draws is a
     * guess): [title] in the written header `j.a_2.g`, its close shown where [closeVisible], [subtitle] under it.
     */
    @Composable
    @JvmStatic
    fun f(closeVisible: Boolean, title: String, subtitle: String, onCloseClick: () -> Unit, modifier: Modifier) {
        Column(modifier) {
            j.a_2.g(title, onCloseClick, Modifier, closeVisible)
            Text(subtitle)
        }
    }
}
