package converters

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/** ComponentFactory 26's function reference: drawables stacked in one layer drawable, first at the bottom. */
class LayerConverter private constructor() : (Any) -> LayerDrawable {
    override fun invoke(p1: Any): LayerDrawable = LayerDrawable((p1 as List<Drawable>).toTypedArray())

    companion object {
        @JvmField val INSTANCE = LayerConverter()
    }
}
