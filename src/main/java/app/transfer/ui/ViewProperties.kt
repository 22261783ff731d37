/*
 * Holds one shared alpha Property, found by name through Property.of, which TextTransition uses
 * for its fades.
 */
package app.transfer.ui

import android.util.Property
import android.view.View

abstract class ViewProperties {

    companion object {
        val alpha: Property<View, Float> = Property.of(View::class.java, Float::class.java, "alpha")
    }
}
