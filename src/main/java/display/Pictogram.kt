package display

import androidx.annotation.DrawableRes

/** A row's leading icon, a drawable resource. */
data class Pictogram(@DrawableRes val resId: Int)
