package app.overlay.parcel

import app.dispatch4.Binder2

/** The overlay's view: renders the overlay's states, told when the screen starts and stops. */
interface ChooserRenderLambda<S> : Binder2<S> {
    fun onStart()

    fun onStop()
}
