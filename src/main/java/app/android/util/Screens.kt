package app.android.util

import android.content.res.Resources

/** A tablet layout: the screen's smallest width is at least 600dp. */
fun Resources.isTablet(): Boolean = configuration.smallestScreenWidthDp >= 600
