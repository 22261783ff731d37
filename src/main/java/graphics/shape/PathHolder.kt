package graphics.shape

import android.graphics.Path
import android.graphics.RectF

/** The platform path, with the rect and corner radii kept for reuse (R8's name of Compose's Android path, as PathOutline reads it). */
class PathHolder(@JvmField val path: Path = Path()) : PathRoundRectFiller {
    @JvmField
    var rect: RectF? = null

    @JvmField
    var radii: FloatArray? = null
}
