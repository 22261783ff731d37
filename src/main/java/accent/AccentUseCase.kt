package accent

import app.parcel.states.Accent
import app.scheme2.SchemeFeature
import io.reactivex.Completable

/**
 * Sets the scheme's accent (the station or pick that the scheme focuses) in the scheme state
 * store; the station card accents a station and clears the accent with EmptyPick.
 */
class AccentUseCase(private val schemeFeature: SchemeFeature) {

    operator fun invoke(accent: Accent): Completable = schemeFeature.updateState { copy(accent = accent) }
}
