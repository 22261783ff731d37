/*
 * Builds a pin icon from a layer-list resource and tints only its main layer; the drawable from
 * the base class is mutated first, so the tint does not spread to other drawables sharing its
 * state.
 */
package app.scheme5

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import app.drawable.DrawableBase

class PinDrawable(resources: Resources, resId: Int, val tintColor: Int? = null) : DrawableBase(resources, resId, null) {
    override fun buildDrawable(): Drawable =
        super.buildDrawable().mutate()
            .apply {
                (this as? LayerDrawable)?.let { layerDrawable ->
                    layerDrawable.findDrawableByLayerId(R.id.mainLayer)?.let {
                        // A null tintColor passes a null tint list, which leaves the main layer
                        // untinted.
                        it.setTintList(tintColor?.let { ColorStateList.valueOf(it) })
                    } ?: throw IllegalArgumentException("Pin layer list must contain item with id: ${R.id.mainLayer}")
                } ?: throw IllegalArgumentException("Pin drawable should be layer list")
            }

    /**
     * The prefix keeps this id distinct from the plain base id of the same resource.
     */
    override fun getId(): String = "pin:" + super.getId()
}
