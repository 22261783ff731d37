/*
 * Animatable scale property that reads scaleX and writes one value to both axes.
 */
package app.transfer.ui

import android.util.Property
import android.view.View

object ScaleProperty : Property<View, Float>(Float::class.java, "scale") {

    override fun get(view: View): Float = view.scaleX

    override fun isReadOnly(): Boolean = false

    /**
     * Both axes are set so the view scales uniformly. get returns scaleX alone.
     */
    override fun set(view: View, value: Float) {
        view.scaleX = value
        view.scaleY = value
    }
}
