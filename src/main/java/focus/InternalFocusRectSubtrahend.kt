package focus

import io.reactivex.Observable
import android.graphics.Rect as ParcelRect

/**
 * Like FocusRectSubtrahend, but holds a list of rects wrapped in Observable<Any?>.
 */
internal data class InternalFocusRectSubtrahend(
    val rects: Observable<List<ParcelRect>>,
    val source: FocusRectType,
)
