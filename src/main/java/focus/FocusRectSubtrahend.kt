package focus

import android.graphics.Rect as ParcelRect

/**
 * Pairs one rect with the FocusRectType it is subtracted for.
 */
internal data class FocusRectSubtrahend(
    val rect: ParcelRect,
    val source: FocusRectType,
)
