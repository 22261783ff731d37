package graphics.shape

import androidx.compose.ui.geometry.Rect

/** Written (R8's name of Compose's outline base, which RectOutline and PathOutline extend): a shape's outline and its bounds. */
abstract class Outline {
    abstract fun getBounds(): Rect
}
