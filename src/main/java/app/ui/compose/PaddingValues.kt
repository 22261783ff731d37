package app.ui.compose

import androidx.compose.ui.unit.LayoutDirection

/**
 * Each side in dp; [start] and [end] are the left and right sides resolved against the layout
 * direction (R8's name of Compose's padding values, as PaddingNode reads them).
 */
class PaddingValues(
    @JvmField val startSide: Float,
    @JvmField val top: Float,
    @JvmField val endSide: Float,
    @JvmField val bottom: Float
) {
    fun start(layoutDirection: LayoutDirection): Float = if (layoutDirection == LayoutDirection.Ltr) startSide else endSide

    fun end(layoutDirection: LayoutDirection): Float = if (layoutDirection == LayoutDirection.Ltr) endSide else startSide
}
