package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.view.View
import com.yandex.passport.api.Size
import com.yandex.passport.api.Theme
import com.yandex.passport.common.ui.ProgressViews.createProgressView
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda
import com.yandex.passport.internal.ui.common.toSize

/**
 * The router activity's view: a plain frame behind the screens it routes to, with the request's
 * progress ([properties], its auth properties') centred in it while it routes.
 */
internal class RouterView(
    activity: Activity,
    flags: Int,
    val properties: ProgressProperties = ProgressProperties(),
) : A0.c_2<View>(activity, flags) {

    val progress: View = createProgressView(this, activity, properties, Theme.LIGHT)

    /** The progress's size: its properties' own, else wrapping its content. */
    val progressSize: Size = properties.sizedView.toSize()

    override fun u8.b_2.t(): View {
        val frame = s8.d_2(z5.a_2.S(ctx, 0), 0, 0)
        frame.addChild(SwitchLambda(frame, 7, this@RouterView), progress)
        return frame
    }
}
