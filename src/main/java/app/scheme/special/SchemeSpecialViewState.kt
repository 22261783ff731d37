/*
 * Immutable snapshot that the special-scheme presenter emits and the view renders: the scheme, the
 * picked station, the focus rect and two debug drawing flags.
 */
package app.scheme.special

import app.metro.scheme2.AttributedScheme
import app.parcel.ScreenRectSource
import app.parcel.states.PickState

data class SchemeSpecialViewState(
    val attributedScheme: AttributedScheme?,
    val pickedStation: PickState,
    val screenRect: ScreenRectSource?,
    val outlineFocusRect: Boolean,
    val drawCameraTarget: Boolean
)
