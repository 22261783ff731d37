package app.about

import app.mappers.UnitMapper
import com.jakewharton.rxbinding2.view.RxView

/**
 * Icon taps are mapped to Unit; the view must be an AboutViewHolder.
 */
object AboutInfoIntentProperty : (AboutView) -> Any {
    override fun invoke(view: AboutView): Any =
        RxView.clicks((view as AboutViewHolder).metroIcon).map(UnitMapper)
}
