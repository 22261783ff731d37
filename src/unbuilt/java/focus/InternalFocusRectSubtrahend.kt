package focus

import Na.k
import Se.ParcelRect

/**
 * Like FocusRectSubtrahend, but holds a list of rects wrapped in k.
 */
internal data class InternalFocusRectSubtrahend(
    val rects: k<List<ParcelRect>>,
    val source: FocusSource,
)
