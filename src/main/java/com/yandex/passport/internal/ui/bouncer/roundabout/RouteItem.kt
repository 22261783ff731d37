package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.widget.FrameLayout

/**
 * Written (in no file; the roundabout's padded chunk makes it its root, the progress targets read it):
 * a plain frame that a roundabout chunk's content sits in.
 */
internal class RouteItem(context: Context) : FrameLayout(context)
