package rects

import android.graphics.Rect
import geometry.ScreenRect

/** This platform rect as a [ScreenRect] (same edges). */
fun Rect.toScreenRect(): ScreenRect = ScreenRect(left, top, right, bottom)
