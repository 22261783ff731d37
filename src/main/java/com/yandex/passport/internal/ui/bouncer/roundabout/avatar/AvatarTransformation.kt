package com.yandex.passport.internal.ui.bouncer.roundabout.avatar

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import imaging.BitmapTransformer

/**
 * Written (in no file; the logout sheet's avatar names it): the avatar cut to a circle; a Plus
 * member's gets a ring in [plusColor] around it.
 */
class AvatarTransformation(private val isPlus: Boolean, private val plusColor: Int) : BitmapTransformer {

    override fun Bitmap.transform(): Bitmap {
        val size = minOf(width, height)
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        // With a ring, the picture shrinks by a tenth of the size so the ring stays inside.
        val ring = if (isPlus) size / 10f else 0f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(this@transform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawCircle(radius, radius, radius - ring, paint)
        if (isPlus) {
            val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = ring / 2
                color = plusColor
            }
            canvas.drawCircle(radius, radius, radius - ring / 4, ringPaint)
        }
        return result
    }

    override fun key(): String = "${AvatarTransformation::class.java.name}-$isPlus-$plusColor"
}
