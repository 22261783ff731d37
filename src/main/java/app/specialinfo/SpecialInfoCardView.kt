package app.specialinfo

import app.dispatch4.Binder2

/** The special scheme's info card, drawn from its state. */
interface SpecialInfoCardView : Binder2<SpecialInfoCardViewState>
