package com.facebook

import android.view.View
import com.yandex.metrokit.geometry.Box

/**
 * The scheme view's debug overlay (R8 put it under this package): [a] outlines the focus rect,
 * [b] draws the camera box [c] (the box the camera was last fitted to); [d] is the view to redraw.
 */
class A_2(@JvmField val d: View) {
    @JvmField var a: Boolean = false
    @JvmField var b: Boolean = false
    @JvmField var c: Box? = null
}
