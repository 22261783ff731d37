package com.yandex.passport.common.ui.progress

import android.view.View

/**
 * Written (in no file; the roundabout's `RoundaboutProgressTargets` makes it): a progress [view] with
 * the size it is to take, [width] by [height] pixels.
 */
class ProgressSource(@JvmField val view: View, @JvmField val width: Int, @JvmField val height: Int)
