package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.widget.FrameLayout

/**
 * A plain frame that a roundabout chunk's content sits in (the roundabout's padded chunk makes it its
 * root, the progress targets read it).
 */
internal class RouteItem(context: Context) : FrameLayout(context)
