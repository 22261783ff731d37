package com.yandex.passport.internal.ui.bouncer.roundabout.avatar

import android.graphics.Bitmap
import imaging.BitmapTransformer

/** An account row's avatar scaled to [size] pixels square; a loading row's ([isLoading]) is cached apart. */
class AccountAvatarSize(private val isLoading: Boolean, private val size: Int) : BitmapTransformer {
    override fun Bitmap.transform(): Bitmap = Bitmap.createScaledBitmap(this, size, size, true)

    override fun key(): String = "${AccountAvatarSize::class.java.name}-$size-$isLoading"
}
