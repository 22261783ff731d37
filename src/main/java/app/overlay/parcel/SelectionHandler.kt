package app.overlay.parcel

import app.parcel.states.Selection2
import com.jakewharton.rxrelay2.PublishRelay

/** Hands each selection of ends the overlay makes to those watching [selections] (LambdaDispatcher 2). */
class SelectionHandler {
    val selections: PublishRelay<Selection2> = PublishRelay.create()

    fun select(selection: Selection2) = selections.accept(selection)
}
