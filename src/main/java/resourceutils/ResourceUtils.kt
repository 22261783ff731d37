package resourceutils

import android.content.res.Resources

/** A colour of the current theme-less resources (the theme-free form of getColor). */
fun Resources.getColorCompat(id: Int): Int = getColor(id, null)
