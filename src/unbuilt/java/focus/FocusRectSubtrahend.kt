package focus

import Se.ParcelRect

/**
 * Pairs one rect with the FocusSource it is subtracted for.
 */
internal data class FocusRectSubtrahend(
    val rect: ParcelRect,
    val source: FocusSource,
)
