package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.layout.FallbackBase
import com.yandex.passport.api.ChosenMode

/**
 * The account chooser's logo that the host chose, its drawable shown in the roundabout's logo slot
 * (`RoundaboutChunkController` shows it for a [ChosenMode]).
 */
internal class BadgeLayoutSetup(activity: Activity) : FallbackBase() {

    private val logo = ImageView(activity)

    private var mode: ChosenMode? = null

    /** Shows [mode]'s logo from now on. */
    fun setMode(mode: ChosenMode) {
        this.mode = mode
        refresh()
    }

    override fun refresh() {
        mode?.let { logo.setImageResource(it.logoResId) }
    }

    override fun createLayout(): u8.a_2 = object : u8.a_2 {
        override val root: View get() = logo
    }
}
