package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.view.View
import android.widget.ImageView
import util.createView

/** Makes the roundabout's image views, with the style given. */
internal object ImageViewFunction : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View =
        createView<ImageView>(context, defStyleAttr, defStyleRes)
}
