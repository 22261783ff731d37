package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.view.View
import android.widget.TextView
import util.createView

/** Makes the roundabout's text views, with the style given. */
internal object TextViewFunction : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View =
        createView<TextView>(context, defStyleAttr, defStyleRes)
}
