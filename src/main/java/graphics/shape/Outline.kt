package graphics.shape

import androidx.compose.ui.geometry.Rect

/** A shape's outline and its bounds (R8's name of Compose's outline base, which RectOutline and PathOutline extend). */
abstract class Outline {
    abstract fun getBounds(): Rect
}
