package com.yandex.passport.internal.ui.bouncer.roundabout.avatar

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import imaging.BitmapTransformer

/**
 * The avatar scaled to [sizePx] (both callers pass the avatar's size in px) and cut to a circle; a
 * Plus member's gets a ring around it (the logout sheet's avatar names it).
 */
class AvatarTransformation(private val isPlus: Boolean, private val sizePx: Int) : BitmapTransformer {

    override fun Bitmap.transform(): Bitmap {
        val size = sizePx
        val scale = size.toFloat() / minOf(width, height)
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        // With a ring, the picture shrinks by a tenth of the size so the ring stays inside.
        val ring = if (isPlus) size / 10f else 0f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(this@transform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(Matrix().apply {
                    setScale(scale, scale)
                    postTranslate((size - width * scale) / 2, (size - height * scale) / 2)
                })
            }
        }
        canvas.drawCircle(radius, radius, radius - ring, paint)
        if (isPlus) {
            val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = ring / 2
                color = PLUS_RING_COLOR
            }
            canvas.drawCircle(radius, radius, radius - ring / 4, ringPaint)
        }
        return result
    }

    override fun key(): String = "${AvatarTransformation::class.java.name}-$isPlus-$sizePx"

    private companion object {
        /** The ring's colour: the logout sheet's brand colour (`passport_logout_brand`). */
        const val PLUS_RING_COLOR = 0xFFFC3F1D.toInt()
    }
}
