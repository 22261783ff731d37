/*
 * Turns the overlay view's preferences button into a stream of its taps, one item per click.
 */
package app.overlay.parcel

import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/** The overlay's preferences button: its taps. */
internal object ChooserLocaleLambda : (SchemeOverlayView) -> Observable<*> {
    override fun invoke(p1: SchemeOverlayView): Observable<*> = RxView.clicks(p1.preferencesButton)
}
