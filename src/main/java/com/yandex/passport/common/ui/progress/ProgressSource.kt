package com.yandex.passport.common.ui.progress

import android.view.View

/**
 * A progress [view] with the size it is to take, [width] by [height] pixels (the roundabout's
 * `RoundaboutProgressTargets` makes it).
 */
class ProgressSource(@JvmField val view: View, @JvmField val width: Int, @JvmField val height: Int)
