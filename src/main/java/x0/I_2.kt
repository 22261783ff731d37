package x0

import androidx.compose.ui.layout.Placeable

/** The measured child, its width [b] and height [c] (R8's name of Compose's placeable, as app.ui.compose reads it). */
class I_2(@JvmField val placeable: Placeable) {
    @JvmField
    val b: Int = placeable.width

    @JvmField
    val c: Int = placeable.height
}
