package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.view.View

/** The router activity's view: a plain frame behind the screens it routes to. */
internal class RouterView(activity: Activity, flags: Int) : A0.c_2<View>(activity, flags) {

    override fun u8.b_2.t(): View = s8.d_2(z5.a_2.S(ctx, 0), 0, 0)
}
