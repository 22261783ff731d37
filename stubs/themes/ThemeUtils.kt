package themes

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper

/**
 * Stand-in for the sign-in views' layout library's theme helper (served by no registry): the
 * context a view is made in (themed with [wrapContext]'s style, none for 0) and the night mode.
 */
object ThemeUtils {
    @JvmStatic
    fun wrapContext(context: Context, themeRes: Int): Context =
        if (themeRes == 0) context else ContextThemeWrapper(context, themeRes)

    /** The colour the context's theme gives attribute [attr]; transparent where the theme sets none. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        val value = android.util.TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }

    /** The night bits of the context's configuration ([Configuration.UI_MODE_NIGHT_YES] is 32). */
    @JvmStatic
    fun nightModeFlags(context: Context): Int =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
