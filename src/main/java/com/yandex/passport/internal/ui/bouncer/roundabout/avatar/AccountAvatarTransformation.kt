/*
 * Puts an avatar bitmap in the centre of a square canvas, ICON_TOUCH_SIZE pixels on a side. For
 * social and none items it also draws a small badge in the bottom-right corner: a
 * background-coloured circle with an icon on top. Both the cache key and equality depend only on
 * the item, so two transformations for equal items count as the same transformation.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.yandex.passport.R
import com.yandex.passport.common.resources.DrawableResource
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimens
import com.yandex.passport.internal.ui.bouncer.roundabout.items.NoneItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SocialItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.RoundaboutItem
import display.AppDisplay
import imaging.BitmapTransformer

class AccountAvatarTransformation(
    private val context: Context,
    /**
     * Вариант аккаунта
     */
    private val accountVariant: RoundaboutItem
) : BitmapTransformer {
    /**
     * Half of 24 dp, using integer division: density 3.0 gives 72 / 2 = 36 px, and density 1.25
     * gives 30 / 2 = 15 px.
     */
    private val avatarRadius: Int = (24 * AppDisplay.displayMetrics.density).toInt() / 2
    private val size = RoundaboutDimens.ICON_TOUCH_SIZE
    /**
     * Built from the item's string form, so items that print the same share one key.
     */
    private val cacheKey = AccountAvatarTransformation::class.java.name + "-" + accountVariant

    override fun Bitmap.transform(): Bitmap {
        // Keeps the source bitmap's config and falls back to ARGB_8888 when the source has none.
        val bitmap = Bitmap.createBitmap(size, size, config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply {
            // Offsets centre the source: with size 100 and a 60 px source, it is drawn at 20, 20.
            // A source larger than size gets negative offsets and its edges are cut off.
            drawBitmap(
                this@transform,
                (size - this@transform.width) / 2f,
                (size - this@transform.height) / 2f,
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            )
        }
        // A badge is picked by item type. For SocialItem it depends on the provider's ordinal, so
        // reordering the provider enum changes the icon. Ordinal 7 gives no badge, and any ordinal
        // past 7 throws. NoneItem always gets the child icon, and any other item gets no badge.
        val drawableResource: DrawableResource? =
            when (accountVariant) {
                is SocialItem ->
                    // Порядковый номер социального провайдера
                    when (accountVariant.provider.ordinal) {
                        0 -> R.drawable.passport_social_roundabout_vk
                        1 -> R.drawable.passport_social_roundabout_fb
                        2 -> R.drawable.passport_social_roundabout_twitter
                        3 -> R.drawable.passport_social_roundabout_ok
                        4 -> R.drawable.passport_social_roundabout_mail
                        5 -> R.drawable.passport_social_roundabout_google
                        6 -> R.drawable.passport_social_roundabout_esia
                        7 -> null
                        else -> throw NoWhenBranchMatchedException()
                    }?.let(::DrawableResource)
                is NoneItem -> DrawableResource(R.drawable.passport_roundabout_child)
                else -> null
            }
        // With no drawable, the bitmap is returned with only the centred avatar.
        val placeholderDrawable = drawableResource?.let { DrawableResource.getDrawable(context, it.resId) }
        if (placeholderDrawable != null) {
            // A second canvas on the same bitmap paints the badge over the avatar drawn above.
            Canvas(bitmap)
                .apply {
                    // The circle touches the right and bottom edges: with size 100 and radius 24,
                    // it is centred at 76, 76.
                    drawCircle(
                        /* cx = */ size - avatarRadius.toFloat(),
                        /* cy = */ size - avatarRadius.toFloat(),
                        /* radius = */ avatarRadius.toFloat(),
                        /* paint = */ Paint(
                            Paint.ANTI_ALIAS_FLAG
                        ).apply { color = context.getColor(R.color.passport_roundabout_background) }
                    )
                }
                .apply {
                    // The icon is centred on the circle's centre at its intrinsic size, not
                    // scaled: a 32 px icon with size 100 and radius 24 gets bounds 60..92, and a
                    // larger icon spills past the circle.
                    val left = size - avatarRadius - placeholderDrawable.intrinsicWidth / 2
                    val top = size - avatarRadius - placeholderDrawable.intrinsicHeight / 2
                    val right = size - avatarRadius + placeholderDrawable.intrinsicWidth / 2
                    val bottom = size - avatarRadius + placeholderDrawable.intrinsicHeight / 2
                    placeholderDrawable.bounds =
                        android.graphics.Rect(left, top, right, bottom)
                    placeholderDrawable.draw(this)
                }
        }
        return bitmap
    }

    override fun key(): String = cacheKey

    /**
     * Only the item is compared; the context plays no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is AccountAvatarTransformation && accountVariant == other.accountVariant
    }

    /**
     * Every instance returns the same hash, which stays consistent with equals because equal
     * instances are always of this class.
     */
    override fun hashCode(): Int {
        return AccountAvatarTransformation::class.java.hashCode()
    }
}
