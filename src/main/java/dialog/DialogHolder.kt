package dialog

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

/**
 * The views of a ride's boarding row (app.items.BoardingInfoViewHolder): the train icon, its five
 * cars' layers from the first to the last, and the label beside it.
 */
class DialogHolder {
    lateinit var trainIcon: ImageView
    lateinit var trainLabel: TextView
    lateinit var firstCar: Drawable
    lateinit var nearFirstCar: Drawable
    lateinit var middleCar: Drawable
    lateinit var nearLastCar: Drawable
    lateinit var lastCar: Drawable
}
