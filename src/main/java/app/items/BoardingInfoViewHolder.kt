/*
 * Draws the boarding hint as one layered train icon whose five car layers are shown or hidden by
 * alpha. The constructor pulls the five layers out of the icon's LayerDrawable once and keeps them
 * with the icon and label in a DialogHolder. Each bind first clears every car, then raises the
 * alpha of the cars named in the BoardingInfoItem, and hides the icon and label entirely when the
 * list is empty.
 */
package app.items

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yandex.metrokit.scheme.data.routing.RouteRideCar
import dialog.DialogHolder
import ui.delegate.DelegateViewHolder

class BoardingInfoViewHolder(view: View) : DelegateViewHolder(view) {

    private val carHintLabel: TextView by android.support.v4.media.session.a_2.G(this, R.id.carHintLabel)
    private val carHintIcon: ImageView by android.support.v4.media.session.a_2.G(this, R.id.carHintIcon)
    private val dot: View by android.support.v4.media.session.a_2.G(this, R.id.dot)
    /**
     * Groups the icon, label and the five car layers so bind never looks up layers again.
     */
    private val trainViews: DialogHolder

    /**
     * The icon's drawable must be a LayerDrawable holding layers car0 to car4, otherwise the cast
     * or the later mutate call throws while the holder is being built.
     */
    init {
        val trainIcon = carHintIcon
        val trainLabel = carHintLabel
        val layers = trainIcon.drawable as LayerDrawable
        val views = DialogHolder()
        views.trainIcon = trainIcon
        views.trainLabel = trainLabel
        // mutate gives each layer its own state, so changing its alpha does not change other icons
        // loaded from the same resource.
        views.firstCar = layers.findDrawableByLayerId(R.id.car0).mutate()
        views.nearFirstCar = layers.findDrawableByLayerId(R.id.car1).mutate()
        views.middleCar = layers.findDrawableByLayerId(R.id.car2).mutate()
        views.nearLastCar = layers.findDrawableByLayerId(R.id.car3).mutate()
        views.lastCar = layers.findDrawableByLayerId(R.id.car4).mutate()
        trainViews = views
    }

    override fun bind(any: Any) {
        val model = any as BoardingInfoItem
        val views = trainViews

        val cars = model.cars
        val label = model.label
        val carViews = views

        // A null car list throws here; an empty list hides the whole hint and leaves the label
        // text untouched.
        if (cars!!.isEmpty()) {
            carViews.trainIcon.visibility = View.GONE
            carViews.trainLabel.visibility = View.GONE
        } else {
            carViews.trainIcon.visibility = View.VISIBLE
            carViews.trainLabel.visibility = View.VISIBLE

            // Hide every car first, then highlight the recommended ones
            val carDrawable1: Drawable = carViews.firstCar
            carDrawable1.alpha = 0
            val carDrawable2: Drawable = carViews.nearFirstCar
            carDrawable2.alpha = 0
            val carDrawable3: Drawable = carViews.middleCar
            carDrawable3.alpha = 0
            val carDrawable4: Drawable = carViews.nearLastCar
            carDrawable4.alpha = 0
            val carDrawable5: Drawable = carViews.lastCar
            carDrawable5.alpha = 0
            // Repeated cars only set the same layer again; for [FIRST, MIDDLE] layers car0 and
            // car2 get alpha 255 while the other three stay at 0.
            for (car in cars) {
                // A car value other than the five handled throws NoWhenBranchMatchedException and aborts the bind.
                when (car) {
                    RouteRideCar.LAST -> {
                        carDrawable5.alpha = 255
                        continue
                    }
                    RouteRideCar.MIDDLE -> {
                        carDrawable3.alpha = 255
                        continue
                    }
                    RouteRideCar.NEAR_THE_FIRST -> {
                        carDrawable2.alpha = 255
                        continue
                    }
                    RouteRideCar.FIRST -> {
                        carDrawable1.alpha = 255
                        continue
                    }
                    RouteRideCar.NEAR_THE_LAST -> {
                        carDrawable4.alpha = 255
                        continue
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // The label is set only when at least one car is shown.
            carViews.trainLabel.text = label
        }
    }

}
