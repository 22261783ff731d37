package app.metro.common.android

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat

/** The colour [id] of these resources (no theme). */
fun Resources.color(id: Int): Int = ResourcesCompat.getColor(this, id, null)

/** Tints the drawable with [color]. */
fun Drawable.applyTint(color: Int) = setTint(color)

/** Fills a shape with [color]; another drawable is tinted with it. */
fun Drawable.applyColor(color: Int) = if (this is GradientDrawable) setColor(color) else setTint(color)
