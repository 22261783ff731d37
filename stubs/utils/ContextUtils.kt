package utils

import android.content.Context
import themes.ThemeUtils

/**
 * Stand-in for the layout DSL's context helpers (R8-merged, served by no registry) that the
 * view-based logout sheet's binder calls.
 */
object ContextUtils {
    /** The context a view is made in: [context] itself, or themed by the style [themeRes] when it is not 0. */
    @JvmStatic
    fun themed(context: Context, themeRes: Int): Context = z5.a_2.wrapContext(context, themeRes)

    /**
     * The prefix of an avatar's image cache key: the night-mode flags, since an avatar is drawn
     * differently in the dark theme (as the account rows key theirs).
     */
    @JvmStatic
    fun imageCachePrefix(context: Context): String = ThemeUtils.nightModeFlags(context).toString()
}
