package app.overlay.parcel

/** The overlay's first state: the saved one, else nothing on top, no toast and no shade. */
class ItemCreator(private val saved: SchemeOverlayViewState?) : () -> SchemeOverlayViewState {
    override fun invoke() = saved ?: SchemeOverlayViewState(TopViewState.ABSENT, ToastHidden, 0f)
}
